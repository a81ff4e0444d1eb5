/*
 * Builds the context editor as a stateful tabbed pane: a START tab, six form tabs and an END tab
 * that summarises tab states and saves the context. Field values from every form are gathered in
 * one component map, and editing or focusing a field marks the current tab unchecked. Every tab
 * change copies the map into a private copy of the context model and refreshes the END summary,
 * and saving hands that copy to CgdlPanel.saveContext. As an observer of the context list, the
 * editor loads the selected context into the forms whenever the list notifies. getPanel builds the
 * pane lazily, and methods that use mainPanel directly need it to exist first.
 */
package views;

import forms.DistanceFormTab;
import forms.EnvironmentFormTab;
import forms.FormTabNames;
import forms.HardwareFormTab;
import forms.MiscellaneousFormTab;
import forms.ObservationFormTab;
import forms.TargetFormTab;

import cyrolor.ComponentMap;
import cyrolor.FormObserver;
import cyrolor.FormPanel;
import cyrolor.GridBag;
import cyrolor.JTabbedPaneStated;
import cyrolor.TabStateType;
import cyrolor.VLinkBox;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import models.ContextKeysMap;
import models.ContextList;
import models.ContextModel;

public class ContextPanel implements Observer {

    private static final long serialVersionUID = 1L;

    ComponentMap myComponentMap;


    ContextModel myContext;

    CgdlPanel myContainer;


    JTabbedPaneStated mainPanel = null;// main TabbedPanel

    /**
     * True only while no listed tab is UNCHECKED or DISABLED; updateTabsStateBox recomputes it,
     * and it drives the save controls.
     */
    boolean allTabsState = true;// All Tabs states

    int currTabIndex = 0;// current tab

    /**
     * Titles of the form tabs, which enableForms and disableForms use to address those tabs by
     * name.
     */
    String[] formTabs = FormTabNames.stringValues();

    JPanel startTab = null, stopTab = null;// Home Page and end page as tabs

    JComboBox mySourceCombo;

    /**
     * Filled by addForm in tab order, so that checkAllForms can reach each form.
     */
    ArrayList<FormPanel> formsList = new ArrayList<FormPanel>();


    /**
     * These components are built once and reused; updateComponents rewrites the name shown on both
     * START and END.
     */
    final Box tabsStateBox = new Box(BoxLayout.Y_AXIS);
    final JButton saveContextButton = new JButton("Save Context");
    final JTextField contextNameJTfield = new JTextField(40);
    final JLabel contextNameJLabel = new JLabel();

    static Border RADIO_BORDER = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);

    public JButton getCheckerButton(JPanel panel,ComponentMap map){
        JButton button = new JButton("button");
        return button;
    }

    /**
     * Makes its own CgdlPanel. That container's constructor calls the one-argument constructor, so
     * this does not recurse.
     */
    public ContextPanel(){
        this(new CgdlPanel(),new ContextModel());
    }

    public ContextPanel(CgdlPanel myContainer){
        this(myContainer,new ContextModel());
    }

    public ContextPanel(CgdlPanel myContainer,ContextModel myContext){
        this.myContainer=myContainer;
        myComponentMap = new ComponentMap<>();
        setContextModel(myContext);
    }

    public void setContextModel(ContextModel extContext){
        // The panel keeps a copy of the model, so names and maps written later change only the
        // copy until it is saved. The component values are loaded from the original's map.
        this.myContext=new ContextModel(extContext);
        myComponentMap.setValueMap(extContext.getMap());
        updateComponents();
    }

    public void addForm(String title, FormPanel fp){
        ((JTabbedPaneStated)getPanel()).addForm(title, fp);// add the jpanel to
        // the tab
        myComponentMap.putAll(fp.getMap());
        formsList.add(fp);
    }

    public void checkAllForms(){
        for (FormPanel fo: formsList){
            fo.checkForm();
        }
    }

    public void resetAllForms(){
        myComponentMap.resetValues();
    }

    public JComponent getPanel(){
        if (mainPanel == null){
            makePanel();
        }
        return mainPanel;
    }

    public void makePanel(){
        // mainPanel is assigned before any form is built, so each form's getPanel() call returns
        // it instead of recursing into makePanel.
        mainPanel = new JTabbedPaneStated();

        startTab = getStartTab();
        stopTab = getStopTab();
        // START and END are added with state ELSE, and updateTabsStateBox leaves such tabs out of
        // the summary.
        mainPanel.add("START", startTab, TabStateType.ELSE);
        addForm(FormTabNames.OBSERVATION.toString(), getObsTab());
        addForm(FormTabNames.TARGET.toString(), getTargetTab());
        addForm(FormTabNames.ENVIRONMENT.toString(), getEnvTab());
        addForm(FormTabNames.HARDWARE.toString(), getHardwareTab());
        addForm(FormTabNames.DISTANCE.toString(), getDistTab());
        addForm(FormTabNames.MISCELLANEOUS.toString(), getMiscTab());
        mainPanel.add("END", stopTab, TabStateType.ELSE);
        // Focusing or typing in any form field marks the selected tab unchecked, so it shows as
        // missing until it is checked again.
        myComponentMap.addFocusListener(new FocusListener(){

            @Override
            public void focusGained(FocusEvent e) {
                mainPanel.setSelectedState(false);
            }

            @Override
            public void focusLost(FocusEvent ev) {}
        });

        myComponentMap.addDocumentListener(new DocumentListener(){

            public void setFalseState(){
                mainPanel.setSelectedState(false);
            }

            public void changedUpdate(DocumentEvent e){
                setFalseState();
            }

            public void insertUpdate(DocumentEvent e){
                setFalseState();
            }

            public void removeUpdate(DocumentEvent e){
                setFalseState();
            }
        });
        mainPanel.addChangeListener(new TabsListener());

        // The pane ends on START with the name fields refreshed.
        setStartTab();
        updateComponents();
    }

    public void enableForms(){
        mainPanel.setStateAt(formTabs, TabStateType.UNCHECKED);
    }

    public void disableForms(){
        mainPanel.setStateAt(formTabs, TabStateType.DISABLED);
    }

    public void fixHeadingLabel(JLabel myLabel){
        myLabel.setForeground(Color.BLUE);
        myLabel.setFont(new Font("sans", Font.BOLD, 14));
    }

    public JPanel getStartTab(){
        if (startTab != null){
            return startTab;
        }
        startTab = new JPanel(new GridBagLayout());
        GridBagConstraints cmnConstraints = new GridBagConstraints();
        cmnConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        cmnConstraints.insets = new Insets(10, 0, 0, 10);
        cmnConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Seven constraints, one per component added below, consumed in order through gridIndex.
        GridBagConstraints[] myGrid = GridBag.GetGrid(1, 7, cmnConstraints);
        int gridIndex = 0;

        // line 1 Label: Context control panel
        JLabel startHeading = new JLabel("START: Your context control panel.");
        fixHeadingLabel(startHeading);
        startTab.add(startHeading, myGrid[gridIndex++]);

        // Button: create new Context
        JButton newBtn = new JButton("Create New Context");
        newBtn.setToolTipText("Clear all fields for all tabs, and begin editing a context");
        newBtn.addActionListener(new LoadNewContext());
        startTab.add(newBtn, myGrid[gridIndex++]);

        // Button: extract context from a zip file
        JButton fromZipBtn = new JButton("Extract Old Context From Zip");
        fromZipBtn.setToolTipText("Get a context from and existing zip archive, and add it to our list");

        // One click runs both listeners: the archive chooser from CgdlPanel and the jump to the
        // observation tab.
        fromZipBtn.addActionListener(myContainer.new LoadProduct());
        fromZipBtn.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                setObsTab();
            }
        });
        startTab.add(fromZipBtn, myGrid[gridIndex++]);

        // Button: choose a context from a list of available context models
        startTab.add(myContainer.getChooseContextButton(), myGrid[gridIndex++]);

        // Button: return to welcome panel
        startTab.add(getBackHomeButton(), myGrid[gridIndex++]);

        // Label: temporary context name
        startTab.add(new JLabel("Temporary Context Name: "),myGrid[gridIndex++]);

        // name of current context model
        startTab.add(contextNameJLabel,myGrid[gridIndex++]);

        return startTab;
    }// getStartTab

    public FormPanel getObsTab(){
        return new ObservationFormTab((FormObserver)getPanel());
    }

    public FormPanel getTargetTab(){
        return new TargetFormTab((FormObserver)getPanel());
    }

    public FormPanel getEnvTab(){
        return new EnvironmentFormTab((FormObserver)getPanel());
    }

    public FormPanel getHardwareTab(){
        return new HardwareFormTab((FormObserver)getPanel());
    }

    public FormPanel getDistTab(){
        return new DistanceFormTab((FormObserver)getPanel());
    }

    public FormPanel getMiscTab(){
        return new MiscellaneousFormTab((FormObserver)getPanel());
    }

    public JPanel getStopTab(){
        if (stopTab != null){
            return stopTab;
        }

        stopTab = new JPanel(new GridBagLayout());
        GridBagConstraints commonConst = new GridBagConstraints();
        commonConst.anchor = GridBagConstraints.FIRST_LINE_START;
        commonConst.insets = new Insets(10, 0, 0, 10);
        commonConst.fill = GridBagConstraints.HORIZONTAL;
        // The heading spans two cells, so index 1 is skipped for it. Index 3 is also left empty so
        // the name label sits alone before the field and the save button share the next pair of
        // cells.
        GridBagConstraints[] cTable = GridBag.GetGrid(2, 5, commonConst);
        int gridIndex = 0;
        // line 0
        JLabel stopHeading = new JLabel("STOP: all tabs completed enables you to save current context.");
        fixHeadingLabel(stopHeading);

        cTable[gridIndex].gridwidth = 2; // Make Stop heading field take full row
        cTable[gridIndex].ipady = 100;
        stopTab.add(stopHeading, cTable[gridIndex++]);

        // skip the cell covered by the heading
        gridIndex++;

        // line 1 final name label
        JLabel finalNameLabel = new JLabel("Final Context Name");
        // getStopTab returns early once stopTab exists, so this listener is attached only once.
        saveContextButton.addActionListener(new SaveContextDialog());

        // The name here is display only; it always comes from the model.
        contextNameJTfield.setEditable(false);
        stopTab.add(finalNameLabel, cTable[gridIndex++]);
        gridIndex++;

        // line 2 context name field
        stopTab.add(contextNameJTfield, cTable[gridIndex++]);
        stopTab.add(saveContextButton, cTable[gridIndex++]);

        // line 3 tab states and buttons
        cTable[gridIndex].anchor = GridBagConstraints.LAST_LINE_END;
        stopTab.add(tabsStateBox, cTable[gridIndex++]);

        cTable[gridIndex].anchor = GridBagConstraints.LAST_LINE_END;
        stopTab.add(new VLinkBox(getCheckAllButton(), getBackHomeButton()),
                cTable[gridIndex++]);

        return stopTab;
    }

    public void updateComponents(){
        contextNameJTfield.setText(myContext.getName());
        contextNameJLabel.setText(myContext.getName());
        // The frame title follows the context name, so myContainer.MainFrame must exist when this
        // runs, which holds from the constructor onward.
        myContainer.MainFrame.setTitle(myContext.getName());
    }

    /**
     * Called when a tab changes state: refreshes the tab state summary
     * and enables the save controls when all tabs are completed.
     */
    public void updateStopTab(){
        updateTabsStateBox();
        // Save and the name field are enabled only after the summary has recomputed allTabsState.
        saveContextButton.setEnabled(allTabsState);
        contextNameJTfield.setEnabled(allTabsState);
        updateComponents();

    }

    public void updateTabsStateBox(){
        // Example: with five form tabs CHECKED and HARDWARE UNCHECKED, the box gets five green
        // lines plus "HARDWARE is missing" in red, allTabsState ends false and saving stays
        // disabled. START and END carry another state and are skipped.
        allTabsState = true;
        JLabel myTabResumeLabel;
        String title;
        TabStateType state;
        // The box is rebuilt from scratch on each call, so labels from earlier summaries never
        // pile up.
        tabsStateBox.removeAll();
        for (int i = 0; i < mainPanel.getTabCount(); i++){
            myTabResumeLabel = new JLabel();
            title = mainPanel.getTitleAt(i);
            state = mainPanel.getStateAt(i);
            String message;
            if (TabStateType.CHECKED == state){
                message = title + " is completed";
                myTabResumeLabel.setForeground(Color.GREEN);
                allTabsState &= true;// should not change the state
            } else
                if (TabStateType.UNCHECKED == state
                        || TabStateType.DISABLED == state){
                message = title + " is missing";
                myTabResumeLabel.setForeground(Color.RED);
                allTabsState &= false;// should change the state
            } else {// other states are not listed
                continue;
            }
            myTabResumeLabel.setText(message);
            tabsStateBox.add(myTabResumeLabel);
        }
    }

    public class SaveContextDialog implements ActionListener{

        @Override
        public void actionPerformed(ActionEvent e){

            // Saves the copy held by this panel. Its map holds the values copied at the last tab
            // change, and moving to END is such a change. saveContext may rename this object
            // before it is added.
            ContextModel myContext = ContextPanel.this.myContext;
            myContainer.saveContext(myContext);
            // After saving, the tab states are reset and the welcome card is shown.
            ContextPanel.this.resetAllTabs();
            myContainer.showWelcomPanel();
        }
    }

    public class TabsListener implements ChangeListener{

        @Override
        public void stateChanged(ChangeEvent e){
            // Every tab switch copies the field values into the model before the END tab is
            // refreshed.
            updateContextModel();
            updateStopTab();
        }
    }

    public void updateContextModel(){
        // A new ContextKeysMap is filled from the component values, so the model does not receive
        // the component map's own map object.
        ContextKeysMap myMap = new ContextKeysMap();
        myMap.putAll(myComponentMap.getValueMap());
        myContext.setMap(myMap);
    }

    public void resetAllTabs(){
        // Clears every tab's state, then recomputes the END summary and save controls from the new
        // states; mainPanel must already be built.
        mainPanel.setAllStates(false);
        updateStopTab();
    }

    /*
     * move to and focus Home Page
     */
    public void setStartTab(){
        // Uses mainPanel directly, so getPanel must have run before this is called.
        currTabIndex = mainPanel.indexOfComponent(startTab);
        mainPanel.setToolTipTextAt(currTabIndex, "Create or Select a Context");
        mainPanel.setSelectedIndex(currTabIndex);
    }

    public void setObsTab(){
        JTabbedPaneStated panel = (JTabbedPaneStated)getPanel();
        // The tab is found by its title, so this depends on addForm having used
        // FormTabNames.OBSERVATION as that title.
        panel.setSelectedIndex(panel.indexOfTab(FormTabNames.OBSERVATION.toString()));
    }

    public JButton getCheckAllButton(){
        JButton btn = new JButton("Force Tabs to Green");

        btn.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e){
                // Runs checkForm on every form in formsList.
                checkAllForms();
            }
        });
        return btn;
    }

    public JButton getBackHomeButton(){
        JButton backHomeButton = new JButton("Back Home Page");
        backHomeButton.addActionListener(
                myContainer.new ShowWelcomePanel());
        return backHomeButton;
    }

    public class LoadNewContext implements ActionListener{

        @Override
        public void actionPerformed(ActionEvent e){
            // Field values and tab states are cleared, but myContext, including its name, is left
            // as it was.
            myComponentMap.resetValues();
            resetAllTabs();
            setObsTab();
        }
    }

    @Override
    public void update(Observable ob,Object o){
        // The argument is cast to ContextList, so the list must pass itself. The selected context
        // is copied in, every form is checked and the observation tab is opened.
        setContextModel(((ContextList)o).getSelectedContext());
        checkAllForms();
        setObsTab();
    }


}
