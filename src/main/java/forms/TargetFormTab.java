/*
 * Builds the target tab: a heading, six labelled text fields, an origin choice and the checker
 * button. Widgets are laid out on GridBag.GetGrid constraints, taken in order through gridIndex.
 * The origin is three exclusive radio buttons, and the last one shares a row with a text field for
 * an origin not listed. Every input goes into the panel's map under its ContextKey, where the form
 * reads, sets and checks it by key.
 */
package forms;

import cyrolor.FormObserver;
import cyrolor.FormPanel;
import cyrolor.GridBag;
import cyrolor.HLinkBox;
import cyrolor.VLinkBox;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import models.ContextKey;

/**
 * Form tab for the target: its name, size, composition, surface and origin.
 */
@SuppressWarnings("serial")
public class TargetFormTab			extends FormPanel
{
	public TargetFormTab(FormObserver fo)
	{
		super(fo);
		setLayout(new GridBagLayout());
		GridBagConstraints	cmnConstraints = new GridBagConstraints();
		cmnConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
		cmnConstraints.insets = new Insets(10,0,0,10);
		cmnConstraints.fill = GridBagConstraints.HORIZONTAL;
		
		// Indices run from 0 to 16 here. Each new field adds two, and the array must still reach
		// the last one.
		GridBagConstraints[] myGrid = GridBag.GetGrid(2, 9, cmnConstraints);
		int	gridIndex = 0;
		
		JLabel	targetHeading = new JLabel("TARGET: describe as accurately as possible the target you shot");
		
		fixHeadingLabel(targetHeading);
		myGrid[gridIndex].gridwidth = 2;
		myGrid[gridIndex].ipady = 100;
		add(targetHeading, myGrid[gridIndex++]);
		
		gridIndex++;		// jump next line
		
		// one text field per key, labelled in the same order; the name is part of the context name
		String[] fieldLabels = {
			"Target Name",
			"Target Size",
			"Target Composition",
			"Roughness",
			"Granulometry",
			"Albedo"
		};
		// Kept in step with fieldLabels, with one label per key in the same order, because the
		// loop indexes both arrays by i up to this array's length.
		ContextKey[] fieldKeys = {
			ContextKey.TARGET_NAME,
			ContextKey.TARGET_SIZE,
			ContextKey.TARGET_COMPOSITION,
			ContextKey.ROUGHNESS,
			ContextKey.GRANULOMETRY,
			ContextKey.ALBEDO
		};
		for (int i = 0; i < fieldKeys.length; i++)
		{
			JTextField aTField = new JTextField(20);
			add(new JLabel(fieldLabels[i]), myGrid[gridIndex++]);
			add(aTField, myGrid[gridIndex++]);
			getMap().put(fieldKeys[i], aTField);
		}
		
		// origin, with a text field for any other one
		JLabel originLbl = new JLabel("Origin");
		JRadioButton naturalRadio = new JRadioButton("Natural");
		JRadioButton syntheticRadio = new JRadioButton("Synthetic");
		JRadioButton otherRadio = new JRadioButton("Other");
		// Grouping makes the three buttons exclusive: selecting one clears the others.
		ButtonGroup originGroup = new ButtonGroup();
		originGroup.add(naturalRadio);
		originGroup.add(syntheticRadio);
		originGroup.add(otherRadio);
		JTextField otherOriginTF = new JTextField(20);
		HLinkBox otherBox = new HLinkBox(otherRadio, otherOriginTF);
		otherBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		VLinkBox originBox = new VLinkBox(new Component[] {naturalRadio, syntheticRadio, otherBox});
		originBox.setBorder(RADIO_BORDER);
		add(originLbl, myGrid[gridIndex++]);
		add(originBox, myGrid[gridIndex++]);
		// The key holds the group rather than a single button, so the origin is read from
		// whichever button is selected. The free text for another origin has a key of its own.
		getMap().put(ContextKey.ORIGIN, originGroup);
		getMap().put(ContextKey.ORIGIN_OTHER, otherOriginTF);
		
		myGrid[gridIndex].gridwidth = 2;
		myGrid[gridIndex].fill = GridBagConstraints.HORIZONTAL;
		add(getCheckerButton(), myGrid[gridIndex++]);
	}
}
