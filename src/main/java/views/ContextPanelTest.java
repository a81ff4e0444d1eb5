/*
 * JUnit 3 tests that build a fresh ContextPanel in setUp for each test, creating a CgdlPanel
 * first. They check that makePanel and updateComponents run without throwing, that getPanel
 * returns a cyrolor.JTabbedPaneStated, and that setContextModel does not keep the caller's
 * instance.
 */
package views;

import junit.framework.TestCase;

import models.ContextModel;

public class ContextPanelTest extends TestCase {

    private ContextPanel myContextPanel;
    private ContextModel myContext;

    public ContextPanelTest(String name) {
        super(name);
    }

    protected void setUp() throws Exception {
        super.setUp();
        myContext = new ContextModel();
        new CgdlPanel();
        myContextPanel = new ContextPanel();
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }
    
    public void testMakePanel()
    {
        myContextPanel.makePanel();
    }
    
    public void testUpdateComponents()
    {
        myContextPanel.updateComponents();
    }
    
    public void testGetPanel()
    {
        String panelClass = myContextPanel.getPanel().getClass().getName();
        System.out.println(panelClass);
        assertEquals("cyrolor.JTabbedPaneStated", panelClass);
    }
    
    public void testFixContextOverwriteBug()
    {
        ContextModel aModel = new ContextModel();
        myContextPanel.setContextModel(aModel);
        // Reads the panel's package-visible myContext field and requires it not to be the very
        // object passed in, so the panel holds its own object rather than the caller's.
        assertNotSame(myContextPanel.myContext, aModel);
    }

}
