/*
 * Shows the panel of a ContextPanel built with its no-argument constructor.
 */
package WelleLio;

import utils.Viewer;

import views.ContextPanel;

public class ConstructorTest
{
	public static void main(String args[])
	{
		ContextPanel myCp = new ContextPanel();
		Viewer.ShowPanel(myCp.getPanel());
	}
}
