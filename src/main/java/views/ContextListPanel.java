/*
 * Shows the context list's names in a combo box in a separate window, with buttons to select a
 * context, delete one or close the window. It observes the ContextList it is given, and each
 * notification rebuilds the combo from that list. Selections and deletions made through the
 * buttons therefore appear in the window once the list notifies.
 */
package views;

import cyrolor.VLinkBox;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import models.ContextList;
import models.ContextModel;

/**
 * Creates and adds components to a JFrame
 * 
 */
public class ContextListPanel extends JFrame implements ActionListener,Observer{

    public ContextList ourContextList = null;
    public JComboBox theJCombo = null;

    private JButton deleteCtxBtn, setCtxBtn;

    public ContextListPanel(ContextList theCL){
        theJCombo = new JComboBox();
        theCL.addObserver(this);
        ourContextList = theCL;
        // The buttons must exist before updateComponents enables or disables them, so setWindow
        // runs first.
        setWindow();
        updateComponents(theCL);
    }

    public void setWindow(){
        JButton okBtn;
        JButton cancelBtn;
        setCtxBtn = new JButton("Choose");
        setCtxBtn.setActionCommand("set");
        deleteCtxBtn = new JButton("Delete");
        deleteCtxBtn.setActionCommand("delete");
        okBtn = new JButton("Ok");
        okBtn.setActionCommand("ok");
        cancelBtn = new JButton("Close");
        cancelBtn.setActionCommand("cancel");

        setCtxBtn.addActionListener(this);
        deleteCtxBtn.addActionListener(this);
        okBtn.addActionListener(this);
        cancelBtn.addActionListener(this);

        JPanel pane = new JPanel();
        pane.add(theJCombo, BorderLayout.BEFORE_LINE_BEGINS);
        pane.add(new VLinkBox(setCtxBtn, deleteCtxBtn, Box.createVerticalGlue(), cancelBtn),
                BorderLayout.AFTER_LINE_ENDS);
        setContentPane(pane);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(600, 250);
    }

    public void actionPerformed(ActionEvent e){
        // The item is read before the command is dispatched, so Choose and Delete act on the name
        // shown at click time. Both buttons are disabled while the list is empty, so the
        // placeholder name never reaches the list.
        String selectedItem = (String)theJCombo.getSelectedItem();
        if(e.getActionCommand().equals("set"))
            ourContextList.setSelected(selectedItem);
        if(e.getActionCommand().equals("delete"))
            ourContextList.deleteContext(selectedItem);
        // Ok and Close both hide and dispose the window; the frame object survives and can be
        // shown again.
        if(e.getActionCommand().equals("ok") || e.getActionCommand().equals("cancel")){
            setVisible(false);
            dispose();
        }
    }

    @Override
    public void update(Observable observable, Object value){
        // The notify argument is cast to ContextList, so the list must pass itself when it
        // notifies.
        updateComponents((ContextList)value);
    }

    public void updateComponents(ContextList argContext){
        ourContextList = argContext;
        theJCombo.setModel(new DefaultComboBoxModel<String>(argContext.getNamesList()));
        // With no names, the default name of a fresh ContextModel is shown as a disabled
        // placeholder, and neither action button can fire.
        if (argContext.getNamesList().length == 0){
            deleteCtxBtn.setEnabled(false);
            setCtxBtn.setEnabled(false);
            ContextModel tempModel = new ContextModel();
            theJCombo.setModel(new DefaultComboBoxModel<String>(new String[] { tempModel.getName() }));
            theJCombo.setEnabled(false);
        }

        else{
            deleteCtxBtn.setEnabled(true);
            setCtxBtn.setEnabled(true);
            theJCombo.setEnabled(true);
            // The combo model was just replaced, so the list's current selection is restored
            // explicitly.
            theJCombo.setSelectedItem(argContext.getSelected());
        }
    }

}
