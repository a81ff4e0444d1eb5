/*
 * Builds the environment tab: a heading, an atmosphere choice among Earth, Mars with CO2, N2 and
 * Ar percentages, or a free text, then a pressure choice between ambient and a controlled value in
 * mbar, closed by the checker button. The radio groups and text fields are stored under their
 * context keys in the map inherited from FormPanel. The Mars and other fields are added whatever
 * atmosphere is selected, and nothing here links their state to the radio choice.
 */
package forms;

import cyrolor.FormObserver;
import cyrolor.FormPanel;
import cyrolor.GridBag;
import cyrolor.HLinkBox;
import cyrolor.VLinkBox;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import models.ContextKey;

@SuppressWarnings("serial")
public class EnvironmentFormTab		extends FormPanel
{
	public EnvironmentFormTab(FormObserver fo)
	{
		super(fo);
		setLayout(new GridBagLayout());
		
		GridBagConstraints	commonConst = new GridBagConstraints();
		commonConst.anchor = GridBagConstraints.FIRST_LINE_START;
		commonConst.insets = new Insets(10,0,0,20);
		commonConst.fill = GridBagConstraints.HORIZONTAL;
		
		// Two columns by four rows: heading in row 0 at index 0, atmosphere at indices 2 and 3,
		// pressure at 4 and 5, and the checker button at 6.
		GridBagConstraints[] myGrid = GridBag.GetGrid(2, 4, commonConst);
		int	gridIndex = 0;
		
		//		<centered>ENVIRONMENT: define as accurately as possible, the target atmosphere environment
		//				</centered>
		JLabel	envHeading = new JLabel("ENVIRONMENT: define as accurately as possible, the target atmosphere environment");
		
		fixHeadingLabel(envHeading);
		myGrid[gridIndex].gridwidth = 2;
		myGrid[gridIndex].ipady = 100;
		add(envHeading, myGrid[gridIndex++]);

		// The heading covers both cells of row 0, so index 1 is skipped and the atmosphere label
		// starts row 1.
		gridIndex++;		// don't use anymore column 1
		
		JLabel atmLabel = new JLabel("atmosphere");
		
		// atm composition
		JRadioButton earthRadio = new JRadioButton("Earth");
		JRadioButton marsRadio = new JRadioButton("Mars");
		JRadioButton otherRadio = new JRadioButton("Other");
		ButtonGroup atmGroup = new ButtonGroup();
		atmGroup.add(earthRadio);
		atmGroup.add(marsRadio);
		atmGroup.add(otherRadio);
		
		// Earth is the default atmosphere; the pressure group below gets no default, so it can be
		// read with no button chosen.
		atmGroup.setSelected(earthRadio.getModel(), true);

		// Mars CO2 N2 Ar
		JLabel co2Label = new JLabel("% CO2");
		JLabel n2Label = new JLabel("% N2");
		JLabel arLabel = new JLabel("% Ar");
		JTextField co2TField = new JTextField();
		JTextField n2TField = new JTextField();
		JTextField arTField = new JTextField();
		
		// limit the width of the input fields
		Dimension tfieldWidth = new Dimension(30,30);
		co2TField.setMaximumSize(tfieldWidth);
		n2TField.setMaximumSize(tfieldWidth);
		arTField.setMaximumSize(tfieldWidth);
		
		VLinkBox marsAtmBox = new VLinkBox(new Component[] {	new HLinkBox(new Component[] {co2TField, co2Label}),
											new HLinkBox(new Component[] {n2TField, n2Label}),
											new HLinkBox(new Component[] {arTField, arLabel})});
		
		// Both get top alignment, so a layout that honours Y alignment places the Mars button
		// level with the CO2 row instead of centred on all three rows.
		marsRadio.setAlignmentY(Component.TOP_ALIGNMENT);
		marsAtmBox.setAlignmentY(Component.TOP_ALIGNMENT);
		HLinkBox marsBox = new HLinkBox(marsRadio, marsAtmBox);
		
		JTextField otherAtmTField = new JTextField(20);
		
		HLinkBox otherBox = new HLinkBox(otherRadio, otherAtmTField);
		
		// The Mars and Other rows are set to left alignment so they start at the same edge inside
		// the vertical box.
		marsBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		otherBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		VLinkBox atmRadioBox = new VLinkBox(new Component[] {earthRadio, marsBox, otherBox});
		atmRadioBox.setBorder(RADIO_BORDER);
		
		add(atmLabel, myGrid[gridIndex++]);
		add(atmRadioBox, myGrid[gridIndex++]);
		
		// The Mars percentages and the other text are keyed apart from the group, so a reader of
		// the map has to check ATM_COMPOSITION to know which of them apply.
		getMap().put(ContextKey.ATM_COMPOSITION, atmGroup);
		getMap().put(ContextKey.ATM_MARS_CO2, co2TField);
		getMap().put(ContextKey.ATM_MARS_N2, n2TField);
		getMap().put(ContextKey.ATM_MARS_AR, arTField);
		
		getMap().put(ContextKey.ATM_OTHER, otherAtmTField);
		
		// pressure
		JLabel pressureLabel = new JLabel("pressure");
		
		JRadioButton ambRadio = new JRadioButton("Ambiant");
		JRadioButton ctrlRadio = new JRadioButton("Controlled");
		ButtonGroup pressureGroup = new ButtonGroup();
		pressureGroup.add(ambRadio);
		pressureGroup.add(ctrlRadio);
		
		JTextField ctrlPressTField = new JTextField();
		ctrlPressTField.setMaximumSize(new Dimension(50,30));
		
		HLinkBox ctrlBox = new HLinkBox(new Component[] {ctrlRadio, ctrlPressTField, new JLabel("(mbar)")});
		
		ctrlBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		VLinkBox pressureBox = new VLinkBox(ambRadio, ctrlBox);
		pressureBox.setBorder(RADIO_BORDER);
		
		add(pressureLabel, myGrid[gridIndex++]);
		// The constraint is fetched first so its fill can be set before add, since GridBagLayout
		// copies constraints when the component is added and later changes would not reach it.
		GridBagConstraints thisConstraint = myGrid[gridIndex++];
		thisConstraint.fill = GridBagConstraints.HORIZONTAL;
		add(pressureBox, thisConstraint);
		
		getMap().put(ContextKey.PRESSURE, pressureGroup);
		getMap().put(ContextKey.PRESSURE_CTRL, ctrlPressTField);
		
//		<centered>
//				<checkBtn/>
//		</centered>
		
		myGrid[gridIndex].gridwidth = 2;
		// With gridwidth 2 and horizontal fill the checker button at index 6 stretches across both
		// columns of row 3.
		myGrid[gridIndex].fill = GridBagConstraints.HORIZONTAL;
		add(getCheckerButton(), myGrid[gridIndex++]);
	}
}
