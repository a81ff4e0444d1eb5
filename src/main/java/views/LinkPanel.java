/*
 * Builds a Swing view for editing a FinalProduct's attached files and saving the product as a zip
 * archive. The constructor keeps the container and product, reads the product's context, then lays
 * out mainPanel through makePanel. Button handlers push user actions into the product
 * (clearAttachments, addNumericals, removeRows on the table model, setFile then toZip), and update
 * pushes the ContextList's selected context into it. When finalChanged receives a
 * ProductChangedEvent, updateComponents refreshes the labels, the file name field and the text
 * area. The user.attachDir and user.archiveDir system properties remember the last folders between
 * chooser dialogs.
 */
package views;

import exceptions.ArchiveException;
import exceptions.WrongProductFileException;

import cyrolor.GridBag;
import cyrolor.VLinkBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

import models.AttachmentList;
import models.AttachmentListTable;
import models.ContextList;
import models.ContextModel;
import models.FinalProduct;

import mvc.FinalView;
import mvc.ProductChangedEvent;

public class LinkPanel extends FinalView implements Observer {

    private static final long serialVersionUID = 1L;
    /**
     * Taken from the product once in the constructor and used in this class only for the initial
     * label text in makePanel; later context names reach the label through updateComponents.
     */
    ContextModel myContext;
	File[] fileList;
	JPanel mainPanel;
	private JLabel selectedContexLabel;
	private JTable attachmentTable;

	private JScrollPane  selectFilesScroll;
	private JButton selectFilesBtn;
	private JButton saveBtn;
    private JButton removeFilesBtn;
	private JLabel numFilesLabel;
    private JLabel linkResultLabel;
	private JTextField calibrationJText;
    private JButton addCalibration;
	private JTextField fileNameField;
	private JTextArea showRoomArea;
	private JScrollPane showRoomScroll;
	private JLabel resultMakeLabel;

    /**
     * Container that supplies the shared context chooser button and the LoadProduct and
     * ShowWelcomePanel listeners.
     */
    private CgdlPanel myContainer;
    private FinalProduct myProduct;

	/**
	 * Constructor of the view
	 * 
	 * @param controlPanel
	 *            : the container panel controlling this view
	 * @param theProduct
	 *            : the product whose attachments are edited here
	 */
	public LinkPanel( CgdlPanel controlPanel, FinalProduct theProduct) {
		super(controlPanel);
        myContainer = controlPanel;
        myProduct = theProduct;
        // makePanel reads myContext and myProduct, so both must be set before the call at the end
        // of the constructor.
        myContext = theProduct.getContext();
		mainPanel = new JPanel(new GridBagLayout());
		makePanel();
	}

	/**
	 * methods for the view creation
	 */
	public void makePanel() {
		// common constraints
		GridBagConstraints cmnConstraints = new GridBagConstraints();
		cmnConstraints.gridwidth = 1;
		cmnConstraints.gridheight = 1;
		cmnConstraints.weightx = 0.0;
		cmnConstraints.weighty = 0.1;
		cmnConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
		cmnConstraints.fill = GridBagConstraints.HORIZONTAL;
		cmnConstraints.insets = new Insets(0, 0, 0, 5);
		cmnConstraints.ipadx = 0;
		cmnConstraints.ipady = 0;
		// button fill lines
		int btnFill = GridBagConstraints.HORIZONTAL;
		// scroll area fill lines
		int aeraFill = GridBagConstraints.BOTH;
		// Asks GridBag for 2 by 4 constraint objects based on cmnConstraints; the adds below use
		// indices 1 to 7 and change fill per cell, so index 0 gets no component.
		GridBagConstraints[] myGrid = GridBag.GetGrid(2, 4, cmnConstraints);
		int gridIndex = 0;
		setLayout(new GridBagLayout());
        // The table shows the product's attachment list; the remove handler later casts its model
        // to AttachmentList.
        attachmentTable = new AttachmentListTable(myProduct.getAttachmentsList());
		selectedContexLabel = new JLabel(myContext.getName());
		selectedContexLabel.setFont(new Font("Sans", Font.BOLD, 14));
		selectedContexLabel.setForeground(Color.BLUE);
		JButton btnClearContext = new JButton("Make new Product");
        btnClearContext.setToolTipText("Removes all attachments and sets the selected context for new product");
		JButton btnLoadProductXml = new JButton("Load Old Zip Product");
        btnLoadProductXml.setToolTipText("Get context and file attachments from an existing zip archive");
		// Qualified instance creation binds the LoadProduct listener to myContainer.
		btnLoadProductXml.addActionListener(myContainer.new LoadProduct());
		// right at 1
		JLabel spaceLabel = new JLabel("Your Context Selected:  ");
		JButton myContextChooser = myContainer.getChooseContextButton();
		// The chooser button belongs to the container, so this listener is added next to the
		// container's own. Picking a context also empties the product's attachments, and each
		// makePanel call registers one more such listener.
		myContextChooser.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                myProduct.clearAttachments();
            }});
		// Skips index 0, so the chooser and load buttons go into the cell the layout comments call
		// right of row 1.
		gridIndex++;
		myGrid[gridIndex].fill = btnFill;
		mainPanel.add(new VLinkBox(new Component[] { myContextChooser, btnLoadProductXml }),
				myGrid[gridIndex++]);
		// left at 2
		selectFilesBtn = new JButton("Add Numerical Files");
		selectFilesBtn
				.addActionListener(new ChooseNumericalFiles());
        removeFilesBtn = new JButton("Remove Selected Items");
        removeFilesBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // With no rows selected the array is empty; the cast requires the table's model to
                // be an AttachmentList, otherwise a ClassCastException is thrown.
                int[] selectedRows = attachmentTable.getSelectedRows();
                ((AttachmentList)attachmentTable.getModel()).removeRows(selectedRows);
            }});
        linkResultLabel = new JLabel("no link yet");
		selectFilesScroll = new JScrollPane(attachmentTable,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		myGrid[gridIndex].fill = aeraFill;
		mainPanel.add(new VLinkBox(selectFilesScroll,linkResultLabel),
				myGrid[gridIndex++]);
		// right at 2
		myGrid[gridIndex].fill = btnFill;
        mainPanel.add(new VLinkBox(new Component[] { selectFilesBtn,
                removeFilesBtn }), myGrid[gridIndex++]);
		// left at 3
		saveBtn = new JButton("Save Final Product");
        saveBtn.setToolTipText("Write context and attached files to a zip archive onto local disk");
		saveBtn.addActionListener(new SaveFile());
		fileNameField = new JTextField(myProduct.getFileName());
		resultMakeLabel = new JLabel("nothing saved yet");
		VLinkBox fileNamesBox = new VLinkBox(fileNameField,resultMakeLabel);
		// No fill is set for this cell here, unlike the other cells.
		mainPanel.add(fileNamesBox,myGrid[gridIndex++]);
		// right at 3
		myGrid[gridIndex].fill = btnFill;
		mainPanel.add(saveBtn, myGrid[gridIndex++]);
		// left at 4
		showRoomArea = new JTextArea(20, 40);
		showRoomScroll = new JScrollPane(showRoomArea,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		JButton doneBtn = new JButton("Back Home Page");
		
		doneBtn.addActionListener(myContainer.new ShowWelcomePanel());
		myGrid[gridIndex].fill = aeraFill;
		mainPanel.add(showRoomScroll, myGrid[gridIndex++]);
		// right at 4
		myGrid[gridIndex].fill = btnFill;
		mainPanel.add(doneBtn, myGrid[gridIndex++]);

	}

	/**
	 * returns the swing panel created here
	 */
	public JComponent getPanel() {
		return mainPanel;
	}

    /**
     * The file name field and context label come from theModel, while the status label and the
     * text area use myProduct, whose toString is shown as is. For 3 rows and a context named A,
     * the link label reads "3 files linked to A". Every call turns the save label red with a
     * reminder, so any change counts as unsaved.
     */
    public void updateComponents(FinalProduct theModel) {
        String filename = theModel.getFileName();
        fileNameField.setText(filename);
        selectedContexLabel.setText(theModel.getContext().getName());
        linkResultLabel.setText(attachmentTable.getModel().getRowCount() + " files linked to "
                + theModel.getContext().getName());
        resultMakeLabel.setForeground(Color.RED);
        resultMakeLabel.setText(myProduct.getName() + " changed; remind to save");
        String xmlStr = myProduct.toString();
        showRoomArea.setText(xmlStr);
        // Label texts change length, so the layout is recomputed.
        revalidate();
    }
	
    /*
     * (non-Javadoc)
     * @see mvc.FinalView#finalChanged(mvc.ProductChangedEvent)
     */
    @Override public void finalChanged(ProductChangedEvent productChangedEvent) {
        updateComponents(productChangedEvent.getModel());
    }
	
	public void changeContext(ContextList theCL)
    {
        // Sets the product's context to the list's current selection.
        myProduct.setContext(theCL.getSelectedContext());
    }
	@Override public void update(Observable ob, Object o) {
        // Requires the notification argument to be the ContextList; any other type throws
        // ClassCastException, and a null argument fails in changeContext.
        changeContext((ContextList)o);
    }

	/**
	 * event management inner classes
	 */
	public class ChooseNumericalFiles implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	        JFileChooser myChooser = new JFileChooser ();
	        myChooser.setPreferredSize(new Dimension(900, 500));
	        // Opens in the folder remembered from the previous selection, if the property has been
	        // set.
	        String numericalsDirName = System.getProperty("user.attachDir");
	        if(numericalsDirName != null)
	            myChooser.setCurrentDirectory(new File(numericalsDirName));
	        myChooser.setMultiSelectionEnabled(true);
	        int chooserRes = myChooser.showOpenDialog(LinkPanel.this);
	        // Only CANCEL_OPTION returns early; after approval the folder is remembered and the
	        // chosen files are added.
	        if(chooserRes == JFileChooser.CANCEL_OPTION)
	            return;
	        try {
	        // Stores the canonical folder path so the next chooser opens there; if that path
	        // cannot be resolved, the error is printed and the files are still added.
	        System.setProperty("user.attachDir", 
	                myChooser.getCurrentDirectory().getCanonicalPath());
	        } catch (IOException e1) {
	            e1.printStackTrace();
	        }
	        myProduct.addNumericals(myChooser.getSelectedFiles());
	    }
	}
	
	/**
	 * inner class for linking to the selected context; no longer available
	 */
	public class LinkToContext implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			System.out.println("not available any more");
		}
	}

	/**
	 * inner class to save the product into a zip file
	 * 
	 */
	public class SaveFile implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			
			JFileChooser myChooser = new JFileChooser ();
			// Starts in the folder of the last saved archive and proposes the name typed in the
			// file name field.
			String archiveDirName = System.getProperty("user.archiveDir");
	        if(archiveDirName != null)
	            myChooser.setCurrentDirectory(new File(archiveDirName));

	        myChooser.setSelectedFile(new File(fileNameField.getText()));
			myChooser.setDialogType(JFileChooser.SAVE_DIALOG);
	        int chooserRes = myChooser.showSaveDialog(LinkPanel.this);
	        if(chooserRes == JFileChooser.CANCEL_OPTION)
	            return;
	        File selectedFile = myChooser.getSelectedFile();
	        // Only an explicit No cancels; Yes or closing the confirmation dialog goes on to
	        // overwrite.
	        if(selectedFile.exists())
	        {
	            int choice = JOptionPane.showConfirmDialog(null,
	                    "Zip File Exists\nDo you want to Overwrite ?", selectedFile.getName(),
	                    JOptionPane.YES_NO_OPTION);
	            if(JOptionPane.NO_OPTION == choice)
	                return;
	        }

	        try {
                // Remembers the parent folder of the chosen file for the next save dialog; a path
                // error is only printed.
                System.setProperty("user.archiveDir", selectedFile.getParentFile().getCanonicalPath());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
	        // The target file must be set on the product before toZip, which returns the file
	        // whose size is reported below.
	        myProduct.setFile(selectedFile);
	        File resultFile = null;
	        try {
                resultFile = myProduct.toZip();
            } catch (ArchiveException except) {
                resultMakeLabel.setForeground(Color.RED);
                resultMakeLabel.setText("no data attached");
                return;
            } catch (WrongProductFileException except) {
                resultMakeLabel.setText(except.getMessage());
                return;
            }
			resultMakeLabel.setForeground(Color.BLUE);
			long fileOctets = resultFile.length();
			String fileLength;
			// Sizes use powers of 1024 with integer division, so values truncate: 1536 bytes shows
			// "1 ko" and 5,000,000 bytes shows "4 Mo"; 1024*1024*1024 still fits in an int.
			if(fileOctets < 1024)
			    fileLength = String.valueOf(fileOctets) + " o";
			else
			    if(fileOctets < 1024*1024)
			        fileLength = String.valueOf(fileOctets/1024) + " ko";
            else
                if(fileOctets < 1024*1024*1024)
                    fileLength = String.valueOf(fileOctets/(1024*1024)) + " Mo";
                else
                    fileLength = String.valueOf(fileOctets/(1024*1024*1024)) + " Go";
			resultMakeLabel.setText(
			      "saved into " + resultFile.getName()+ ": " + fileLength);
		}
	}
	/**
	 * inner class to import a calibration file
	 * 
	 */
	public class AddCalibration implements ActionListener {
		public void actionPerformed(ActionEvent e){
		    JFileChooser myChooser = new JFileChooser ();
	        myChooser.setMultiSelectionEnabled(false);
	        int chooserRes = myChooser.showOpenDialog(LinkPanel.this);
	        if(chooserRes == JFileChooser.CANCEL_OPTION)
	            return;
		}
	}

	
}
