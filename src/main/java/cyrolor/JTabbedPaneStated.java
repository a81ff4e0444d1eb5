/*
 * Tabbed pane that keeps one TabStateType per tab, in a list parallel to the tab indices, and
 * shows each state as an icon and an enabled flag. As a FormObserver, it takes the check results
 * of forms added through addForm. It marks their tab checked or unchecked and moves to the next
 * tab on success. Each state change redraws all icons, and the change listener then gives the
 * selected tab an orange icon.
 */
package cyrolor;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * statefull JtabbedPane
 * there are four tabState :
 * CHECKED, UNCHECKED, DISABLED , ELSE
 * 
 * can check if linked contained Form is properly filled
 *
 */

public class JTabbedPaneStated extends JTabbedPane  implements FormObserver{
	/**
	 * The indices match the tab indices only while tabs are added through the add methods here,
	 * which append one state per tab.
	 */
	ArrayList<TabStateType> tabsStates = new ArrayList<TabStateType>();

	public JTabbedPaneStated(){
		addChangeListener(new MyChangeListener());
	}

	public void setAllStates(TabStateType state){
		for (int i=0 ; i < tabsStates.size();i++){
			setStateAt(i, state);
		}
		fireStateChanged();
	}

	/**
	 * Only CHECKED and UNCHECKED tabs change; [CHECKED, DISABLED] with false becomes [UNCHECKED,
	 * DISABLED].
	 */
	public void setAllStates(boolean state){
		TabStateType currState;
		for (int i=0 ; i < tabsStates.size();i++){
			currState = getStateAt(i);
			if (currState == TabStateType.CHECKED || currState == TabStateType.UNCHECKED)setStateAt(i,state);
		}
	}

	public void setStateAt(int index, TabStateType state){
		tabsStates.set(index,state);
		tabStateChanged();
		// Firing the change runs MyChangeListener, which puts the orange icon back on the selected
		// tab after the redraw.
		fireStateChanged();
	}
	public void setStateAt(String[] tabs, TabStateType state){
		for (String tabTitle : tabs){
			// An unknown title gives index -1, which makes the list's set throw
			// IndexOutOfBoundsException.
			setStateAt(this.indexOfTab(tabTitle), state);
		}
	}
	public void setStateAt(int index, boolean state){
		// ELSE tabs ignore boolean updates, and so does every tab while no states are stored,
		// since getStateAt then reports ELSE.
		if (TabStateType.ELSE == getStateAt(index))return;
		setStateAt(index,state?TabStateType.CHECKED:TabStateType.UNCHECKED);
	}
	public void setSelectedState(boolean state){
		setStateAt(getSelectedIndex(), state);
	}

	private void tabStateChanged(){
		String iconPath;
		ImageIcon icon;
		boolean enabled;
		for(int i=0; i< this.tabsStates.size() ;i++){
			enabled = true;
			iconPath = null;
			TabStateType currState = getStateAt(i);
			if (TabStateType.CHECKED == currState)iconPath = "/images/green.png";
			else if (TabStateType.UNCHECKED == currState)iconPath = "/images/red.png";
			else if (TabStateType.ELSE == currState)iconPath = null;
			else if (TabStateType.DISABLED  == currState) {
				iconPath = "/images/red.png";
				enabled = false;
			}
			icon = iconPath == null ? null : new ImageIcon(getClass().getResource(iconPath));
			this.setIconAt(i,icon);
			this.setEnabledAt(i, enabled);
		}
	}

	public TabStateType getStateAt (int i){
		// An empty list reports ELSE for any index.
		if (this.tabsStates.isEmpty())return TabStateType.ELSE;
		return this.tabsStates.get(i);
	}

	public Component add(String title, Component component){
		return add(title,component,TabStateType.UNCHECKED );
	}

	public Component add(String title, Component component,TabStateType state){
		// The tab is added first and its state is then appended, which assumes the new tab takes
		// the last index.
		super.add(title, component);
		this.tabsStates.add(state);
		this.tabStateChanged();
		return component;
	}
	public Component addForm(String title, FormPanel form) {
		this.add(title, form);
		// Replaces whatever observer the form was built with.
		form.setFormObserver(this);
		return form;
	}

	@Override
	public void formChanged(FormPanel fp) {
		int index = indexOfComponent(fp);
		boolean state = fp.isVerified();
		// Passing the first of three tabs marks it CHECKED and selects the second; a failure marks
		// it UNCHECKED and leaves the selection.
		setStateAt(index, state);
		// move on to the next tab only if there is one
		if(state && index + 1 < getTabCount())setSelectedIndex(index+1);

	}


	public class MyChangeListener implements ChangeListener {

		public void stateChanged(ChangeEvent e) {
			JTabbedPaneStated myTabPane = (JTabbedPaneStated)e.getSource();

			myTabPane.tabStateChanged();

			// Orange marks the current tab and covers its state icon until the selection moves.
			ImageIcon icon = new ImageIcon(getClass().getResource("/images/orange.png"));
			myTabPane.setIconAt(myTabPane.getSelectedIndex(), icon);

		}

	}
}
