/*
 * Shows the environment tab of the context panel from PanelsFactory as the whole content of a 600
 * by 600 frame.
 */
package WelleLio;

import javax.swing.JFrame;

import utils.PanelsFactory;

import views.ContextPanel;

public class GetTargetEnvTest
{
	public static void main(String[] args)
	{
		JFrame myFrame = new JFrame("GetTargetEnvTest");
		ContextPanel myContextPanel = PanelsFactory.getContextPane();
		
		myFrame.setContentPane(myContextPanel.getEnvTab());
		myFrame.setVisible(true);
		myFrame.setSize(600, 600);
	}
}
