/*
 * Builds two ComponentMaps keyed by ContextKey: one of input widgets (text field, combo box, radio
 * button group, text area) and one of display widgets under the same keys. Pressing Change reads
 * the value map from the input map and hands it to the view map, so each key's value goes from its
 * input widget to the matching display. Both sets of widgets sit in one panel in a 300 by 300
 * frame.
 */
package renveNex;

import cyrolor.ComponentMap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import models.ContextKey;

public class ComponentMapTest {
    ComponentMap myCtrlMap = new ComponentMap<>();
    ComponentMap myViewMap = new ComponentMap<>();

    public static void main(String[] args) {
        ComponentMapTest myMW = new ComponentMapTest();
        myMW.go();
    }

    public void go() {
        JTextField myTF = new JTextField("Pouf");
        myCtrlMap.put(ContextKey.SOURCE, myTF);

        JComboBox myComboBox = new JComboBox(new String[] {"Un", "Deux", "Trois"});
        myCtrlMap.put(ContextKey.LOCATION, myComboBox);

        JRadioButton firstBtn = new JRadioButton("First");
        JRadioButton sndBtn = new JRadioButton("Second");
        ButtonGroup myGroup = new ButtonGroup();
        myGroup.add(firstBtn);
        myGroup.add(sndBtn);
        // The ButtonGroup, not either button, is stored under DISTANCE, so the pair is one entry
        // in the map.
        myCtrlMap.put(ContextKey.DISTANCE, myGroup);

        JTextArea myTA = new JTextArea("ATAT");
        myCtrlMap.put(ContextKey.CONTENT_DATE, myTA);

        JLabel textLabel = new JLabel();
        myViewMap.put(ContextKey.SOURCE, textLabel);

        JLabel valueLabel = new JLabel();
        myViewMap.put(ContextKey.LOCATION, valueLabel);

        JLabel radioLabel = new JLabel("radioLabel");
        // DISTANCE is put into the view map twice, first this label and then the group below, so
        // what the key holds at the end depends on ComponentMap's put.
        myViewMap.put(ContextKey.DISTANCE, radioLabel);

        JTextArea areaLabel = new JTextArea();
        myViewMap.put(ContextKey.CONTENT_DATE, areaLabel);

        JRadioButton firstBtnV = new JRadioButton("First");
        // Each view radio button gets an action command equal to its label, the same text as the
        // matching input button's label.
        firstBtnV.setActionCommand("First");
        JRadioButton sndBtnV = new JRadioButton("Second");
        sndBtnV.setActionCommand("Second");
        ButtonGroup myGroupV = new ButtonGroup();
        myGroupV.add(firstBtnV);
        myGroupV.add(sndBtnV);
        myViewMap.put(ContextKey.DISTANCE, myGroupV);

        JButton changeButton = new JButton("Change");
        changeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Runs on each press, so the view shows the inputs as they are at that moment.
                myViewMap.setValueMap(myCtrlMap.getValueMap());
            }
        });

        // Input widgets are added first, then the displays, then the button.
        JPanel myPanel = new JPanel();
        myPanel.add(myTF);
        myPanel.add(myComboBox);
        myPanel.add(firstBtn);
        myPanel.add(sndBtn);
        myPanel.add(myTA);
        myPanel.add(textLabel);
        myPanel.add(valueLabel);
        myPanel.add(radioLabel);
        myPanel.add(areaLabel);
        myPanel.add(firstBtnV);
        myPanel.add(sndBtnV);

        myPanel.add(changeButton);

        JFrame myFrame = new JFrame();
        myFrame.setContentPane(myPanel);
        myFrame.setVisible(true);
        myFrame.setSize(300,300);
    }
}
