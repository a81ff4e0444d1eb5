/*
 * Abstract base panel for a form whose widgets subclasses register in formMap. checkForm validates
 * every registered key and on failure shows the collected messages in a dialog. It then stores the
 * result and notifies the single observer. getCheckerButton builds a Reset/Next row and binds
 * Enter on the panel and its children to the same check.
 */
package cyrolor;

import exceptions.WrongValueException;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * easy implementation of observer pattern
 * uses ComponentMap a creates GUI Form
 * 
 * 
 */
public abstract class FormPanel extends JPanel{
	/**
	 * The only observer; it must be set before any check runs, since fireUpdate calls it directly.
	 */
	FormObserver _observer;
	ComponentMap formMap = new ComponentMap();
	boolean _checkState;

	public FormPanel(FormObserver fo){
		setFormObserver(fo);
	}

	public void fireUpdate(){
		_observer.formChanged(this);
	}

	public void setFormObserver(FormObserver fo){
		_observer = fo;
	}
	public ComponentMap getMap(){
		return formMap;
	}

	public void checkForm() {
		try {
			this.setVerified(this.formMap.checkComponents());
		} catch (WrongValueException wve){
			JOptionPane.showMessageDialog(this, wve.getMessage());
			this.setVerified(false);
		}
		// The observer is notified on failure too, so a tab pane can mark the form unchecked.
		this.fireUpdate();
	}
	public boolean isVerified() {
		return _checkState;
	}
	public void setVerified(boolean checkState) {
		this._checkState = checkState;
	}
	/**
	 * Bindings go only onto the children present at the call, so call it after the form's widgets
	 * are added; every child must be a JComponent, and resetKeyboardActions clears its earlier
	 * bindings first.
	 */
	public JComponent getCheckerButton(){
		JButton theCheckerBtn = new JButton("Next");
		theCheckerBtn.addActionListener(new CheckerListener());
		for (Component comp: this.getComponents()){
			JComponent aJComp = (JComponent)comp;
			aJComp.resetKeyboardActions();
			aJComp.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke("ENTER"),"check");
			aJComp.getActionMap().put("check", new CheckerListener());
		}
		// This ancestor binding also catches Enter from widgets nested deeper than the direct
		// children.
		this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ENTER"),"check");
		this.getActionMap().put("check", new CheckerListener());
		JButton theResetterBtn = new JButton("Reset It");
		theResetterBtn.addActionListener(new ResetterListener());
		HLinkBox checkerBox = new HLinkBox (new Component[]{theResetterBtn ,Box.createHorizontalGlue(),theCheckerBtn} );
		return checkerBox;
	}

	public class CheckerListener extends AbstractAction {
		public void actionPerformed(ActionEvent e) {

			checkForm();
		}
	} 
	public class ResetterListener extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			// Resetting is followed by a check, so the verified state and the observer reflect the
			// defaults.
			FormPanel.this.getMap().resetValues();
			checkForm();
		}
	} 
	static protected Border RADIO_BORDER =  BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
	public void fixHeadingLabel(JLabel myLabel) {
		myLabel.setForeground(Color.BLUE);
		myLabel.setFont(new Font("sans", Font.BOLD, 14));		
	}

}
