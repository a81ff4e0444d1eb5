/*
 * Keeps a sorted list of distinct context names and one selected name for a Swing combo box. Each
 * add, remove or clear ends in setSelectedItem, which tells list listeners that the whole range
 * changed.
 */
package models;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * ComboBoxModel encapsulated in our model
 * 
 * 
 */
public class ContextListComboModel extends AbstractListModel implements
		ComboBoxModel {

	private ArrayList<ListDataListener> myListeners = new ArrayList<ListDataListener>();
	private ArrayList<String> myNames = new ArrayList<String>();
	public String selectedItem = null;

	public void addItem(String item) {
		if (!myNames.contains(item))
			myNames.add(item);
		// Sorting after every add keeps getElementAt in alphabetical order. A duplicate item is
		// not added again, but it still becomes the selection.
		Collections.sort(myNames);
		setSelectedItem(item);
	}

	public void removeItem(String item) {
		myNames.remove(item);
		// After a removal the first remaining name is selected, or null if the list is empty.
		String firstItem = myNames.size() > 0 ? myNames.get(0) : null;
		setSelectedItem(firstItem);
	}

	public void removeAllItems() {
		myNames.clear();
		setSelectedItem(null);
	}

	public void setSelectedItem(Object item) {
		selectedItem = (String) item;
		fireContentsChanged(this, 0, myNames.size() - 1);
	}

	public Object getSelectedItem() {
		return selectedItem;
	}

	public int getSize() {
		return myNames.size();
	}

	public Object getElementAt(int index) {
		return myNames.get(index);
	}

}
