/*
 * Horizontal row that can enable or disable all of its direct children at once, including the
 * spacers that LinkBox adds.
 */
package cyrolor;

import java.awt.Component;

public class HShowShameBox extends HLinkBox {

	private static final long serialVersionUID = -8081328668848666697L;

	public HShowShameBox(Component fst, Component snd) {
		super(fst, snd);
		
	}

	public HShowShameBox(Component[] components) {
		super(components);
		
	}

	public void showOff() {
		for (Component elmnt : this.getComponents()){
			elmnt.setEnabled(true);
		}
	}

	public void shameDown() {
		for (Component elmnt : this.getComponents()){
			elmnt.setEnabled(false);
		}
	}

}
