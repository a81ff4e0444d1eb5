package mvc;

import java.util.EventObject;

import models.FinalProduct;

/**
 * Event sent by a FinalProduct to its FinalListeners; it carries the product itself.
 */
@SuppressWarnings("serial")
public class ProductChangedEvent extends EventObject
{
	public ProductChangedEvent(FinalProduct theModel)
	{
		super(theModel);
	}
	
	public FinalProduct getModel()
	{
		// The cast holds because the constructor only takes a FinalProduct as source.
		return (FinalProduct) getSource();
	}
}
