/*
 * Exercises AttachmentList against files under test-datas. The constructor loads four attachments
 * from AttachmentList.xml with attachementDatas as base directory; JUnit 3 builds one instance per
 * test method, so each test starts from that fresh list. Tests cover removal by name and object,
 * adding, lookup, and XML output, including repeated toXML calls that must neither throw nor
 * duplicate numerical nodes.
 */
package models;

import exceptions.WrongAttachmentAttribute;

import futils.XmlUtils;

import java.io.File;
import java.util.Random;

import junit.framework.TestCase;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;

public class AttachmentListTest extends TestCase {
	/**
	 * folder with test data
	 */
	private static File TEST_DATA_DIR = new File("test-datas");

	/**
	 * the tested AttachmentList
	 */
	public AttachmentList myAL;

	/**
	 * a DOM file holding metadatas for an AttachmentList
	 */
	public File metaDataFile;

	/**
	 * the base directory to access datas files
	 */
	public File baseDataDir;

	/**
	 * number of files in attachment
	 */
	public int numFiles;

	/**
	 * @param name AttachmentListTest Constructor.
	 * @throws WrongAttachmentAttribute
	 */
	public AttachmentListTest(String name) throws WrongAttachmentAttribute {
		super(name);
		// Must match the number of numerical elements in AttachmentList.xml; every size assertion
		// below is relative to it.
		numFiles = 4;
		myAL = new AttachmentList();
		metaDataFile = new File(TEST_DATA_DIR, "AttachmentList.xml");
		baseDataDir = new File(TEST_DATA_DIR, "attachementDatas");
		// loadXML throws WrongAttachmentAttribute if any listed name has no file under
		// baseDataDir, which fails construction of the test.
		myAL.loadXML(baseDataDir, metaDataFile);
	}

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/*
	 * Test method for 'models.AttachmentList.removeFile()'
	 */
	public void testRemoveFile() {
		myAL.removeFile("quatre.txt");
		assertEquals(numFiles - 1, myAL.getFiles().length);
	}

	public void testAddFile() {
		myAL.addFile(new File(TEST_DATA_DIR, "logoCnes.gif"));
		assertEquals(numFiles + 1, myAL.size());
	}

	public void testAddFiles() {
		File anotherDir = new File(TEST_DATA_DIR, "productDirToLoad"
				+ File.separator
				+ "FOCUS_20090529_Craie_Normande__Earth_CESR___3265mm_000");
		File[] files = anotherDir.listFiles();
		myAL.addFiles(files);
		// addFiles skips directories and names already in the list, so the expected count assumes
		// exactly one entry of that directory is skipped.
		assertEquals(numFiles + files.length - 1, myAL.size());
	}

	public void testHasFile() {
		assertTrue(myAL.hasFile("un.txt"));
	}

	public void testToXML() {
		String xmlStr = XmlUtils.saveXML(myAL.toXML());
		assertTrue(xmlStr.indexOf("<numericals>") > -1);
	}

	public void testToXmlTwice() {
		try {
			// Each toXML builds a new numericals root and swaps it for the current document
			// element, so a second call must not raise DOMException.
			myAL.toXML();
			myAL.toXML();
		} catch (DOMException e) {
			e.printStackTrace();
			fail("shouldnt raise exception");
		}
		assertTrue(true);
	}

	public void testToXmlEmpty() {
		AttachmentList anAttachL = new AttachmentList();
		// Even with no attachments, getDom has already appended a root, so toXML has a document
		// element to replace.
		assertNotNull(anAttachL.toXML().getDocumentElement());
	}

	public void testLoadXML() {
		AttachmentList theAL = new AttachmentList();
		try {
			theAL.loadXML(baseDataDir, metaDataFile);
		} catch (WrongAttachmentAttribute e) {
			e.printStackTrace();
			fail(e.getMessage());
		}
		assertEquals(numFiles, theAL.size());
	}

	public void testGetFiles() {
		assertEquals(numFiles, myAL.size());
	}

	public void testRemoveAttachment() {
		AttachmentData[] attachments = myAL.getAttachments();
		Random rand = new Random();
		int index = rand.nextInt(attachments.length);
		// getAttachments hands back the list's own objects, so removeAttachment's identity match
		// finds whichever one is picked.
		myAL.removeAttachment(attachments[index]);
		assertEquals(numFiles - 1, myAL.size());
	}

	/**
	 * tests that getDom always returns the same document
	 */
	public void testGetDom() {
		Document dom1 = myAL.getDom();
		Document dom2 = myAL.getDom();
		assertEquals(dom1, dom2);
	}

	/**
	 * call toXML multiple times; number of files and number of numericals xml
	 * nodes must stay the same
	 */
	public void testAddFilesToXML() {
		Document theDom = myAL.toXML();
		int num = myAL.getFiles().length;
		int numNumericals = theDom.getElementsByTagName("numerical").getLength();
		for (int i = 0; i < 25; i++) {
			theDom = myAL.toXML();
		}
		int newNum = myAL.getFiles().length;
		int newNumNumericals = theDom.getElementsByTagName("numerical").getLength();
		assertEquals(num, newNum);
		assertEquals(numNumericals, newNumNumericals);
	}
}
