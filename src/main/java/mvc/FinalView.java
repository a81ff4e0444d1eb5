package mvc;

import javax.swing.JPanel;

import views.CgdlPanel;

/**
 * A panel showing a FinalProduct, refreshed through finalChanged. It is made with the CgdlPanel
 * that controls it, which the view keeps itself if it needs it.
 */
@SuppressWarnings("serial")
public abstract class FinalView extends JPanel implements FinalListener
{
	/**
	 * The panel is not kept here, so a subclass that needs it must store it.
	 */
	public FinalView(CgdlPanel controlPanel)
	{
	}
}
