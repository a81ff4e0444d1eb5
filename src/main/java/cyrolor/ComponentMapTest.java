/*
 * JUnit 3 tests for ComponentMap. Each test starts from a fresh untyped map that setUp creates,
 * and uses a small local key type.
 */
package cyrolor;

import exceptions.WrongValueException;

import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import junit.framework.TestCase;

import models.ComponentKey;
import models.ContextKey;

public class ComponentMapTest extends TestCase {

	ComponentMap myComponentMap;
	public ComponentMapTest(String name) {
		super(name);
	}

	protected void setUp() throws Exception {
		super.setUp();
		this.myComponentMap = new ComponentMap();
	}

	
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	
	public void testComponentMap() {
		
	}

	
	public void testComponentMapContextKeysMap() {
		HashMap<ContextKey, Object> widgets = new HashMap<ContextKey, Object>();
		widgets.put(ContextKey.LOCATION, new JTextArea("CESR"));
		// The constructor registers the entry through put, so the text area is read back through
		// the JTextComponent branch.
		ComponentMap<ContextKey> aComponentMap = new ComponentMap<ContextKey>(widgets);
		assertEquals("CESR", aComponentMap.getComponentValue(ContextKey.LOCATION));
	}

	
	public void testSetComponentValue() {
		
	}

	
	public void testGetJTextArea() {
		JTextArea myTA = new JTextArea("NANA");
		try {
			this.myComponentMap.put(ContextKey.LOCATION, myTA);
		} catch (ClassCastException e) {
			this.fail("shouldnt raise "+e.getMessage());
		}
	}

	/**
	 * Asking for a key that was never registered must return the message string, not throw
	 * NullPointerException.
	 */
	public void testGetUnselectedValue() {
		JRadioButton myRB1 = new JRadioButton("RB1");
		myRB1.setActionCommand("RB1");
		JRadioButton myRB2 = new JRadioButton("RB2");
		myRB2.setActionCommand("RB2");
		ButtonGroup  myGrp = new ButtonGroup();
		myComponentMap.put(new MyComponentKey("RB") , myGrp);
		try {
			this.myComponentMap.getComponentValue(new MyComponentKey("UnknownKey"));
		} catch (NullPointerException e) {
			this.fail("shouldnt raise null pointer");
		}
	}

	
	public void testGetValueMap() {
		
	}

	
	public void testSetValueMap() {
		
	}
	
	/**
	 * Both labels have two-letter text, and MyComponentKey accepts only length 2, so the check
	 * passes; a label reading "OHO" would make it throw, and res would stay false.
	 */
	public void testCheckComponents() {
		JLabel myLblo = new JLabel("OH");
		JLabel myLbla = new JLabel("HA");
		MyComponentKey o = new MyComponentKey("O");
		MyComponentKey a = new MyComponentKey("A");
		myComponentMap.put(o , myLblo);
		myComponentMap.put(a , myLbla);
		boolean res = false;
		try {
			res = myComponentMap.checkComponents(new MyComponentKey []{o, a});
		} catch (WrongValueException e) {
			e.printStackTrace();
		}
		assertTrue(res);
	}
	/**
	 * Test key that is valid only for a two-character string, is never mandatory and defaults to
	 * null.
	 */
	public class MyComponentKey implements ComponentKey {
		String name;
		public MyComponentKey(String name) {
			this.name = name;
		}

		public String getName() {
			return this.name;
		}

		
		public boolean isValid(Object value) {
			// Values come from getComponentValue as strings; "OH" gives length 2 and so true.
			int stringLgth = ((String)value).length();
			System.out.println(stringLgth);
			if (stringLgth == 2)return true;
			return false;
		}

		
		public String getErrMessage() {
			return "no err message";
		}

		
		public boolean isMandatory() {
			return false;
		}

		
		public String getDefaultValue() {
			return null;
		}	
	}
}
