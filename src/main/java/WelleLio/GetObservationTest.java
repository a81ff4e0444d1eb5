/*
 * Shows the observation tab of the context panel from PanelsFactory as the content of a 600 by 600
 * frame.
 */
package WelleLio;

import javax.swing.JFrame;

import utils.PanelsFactory;

import views.ContextPanel;

public class GetObservationTest
{
	public static void main(String[] args)
	{
		JFrame myFrame = new JFrame("GetObservationTest");
		ContextPanel myContextPanel = PanelsFactory.getContextPane();
		
		myFrame.setContentPane(myContextPanel.getObsTab());
		myFrame.setVisible(true);
		myFrame.setSize(600, 600);
	}
}
