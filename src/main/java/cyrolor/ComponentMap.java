/*
 * Maps keys to Swing widgets (text components, labels, combo boxes and radio button groups) so
 * that each widget's value can be read and written as a plain string through one interface. put
 * registers a widget: it copies each radio button's text into its action command and tints the
 * widgets of mandatory keys cyan. getComponentValue and setComponentValue branch on the widget's
 * type. getValueMap, setValueMap, resetValues and both checkComponents methods loop over keys and
 * call those two. checkComponents asks each key to validate the string it reads and gathers every
 * failure into one WrongValueException.
 */
package cyrolor;

import exceptions.WrongValueException;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import models.ComponentKey;

/**
 * ComposentMap allows
 * single getter/setter from/to multiple value Box:
 * like list(JComboBox), buttonGroup(JRadioButtonList) and all JTextComponent objects
 * 
 *
 */

public class ComponentMap <KeyType extends ComponentKey> {

	/**
	 * Values are typed Object because a ButtonGroup is not a Component, yet it is stored here like
	 * the widgets.
	 */
	private HashMap <KeyType, Object> myComponentKeyMap;
	
	
	/**
	 * Returns the live field, not a copy, so changes made through it bypass put.
	 */
	public HashMap<KeyType, Object> getComponentKeyMap() {
		return myComponentKeyMap;
	}

	public ComponentMap(){
		this (new HashMap<KeyType,Object>());
	}
	
	public ComponentMap(Map<KeyType, Object> aKeyMap) {
		super();
		// The given widgets are registered through put, as if put one by one.
		this.myComponentKeyMap = new HashMap<KeyType, Object>();
		for (Map.Entry<KeyType, Object> entry : aKeyMap.entrySet())
			this.put(entry.getKey(), entry.getValue());
	}
	
	/**
	 * Writes the value into the Component registered under the key
	 * 
	 * @param key
	 * @param value
	 */
	public void setComponentValue(KeyType key, String value){
		Object myComp = this.myComponentKeyMap.get(key);
		if((myComp instanceof JTextComponent)){
			((JTextComponent)myComp).setText(value);
		}
		else if (myComp instanceof JLabel) {
			((JLabel)myComp).setText(value);
		}
		else if (myComp instanceof JComboBox) {
			// A null value, such as a key whose default is null being reset, selects the first
			// item instead.
			if (value == null) (	(JComboBox) myComp).setSelectedIndex(0); 
			else ((JComboBox) myComp).setSelectedItem(value);
		}
		else if (myComp instanceof ButtonGroup) {
			ButtonGroup myGroup = (ButtonGroup) myComp;
			// Matches the value against each button's action command, which put set to the
			// button's text; if nothing matches, or the value is null, the selection is left
			// unchanged.
			Enumeration e = myGroup.getElements();
			while (e.hasMoreElements()){
				// The group must hold only JRadioButtons, or this cast throws ClassCastException.
				JRadioButton btn = (JRadioButton) e.nextElement();
				String actionCmd = btn.getActionCommand();
				if(actionCmd.equals(value)) {
					myGroup.setSelected(btn.getModel(), true);
					return;
				}	
			}
		} else if (myComp == null) System.err.println(key+ " not available");
			else System.err.println("What is that class:"+myComp.getClass());
	}

	/**
	 * Reads the value of the Component registered under the key
	 * 
	 * @param key
	 * @return
	 */
	public String getComponentValue(KeyType key){
		String resString = null;
		Object myComp = this.myComponentKeyMap.get(key);
		// An unknown key yields this message text instead of null, so checkComponents validates
		// the message itself.
		if (myComp == null) resString = "no such key <"+key+">";
		else if((myComp instanceof JTextComponent)){
			resString =  ((JTextComponent)myComp).getText();
		}
		else if (myComp instanceof JLabel) {
			resString =  ((JLabel)myComp).getText();
		}
		else if (myComp instanceof JComboBox) {
			// Combo items are cast to String, so combos must hold String items.
			resString = (String)((JComboBox)myComp).getSelectedItem();
		}
		else if (myComp instanceof ButtonGroup) {
			ButtonModel btn =  ((ButtonGroup)myComp).getSelection();
			// With no button selected the value is the text "none selected", not null.
			if (btn == null)resString =  "none selected";
			else resString = btn.getActionCommand();
		} 
		else System.err.println("Component not found"+ myComp.getClass());
		
		return resString;
	}
	
	
	public void resetComponentValue(KeyType key){
		// Resets by writing the key's default through setComponentValue, so a null default follows
		// that method's null rules.
		this.setComponentValue(key, key.getDefaultValue());
	}
	
	/**
	 * Returns a Map of Keys and
	 * the current values of the Components under the corresponding key
	 */
	public HashMap<KeyType, Object> getValueMap(){
		HashMap<KeyType, Object> resMap = new HashMap<KeyType, Object>();
		Iterator i = this.myComponentKeyMap.keySet().iterator();
		while (i.hasNext()){
			KeyType key = (KeyType)i.next();
			resMap.put(key, this.getComponentValue(key));
		}
		return resMap;
	}
	public Object [] getComponents(){
		// Order follows the HashMap and is not the order of registration.
		return this.myComponentKeyMap.values().toArray();
	}
	public Object [] getKeys(){
		return this.myComponentKeyMap.keySet().toArray();
	}
	
	
	/**
	 * Takes a Map of Keys and values and
	 * writes their contents value
	 * to the content of the Component under the corresponding key
	 * 
	 * @param valueMap
	 */
	public void setValueMap(Map<KeyType, Object> valueMap){
		Iterator<KeyType> i = valueMap.keySet().iterator();
		while (i.hasNext()){
			KeyType key = i.next();
			// Each value must be a String, or this cast throws ClassCastException.
			String value = (String)valueMap.get(key);
			this.setComponentValue(key, value);
		}
	}
	
	/**
	 * checkvalidity of the given components 
	 * according to their description given by the relative key 
	 * 
	 * @throws WrongValueException 
	 */
	public boolean checkComponents(KeyType[] componentKeys) throws WrongValueException {
		boolean res = true;
		boolean isValid;
		String errMsg ="";
		// Checks every key instead of stopping at the first failure, so the message lists them
		// all; if keys O and A both fail, errMsg becomes "\n" + O's message + "\n" + A's message.
		for (KeyType key: componentKeys){
			isValid = key.isValid(this.getComponentValue(key));
			if (!isValid)errMsg+="\n"+key.getErrMessage();
			res &= isValid;
		}
		// The method returns true or throws, so callers never see false.
		if (!res) throw new WrongValueException(errMsg);
		return res;
	}
	public boolean checkComponents() throws WrongValueException {
		boolean res = true;
		boolean isValid;
		String errMsg ="";
		// Same rules as above, but over every registered key in HashMap order.
		Iterator i = this.myComponentKeyMap.keySet().iterator();
		while (i.hasNext()){
			KeyType key =(KeyType)i.next();
			isValid = key.isValid(this.getComponentValue(key));
			if (!isValid)errMsg+="\n"+key.getErrMessage();
			res &= isValid;
		}
		if (!res) throw new WrongValueException(errMsg);
		return res;
	}
	
	
	public void put(KeyType key, Object value){
		// Setting each action command to the button's text makes group values read and written as
		// the visible labels, and it replaces any earlier action command.
		if (value instanceof ButtonGroup) {
			ButtonGroup myGroup = (ButtonGroup) value;
			Enumeration e = myGroup.getElements();
			while (e.hasMoreElements()){
				JRadioButton btn = (JRadioButton) e.nextElement();
				String actionCmd = btn.getText();
				btn.setActionCommand(actionCmd);
			}
		}
		// ButtonGroups are not Components, so mandatory radio groups are not tinted.
		if ((value instanceof Component) && (key.isMandatory())){
			((Component) value).setBackground(Color.CYAN);
		} 
		// Registering a key twice replaces its earlier widget.
		this.myComponentKeyMap.put(key, value);
	}
	
	public void putAll(ComponentMap map) {
		// Copies raw entries, skipping put, so no action commands are set and no widgets are
		// tinted.
		this.myComponentKeyMap.putAll(map.getComponentKeyMap());
	}
	
	public int size(){
		return this.myComponentKeyMap.size();
	}

	public void resetValues() {
		Iterator i = this.myComponentKeyMap.keySet().iterator();
		while (i.hasNext()){
			KeyType key = (KeyType)i.next();
			this.resetComponentValue(key);
		}
		
	}

	public void addDocumentListener(DocumentListener l) {
		// Widgets that are not text components are skipped through the caught ClassCastException.
		for (Object aJTComp: this.getComponents()){
			try {
				((JTextComponent)aJTComp).getDocument().addDocumentListener(l);
			} catch (ClassCastException e) { };
		}		
	}
	

	public void addFocusListener(FocusListener l) {
		// ButtonGroups are skipped here, because they are not Components.
		for (Object aJComp: this.getComponents()){
			try {
				((Component)aJComp).addFocusListener(l);
			} catch (ClassCastException e) { };						
		}		
	}
	



	
}
