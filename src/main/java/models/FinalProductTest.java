package models;

import exceptions.ArchiveException;
import exceptions.WrongArchiveException;
import exceptions.WrongAttachmentAttribute;
import exceptions.WrongProductFileException;

import futils.FileCopy;
import futils.StringableFile;
import futils.XmlUtils;
import futils.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;

import junit.framework.TestCase;

import mvc.FinalListener;
import mvc.ProductChangedEvent;

import org.w3c.dom.Document;

/**
 * Fixtures are read from "test-datas"; the expected counts below assume its contents.
 */
public class FinalProductTest extends TestCase {

	private class MyListener implements FinalListener {
		public boolean modelChanged = false;
		
		public  void finalChanged (ProductChangedEvent event) {
			modelChanged = true;
		}
	}
	
	String baseDirName = "test-datas";
	MyListener myListener = null;
	FinalProduct myFinalProduct = null;
	/**
	 * The base name used both for the context XML and for the attachment directory in productDir.
	 */
	String inputName = "FOCUS_20090529_Craie_Normande__Earth_CESR___3265mm_000"; // sans extension
    File inputFile = new File(baseDirName, inputName+".zip"); 
    String outputName = "FOCUS_20090529_Craie_Normande__CESR__3265__OUT";
    File outputFile = new File(baseDirName, outputName+".zip");
    File resultFile = null;
    
    File productDir = new File(baseDirName+ File.separator + "productDirToLoad");
    
    File tempDir = new File(baseDirName, "TempDir"); 
    File fsDir = null;
	/**
	 * @param name
	 */
	public FinalProductTest(String name) {
		super(name);
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		// Every test starts from the context in productDir/<inputName>.xml plus every file in
		// productDir/<inputName> as an attachment.
		myListener = new MyListener();
		ContextModel myContextModel = new ContextModel();
		File contextFile = new File( productDir, inputName +".xml");
		myContextModel.loadXML(contextFile);
		myFinalProduct = new FinalProduct(myContextModel);
		myFinalProduct.addNumericals(new File(productDir, inputName).listFiles());
		// Fails early if the input archive is missing or empty, since most tests load it.
		assertTrue(inputFile.length() > 0);
		tempDir.mkdir();
	}
	protected void tearDown() throws Exception {
		super.tearDown();
		// Everything a test may have produced is removed, whether or not it passed.
		System.err.println("DO WE?");
		myListener = null;
		myFinalProduct = null;
		if(resultFile != null)
			resultFile.delete();
		if(outputFile.exists())
			outputFile.delete();        
		if( tempDir != null && tempDir.isDirectory()) {
    		FileCopy.RecurseDelete(tempDir);  
    	}
		if( fsDir != null && fsDir.isDirectory()) {
    		FileCopy.RecurseDelete(fsDir);  
    	}
	}
	/**
	 * Test method for {@link models.FinalProduct#getListeners()}.
	 */
	public void testGetListeners() {		
		myFinalProduct.addListener(myListener);
		assertNotNull(myFinalProduct.getListeners());
	}

	/**
	 * Test method for {@link models.FinalProduct#addListener(mvc.FinalListener)}.
	 */
	public void testAddListener() {
		myFinalProduct.addListener(myListener);
		myFinalProduct.getListeners();
		assertTrue(myFinalProduct.hasListener(myListener));
	}

	/**
	 * Test method for {@link models.FinalProduct#fireModelChanged()}.
	 */
	public void testFireModelChanged() {
		myFinalProduct.addListener(myListener);
		myFinalProduct.fireModelChanged();
		assertTrue(myListener.modelChanged);
	}

	/**
	 * Test method for {@link models.FinalProduct#loadZip(java.io.File)}.
	 * Donne un FinalProduct en entrees et recupere les informations sur le contenu
	 */
	public void testLoadZip() throws IOException {	
		System.out.println(inputFile.getAbsolutePath());
		try {
			myFinalProduct.loadZip(inputFile);
		} catch (Exception e) {
			e.printStackTrace();
			assertFalse("shouldnt raise "+e.getMessage(), true);
		}
		assertEquals(inputName, myFinalProduct.getContext().getName());
		// The input archive holds five attachments.
		assertEquals(5, myFinalProduct.getNumericals().length);		
	}
	
	/**
	 * Test method for {@link models.FinalProduct#loadZip(java.io.File)}.
	 * Donne un FinalProduct en entrees et recupere les informations sur le contenu
	 * a partir d un produit construit 
	 */
	public void testLoadZipFromNew() throws IOException {	
		System.out.println(inputFile.getAbsolutePath());
		// Loading must replace the empty context, and the name with it.
		FinalProduct aProduct  = new FinalProduct(new ContextModel());
		try {
			aProduct.loadZip(inputFile);
		} catch (Exception e) {
			e.printStackTrace();
			assertFalse("shouldnt raise "+e.getMessage(), true);
		}
		assertEquals(inputName, aProduct.getContext().getName());
		assertEquals(5, aProduct.getNumericals().length);		
	}
	
	/**
	 * Test method for {@link models.FinalProduct#loadZip(java.io.File)}.
	 * Donne un FinalProduct en entrees et recupere les informations sur le contenu
	 */
	public void testLoadZipUponOldExtractDir()  {	
		// This is the extract location when "user.tempDir" is unset; the stray file must be wiped
		// before the zip is extracted, or loadFS would reject it.
		tempDir = new File("extractDir");
		tempDir.mkdir();
		File addedFile = new File(tempDir, "stuff.bad_ext");
		StringableFile.writeFileAsString(addedFile, "some stuff in it");
		try {
			myFinalProduct.loadZip(inputFile);
		} catch (Exception e) {
			e.printStackTrace();
			assertFalse("shouldnt raise "+e.getMessage(), true);
		}
		assertEquals(inputName, myFinalProduct.getContext().getName());
		assertEquals(5, myFinalProduct.getNumericals().length);		
	}

	public void testLoadNoZipKeepsAttachments() throws Exception {
		// A file that is no zip must leave the files of the product loaded before in place.
		myFinalProduct.loadZip(inputFile);
		try {
			myFinalProduct.loadZip(new File(baseDirName, "un.txt"));
			fail("un.txt is no zip");
		} catch (ZipException e) {
		}
		assertTrue(myFinalProduct.getNumericals()[0].exists());
	}

	/**
	 * Test method for {@link models.FinalProduct#toZip(java.io.File)}.
	 */
	@SuppressWarnings("unchecked")
	public void testToZip() throws WrongArchiveException {		
		try {
			resultFile = myFinalProduct.toZip(outputFile);
		} catch (ArchiveException e) {
			fail("shouldnt raise "+e.getMessage());
		} catch (WrongProductFileException e) {
			fail("shouldnt raise "+e.getMessage());
		}
		ArrayList<String> entriesList = new ZipArchive(resultFile).getEntries();
		
		assertTrue(resultFile.exists()); 
		// le nombre de fichiers inclus(5) + le xml (1) = 6
		assertEquals(6, entriesList.size());		
	}

	public void testSetFileName() {
		File resultFile = null;
		String filename = "myfilename.zeep";
		myFinalProduct.setFileName(filename);
		try {
			resultFile = myFinalProduct.toZip();			
		} catch (ArchiveException e) {
			fail("shouldnt raise EmptyArchiveException");			
		} catch (WrongProductFileException e) {
			fail("shouldnt raise EmptyArchiveException");			
		}		
		// The name from setFileName is kept as is; no ".zip" extension is forced.
		assertEquals(filename, resultFile.getName());		
		assertTrue(resultFile.exists());
		resultFile.delete();
	}
		
	/**
	 * Test method for {@link models.FinalProduct#toFS()}.
	 * Charge un zip puis cree le FS correspondant
	 */
	public void testToFS() {
		System.out.println(inputFile.getAbsolutePath());
		try {
			myFinalProduct.loadZip(inputFile);
		} catch (Exception e) {
			e.printStackTrace();
			assertFalse("shouldnt raise "+e.getMessage(), true);
		}		
		try {
			tempDir = myFinalProduct.toFS();
		} catch (WrongProductFileException e) {
			fail("shouldnt raise "+e.getMessage());
		}
		assertTrue(tempDir.exists());								
	}
		
	/**
	 * Test method for {@link models.FinalProduct#toZip(java.io.File)}.
	 * Donne un FinalProduct en entrees et propose une equivalence
	 */
	public void testLoad2Zip() {
		File resultFile  = null; 
		try {
			myFinalProduct.loadZip(inputFile);
		} catch (Exception e) {
			e.printStackTrace();
			assertFalse("shouldnt raise "+e.getMessage(), true);
		}
		try {
			resultFile = myFinalProduct.toZip(outputFile);	
		} catch (Exception e) {						
			e.printStackTrace();
			assertFalse("shouldnt raise "+e.getMessage(), true);
		}
		assertTrue(resultFile.exists());
		assertTrue(resultFile.length() > 0);		
	}
	
	/**
	 * Test method for {@link models.FinalProduct#loadFS(java.io.File)}.
	 * Donne un repertoire representant un FS et le charge
	 */	
	public void testLoadFS() {
		try {
			FileCopy.RecurseCopy(productDir, tempDir);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// A ".svn" directory would compete with the data directory in loadFS.
		FileCopy.RecurseDelete(new File(tempDir, ".svn"));
		try {
			myFinalProduct.loadFS(tempDir);
		} catch (Exception e) {
			e.printStackTrace();
			fail("unexpected exception " + e.getMessage());
		}
		//	nb de fichiers dans le rep
		assertEquals(5, myFinalProduct.getNumericals().length);
	}
	
	public void testBinaryCorrupted() throws WrongProductFileException  {		
		File fishImage = new File(baseDirName, "FishImage.png");		
		myFinalProduct.addNumericals(new File[] {fishImage});
		fsDir = myFinalProduct.toFS();
		// The copy sits under <fsDir>/<product name>/, following the layout toFS builds.
		File extractedFish = new File(fsDir, myFinalProduct.getName()+File.separator+
				"FishImage.png");
		// Equal sizes show the binary file was copied without changes.
		assertEquals(extractedFish.length(), fishImage.length());
	}
	
	public void testRemoveNumerical() {
		File[] numericalsList = myFinalProduct.getNumericals();
		int initLength = numericalsList.length;
		// Needs at least one numerical from setUp, or index 0 fails.
		myFinalProduct.removeNumerical(numericalsList[0]);
		assertEquals(initLength-1, myFinalProduct.getNumericals().length);
	}
	
	
	public void testGetMetaXml() {
		Document myDom;
		myDom = myFinalProduct.getMetaXml();
		assertEquals(1, myDom.getElementsByTagName("context").getLength());		
	}
	
	public void testSaveAndLoad() {
		int nbAttachIni, nbAttachRes;
		// on recupere le nombre de Numericals
		nbAttachIni = myFinalProduct.getNumericals().length;
		try {
			resultFile = myFinalProduct.toZip();
			System.out.println(resultFile.getCanonicalPath());
			myFinalProduct.loadZip(resultFile);
		} catch (Exception e) {
            e.printStackTrace();
			fail(e.getMessage());
		}
		nbAttachRes = myFinalProduct.getNumericals().length;
		assertEquals(nbAttachIni, nbAttachRes);
	}	

	/**
	 * Test method for {@link models.FinalProduct#toZip()}.
	 * cree un zip a partir du produit en memoire
	 * verifie que le xml contienne bien le contexte
	 */
	public void testToZipEmptyXml() {		
		Document myDom = null;
		try {
			// sur le resultat de l enregistrement
			resultFile = myFinalProduct.toZip();					
			// on cree le ZipArchive associe
			ZipArchive myArchive = new ZipArchive(resultFile);
			// et on affiche les noms de fichiers 
			for (String entryName : myArchive.getEntries() ) {
	            System.out.println(entryName);
	        }
			// on recherche le contenu du fichier xml associe
			File myXmlFile = myArchive.getFileEntry(inputName+".xml");			
			myDom = XmlUtils.readXML(myXmlFile);					
		} catch (Exception e) {		
			e.printStackTrace();
			fail(e.getMessage());
		}
		assertEquals(1, myDom.getElementsByTagName("context").getLength());		
	}
	
	/**
	 * Test method for {@link models.FinalProduct#toFS()}.
	 * cree un fs a partir du produit en memoire
	 * verifie que le xml contienne bien le contexte
	 */
	public void testToFsEmptyXml() {		
		Document myDom = null;
		try {					
			// on cree le FS
			fsDir = myFinalProduct.toFS();		
			// on recherche le contenu du fichier xml associe
			String xmlFileName = myFinalProduct.getName()+".xml";
			myDom = XmlUtils.readXML( new File(fsDir, xmlFileName));									
		} catch (WrongProductFileException e) {		
			e.printStackTrace();
			fail("shouldnt raise exception");
		}
		assertEquals(1, myDom.getElementsByTagName("context").getLength());		
	}
	
	public void testNumericalToXml() {
		int nbNum, nbXmlNum;
		File[] numericalsList = myFinalProduct.getNumericals();
		nbNum = numericalsList.length;
		Document myDom = myFinalProduct.getMetaXml();
		nbXmlNum = (myDom.getElementsByTagName("numerical").getLength());
		System.out.println(XmlUtils.saveXML(myDom));
		assertEquals(nbNum, nbXmlNum);
	}
	
	public void testRemoveNumericalToXml() {
		int nbNum, nbXmlNum;
		File[] numericalsList = myFinalProduct.getNumericals();
		nbNum = numericalsList.length;
		myFinalProduct.removeNumerical(numericalsList[0]);
		Document myDom = myFinalProduct.getMetaXml();
		nbXmlNum = (myDom.getElementsByTagName("numerical").getLength());
		assertEquals(nbNum - 1, nbXmlNum);
	}
	
	public void testAddNumericalsToXml() {
		int nbNum, nbXmlNum;
		File[] numericalsList = myFinalProduct.getNumericals();
		nbNum = numericalsList.length;
		Document myDom = myFinalProduct.getMetaXml();		
		myFinalProduct.addNumericals(numericalsList);
		// The assertion expects re-adding the same files to leave the count unchanged and repeated
		// rebuilds not to add nodes.
		for(int i=0; i<12; i++) myDom = myFinalProduct.getMetaXml();		
		nbXmlNum = (myDom.getElementsByTagName("numerical").getLength());				
		assertEquals(nbNum, nbXmlNum);
	}
	
	public void testChangeSaveLoad() {
		ContextModel aContext = new ContextModel();
		aContext.loadXML(new File(baseDirName, "Context1.xml"));
		FinalProduct aProduct = new FinalProduct(new ContextModel("emptyContext"));		
		aProduct.setContext(aContext);
		try {
			resultFile = aProduct.toZip();
		} catch (Exception e) {
			fail (e.getMessage());
		} 
		FinalProduct anotherProduct = new FinalProduct(new ContextModel());
		try {
			anotherProduct.loadZip(resultFile);
		} catch (WrongAttachmentAttribute e) {
			fail (e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// The name only survives the round trip through the context saved in the zip.
		assertEquals(aProduct.getName(), anotherProduct.getName());		
	}
	
	public void testLoadChangeSaveAttachs() throws WrongProductFileException, ZipException, WrongAttachmentAttribute, IOException {
		
		myFinalProduct.loadZip(inputFile);
		ContextModel aContext = new ContextModel();
		aContext.loadXML(new File(baseDirName, "Context1.xml"));
		myFinalProduct.setContext(aContext);
		try {				
			resultFile = myFinalProduct.toZip();
		} catch (Exception e) {
			e.printStackTrace();
			fail (e.getMessage());
		}
	}
	
	public void testSaveTwice() throws Exception {
		// The second save still finds the attached files, not their deleted temporary copies.
		myFinalProduct.toZip(outputFile);
		resultFile = myFinalProduct.toZip();
		assertEquals(6, new ZipArchive(resultFile).getEntries().size());
	}
	
	public void testDoubleSave() {
		ArrayList <File>fsDirs = new ArrayList <File> ();  		
		// Ten exports in a row must each get their own suffixed directory instead of failing on an
		// existing one.
		for (int i=0; i<10; i++) {
			try {
				fsDirs.add(myFinalProduct.toFS());
			} catch (Exception e) {
				e.printStackTrace();
				assertFalse("shouldnt raise "+e.getMessage(), true);
			}		
		}
		for (File fsDir : fsDirs) FileCopy.RecurseDelete(fsDir);      
		assertTrue(true);	
	}
}
