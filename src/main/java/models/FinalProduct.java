package models;

import cgdl.Software;

import exceptions.ArchiveException;
import exceptions.WrongAttachmentAttribute;
import exceptions.WrongProductFileException;

import futils.FileCopy;
import futils.XmlUtils;
import futils.ZipArchive;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import mvc.FinalListener;
import mvc.ListenableProductModel;
import mvc.ProductChangedEvent;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Classe du <b>Produit Fini</b><br>
 * Le produit fini est constitué d'un contexte et d'un ensemble de numériques qui sont tous <br>
 * représentés au sein d'une DOM XML.
 *
 */
public class FinalProduct implements ListenableProductModel, TableModelListener {
	/**
	 * Listeners added through addListener; fireModelChanged notifies each of them with a fresh
	 * event.
	 */
	private EventListenerList listeners;
	private AttachmentList myAttachmentList;
	private ContextModel myContext;
	private Document myDom;	
	private String name;
	private File diskModel;
	/**
	 * Reassigned on every getExtractDir call, which also empties that directory.
	 */
	private File extractDir = null;
	
	/*
	 * constructeurs
	 * 
	 */
	private FinalProduct() {
		// The document gets a root now so that getMetaXml can always replace the current root
		// element.
		myDom = XmlUtils.GetDocument();
		myDom.appendChild(getRootNode());
        listeners = new EventListenerList();
        // setName also points the backing file at "defaultProductName.zip", so getFile is never
        // null after construction.
        setName ("defaultProductName");
        myAttachmentList = new AttachmentList();
	    // Any change to the attachment table comes back through tableChanged and fires a model
	    // change.
	    myAttachmentList.addTableModelListener(this);
	}
	public FinalProduct(ContextModel aContext) {
		this();
		setContext(aContext);
	}
	//TODO pas fini
	public FinalProduct(ContextModel myContext, File[] numericalDatas) {			
	}	
	
	/**
	 * Builds a new, detached element on each call; getMetaXml relies on this to swap in a whole
	 * new root.
	 */
	public Element getRootNode () {
		Element rootElement = myDom.createElement("CgdlProduct");
		rootElement.setAttribute("version", Software.VERSION);
		return rootElement;
	}
	
	/**
	 * Needs a context already set; the map goes into the current context, then setContext
	 * refreshes the name and file and notifies listeners.
	 */
	public void setContextMap(Map map) {
		myContext.setMap(map);
		this.setContext(myContext);
	}
	
	public void setContext (ContextModel aContext) {
		myContext = aContext;		
		// This replaces any file set before: a context named "A" gives the backing file "A.zip".
		this.setName(aContext.getName());
		fireModelChanged();
	}	
	
	public ContextModel getContext() {
		return myContext;
	}
	
	/**
	 * definit le fichier dans lequel on va copier le produit
	 * @param file
	 */
	public void setFile(File file) {
		diskModel = file;		
	}
	
	/**
	 * definit le fichier dans lequel on va copier le produit
	 * @param filename
	 */
	public void setFileName(String filename) {
		this.setFile(new File(filename));		
	}
	public File getFile() {		
		return diskModel;
	}
	
	public String getFileName() {		
		// Never null here, because the constructor always sets a file through setName.
		return diskModel.getName();
	}
	
	/**
	 * definit le nom du produit
	 * @param name
	 */
	public void setName (String name) {
		this.name = name;
		// The file path is relative, so name "P" gives "P.zip" in the working directory until
		// setFile changes it.
		this.setFileName(name + ".zip");
	}
	/*
	 * accesseurs et modificateurs
	 * on centralise les informations
	 */	
	public String getName() {
		return name;
	}	
	
	public AttachmentList getAttachmentsList () {
		return myAttachmentList;
	}		
		
	/**
	 * Cree un zip a partir des informations du produit et le renvoie
	 * @return File
	 */
	public File toZip() throws ArchiveException, WrongProductFileException {
	    // le fichier resultat
		ZipArchive myArchive = new ZipArchive(this.getFile());        	      
        // on cree le fs
        File fsDir = toFS();       
        // on ajoute le contenu du fs a l'archive
        myArchive.addDirContents(fsDir);
        // on cree le zip
        File result;
        try {
            result = myArchive.write();
        } finally {
            // The temporary FS tree is only needed to fill the archive; it is removed once the zip
            // is written, or has failed.
            FileCopy.RecurseDelete(fsDir);
        }
        // et on le definit comme backing file
        setFile(result);
        // Listeners are told after the backing file has become the written archive.
        this.fireModelChanged();
        return result;
	}
	/**
	 * Enregistre le produit dans le fichier outfile
	 * @param outfile
	 */
	public File toZip(File outfile) throws ArchiveException, WrongProductFileException {
		// The zip is written to outfile, and the returned file becomes the backing file.
		setFile(outfile);
        return toZip();
	}
	
	/**
	 * Layout built: <tmp>/<name>FS/<name>/ holds copies of the attachments, and
	 * <tmp>/<name>FS/<name>.xml holds the meta XML.
	 */
	public File toFS() throws WrongProductFileException {		
		String productName = this.getName();
		// creation du nom de repertoire
		String productDirName = productName + "FS";
		// If "user.tempDir" is unset, the parent is null and the path resolves against the working
		// directory.
		File productFsDir = new File(System.getProperty("user.tempDir"), productDirName);
		int suffix = 0; // compteur si répertoire existe déjà
        // An existing FS dir is never reused: if "PFS" exists, "PFS_0" is tried, then "PFS_1", and
        // so on.
        while (productFsDir.isDirectory()) {
        	String dirName = productDirName + "_" + Integer.toString(suffix);
			productFsDir = new File( System.getProperty("user.tempDir"), dirName);
			suffix++;
        }
		if(!productFsDir.mkdir())
			throw new WrongProductFileException("couldnt create dir "+ productFsDir.getAbsolutePath() );
		// creation effective du repertoire qui contient les data
		File productDataDir = new File(productFsDir, productName);
		if (productDataDir.isDirectory()) {
			FileCopy.RecurseDelete(productDataDir);
		}
		if(!productDataDir.mkdir())
			throw new WrongProductFileException("couldnt create dir "+ productDataDir.getAbsolutePath());
		// On y reporte les fichiers de production
		for (AttachmentData attachment : myAttachmentList.getAttachments() ) {				
			// Each attachment keeps its original file, so the product can be saved again once this
			// temporary copy is deleted; the XML only lists the file name and size.
			File origFile = attachment.getFile();
			File destFile = new File (productDataDir, origFile.getName());
			try {
				FileCopy.CopyInputFile(origFile, destFile);
			} catch (FileNotFoundException e) {
                // A missing source file stops the whole export.
                throw new WrongProductFileException ("No Such File to attach: "+origFile.getAbsolutePath());
			} catch (IOException e) {
				throw new WrongProductFileException ("couldnt copy "+origFile.getAbsolutePath()+": "+e.getMessage());
			}
		}
		// on met a jour le dom		
		File xmlView ;
		// on enregistre le xml
		xmlView = saveXML();
		try {
			// on le deplace au bon endroit
			FileCopy.MoveInputFile(xmlView, 
					new File(productFsDir+File.separator+xmlView.getName())
					);
		} catch (IOException e) {
			// The archive is useless without its meta XML.
			throw new WrongProductFileException ("couldnt move "+xmlView.getAbsolutePath()+": "+e.getMessage());
		}
		return productFsDir;
	}
		
	/**
	 * Expects only subdirectories and files whose name holds "xml" past the first character; any
	 * other entry throws. If there are several of either, the last one listed wins.
	 */
	public void loadFS (File productDir) throws WrongProductFileException, IOException, WrongAttachmentAttribute {
		// c est un repertoire fs, 
		// il contient un xml de meta info du produit 
		// et un contenu, sous repertoire ou fichier
		File metaFile = null;
		File dataDir = null;		
		// on verifie que c est bien un repertoire
		
		if (!productDir.isDirectory()) throw new WrongProductFileException( productDir.getName()+" should be a valid directory");
		// on parcours son contenu
		for (File file : productDir.listFiles()) {
		    String fileName = file.getName();
		    if (file.isDirectory())            	
		    	dataDir = file;            	
		    else if (file.isFile() &&  fileName.indexOf("xml") > 0) 
		    	metaFile = file;
		    else {		    	
		    	throw new WrongProductFileException (file.getPath()+ " shouldnt belong to archive " + this.getName());
		    }    
		}		
		// le contenu dans le repertoire, on le met a jour
		myAttachmentList.loadXML(dataDir, metaFile);		
		myContext.loadXML(metaFile);				
		// Refreshes the name and file from the loaded context and notifies listeners.
		this.setContext(myContext);
	}	
	
	// get the product meta xml file
	public Document getMetaXml() {
		// update root element
		Element newRootNode = this.getRootNode();
		// The root is rebuilt from scratch on each call, so repeated calls never pile up context
		// or attachment nodes.
		newRootNode.appendChild(myDom.importNode(myContext.toXML().getDocumentElement(), true));
		newRootNode.appendChild(myDom.importNode(myAttachmentList.toXML().getDocumentElement(), true));											
		myDom.replaceChild(newRootNode, myDom.getDocumentElement());		
		return myDom;
	}
	
	/**
	 * Initialise l'objet avec le produit décrit dans le zip
	 * @param zipfile
	 */
	public void loadZip(File zipfile) throws WrongProductFileException, ZipException, IOException, WrongAttachmentAttribute {		
		ZipArchive theArch = new ZipArchive(zipfile);
        File destDir = null;      
        // The archive is opened first, so a file that is no zip throws before the shared extract
        // directory, which holds the current attachments, is wiped.
        new ZipFile(zipfile).close();
        // The shared extract directory is wiped before each extraction, so nothing left from an
        // earlier load is picked up.
        destDir = theArch.extractTo(this.getExtractDir());        
        loadFS(destDir);
	}		
	/**
	 * Initialise l'objet avec le produit décrit dans le fichier zip
	 * @param zipfileName
	 */
	public void loadZip(String zipfileName) throws WrongProductFileException, ZipException, IOException, WrongAttachmentAttribute {
		loadZip(new File (zipfileName));
	}
	
	public File getExtractDir() {
		// One fixed directory name for every product; whatever an earlier extraction left there is
		// deleted.
		extractDir = new File(System.getProperty("user.tempDir"), "extractDir");
		if (extractDir.isDirectory()) {
        	FileCopy.RecurseDelete(extractDir);                
        } else if (extractDir.isFile()) {
        	extractDir.delete();                
        }
        extractDir.mkdir();
        return extractDir;
	}
	
	public File saveXML() {
		// The file is named after the product, for example "P.xml".
		return XmlUtils.saveXML(this.getMetaXml(), this.getName() + ".xml");
	}
	
	
	public String toString() {
		return XmlUtils.saveXML(this.getMetaXml());
	}
		
	public void removeNumerical(File numerical) {
		myAttachmentList.removeFile(numerical);
		fireModelChanged();
	}
	
	public void removeAttachment(AttachmentData attachment) {
		myAttachmentList.removeAttachment(attachment);
		fireModelChanged();
	}
	
	public void clearAttachments() {
		myAttachmentList.clear();
		fireModelChanged();
	}
	
	public void addNumericals(File[] numericalDatas) {
		// Nothing is fired here; listeners hear of the change only if the list fires a table
		// event.
		myAttachmentList.addFiles(numericalDatas);
	}
	
	public void addNumericals(File[] numericalDatas, AttachmentType type) {
		myAttachmentList.addFiles(numericalDatas, type);
	}
	
	public File[] getNumericals() {
		return myAttachmentList.getFiles();
	}
	
	
	public boolean hasListener(FinalListener l) {
		FinalListener[] listenersList = this.getListeners();
		// A null listener, or no listener list, gives false; matching uses equals.
		if (listenersList == null || l == null) return false;
		for (FinalListener m : listenersList) {
			if (l.equals(m))
				return true;
		}
		return false;
	}
	public void addListener (FinalListener l) {
        // The same listener is never registered twice.
        if (!this.hasListener(l))
            listeners.add(FinalListener.class, l);
    }
    
	public void fireModelChanged() {
		FinalListener[] lList = this.getListeners();			
		for (FinalListener l : lList) {
			l.finalChanged(new ProductChangedEvent(this));
		}
	} 
    
	public FinalListener[] getListeners() {
		// Only null before construction ends; the constructor always creates the list.
		if (listeners == null) {
			return null;
		} else { 
			return listeners.getListeners(FinalListener.class);
		}
	}
	
	public void tableChanged(TableModelEvent e) {
		fireModelChanged();			
	}
	

}
