package models;

import exceptions.WrongValueException;

import junit.framework.TestCase;

public class ContextKeyTest extends TestCase {

	/**
	 * my enum context key to test
	 */
	private ContextKey myContextKey;

	/**
	 * @param name
	 */
	public ContextKeyTest(String name) {
		super(name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		// ACQ_DATE uses the isOk validator, so any string is valid for it.
		myContextKey = ContextKey.ACQ_DATE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	
	/**
	 * Test method for 'models.ContextKey.isValid()'
	 */
	public void testIsValid() {
		try {
			// Passes for any string because ACQ_DATE has no real check.
			assertTrue(ContextKey.ACQ_DATE.isValid("20080808"));
		} catch (WrongValueException e) {
			e.printStackTrace();
		}
	}
	
	public void testToString() {
		System.out.println(myContextKey.toString());
	}

}
