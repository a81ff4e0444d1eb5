package models;

import exceptions.WrongAttachmentAttribute;

import futils.XmlUtils;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds one attached data file with its comment, type and optional link name, and converts to and
 * from a "numerical" XML element.
 */
public class AttachmentData {

	/**
	 * Written into the "link" element when no link is set or when the loaded element has none; the
	 * link combo in the table also offers "none" as its first choice.
	 */
	static final String DEFAULT_LINK = "none";

	private String _link = DEFAULT_LINK;

	static final String DEFAULT_COMMENT = "Default Comment";

	/**
	 * default attribute for caracter type when none is given
	 */
	static final AttachmentType DEFAULT_TYPE = AttachmentType.OTHER;

	/**
	 * the file holding datas for the attachment
	 */
	File dataFile;

	/**
	 * the comment field, for description details
	 */
	String comment;

	/**
	 * the type of attachement
	 */
	AttachmentType type;

	/**
	 * the directory from which we could extract datas (containing data files)
	 */
	File baseDir = null;

	/**
	 * constructor
	 * 
	 * @param dataFile
	 *            the file on disk
	 * @param comment
	 *            a comment
	 * @param type
	 *            a type out of AttachmentType
	 */
	public AttachmentData(File dataFile, String comment, AttachmentType type) {
		// baseDir is taken from the file's parent directory, so dataFile must not be null here.
		setUp(dataFile, comment, type);
	}

	/**
	 * @param attachementElement
	 * @param baseDir
	 * @throws WrongAttachmentAttribute
	 */
	public AttachmentData(Element attachementElement, File baseDir)
			throws WrongAttachmentAttribute {
		// baseDir must be set before loadNode, because loadNode resolves the file name against it.
		this.baseDir = baseDir;
		loadNode(attachementElement);
	}

	/**
	 * constructor
	 * 
	 * @param dataFile
	 *            the file, with the default comment and the default type
	 */
	public AttachmentData(File dataFile) {
		this(dataFile, DEFAULT_COMMENT, DEFAULT_TYPE);
	}

	/**
	 * factorisation function
	 * 
	 * @param dataFile
	 * @param comment
	 * @param type
	 */
	public void setUp(File dataFile, String comment, AttachmentType type) {
		this.dataFile = dataFile;
		// Overwrites any baseDir given earlier, so after loading it equals the parent of the
		// resolved file.
		baseDir = dataFile.getParentFile();
		this.comment = comment;
		this.type = type;
	}

	/**
	 * @param dataFile
	 * @param comment
	 * @param type
	 * @throws WrongAttachmentAttribute
	 */
	public void setUp(File dataFile, String comment, String type)
			throws WrongAttachmentAttribute {
		this.dataFile = dataFile;
		baseDir = dataFile.getParentFile();
		this.comment = comment;
		// An unknown type name does not throw; it is replaced by DEFAULT_TYPE.
		setType(type);
	}

	/**
	 * @return data File
	 */
	public File getFile() {
		return dataFile;
	}

	/**
	 * change the data File
	 */
	public void setFile(File theFile) {
		dataFile = theFile;
	}

	/**
	 * @return the link filename
	 */
	public String getLink() {
		return _link;
	}

	/**
	 * change the link File
	 */
	public void setLink(String linkname) {
		_link = linkname;
	}

	/**
	 * @return the type
	 */
	public AttachmentType getType() {
		return type;
	}

	/**
	 * set the type from its name, falling back to the default type when the
	 * name is unknown
	 * 
	 * @param thisTypeString
	 * @throws WrongAttachmentAttribute
	 */
	public void setType(String thisTypeString) throws WrongAttachmentAttribute {
		AttachmentType typeWanted;
		try {
			// valueOf is case sensitive and needs the exact constant name, so "spectra" falls back
			// to OTHER; a null name throws NullPointerException, which is not caught here.
			typeWanted = AttachmentType.valueOf(thisTypeString);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			typeWanted = DEFAULT_TYPE;
		}
		type = typeWanted;
	}

	/**
	 * load the attachement from something like
	 * 
	 * <pre>
	 * {@code 
	 * <numerical>
	 * 		<name>20090529132110.dtx</name>
	 * 		<size>512</size>
	 * 		<comment>zlkdjzldkj</comment>
	 * 		<type>SPECTRA</type>
	 * </numerical>
	 * }
	 * </pre>
	 * 
	 * @param numericalElement
	 * @throws WrongAttachmentAttribute
	 */
	public void loadNode(Element numericalElement)
			throws WrongAttachmentAttribute {
		// The name, comment and type children are required; if one is missing, item(0) is null and
		// a NullPointerException follows. The size child is never read back.
		String fileName = numericalElement.getElementsByTagName("name")
				.item(0).getTextContent();
		String comment = numericalElement.getElementsByTagName("comment")
				.item(0).getTextContent();
		String typeString = numericalElement.getElementsByTagName("type")
				.item(0).getTextContent();
		// The link child is optional, so older files without it still load with DEFAULT_LINK.
		String linkString = DEFAULT_LINK;
		if (numericalElement.getElementsByTagName("link").item(0) != null)
			linkString = numericalElement.getElementsByTagName("link").item(0)
					.getTextContent();
		File file = new File(baseDir, fileName);
		// The file must already exist under baseDir, otherwise loading fails before any field of
		// this object is changed.
		if (!file.exists())
			throw new WrongAttachmentAttribute("no such file: "
					+ file.getPath());
		setLink(linkString);
		setUp(file, comment, typeString);
	}

	/**
	 * @return the DOM node for a single attachment
	 */
	public Element toNode() {
		// Each call builds the element in a new document, so callers must import it with
		// importNode before appending it to their own document.
		Document aDoc = XmlUtils.GetDocument();
		Element numericalNode = aDoc.createElement("numerical");
		Element nameNode = aDoc.createElement("name");
		Element sizeNode = aDoc.createElement("size");
		Element commentNode = aDoc.createElement("comment");
		Element typeNode = aDoc.createElement("type");
		Element linkNode = aDoc.createElement("link");
		String fileName = dataFile.getName();
		nameNode.setTextContent(fileName);
		// Size is read from disk at export time and is 0 if the file no longer exists.
		sizeNode.setTextContent(String.valueOf(dataFile.length()));
		commentNode.setTextContent(comment);
		typeNode.setTextContent(type.toString());
		linkNode.setTextContent(_link);
		numericalNode.appendChild(nameNode);
		numericalNode.appendChild(sizeNode);
		numericalNode.appendChild(commentNode);
		numericalNode.appendChild(typeNode);
		numericalNode.appendChild(linkNode);
		return numericalNode;
	}

}
