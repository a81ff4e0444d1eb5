/*
 * Opens a frame with three text fields registered in a ComponentMap under the TXT, INT and DAT
 * keys of MapCheckKey, whose isValid holds one rule per key. Pressing Validate asks the map to
 * check those three keys and shows the boolean result in a label. A WrongValueException is printed
 * and leaves the result false. Each isValid call also prints the key's name, any length or parse
 * message, and its verdict to standard output.
 */
package renveNex;

import exceptions.WrongValueException;

import cyrolor.ComponentMap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import models.ComponentKey;

public class ComponentMapCheckTest {
    /**
     * Keys for the test map: all three share the name "pif", the same error message, no default
     * value and are optional, so only isValid tells them apart.
     */
    public enum MapCheckKey implements ComponentKey {
        TXT,DAT,INT
        ;

        @Override
        public String getName() {
            return "pif";
        }

        /**
         * Picks the rule by the constant's name. TXT accepts any value that casts to String. DAT
         * accepts a String of exactly eight characters, e.g. "12345678" gives true, while "Dat"
         * prints 3 and gives false. INT accepts text Integer can parse, e.g. "42" gives true,
         * while "Int" prints the parse message and gives false.
         */
        @Override
        public boolean isValid(Object value) {
            boolean res = false;
            System.out.println(this.name());
            if("TXT" == this.name()) {
                try {
                    // res is set before the cast, so a failing cast jumps to the catch, which
                    // resets it to false.
                    res = true;
                    String myStr = (String)value;
                } catch (Exception e) {
                    res = false;
                }
            } else if ("DAT" == this.name()) {
                if(((String)value).length() == 8) {
                    res = true;
                } else {
                    System.out.println(((String)value).length());
                    res = false;
                }
            } else if("INT" == this.name())
                try {
                    res = true;
                    // The Integer is discarded; only whether parsing throws decides res.
                    new Integer((String)value);
                } catch (Exception e) {
                    res = false;
                    System.out.println(e.getMessage());
                }
            System.out.println(res);
            return res;
        }

        @Override
        public String getErrMessage() {
            return "no err message either";
        }

        @Override
        public boolean isMandatory() {
            return false;
        }

        @Override
        public String getDefaultValue() {
            return null;
        }
    }
    /**
     * myCtrlMap holds the editable fields that Validate checks.
     */
    ComponentMap myCtrlMap = new ComponentMap<>();
    ComponentMap myViewMap = new ComponentMap<>();

    JLabel resBool = new JLabel();

    public static void main(String[] args) {
        ComponentMapCheckTest myMW = new ComponentMapCheckTest();
        myMW.go();
    }

    public void go() {
        JTextField myTxt = new JTextField("Txt");
        JTextField myInt = new JTextField("Int");
        JTextField myDat = new JTextField("Dat");
        myCtrlMap.put(MapCheckKey.TXT, myTxt);
        myCtrlMap.put(MapCheckKey.INT, myInt);
        myCtrlMap.put(MapCheckKey.DAT, myDat);

        JButton changeButton = new JButton("Validate");
        changeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                boolean myBool = false;
                try {
                    // The key array fixes which entries are checked and in what order.
                    myBool = myCtrlMap.checkComponents(new ComponentMapCheckTest.MapCheckKey[] {MapCheckKey.TXT, MapCheckKey.INT, MapCheckKey.DAT});
                } catch (WrongValueException e1) {
                    // myBool keeps its false start value here, so the label reads "This is Not
                    // OK".
                    e1.printStackTrace();
                }
                if(myBool)
                    resBool.setText("This is OK");
                else
                    resBool.setText("This is Not OK");
            }
        });

        JPanel myPanel = new JPanel();
        myPanel.add(myTxt);
        myPanel.add(myInt);
        myPanel.add(myDat);
        myPanel.add(changeButton);
        myPanel.add(resBool);

        JFrame myFrame = new JFrame();
        myFrame.setContentPane(myPanel);
        myFrame.setVisible(true);
        // The frame is made visible first and only then sized to 300 by 300.
        myFrame.setSize(300,300);
    }
}
