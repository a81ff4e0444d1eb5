/*
 * Stacks radio buttons vertically in a new ButtonGroup inside an etched border. One constructor
 * places an extra component beside the last button.
 */
package cyrolor;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class VRadioBox extends LinkBox{

	private static final long serialVersionUID = 1L;

	public VRadioBox(JRadioButton[] buttonsList,int spacer){
		super(buttonsList,BoxLayout.Y_AXIS,spacer);
		add(buttonsList);
	}
	
	public VRadioBox(JRadioButton[] buttonsList){
		this(buttonsList, 10);
	}
	public VRadioBox(JRadioButton first, JRadioButton snd){
		this(new JRadioButton[]{first,snd});
	}
	/**
	 * Rebuilds the box so that the last button shares a row with myCpnt; buttons b0, b1 and b2
	 * give the rows b0, b1 and [b2, myCpnt]. It needs at least one button, or buttonsList[0]
	 * throws.
	 */
	public VRadioBox(JRadioButton[] buttonsList,Component myCpnt){
		this(buttonsList);
		Component[] newList = new Component[buttonsList.length];
		int i;
		for(i =0 ;i< buttonsList.length - 1 ;i++){
				newList[i] = buttonsList[i];
		}
		// The buttons keep the ButtonGroup made by the delegated constructor, so they still select
		// exclusively.
		HLinkBox lastBox = new HLinkBox(new Component[]{buttonsList[i],myCpnt});
		lastBox.setAlignmentX(LEFT_ALIGNMENT);
		newList[i]=lastBox;
		makeBox(newList);
	}
	
	public void add(JRadioButton[] buttonsList){
		Border radioBorder =  BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		ButtonGroup myGroup = new ButtonGroup();
		for (JRadioButton button: buttonsList){
			myGroup.add(button);
		}
		this.setBorder(radioBorder);
	}
}
