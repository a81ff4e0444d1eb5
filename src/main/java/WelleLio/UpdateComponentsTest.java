/*
 * Builds a context model from a key map with only SOURCE set, then calls updateComponents on a new
 * context panel and shows that panel.
 */
package WelleLio;

import models.ContextKey;
import models.ContextKeysMap;
import models.ContextModel;

import utils.Viewer;

import views.ContextPanel;

public class UpdateComponentsTest
{
	public static void main(String[] args)
	{
		ContextKeysMap theMap = new ContextKeysMap();
		theMap.put(ContextKey.SOURCE, "thisIsMySource");
		
		ContextPanel myCp;
		
		myCp = new ContextPanel();
		ContextModel myModel = new ContextModel(theMap);
		myCp.updateComponents();

		Viewer.ShowPanel(myCp.getPanel());
	}
}
