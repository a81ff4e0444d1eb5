/*
 * Builds a JTabbedPaneStated with three button tabs titled from tabTitles and a fourth "PANEL" tab
 * holding Disable and Enable buttons. Those two call setStateAt with the whole title array and
 * DISABLED or CHECKED. The buttons on the first two tabs call setStateAt with the selected index
 * and true.
 */
package renveNex;

import cyrolor.HLinkBox;
import cyrolor.JTabbedPaneStated;
import cyrolor.TabStateType;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

import utils.Viewer;

public class JTabbedPaneStatedTests {
    /**
     * Shared by go, which names the tabs from it in order, and by SetFriends, which passes the
     * whole array.
     */
    private String[] tabTitles = {"groupm","re-groumph","re-re-groumph"};
    private JTabbedPaneStated myPane;

    public static void main(String[] args) {
        JTabbedPaneStatedTests myPaneTest = new JTabbedPaneStatedTests();
        myPaneTest.go();
    }

    public void go() {
        // i++ walks tabTitles through 0, 1 and 2 as tabs are added; a fourth use would run past
        // the three-entry array.
        int i=0;
        myPane = new JTabbedPaneStated();
        JButton ananBtn = new JButton("anan");
        ananBtn.addActionListener(new ChangeCurrentTab());
        myPane.add(tabTitles[i++], ananBtn);

        JButton ppBtn = new JButton("p'p'");
        ppBtn.addActionListener(new ChangeCurrentTab());
        myPane.add(tabTitles[i++], ppBtn);

        JButton pppBtn = new JButton("ppp'");
        // This third tab's button has no listener.
        myPane.add(tabTitles[i++], pppBtn);

        JButton disableBtn = new JButton("Disable");
        disableBtn.addActionListener(new SetFriends(TabStateType.DISABLED));

        JButton enableBtn = new JButton("Enable");
        enableBtn.addActionListener(new SetFriends(TabStateType.CHECKED));

        // "PANEL" is not in tabTitles, so the array SetFriends passes does not name this tab.
        myPane.add("PANEL", new HLinkBox(new Component[] {disableBtn, enableBtn}));

        Viewer.ShowPanel(myPane);
    }

    /**
     * Each instance keeps the state given at construction and applies it with all three titles on
     * every press.
     */
    public class SetFriends implements ActionListener {
        TabStateType myState;
        public SetFriends(TabStateType theState) {
            myState = theState;
        }

        public void actionPerformed(ActionEvent event) {
            myPane.setStateAt(tabTitles, myState);
        }
    }

    public class ChangeCurrentTab implements ActionListener {
        JComponent myCpnt;
        public void actionPerformed(ActionEvent event) {
            // The selected index is read at press time, which is the tab showing the pressed
            // button.
            myPane.setStateAt(myPane.getSelectedIndex(), true);
        }
    }
}
