/*
 * Builds the hardware tab: a heading and five labelled combo boxes for location, mast unit, body
 * unit, fiber unit and control/command, then the checker button, placed on a four-column grid.
 * Each combo box is stored under its context key in the FormPanel map; location, fiber and control
 * accept typed values while mast and body only offer their lists.
 */
package forms;

import cyrolor.FormObserver;
import cyrolor.FormPanel;
import cyrolor.GridBag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import models.ContextKey;

@SuppressWarnings("serial")
public class HardwareFormTab			extends FormPanel
{
	public HardwareFormTab(FormObserver fo)
	{
		super(fo);
		setLayout(new GridBagLayout());
		
		GridBagConstraints	commonConst = new GridBagConstraints();
		commonConst.anchor = GridBagConstraints.FIRST_LINE_START;
		commonConst.insets = new Insets(10,0,0,10);
		commonConst.fill = GridBagConstraints.HORIZONTAL;

		// Four columns by five rows: the heading fills row 0, indices 4 to 13 hold five label and
		// combo pairs, two pairs per row, and the checker button takes index 16.
		GridBagConstraints[] cTable = GridBag.GetGrid(4, 5, commonConst);
		int gridIndex = 0;

		//	<centered>SETUP: define as accurately as possible, the setup you used for your data acquisition
		JLabel	setupHeading = new JLabel("SETUP: define as accurately as possible, the setup you used for your data acquisition");
		
		fixHeadingLabel(setupHeading);
		cTable[gridIndex].gridwidth = 4;
		// NORTH replaces the common FIRST_LINE_START anchor for this cell only, and ipady makes
		// the heading at least 100 pixels taller than its minimum height.
		cTable[gridIndex].anchor = GridBagConstraints.NORTH;
		cTable[gridIndex].ipady = 100;
		cTable[gridIndex].fill = GridBagConstraints.HORIZONTAL;
		add(setupHeading, cTable[gridIndex++]);

		// skip the rest of the heading row
		gridIndex++;
		gridIndex++;
		gridIndex++;

		// Location
		JLabel locLabel = new JLabel("Location");
		
		// The first item is a prompt and is what the combo shows at start, so reading LOCATION
		// with nothing chosen or typed gives the prompt text back.
		JComboBox locationCombo = new JComboBox<String>(new String[] {
			"Edit or choose location",
			"CESR",
			"LANL",
			"CNES"
		});
		// The prompts invite typing a value that is not listed.
		locationCombo.setEditable(true);
		add(locLabel, cTable[gridIndex++]);
		add(locationCombo, cTable[gridIndex++]);
		getMap().put(ContextKey.LOCATION, locationCombo);
		
		// Dropdown Menus
		JLabel mastLabel = new JLabel("Mast Unit");
		
		// Not editable, so only these four entries can be chosen, the first being selected by
		// default.
		JComboBox mastCombo = new JComboBox<String>(new String[] {
			"Other Lab Laser Focus",
			"ChemCam EM",
			"ChemCam EQM",
			"ChemCam FM"
		});
		
		add(mastLabel, cTable[gridIndex++]);
		add(mastCombo, cTable[gridIndex++]);
		getMap().put(ContextKey.MAST_UNIT, mastCombo);
		
		JLabel bodyLabel = new JLabel("Body Unit");
		
		// Also fixed to its list; the blank line inside the array adds no item.
		JComboBox	bodyCombo = new JComboBox<String>(new String[] {

			"Other Lab Spectros",
			"ChemCam EM (JPL)",
			"FM LANL, Dec 2008",
			"FM LANL, Mar 2010"
		});
		
		add(bodyLabel, cTable[gridIndex++]);
		add(bodyCombo, cTable[gridIndex++]);
		getMap().put(ContextKey.BODY_UNIT, bodyCombo);
		
		JLabel fiberLabel = new JLabel("Fiber Unit");
		
		JComboBox fiberCombo = new JComboBox<String>(new String[] {
			"Specify your Lab Fiber",
			"ChemCam EM",
			"ChemCam FM-like"
		});
		
		// Editable like location, so the prompt entry can be replaced by a typed lab fiber.
		fiberCombo.setEditable(true);
		add(fiberLabel, cTable[gridIndex++]);
		add(fiberCombo, cTable[gridIndex++]);
		getMap().put(ContextKey.FIBER_UNIT, fiberCombo);
		
		JLabel ctrlLabel = new JLabel("Control/Command");
		
		JComboBox ctrlCombo = new JComboBox<String>(new String[] {
			"Type In your GSE",
			"CESR GSE",
			"LANL GSE",
			"ChemCam DPU EM",
			"ChemCam DPU FM"
		});
		
		ctrlCombo.setEditable(true);
		add(ctrlLabel, cTable[gridIndex++]);
		add(ctrlCombo, cTable[gridIndex++]);
		getMap().put(ContextKey.GSE_CONTROL, ctrlCombo);
		
//	</dropdownMenus>
//
//	<centered>
//			<checkBtn/>
//	</centered>

		gridIndex += 2;	// next line x 2
		// After control at 12 and 13, adding 2 skips the empty cells 14 and 15, so the checker
		// starts row 4 at index 16 and spans all four columns.
		cTable[gridIndex].gridwidth = 4;
		cTable[gridIndex].fill = GridBagConstraints.HORIZONTAL;
		add(getCheckerButton(), cTable[gridIndex++]);
	}
}
