/*
 * Lays radio buttons in a row with a default gap of 1 pixel. It puts them into a new ButtonGroup
 * so that only one can be selected, and draws an etched border around them.
 */
package cyrolor;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class HRadioBox extends LinkBox{

	private static final long serialVersionUID = 1L;

	public HRadioBox(JRadioButton[] buttonsList,int spacer){
		super(buttonsList,BoxLayout.X_AXIS,spacer);
		add(buttonsList);
	}


	public HRadioBox(JRadioButton[] buttonsList){
		this(buttonsList,1);
	}

	public HRadioBox(JRadioButton first, JRadioButton snd){
		this(new JRadioButton[]{first,snd});
	}
	/**
	 * The ButtonGroup is created here and not stored by the box.
	 */
	public void add(JRadioButton[] buttonsList){
		Border radioBorder =  BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		ButtonGroup myGroup = new ButtonGroup();
		for (JRadioButton button: buttonsList){
			myGroup.add(button);
		}
		this.setBorder(radioBorder);
	}
}
