/*
 * JUnit 3 tests that, before each test, build a LinkPanel over a new FinalProduct made from a
 * default ContextModel and a fresh CgdlPanel. They check that rebuilding, refreshing and handling
 * a ProductChangedEvent complete without throwing, and that getPanel returns a plain
 * javax.swing.JPanel.
 */
package views;

import junit.framework.TestCase;

import models.ContextModel;
import models.FinalProduct;

import mvc.ProductChangedEvent;

public class LinkPanelTest extends TestCase {

    private LinkPanel myLinkPanel;
    private FinalProduct myModel;

    public LinkPanelTest(String name) {
        super(name);
    }

    protected void setUp() throws Exception {
        super.setUp();
        ContextModel myContext = new ContextModel();
        myModel = new FinalProduct(myContext);
        
        CgdlPanel myControler = new CgdlPanel();
        myLinkPanel = new LinkPanel(myControler, myModel);
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }
    
    public void testMakePanel()
    {
        myLinkPanel.makePanel();
    }
    
    public void testUpdateComponents()
    {
        myLinkPanel.updateComponents(myModel);
    }
    
    public void testGetPanel()
    {
        assertEquals("javax.swing.JPanel", myLinkPanel.getPanel().getClass().getName());
    }
    
    public void testFinalChanged()
    {
        // Goes through finalChanged, which passes the event's model on to updateComponents.
        myLinkPanel.finalChanged(new ProductChangedEvent(myModel));
    }
}
