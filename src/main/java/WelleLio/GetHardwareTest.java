/*
 * Puts the hardware tab of the factory's context panel into a frame; the size is set after the
 * frame is shown.
 */
package WelleLio;

import javax.swing.JFrame;

import utils.PanelsFactory;

import views.ContextPanel;

public class GetHardwareTest
{
	public static void main(String[] args)
	{
		JFrame myFrame = new JFrame("GetSetupTest");
		ContextPanel myContextPanel = PanelsFactory.getContextPane();
		
		myFrame.setContentPane(myContextPanel.getHardwareTab());
		myFrame.setVisible(true);
		myFrame.setSize(600, 600);
	}
}
