/*
 * Builds the application's main window and holds the state its panels share: one context list, one
 * working context model and the product built on that model. The constructor registers the context
 * editor and the link panel as observers of the list, and the link panel as a listener on the
 * product. makeIhm must then be called to build the menus and the card stack (welcome, editor,
 * linker) and to show the frame. Menu items and buttons switch cards through the inner listener
 * classes. Loading a zip archive runs through LoadProduct, loadProduct and saveContext, which adds
 * the extracted context to the list.
 */
package views;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import models.ContextKeysMap;
import models.ContextList;
import models.ContextModel;
import models.FinalProduct;

public class CgdlPanel {
    int chooserRes;

    ContextList myContextList = new ContextList();
    ContextModel myContext = new ContextModel();
    /**
     * The product is constructed around this same myContext instance, which ShowContextPanel later
     * hands to the editor.
     */
    FinalProduct  myProduct = new FinalProduct(myContext);
    
    JFrame MainFrame = new JFrame();
    JPanel MainPanel = new JPanel(new BorderLayout());
    JPanel CardsPanel = new JPanel(new CardLayout());
    ContextPanel myContextPanel;
    LinkPanel myLinkPanel;
    private ContextListPanel contextListPanel;

    static final String CONTEXTLABEL = "ContextModel Editor";
    static final String DATALINKLABEL = "Data Linker";
    static final String WELCOMELABEL = "Welcome to ChemCam Lab Tool";

    /**
     * The link panel is created before the editor. The list is loaded before either panel is
     * registered as an observer, so any notification that load itself sends reaches neither panel;
     * the panels only follow later changes to the list.
     */
    public CgdlPanel(){
        myContext.setName("no-name");
        myLinkPanel = new LinkPanel(this,myProduct);
        myContextPanel=new ContextPanel(this);
        myContextList.load();
        myContextList.addObserver(myContextPanel);
        myContextList.addObserver(myLinkPanel);
        myProduct.addListener(myLinkPanel);
    }

    /**
     * Creates main panel
     */
    public void makeIhm(){
        // create menus
        JMenuBar menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu("File");
        JMenuItem fileQuitItem = new JMenuItem("Quit");
        fileQuitItem.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                System.exit(0);
            }
        });
        fileMenu.add(fileQuitItem);
        menuBar.add(fileMenu);
        
        JMenu contextMenu = new JMenu("ContextModel");
        JMenuItem contextNewItem= new JMenuItem("New");
        JMenuItem contextOpenItem= new JMenuItem("Open");
        JMenuItem contextImportItem= new JMenuItem("Import");
        contextNewItem.addActionListener(new ShowContextPanel());
        contextOpenItem.addActionListener(new NotImplementedYet());
        contextImportItem.addActionListener(new NotImplementedYet());
        contextMenu.add(contextNewItem);
        contextMenu.add(contextOpenItem);
        contextMenu.add(contextImportItem);
        
        JMenu toolsMenu = new JMenu("Tools");
        JMenuItem toolsPreferences = new JMenuItem("Preferences");
        toolsPreferences.addActionListener(new NotImplementedYet());
        toolsMenu.add(toolsPreferences);

        JMenu panelsMenu = new JMenu("Panels");
        JMenuItem panelsWelcome= new JMenuItem("Welcome");
        JMenuItem panelsContext= new JMenuItem("ContextModel");
        JMenuItem panelsLink= new JMenuItem("Link");
        panelsWelcome.addActionListener(new ShowWelcomePanel());
        panelsContext.addActionListener(new ShowContextPanel());
        panelsLink.addActionListener(new ShowLinkPanel());
        panelsMenu.add(panelsWelcome);
        panelsMenu.add(panelsContext);
        panelsMenu.add(panelsLink);
        menuBar.add(panelsMenu);

        // The welcome card is added first, so CardLayout shows it when the frame appears.
        // myContextPanel.getPanel() builds the tabbed editor on its first call here, and
        // ShowContextPanel relies on that editor already existing.
        MainFrame.setJMenuBar(menuBar);
        addCard(getWelcomePanel(), WELCOMELABEL);
        addCard(myContextPanel.getPanel(), CONTEXTLABEL);
        addCard(myLinkPanel.getPanel(), DATALINKLABEL);
        MainPanel.add(CardsPanel, BorderLayout.CENTER);

        MainFrame.setContentPane(MainPanel);
        MainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        MainFrame.setSize(850, 650);
        MainFrame.setVisible(true);
    }

    /**
     * Each card is wrapped in its own scroll pane and registered under aLabel, which is the name
     * the Show listeners pass to CardLayout.show.
     */
    public void addCard(JComponent aPanel,String aLabel){
        CardsPanel.add(new JScrollPane(aPanel),aLabel);
    }

    /**
     * A new WelcomePanel is built on each call; its two buttons reuse the same listener classes as
     * the Panels menu.
     */
    public JPanel getWelcomePanel(){
        WelcomePanel wPanel = new WelcomePanel();
        wPanel.getContextButton().addActionListener(new ShowContextPanel());
        wPanel.getLinkButton().addActionListener(new ShowLinkPanel());
        return wPanel;
    }
    
    public class NotImplementedYet implements ActionListener{
        public void actionPerformed(ActionEvent e){
            JOptionPane.showMessageDialog(MainFrame,"Not Implemented Yet");
        }
    };
    
    public class SetMakeValid implements ActionListener{
        public void actionPerformed(ActionEvent e){
            
        }
    }
    
    public class SetContextValid implements ActionListener{
        public void actionPerformed(ActionEvent e){
            
        }
    }

    public class SetLinkValid implements ActionListener{
        public void actionPerformed(ActionEvent e){
            
        }
    }

    public class LoadProduct implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            JFileChooser productChooser = new JFileChooser();
            // The last used directory is kept in the user.archiveDir system property for the life
            // of the JVM, so the next chooser opens where the previous one was left.
            String archiveDirName = System.getProperty("user.archiveDir");
            if (archiveDirName != null) {
                productChooser.setCurrentDirectory(new File(
                        archiveDirName));
            }
            int chooserRes = productChooser.showOpenDialog(CgdlPanel.this.MainPanel);
            // Cancelling stops here, before the directory is remembered or anything is loaded.
            if (chooserRes == JFileChooser.CANCEL_OPTION)
                return;
            try {
                 // A failure to resolve the canonical path is only printed; the selected file is
                 // still loaded.
                 System.setProperty("user.archiveDir",
                         productChooser.getCurrentDirectory().getCanonicalPath());
             } catch (IOException ioException) {
                 ioException.printStackTrace();
             }
            CgdlPanel.this.loadProduct(productChooser.getSelectedFile());
        }
    }
    
    public class ShowWelcomePanel implements ActionListener{
        public void actionPerformed(ActionEvent e){
            showWelcomPanel();
        }
    }
    
    public class ShowContextPanel implements ActionListener{
        public void actionPerformed(ActionEvent e){
            // The editor receives the shared myContext and copies it, then clears every tab state
            // and moves to START before the editor card is shown.
            ContextPanel ourCPanel = CgdlPanel.this.myContextPanel;
            ourCPanel.setContextModel(CgdlPanel.this.myContext);
            ourCPanel.resetAllTabs();
            ourCPanel.setStartTab();
            ((CardLayout)CgdlPanel.this.CardsPanel.getLayout()).show(CardsPanel, CONTEXTLABEL);
        }
    }

    public class ShowLinkPanel implements ActionListener{
        public void actionPerformed(ActionEvent e){
            ((CardLayout)CardsPanel.getLayout()).show(CardsPanel, DATALINKLABEL);
        }
    }    

    public class ShowContextChooser implements ActionListener{
        public void actionPerformed(ActionEvent event) {
            // Opens the same single list window as the button from getChooseContextButton.
            getContextListPanel().show();
        }
    }
    
    /**
     * A name that isAvailable rejects counts as taken. The user may keep it, with YES or by
     * closing the dialog, which returns CLOSED_OPTION; the context is then added under that name.
     * NO restarts the model's counter and calls nextName until the list accepts the name. The
     * context is added in every case and true is always returned.
     */
    public boolean saveContext(ContextModel theContext){
        if (!myContextList.isAvailable(theContext.getName())){
            int choice = JOptionPane.showConfirmDialog(null,"Context Changed\n"+ "Do you want to Overwrite ?",
                    theContext.getName(), JOptionPane.YES_NO_OPTION);
            //Overwrite yes rename no
            if (JOptionPane.NO_OPTION == choice){
                theContext.resetIncrement();
                do {
                    theContext.nextName();
                }while(!myContextList.isAvailable(theContext.getName()));
            }
        }
        myContextList.addContext(theContext);
        return true;
    }
    
    /**
     * A failed loadZip is only printed, and no context is saved then.
     */
    public void loadProduct(File file) {
            try {
               myProduct.loadZip(file);
            } catch (Exception ex) {
               ex.printStackTrace();
               return;
            }

            // On success the context extracted by loadZip goes through saveContext, so a clash
            // with an existing name brings up the overwrite-or-rename dialog.
            ContextModel cm = myProduct.getContext();
            saveContext(cm);

    }
    
    public void notifyProductChanged(ContextKeysMap myMap){
        myProduct.setContextMap(myMap);
    }
    
    public JComboBox getContextListCombo(){
        // Each call builds a new combo from the names present at that moment, and later list
        // changes do not update it.
        JComboBox contextListCombo = new JComboBox(myContextList.getNamesList());
        return contextListCombo;
    }

    public JFrame getContextListPanel(){
        // Only one ContextListPanel is created and then reused. Its Close button disposes it, but
        // a disposed frame can be shown again, so later clicks reopen the same window. That window
        // keeps its combo current through its own list observer.
        if (contextListPanel == null) {
            contextListPanel = new ContextListPanel(myContextList);
        }
        return contextListPanel;
    }

    /**
     * Creates and returns a Button named "Choose Old Context From List".
     * It makes use of the  ContextListPanel class.
     * 
     * @return JButton chooseCtxBtn
     */
    public JButton getChooseContextButton(){
        // A new button is made on each call, and every such button opens the shared list window.
        JButton chooseCtxBtn = new JButton("Choose Old Context From List");
        chooseCtxBtn.setToolTipText("Open your list manager to choose or delete contexts");
        chooseCtxBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                getContextListPanel().show();
            }
        });
        return chooseCtxBtn;
    }

    public void showWelcomPanel(){
        ((CardLayout)CardsPanel.getLayout()).show(CardsPanel, WELCOMELABEL);
    }
    
}
