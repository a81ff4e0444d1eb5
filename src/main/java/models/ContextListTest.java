/*
 * JUnit 3 tests for ContextList. setUp builds a list from three named contexts plus three contexts
 * read from XML files under test-datas, and each test checks lookup, size, deletion, saving or XML
 * output against that list. Every addContext, delete and load in ContextList also saves the list
 * to its default file in the working directory, so these tests write to disk and need the
 * test-datas files to exist.
 */
package models;

import futils.XmlUtils;

import java.io.File;

import junit.framework.TestCase;

import org.w3c.dom.Document;

public class ContextListTest extends TestCase {
	static final String CONTEXT_NAME = "My_Name";
	private ContextList myContextList;
	private ContextModel myContextModel;
	/**
	 * ContextModelTest shows that ContextModel(String) can give a generated name that does not
	 * contain the given string, so these three contexts may end up under one key.
	 */
	private String[] names = { "a", "b", "c" };
	private File baseDir = new File("test-datas");
	private String[] contextFiles = { "Context1.xml", "Context2.xml","Context3.xml" };
	private File theContextFile = new File(baseDir, "CgdlContextList.xml");

	public ContextListTest(String name) {
		super(name);
	}

	protected void setUp() throws Exception {
		super.setUp();
		// addContext clones each model and selects its name, so after setUp the selection is the
		// last context loaded from a file.
		myContextList = new ContextList();
		myContextModel = new ContextModel(CONTEXT_NAME);
		for (String name : names) {
			myContextList.addContext(new ContextModel(name));
		}
		for (String cFile : contextFiles) {
			ContextModel context = new ContextModel();
			context.loadXML(new File(baseDir, cFile));
			myContextList.addContext(context);
		}
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public void testConstructorFile() {
		// The constructor goes through loadXML, which clears the list before adding, so the
		// expected six contexts come from this file alone and not from setUp.
		myContextList = new ContextList(theContextFile);
		assertEquals(6,myContextList.getSize());
		assertEquals(6,myContextList.getNamesList().length);
	}

	public void testAddContext() {
		myContextList.addContext(myContextModel);
		assertTrue(myContextList.hasContext(myContextModel));
	}

	public void testGetContext() {
		myContextList.addContext(myContextModel);
		String contextName = myContextModel.getName();
		ContextModel theModel = myContextList.getContext(contextName);
		assertEquals(contextName, theModel.getName());
	}
	
	public void testGetContext2() {
		ContextModel newModel = new ContextModel("newname");
		myContextList.addContext(newModel);
		String newName = newModel.getName();
		ContextModel theModel = myContextList.getContext(newName);
		assertEquals(newName, theModel.getName());
	}

	public void testGetNamesList() {
		for (String name : myContextList.getNamesList()) {
			System.out.println("---> " + name);
			assertEquals(myContextList.getContext(name).getName(), name);
		}
	}

	public void testSave() {
		assertTrue(myContextList.save().exists());
	}

	public void testDeleteContext() {
		int numNames = myContextList.getNamesList().length;
		// getNamesList follows the TreeMap's key order, so index 0 is the alphabetically first
		// name.
		String firstName = myContextList.getNamesList()[0];
		myContextList.deleteContext(firstName);
		numNames--;
		assertEquals(numNames,myContextList.getNamesList().length);
	}

	public void testDeleteAll() {
		assertTrue(myContextList.getNamesList().length>0);
		myContextList.deleteAll();
		// deleteAll saves the emptied list, so the default file read back from disk must hold no
		// context elements.
		Document theDom = XmlUtils.readXML(myContextList.getDiskModel());
		assertEquals(0,myContextList.getNamesList().length);
		assertEquals(0,theDom.getElementsByTagName("context").getLength());
		// nothing is selected any more, so the selected context is a new empty one
		assertEquals(new ContextModel().getName(), myContextList.getSelectedContext().getName());
	}

	public void testToXML() {
		assertEquals(myContextList.getNamesList().length, myContextList.toXML()
				.getElementsByTagName("context").getLength());
	}

	public void testLoadXML() {
		File contextsFile = new File(baseDir, "3ContextsList.xml");
		// loadXML replaces the contexts added in setUp rather than adding to them, so the count is
		// that of the file.
		myContextList.loadXML(contextsFile);
		assertEquals(3, myContextList.getNamesList().length);
	}

	public void testGetAvailable() {
		String storedName = myContextList.getNamesList()[0];
		// getAvailable keeps calling nextName, starting from the stored name, until it reaches a
		// name that is not a key, so the result must pass isAvailable.
		String availableName = myContextList.getAvailable(storedName);
		assertTrue(myContextList.isAvailable(availableName));
		// the stored context keeps the name it is stored under
		assertTrue(myContextList.checkConsistency());
	}

	public void testAddAnotherContext() {
		String contextName = "Another Context Name";
		myContextList.addContext(new ContextModel(contextName ));
		assertTrue(myContextList.checkConsistency());
	}

}
