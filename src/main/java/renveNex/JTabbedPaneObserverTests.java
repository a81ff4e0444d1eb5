/*
 * Builds a JTabbedPaneStated with three form tabs and shows it. Each tab is a MyFormPanel that
 * gets the pane as its FormObserver. Each panel has a button that flips the panel's own boolean
 * flag and prints the new value.
 */
package renveNex;

import cyrolor.FormObserver;
import cyrolor.FormPanel;
import cyrolor.JTabbedPaneStated;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import utils.Viewer;

public class JTabbedPaneObserverTests {
    public static void main(String[] args) {
        new JTabbedPaneObserverTests();
    }
    
    public JTabbedPaneObserverTests() {
        JTabbedPaneStated myPane = new JTabbedPaneStated();
        myPane.addForm("Title", new MyFormPanel(myPane));
        myPane.addForm("Broumph", new MyFormPanel(myPane));
        myPane.addForm("PIFPAF", new MyFormPanel(myPane));
        Viewer.ShowPanel(myPane);
    }
    
    /**
     * Inner class, so each instance needs an enclosing test object, which the constructor above
     * supplies through this.
     */
    public class MyFormPanel extends FormPanel {
        boolean _state = false;
        JButton btn = new JButton("change state");

        public MyFormPanel(FormObserver o) {
            // The observer goes to FormPanel before the button is added and wired.
            super(o);
            this.add(btn);
            btn.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // Only the panel's own field changes here; nothing in this handler calls the
                    // observer.
                    _state = !_state;
                    System.out.println(_state);
                }
            });
        }
        
    }
}
