/*
 * Puts the miscellaneous tab of the factory's context panel into a frame, printing a marker before
 * and after the tab is fetched.
 */
package WelleLio;

import javax.swing.JFrame;

import utils.PanelsFactory;

import views.ContextPanel;

public class GetMiscTest
{
	public static void main(String[] args)
	{
		JFrame myFrame = new JFrame("GetMiscTest");
		ContextPanel myContextPanel = PanelsFactory.getContextPane();
		
		System.out.println("aa");
		myFrame.setContentPane(myContextPanel.getMiscTab());
		System.out.println("bb");
		myFrame.setVisible(true);
		myFrame.setSize(600, 600);
	}
}
