/*
 * Builds the distance tab of the form: a heading, a distance field with an mm or st unit choice, a
 * choice of how the distance was obtained, and the checker button, placed on a two-column grid.
 * Each input is stored in the map from FormPanel under its context key, the field under DISTANCE
 * and the two radio groups under DISTANCE_UNIT and DISTANCE_OBT.
 */
package forms;

import cyrolor.FormObserver;
import cyrolor.FormPanel;
import cyrolor.GridBag;
import cyrolor.HLinkBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import models.ContextKey;

@SuppressWarnings("serial")
public class DistanceFormTab			extends FormPanel
{
	public DistanceFormTab(FormObserver fo)
	{
		super(fo);
		setLayout(new GridBagLayout());
		GridBagConstraints	cmnConstraints = new GridBagConstraints();
		cmnConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
		cmnConstraints.insets = new Insets(10,0,0,10);
		cmnConstraints.fill = GridBagConstraints.HORIZONTAL;
		
		// Cells are taken from this array in order through gridIndex; with two columns an even
		// index starts a row, and the last item used here is index 6.
		GridBagConstraints[] myGrid = GridBag.GetGrid(2,4, cmnConstraints);
		int	gridIndex = 0;
		
		/* <centered>DISTANCE: set here the parameters describing distance from laser to target
		*/
		JLabel	distanceHeading = new JLabel("DISTANCE: set here the parameters describing distance from laser to target");
		
		fixHeadingLabel(distanceHeading);
		myGrid[gridIndex].gridwidth = 2;
		// ipady makes the heading at least 100 pixels taller than its minimum height.
		myGrid[gridIndex].ipady = 100;
		add(distanceHeading, myGrid[gridIndex++]);
		
		// The heading spans both cells of row 0, so index 1 is skipped and the distance label
		// lands at index 2, the start of row 1.
		gridIndex++;		// jump next line

		// target distance
		JLabel distanceLBL = new JLabel("Distance to Target");
		JTextField distanceTF = new JTextField(10);
		JRadioButton stUnit = new JRadioButton("st");
		JRadioButton mmUnit = new JRadioButton("mm");
		ButtonGroup distUnitGroup = new ButtonGroup();
		distUnitGroup.add(mmUnit);
		distUnitGroup.add(stUnit);
		// mm is preselected so the unit group always has a selection, while the obtained-by group
		// below starts with none chosen.
		distUnitGroup.setSelected(mmUnit.getModel(), true);		// default choice
		
		add(distanceLBL, myGrid[gridIndex++]);
		add(new HLinkBox(distanceTF, new HLinkBox(mmUnit, stUnit)), myGrid[gridIndex++]);
		getMap().put(ContextKey.DISTANCE, distanceTF);
		getMap().put(ContextKey.DISTANCE_UNIT, distUnitGroup);
		
		// Distance Obtain
		JLabel distObtLbl = new JLabel("Obtained ... ");
		JRadioButton distManually = new JRadioButton("manually");
		JRadioButton distFocus = new JRadioButton("autofocus");
		ButtonGroup distObtGroup = new ButtonGroup();
		distObtGroup.add(distManually);
		distObtGroup.add(distFocus);
		getMap().put(ContextKey.DISTANCE_OBT, distObtGroup);
		
		add(distObtLbl, myGrid[gridIndex++]);
		add(new HLinkBox(distManually, distFocus), myGrid[gridIndex++]);
		
		//		<centered>
		//				<checkBtn/>
		//		</centered>
		
		myGrid[gridIndex].gridwidth = 2;
		// The checker button takes index 6, the start of row 3, and with gridwidth 2 and
		// horizontal fill it stretches across both columns.
		myGrid[gridIndex].fill = GridBagConstraints.HORIZONTAL;
		add(getCheckerButton(), myGrid[gridIndex++]);
	}
}
