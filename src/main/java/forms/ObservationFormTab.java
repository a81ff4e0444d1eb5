/*
 * Builds the observation tab: a heading, a source choice, content and acquisition dates each
 * paired with an hour, the operator and the purpose, then the checker button. Constraints are
 * taken in order from the GridBag.GetGrid array through gridIndex, two per labelled row. Every
 * input is put in the panel's map under its ContextKey, so the form is filled, read and checked by
 * key. Each date shares one grid cell with its hour inside an HLinkBox, but each keeps its own
 * key.
 */
package forms;

import cyrolor.FormObserver;
import cyrolor.FormPanel;
import cyrolor.GridBag;
import cyrolor.HLinkBox;
import cyrolor.HourCombo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import models.ContextKey;

/**
 * Form tab for the source of the data, when it was made and acquired, by whom and why.
 */
@SuppressWarnings("serial")
public class ObservationFormTab		extends FormPanel
{
	public ObservationFormTab(FormObserver fo)
	{
		super(fo);
		setLayout(new GridBagLayout());
		GridBagConstraints	cmnConstraints = new GridBagConstraints();
		cmnConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
		cmnConstraints.insets = new Insets(10,0,0,10);
		cmnConstraints.fill = GridBagConstraints.HORIZONTAL;
		
		// Indices run from 0 to 12 here, and the array must reach the last one, so a new row needs
		// a larger grid.
		GridBagConstraints[] myGrid = GridBag.GetGrid(2, 7, cmnConstraints);
		int	gridIndex = 0;
		
		JLabel	obsHeading = new JLabel("OBSERVATION: set here where the data come from, when and why they were taken");
		
		fixHeadingLabel(obsHeading);
		myGrid[gridIndex].gridwidth = 2;
		myGrid[gridIndex].ipady = 100;
		add(obsHeading, myGrid[gridIndex++]);
		
		gridIndex++;		// jump next line
		
		// source, the first part of the context name
		JLabel sourceLbl = new JLabel("Source");
		// These four names are the only sources offered, and the chosen one is read through the
		// SOURCE key.
		JComboBox sourceCombo = new JComboBox<String>(new String[] {
			"FOCUS",
			"EM",
			"EQM",
			"FM"
		});
		add(sourceLbl, myGrid[gridIndex++]);
		add(sourceCombo, myGrid[gridIndex++]);
		getMap().put(ContextKey.SOURCE, sourceCombo);
		
		// content date and hour start on their defaults, today and the current hour
		JLabel contentLbl = new JLabel("Content Date (yyyymmdd) and Hour");
		// Seeding the field from the key's default keeps what is shown the same as the value the
		// key falls back on.
		JTextField contentDateTF = new JTextField(ContextKey.CONTENT_DATE.getDefaultValue(), 10);
		HourCombo contentHourCombo = new HourCombo();
		contentHourCombo.setSelectedItem(ContextKey.CONTENT_HOUR.getDefaultValue());
		add(contentLbl, myGrid[gridIndex++]);
		add(new HLinkBox(contentDateTF, contentHourCombo), myGrid[gridIndex++]);
		getMap().put(ContextKey.CONTENT_DATE, contentDateTF);
		getMap().put(ContextKey.CONTENT_HOUR, contentHourCombo);
		
		// acquisition date and hour
		JLabel acqLbl = new JLabel("Acquisition Date and Hour");
		// Unlike the content date, this field has no default and starts empty.
		JTextField acqDateTF = new JTextField(10);
		HourCombo acqHourCombo = new HourCombo();
		add(acqLbl, myGrid[gridIndex++]);
		add(new HLinkBox(acqDateTF, acqHourCombo), myGrid[gridIndex++]);
		getMap().put(ContextKey.ACQ_DATE, acqDateTF);
		getMap().put(ContextKey.ACQ_HOUR, acqHourCombo);
		
		// operator
		JLabel operatorLbl = new JLabel("Operator Name");
		JTextField operatorTF = new JTextField(20);
		add(operatorLbl, myGrid[gridIndex++]);
		add(operatorTF, myGrid[gridIndex++]);
		getMap().put(ContextKey.OPERATOR_NAME, operatorTF);
		
		// purpose
		JLabel purposeLbl = new JLabel("Observation Purpose");
		JTextField purposeTF = new JTextField(30);
		add(purposeLbl, myGrid[gridIndex++]);
		add(purposeTF, myGrid[gridIndex++]);
		getMap().put(ContextKey.OBS_PURPOSE, purposeTF);
		
		// The checker button spans both columns, below the last field.
		myGrid[gridIndex].gridwidth = 2;
		myGrid[gridIndex].fill = GridBagConstraints.HORIZONTAL;
		add(getCheckerButton(), myGrid[gridIndex++]);
	}
}
