package mvc;

/**
 * A product model that FinalListeners can follow.
 */
public interface ListenableProductModel
{
	public void addListener(FinalListener l);
	
	/**
	 * Tells every listener added through addListener that the model changed.
	 */
	public void fireModelChanged();
}
