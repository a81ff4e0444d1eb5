/*
 * Creates two separate HourCombo boxes and hands each one to Viewer.ShowWidget.
 */
package renveNex;

import cyrolor.HourCombo;

import javax.swing.JComboBox;

import utils.Viewer;

public class HourComboTest {
    public static void main(String[] args) {
        JComboBox myHourCombo = new HourCombo();
        JComboBox anotherHourCombo = new HourCombo();
        
        Viewer.ShowWidget(myHourCombo);
        Viewer.ShowWidget(anotherHourCombo);
    }
}
