package utils;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Shows a single component in a visible frame of its own, for the manual test programs.
 */
public class Viewer
{
	public static void ShowPanel(JComponent panel)
	{
		ShowWidget(panel);
	}
	
	public static void ShowWidget(Component widget)
	{
		JFrame myFrame = new JFrame(widget.getClass().getSimpleName());
		// Closing disposes this frame alone rather than exiting, so several frames can be shown
		// side by side.
		myFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		myFrame.add(widget);
		myFrame.pack();
		myFrame.setVisible(true);
	}
}
