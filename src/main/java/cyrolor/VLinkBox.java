/*
 * Vertical LinkBox; components are left-aligned and stretched, with a 10-pixel gap unless a spacer
 * is given.
 */
package cyrolor;

import java.awt.Component;

import javax.swing.BoxLayout;

public class VLinkBox extends LinkBox {

	private static final long serialVersionUID = 1L;

	public VLinkBox(Component[] componentsList, int spacer) {
		super(componentsList, BoxLayout.Y_AXIS, spacer);
	}
	public VLinkBox(Component... componentsList) {
		super(componentsList, BoxLayout.Y_AXIS);
	}
	public VLinkBox(Component first, Component snd) {
		this(new Component[]{first,snd});
	}
}
