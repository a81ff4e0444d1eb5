/*
 * Shows the stop tab of the factory's context panel in a frame whose title reads GetSavingTest.
 */
package WelleLio;

import javax.swing.JFrame;

import utils.PanelsFactory;

import views.ContextPanel;

public class GetStopTest
{
	public static void main(String[] args)
	{
		JFrame myFrame = new JFrame("GetSavingTest");
		ContextPanel myContextPanel = PanelsFactory.getContextPane();
		
		myFrame.setContentPane(myContextPanel.getStopTab());
		myFrame.setVisible(true);
		myFrame.setSize(600, 600);
	}
}
