package models;

import exceptions.WrongAttachmentAttribute;

import futils.XmlUtils;

import java.io.File;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Relies on files under "test-datas" relative to the working directory.
 */
public class AttachmentDataTest extends TestCase {

	/**
	 * the attachement to test
	 */
	AttachmentData myAD;

	/**
	 * the file to create attachment on
	 */
	File dataFile;

	/**
	 * the Document containing an attachment node
	 */
	Document attachmentDom;
	
	/**
	 * the Document containing comment before value 
	 */
	Document oldSepDom;

	public AttachmentDataTest(String name) {
		super(name);
		// Built once per test-case instance, so every test method shares the same file and DOM
		// objects.
		dataFile = new File("test-datas" + File.separator + "logoCnes.gif");
		attachmentDom = XmlUtils.readXML(new File("test-datas" + File.separator + "AttachmentNode.xml"));
		oldSepDom = XmlUtils.readXML(new File("test-datas" + File.separator + "AttachmentNodeOldSep.xml"));
	}

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		myAD = new AttachmentData(dataFile, "My Test Comment",
				AttachmentType.OTHER);
	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/*
	 * Test method for 'models.AttachmentData.getFile()'
	 */
	public void testGetFile() {
		assertTrue(myAD.getFile().exists());
	}

	public void testToNode() {
		// Expects exactly five children: name, size, comment, type and link.
		assertEquals(5, myAD.toNode().getChildNodes().getLength());
	}

	public void testLoadNode() {
		try {
			Node doc = attachmentDom.getDocumentElement();
			// Throws unless the file named in AttachmentNode.xml exists next to logoCnes.gif,
			// because baseDir comes from dataFile's parent.
			myAD.loadNode((Element)doc);
		} catch (WrongAttachmentAttribute e) {
			e.printStackTrace();
			fail(e.getMessage());
		}
	}

}
