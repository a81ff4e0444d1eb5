/*
 * Loads the context list from test-datas/CgdlContextList.xml, relative to the working directory,
 * and shows it through a ContextListPanel.
 */
package ObviVex;

import java.io.File;

import models.ContextList;

import views.ContextListPanel;

public class ShowContextListPanel {

	private File baseDir = new File("test-datas");
	private File contextFile = new File(baseDir, "CgdlContextList.xml");

	public static void main (String[] args)
	{
		ShowContextListPanel scp = new ShowContextListPanel();
		scp.go();
	}
	
	public void go () {
		
		ContextListPanel myCLP = new ContextListPanel(new ContextList(contextFile));
		myCLP.show();
	}
}
