/*
 * Shows the target tab of the factory's context panel as the content of a 600 by 600 frame.
 */
package WelleLio;

import javax.swing.JFrame;

import utils.PanelsFactory;

import views.ContextPanel;

public class GetTargetTest
{
	public static void main(String[] args)
	{
		JFrame myFrame = new JFrame("GetTargetTest");
		ContextPanel myContextPanel = PanelsFactory.getContextPane();
		
		myFrame.setContentPane(myContextPanel.getTargetTab());
		myFrame.setVisible(true);
		myFrame.setSize(600, 600);
	}
}
