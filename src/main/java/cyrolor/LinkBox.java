/*
 * Box that lays components along one axis, with a rigid gap after each one, the last included.
 * Vertical boxes also left-align their components and let them stretch. Three components on X_AXIS
 * with spacer 10 give six children, each gap 10 by 0 pixels.
 */
package cyrolor;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * linkbox aligns Swing components either horizontaly or vertically
 *
 */
public class LinkBox extends Box{


	private static final long serialVersionUID = 1L;
	private Dimension myDimension;
	public LinkBox(Component [] componentsList,int axis, int spacer) {
		super(axis);
		if (BoxLayout.Y_AXIS == axis) {
			myDimension = new Dimension(0,spacer);
			// Vertical boxes need JComponents, or this cast throws ClassCastException.
			for (Component component:componentsList){
				((JComponent)component).setAlignmentX(LEFT_ALIGNMENT);
				((JComponent)component).setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
			}
		} else {
			myDimension = new Dimension(spacer,0);
		}
		this.makeBox(componentsList);
	}
	public LinkBox(Component [] componentsList,int axis) {
		this(componentsList, axis,10);
	}

	public void makeBox (Component [] myComponentsList){
		// Clearing first lets subclasses rebuild the layout, as VRadioBox does, with the gap size
		// fixed by the constructor.
		this.removeAll();
		for (Component component:myComponentsList){
			this.add(component);
			this.add(Box.createRigidArea(myDimension));
		}
	}
}
