package mvc;

import java.util.EventListener;

/**
 * Told by a FinalProduct each time it changes.
 */
public interface FinalListener extends EventListener
{
	/**
	 * The event's getModel returns the product that changed.
	 */
	public void finalChanged(ProductChangedEvent productChangedEvent);
}
