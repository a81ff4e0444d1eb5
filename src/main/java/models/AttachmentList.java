package models;

import exceptions.WrongAttachmentAttribute;

import futils.XmlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.table.AbstractTableModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Table model over the attachment list, with columns num, file name, type and link; it also builds
 * the "numericals" XML for all attachments.
 */
public class AttachmentList extends AbstractTableModel {
	static int count = 0;

	/**
	 * document enclosing all datas
	 */
	private Document myDom = null;

	/**
	 * list of all attachments
	 */
	private ArrayList<AttachmentData> attachments;

	/**
	 * the column holding the type
	 */
	final static int TYPE_COLUMN = 2;

	/**
	 * the column holding the link
	 */
	final static int LINK_COLUMN = 3;

	/**
	 * names of the columns in the table presenting the list
	 */
	final static String[] colNames = { "num", "File Name", "Type", "Link" };

	/**
	 * initialise the array of saved files
	 */
	public AttachmentList() {
		attachments = new ArrayList<AttachmentData>();
	}

	/**
	 * remove file from attachment list, according to it's filename
	 * 
	 * @param fileName
	 */
	public void removeFile(String fileName) {
		for (AttachmentData attachmentData : attachments) {
			String currentName = attachmentData.getFile().getName();
			// Only the first attachment with a matching name is removed; names are compared
			// without their directory.
			if (currentName.equals(fileName)) {
				// Safe despite the for-each loop only because of the break right after it;
				// iterating on after a removal would throw ConcurrentModificationException.
				removeAttachment(attachmentData);
				break;
			}
		}
	}

	/**
	 * not-so-lazy definition of removeFile
	 * 
	 * @param attachementFile
	 */
	public void removeFile(File attachementFile) {
		removeFile(attachementFile.getName());
	}

	/**
	 * remove Attachment from attachment list for more simplicty for this Object
	 * user, just remove the given Attachement. Make sure attachmentData is
	 * pointig on the very same object
	 * 
	 * @param attachment
	 */
	public void removeAttachment(AttachmentData attachment) {
		// Matches by equals, which for AttachmentData is identity; when the object is absent,
		// indexOf gives -1 and remove throws IndexOutOfBoundsException.
		attachments.remove(attachments.indexOf(attachment));
		this.fireTableDataChanged();
	}

	/**
	 * add a single file to attachments
	 * 
	 * @param file
	 */
	public void addFile(File file) {
		attachments.add(new AttachmentData(file));
		this.fireTableDataChanged();
	}

	/**
	 * add a given list of File of the given type; currently does nothing.
	 * 
	 * @param filesList
	 * @param type
	 */
	public void addFiles(File[] filesList, AttachmentType type) {
	}

	/**
	 * add a given list of File to the list of files, skipping directories and
	 * files already listed.
	 * 
	 * @param filesList
	 */
	public void addFiles(File[] filesList) {
		for (File file : filesList) {
			// Duplicates are detected by file name only, so two files with the same name in
			// different directories count as one.
			if (file.isFile() && !hasFile(file.getName())) {
				addFile(file);
			}
		}
	}

	/**
	 * check if a such file is in the list or not
	 * 
	 * @param fileName
	 * @return true or false
	 */
	public boolean hasFile(String fileName) {
		boolean result = false;
		for (File file : this.getFiles()) {
			if (fileName.equals(file.getName())) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * add numerical objects made of name, size, comment, type and link. loadXML
	 * all numerical field from an XML file
	 * 
	 * @param attachmentsDir
	 *            dir from which we should extract attachment files
	 * @param metaData
	 *            XML file containing all meta datas
	 * @throws WrongAttachmentAttribute
	 */
	public void loadXML(File attachmentsDir, File metaData)
			throws WrongAttachmentAttribute {
		Document theDom = XmlUtils.readXML(metaData);
		// Throws NullPointerException if the file has no "numericals" element.
		Element numericalsNode = (Element) theDom.getElementsByTagName(
				"numericals").item(0);
		NodeList numericalsList = numericalsNode
				.getElementsByTagName("numerical");
		// clear to avoid duplication
		attachments.clear();
		for (int i = 0; i < numericalsList.getLength(); i++) {
			attachments.add(new AttachmentData(
					(Element) numericalsList.item(i), attachmentsDir));
		}
		this.fireTableDataChanged();
	}

	/**
	 * get the dom for the attachments, created once with its root node
	 * 
	 * @return the dom with all set
	 */
	public Document getDom() {
		// The document is created once and reused, so toXML can keep replacing its root element.
		if (myDom == null) {
			myDom = XmlUtils.GetDocument();
			// getRootNode calls getDom again; by then myDom is already assigned, so the recursion
			// stops after one level.
			myDom.appendChild(getRootNode());
		}

		return myDom;
	}

	/**
	 * create the rootNode for this dom
	 * 
	 * @return a new "numericals" element
	 */
	public Element getRootNode() {
		// Returns a new element each time; it is not attached to the document.
		Element rootNode = getDom().createElement("numericals");
		return rootNode;
	}

	/**
	 * Return a DOM containing all attachments data may be attachment datas or
	 * directory containing attachment datas, formatted as follow
	 * 
	 * <pre>
	 * {@code 
	 * <numericals>
	 * 	<numerical>
	 * 	    <name>20090529132110.dtx</name>
	 * 	    <size>512</size>
	 * 	    <comment>zlkdjzldkj</comment>
	 * 	    <type>SPECTRA</type>
	 * 	</numerical>
	 * 	<numerical>
	 * 	    <name>20090529131212.spe</name>
	 * 	    <comment>the ccd calib</comment>
	 * 	    <size>5898</size>
	 * 	    <type>DARK</type>
	 * 	</numerical>
	 * 	<numerical>
	 * 	    <name>content.xml</name>
	 * 	    <comment></comment>
	 * 	    <size>5898</size>
	 * 	    <type>COMPOSITION</type>
	 * 	</numerical>
	 * </numericals>
	 * }
	 * </pre>
	 * 
	 * @return a Document all datas saved
	 */
	public Document toXML() {
		Element rootNode = getRootNode();
		Document theDom = this.getDom();
		for (AttachmentData attachment : attachments) {
			// Each attachment element belongs to its own document and must be imported before
			// being appended.
			rootNode.appendChild(theDom.importNode(attachment.toNode(), true));
		}
		// Replacing the root instead of appending to it keeps repeated toXML calls from piling up
		// old entries.
		theDom.replaceChild(rootNode, theDom.getDocumentElement());
		return theDom;
	}

	/**
	 * return a list with all File
	 * 
	 * @return the files of all attachments
	 */
	public File[] getFiles() {
		ArrayList<File> theList = new ArrayList<File>();
		for (AttachmentData data : attachments) {
			theList.add(data.getFile());
		}
		return theList.toArray(new File[theList.size()]);
	}

	/**
	 * get all attachmentData objects
	 * 
	 * @return the attachments
	 */
	public AttachmentData[] getAttachments() {
		return attachments.toArray(new AttachmentData[attachments.size()]);
	}

	/**
	 * quick way to empty atachment list
	 */
	public void clear() {
		attachments.clear();
		this.fireTableDataChanged();
	}

	/**
	 * the number of element in the list
	 * 
	 * @return the number of element
	 */
	public int size() {
		return attachments.size();
	}

	public Class<? > getColumnClass(int columnIndex) {
		System.out.println(columnIndex);
		// Reads row 0, so this throws IndexOutOfBoundsException when the list is empty.
		return getValueAt(0, columnIndex).getClass();
	}

	/*
	 * 4 columns int (num), String (file name), String(file type), String (file
	 * link)
	 */
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return colNames.length;
	}

	public String getColumnName(int columnIndex) {
		return colNames[columnIndex];
	}

	/*
	 * Number of elements in the list
	 */
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		return attachments.size();
	}

	/*
	 * the value at the given point, acoording to the column and row numbers
	 */
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		AttachmentData theAttach = attachments.get(rowIndex);
		Object value = null;
		switch (columnIndex) {
		case 0:
			// Row numbers start at 0 and follow the list order, not an id kept by the attachment.
			value = rowIndex;
			break;
		case 1:
			value = theAttach.getFile().getName();
			break;
		case TYPE_COLUMN:
			value = theAttach.getType().toString();
			break;
		case LINK_COLUMN:
			value = theAttach.getLink();
			break;
		}
		return value;
	}

	/**
	 * only the type and link columns are editable
	 */
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {

		return ((columnIndex == TYPE_COLUMN) || (columnIndex == LINK_COLUMN));
	}

	/**
	 * change the type display by the String fired from combo box and translate
	 * to AtachmentType, or change the link
	 */
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.AbstractTableModel#setValueAt(java.lang.Object,
	 *      int, int)
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		AttachmentData theAttach = attachments.get(rowIndex);
		if (TYPE_COLUMN == columnIndex)
			try {
				// The cast assumes the type editor hands back a String, as the combo box in
				// AttachmentListTable does.
				theAttach.setType((String) aValue);
			} catch (WrongAttachmentAttribute e) {
				e.printStackTrace();
			}
		else if (LINK_COLUMN == columnIndex) {
			System.out.println((String) aValue);
			theAttach.setLink((String) aValue);
		}
		this.fireTableDataChanged();
	}

	public void removeRows(int[] rows) {
		// Sorting the array in place and removing from the highest index first keeps the lower
		// indexes valid; for example, rows {1,3} remove 3 and then 1.
		Arrays.sort(rows);
		for (int i = rows.length - 1; i >= 0; i--) {
			attachments.remove(rows[i]);
		}
		this.fireTableDataChanged();
	}

}
