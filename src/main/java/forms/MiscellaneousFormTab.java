/*
 * Builds the laser and miscellaneous tab: a heading across two cells, seven labelled text fields,
 * a comments area and the checker button. Each widget takes the next GridBagConstraints from the
 * GridBag.GetGrid array, in order, through gridIndex. Each input is put in the panel's map under
 * its ContextKey, so the form can be set, read and checked by key.
 */
package forms;

import cyrolor.FormObserver;
import cyrolor.FormPanel;
import cyrolor.GridBag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import models.ContextKey;

/**
 * Form tab for the laser settings, the energy and state of health files, and free comments.
 */
@SuppressWarnings("serial")
public class MiscellaneousFormTab		extends FormPanel
{
	public MiscellaneousFormTab(FormObserver fo)
	{
		super(fo);
		setLayout(new GridBagLayout());
		GridBagConstraints	cmnConstraints = new GridBagConstraints();
		cmnConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
		cmnConstraints.insets = new Insets(10,0,0,10);
		cmnConstraints.fill = GridBagConstraints.HORIZONTAL;
		
		// Every index used must exist in this array, and here they run from 0 to 18. Each added
		// field takes two more.
		GridBagConstraints[] myGrid = GridBag.GetGrid(2, 10, cmnConstraints);
		int	gridIndex = 0;
		
		JLabel	miscHeading = new JLabel("MISCELLANEOUS: set here the laser parameters and anything else worth noting");
		
		fixHeadingLabel(miscHeading);
		myGrid[gridIndex].gridwidth = 2;
		myGrid[gridIndex].ipady = 100;
		add(miscHeading, myGrid[gridIndex++]);
		
		gridIndex++;		// jump next line
		
		// one text field per key, labelled in the same order
		String[] fieldLabels = {
			"Laser Energy",
			"Laser Energy Measure",
			"Laser Frequency",
			"Laser Pulse",
			"Laser Temperature",
			"Energy Data",
			"SOH File"
		};
		// Must match fieldLabels one for one and in the same order. The loop runs over this
		// array's length, so a missing label would throw and an extra label would be dropped.
		ContextKey[] fieldKeys = {
			ContextKey.LASER_ENERGY,
			ContextKey.LASER_ENERGY_MEASURE,
			ContextKey.LASER_FREQUENCY,
			ContextKey.LASER_PULSE,
			ContextKey.LASER_TEMP,
			ContextKey.ENERGY_DATA,
			ContextKey.SOH_FILE
		};
		for (int i = 0; i < fieldKeys.length; i++)
		{
			JTextField aTField = new JTextField(20);
			add(new JLabel(fieldLabels[i]), myGrid[gridIndex++]);
			add(aTField, myGrid[gridIndex++]);
			getMap().put(fieldKeys[i], aTField);
		}
		
		// comments
		JLabel commentsLbl = new JLabel("Comments");
		JTextArea commentsArea = new JTextArea(4, 30);
		add(commentsLbl, myGrid[gridIndex++]);
		add(new JScrollPane(commentsArea), myGrid[gridIndex++]);
		// The map holds the text area itself rather than its scroll pane, so the key reaches the
		// text directly.
		getMap().put(ContextKey.MISC_COMMENTS, commentsArea);
		
		myGrid[gridIndex].gridwidth = 2;
		myGrid[gridIndex].fill = GridBagConstraints.HORIZONTAL;
		add(getCheckerButton(), myGrid[gridIndex++]);
	}
}
