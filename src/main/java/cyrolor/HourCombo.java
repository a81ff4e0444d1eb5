/*
 * Combo box offering the hours "00" to "23", padded to two digits by %02d, so ComponentMap reads
 * and writes hours as those strings.
 */
package cyrolor;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class HourCombo extends JComboBox {
	DefaultComboBoxModel hoursModel = new DefaultComboBoxModel();
	public HourCombo(){
		for (int i =0 ; i< 24;i++){
			hoursModel.addElement(String.format("%02d", i));
		}
		setModel(hoursModel);
	}
}
