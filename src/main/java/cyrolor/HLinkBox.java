/*
 * Horizontal LinkBox; without a spacer argument LinkBox puts a 10-pixel gap after each component.
 */
package cyrolor;

import java.awt.Component;

import javax.swing.BoxLayout;

/**
 * HLinkBox aligns Swing components horizontaly
 * 
 * 
 */
public class HLinkBox extends LinkBox {

	private static final long serialVersionUID = 1L;

	public HLinkBox(Component[] componentsList, int spacer) {
		super(componentsList, BoxLayout.X_AXIS, spacer);
	}
	public HLinkBox(Component[] componentsList) {
		super(componentsList, BoxLayout.X_AXIS);
	}
	public HLinkBox(Component first, Component snd) {
		this(new Component[]{first,snd});
	}
}
