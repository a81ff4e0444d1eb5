/*
 * JUnit 3 tests for ContextModel. setUp loads one focus XML file from test-datas into a shared
 * model and also parses the same file with the standard DOM parser, so tests can compare the
 * model's DOM with the raw one. Some tests only check that a call does not throw. testSaveXML and
 * testSaveXMLAfterPutKey delete the files they write.
 */
package models;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;

import org.w3c.dom.Document;

public class ContextModelTest extends TestCase {
	ContextModel myContextModel = new ContextModel();
	Document myDom = null;
	String xmlFileName = "FOCUS_20090529_CraieNormande___CESR__3265__001.xml";
	File myXmlFile = null;
	File baseDir = new File("test-datas");

	public ContextModelTest(String name) {
		super(name);
	}

	protected void setUp() throws Exception {
		myXmlFile = new File(baseDir, xmlFileName);
		myContextModel.loadXML(myXmlFile);
		try {
			myDom = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(myXmlFile);
		} catch (Exception e) {
			throw e;
		}
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Test method for {@link models.ContextModel#ContextModel()}.
	 */
	public void testContextModel() {
		ContextModel cm = new ContextModel();
		assertEquals("models.ContextModel", cm.getClass().getName());
	}

	/**
	 * Test method for {@link models.ContextModel#ContextModel(String)}.
	 */
	public void testContextModelString() {
		ContextModel cm = new ContextModel("myname");
		System.out.println(cm.getName());
		// With the name-only constructor, the expected generated name holds null for each unset
		// part and ends with the suffix 000. The given string does not appear in it.
		assertEquals(
				"null__null_____null____________null__null___nullnull_000", cm
						.getName());
	}

	public void testContextModelContextKeysMap() {

	}

	public void testSetMap() {

	}
	
	public void testSetNameString() {

	}

	public void testPutKey() {

	}

	public void testGetMap() {

	}

	public void testGetName() {
		
	}

	public void testToXml() {
		myContextModel.toXML();

	}

	public void testLoadXml() {
		// Comparing only the count of top-level child nodes checks that loadXML kept the
		// document's shape, not its content.
		assertEquals(myContextModel.getDom().getChildNodes().getLength(),
				myDom.getChildNodes().getLength());
	}

	public void testDom2ContextMap() {
		myContextModel.dom2ContextMap(myDom);
	}

	public void testToString() {
		String xmlString = myContextModel.toString();
		// toString must serialize the context as XML that ends with a closing context tag and a
		// newline.
		assertTrue(xmlString.endsWith("</context>\n"));
	}

	public void testSaveXML() {
		File theFile = myContextModel.saveXML();
		assertTrue(theFile.exists());
		theFile.delete();
	}

	public void testSaveAndLoadEmpty() {
		String name = "NewContextName";
		ContextModel aContext = new ContextModel(name);
		System.out.println(aContext.toString());
		File contextFile = aContext.saveXML();
		ContextModel anotherContext = new ContextModel();
		anotherContext.loadXML(contextFile);
		// Saving and loading must keep every value the generated name is built from, so both
		// models report the same name.
		assertEquals(aContext.getName(),anotherContext.getName());
	}

	public void testSaveXMLAfterPutKey() {
		myContextModel.putKey(ContextKey.TARGET_NAME, "Basalt");
		File contextFile = myContextModel.saveXML();
		ContextModel anotherContext = new ContextModel();
		anotherContext.loadXML(contextFile);
		// The file is deleted before the assert, so it is removed even when the assert fails.
		contextFile.delete();
		assertEquals("Basalt", anotherContext.getMap().get(ContextKey.TARGET_NAME));
	}
}
