package models;

import futils.XmlUtils;

import java.io.File;
import java.util.Observable;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.event.EventListenerList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A list of contexts linked to an XML file on disk. It allows selection of a stored context.
 * 
 * @note A context name is generated from a ContextModel through its getName.
 * 
 */
public class ContextList extends Observable {

	private EventListenerList listeners = new EventListenerList();
	/**
	 * Keys are names produced by ContextModel.getName, so the TreeMap keeps the list sorted by
	 * that generated name.
	 */
	private TreeMap<String, ContextModel> myMap = new TreeMap<String, ContextModel>();
	/**
	 * Relative path, resolved against the working directory; every save in this class writes here,
	 * whatever file was loaded.
	 */
	private String fileName = "CgdlContextList.xml";

	public ContextList() {
	}

	/**
	 * Loading a missing file saves the current empty list in its place.
	 */
	public ContextList(File xmlContextList) {
		this();
		load(xmlContextList);
	}

	public File getDiskModel() {
		return new File(fileName);
	}

	/**
	 * Check that a context is not already stored
	 * @param searchedName
	 * @return true if not already stored
	 */
	public Boolean isAvailable(String searchedName) {
		for (String name : getNamesList()) {
			if (name.equals(searchedName)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Get a context name that is not already stored
	 * @param searchedName
	 * @return a name not yet used in the list
	 */
	public String getAvailable(String searchedName) {
		// Recursion ends only when nextName yields a name not in the map; each step raises the
		// increment of a copy of the stored context, e.g. suffix 000 to 001.
		for (String name : getNamesList()) {
			ContextModel theContext = myMap.get(name).clone();
			if (name.equals(searchedName)) {
				String nextSearchedName = theContext.nextName();
				return getAvailable(nextSearchedName);
			}
		}
		return searchedName;
	}

	public ContextModel getContext(String name) {
		// A null name gives a fresh empty context; an unknown non-null name makes myMap.get return
		// null and clone throws.
		return name == null ? new ContextModel() : myMap.get(name).clone();
	}
	
	public ContextModel getSelectedContext(){
		return getContext(getSelected());
	}

	public String[] getNamesList() {
		Set<String> theKeySet = myMap.keySet();
		String[] res = new String[theKeySet.size()];
		int i = 0;
		for (Object o : theKeySet.toArray()) {
			res[i++] = (String) o;
		}
		return res;
	}

	/**
	 * Loads the current diskModel. If it doesn't exist, saves the current
	 * list in its place @see load
	 * @return always true
	 */
	public boolean load() {
		return load(new File(fileName));
	}

	/**
	 * Loads a new list
	 */
	public boolean load(File storedList) {
		boolean result = true;
		// The result is never set to false, so callers cannot detect a failed load.
		if (storedList.exists()) {
			loadXML(storedList);
		} else {
			save();
		}
		return result;
	}

	public File save() {
		File resFile = saveXML(fileName);
		return resFile;
	}

	public Document toXML() {
		Document dom = XmlUtils.GetDocument();
		Element rootElement = dom.createElement("contextList");
		for (ContextModel context : myMap.values()) {
			rootElement.appendChild(dom.importNode(context.toXML().getDocumentElement(), true));
		}
		dom.appendChild(rootElement);
		return dom;
	}

	public void loadXML(File xmlFile) {
		Document dom = XmlUtils.readXML(xmlFile);
		// deleteAll saves the emptied list to disk before any context is read back.
		deleteAll(); // dangerous: also saves the emptied list
		NodeList allContexts = dom.getElementsByTagName("context");
		for (int i = 0; i < allContexts.getLength(); i++) {
			Node contextNode = allContexts.item(i);
			ContextModel contextModel = new ContextModel(XmlUtils.Node2Dom(contextNode));
			// Each addContext saves and notifies again, so loading n contexts writes the file n+1
			// more times.
			addContext(contextModel);
		}
		save(); // while we're there
	}

	/**
	 * @param filename
	 * @return the saved File if saving succeeded
	 */
	public File saveXML(String filename) {
		return XmlUtils.saveXML(toXML(), filename);
	}

	public boolean hasContext(String name) {
		return myMap.containsKey(name);
	}

	public boolean hasContext(ContextModel theModel) {
		return hasContext(theModel.getName());
	}

	public int getSize() {
		return myMap.size();
	}

	public void fireUpdate() {
		setChanged();
		notifyObservers(this);
	}

	public String addContext(ContextModel theContext) {
		// The stored copy is a clone, so later changes to the caller's model do not reach the
		// list.
		ContextModel ourContext = theContext.clone();
		String name = ourContext.getName();
		// A context with an equal generated name replaces the earlier one silently.
		myMap.put(name, ourContext);
		this.setSelected(name);
		save();
		fireUpdate();
		return name;
	}

	public void deleteContext(String selectedItem) {
		myMap.remove(selectedItem);
		// Deleting the selected context selects the first one left, or none, so that observers
		// never look up the deleted name.
		if (selectedItem.equals(selectedContext))
			selectedContext = myMap.isEmpty() ? null : myMap.firstKey();
		save();
		fireUpdate();
	}

	public void deleteAll() {
		myMap.clear();
		selectedContext = null;
		save();
		fireUpdate();
	}

	public boolean checkConsistency() {
		boolean res = true;
		for (String name : getNamesList()) {
			// Detects contexts whose generated name no longer matches the key they were stored
			// under.
			res &= name.equals(getContext(name).getName());
		}
		return res;
	}
	
	private String selectedContext = null;

	public String getSelected() {
		return selectedContext;
	}

	public void setSelected(String selectedItem) {
		this.selectedContext = selectedItem;
		fireUpdate();
	}

}
