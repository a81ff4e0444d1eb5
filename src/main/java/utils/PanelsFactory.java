package utils;

import views.ContextPanel;

/**
 * Builds the views that the manual test programs show.
 */
public class PanelsFactory
{
	/**
	 * @return a new ContextPanel, with a CgdlPanel of its own
	 */
	public static ContextPanel getContextPane()
	{
		// Each call builds a new panel, so nothing is shared between callers.
		return new ContextPanel();
	}
}
