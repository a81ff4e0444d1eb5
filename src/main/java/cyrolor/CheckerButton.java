package cyrolor;

import exceptions.WrongValueException;

import javax.swing.JButton;

import models.ComponentKey;

/**
 * CheckerButton is a Button
 * it needs a ComponentMap and a ComponentKey table to check the ComponentMap
 *  
 */
public class CheckerButton extends JButton{
	
	ComponentMap myComponentMap = null;
	ComponentKey [] myKeyTable = null;
	public CheckerButton(ComponentMap myComponentMap, ComponentKey[] myKeyTable) {
		super("Check Values");
		this.myComponentMap = myComponentMap;
		this.myKeyTable = myKeyTable;
		
	}
	/**
	 * Returns true or throws WrongValueException; only the keys in this table are checked, not
	 * every registered key.
	 */
	public boolean getValidation() throws WrongValueException{
		boolean result = myComponentMap.checkComponents(myKeyTable);
		return result;
	}
}
