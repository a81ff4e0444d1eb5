package mvc;

import javax.swing.JPanel;

import views.CgdlPanel;

/**
 * A panel showing a FinalProduct, refreshed through finalChanged; it is made with the CgdlPanel
 * that controls it.
 */
@SuppressWarnings("serial")
public abstract class FinalView extends JPanel implements FinalListener
{
	protected CgdlPanel myControlPanel;
	
	public FinalView(CgdlPanel controlPanel)
	{
		myControlPanel = controlPanel;
	}
}
