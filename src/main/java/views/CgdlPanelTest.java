/*
 * Drives a CgdlPanel the way the program uses it: tabs are filled and checked, a context is saved
 * to the list file, contexts are chosen and deleted, files are attached to the product, and a
 * zipped product is loaded. Each test gets a fresh CgdlPanel from setUp and reaches the context
 * panel, the list and the product through its fields. Results are checked in tab states, the list,
 * the product and its XML text.
 */
package views;

import cyrolor.ComponentMap;
import cyrolor.FormPanel;
import cyrolor.JTabbedPaneStated;
import cyrolor.TabStateType;

import exceptions.WrongValueException;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import junit.framework.TestCase;

import models.AttachmentList;
import models.ContextKey;
import models.ContextKeysMap;
import models.ContextModel;
import models.FinalProduct;

/**
 * The jobs of the program through a CgdlPanel, as Cgdl starts it. Every value put in the forms is
 * valid wherever a step checks them again, since a wrong one would open a dialog.
 */
public class CgdlPanelTest extends TestCase {

    private CgdlPanel myCgdlPanel;
    private ContextPanel myContextPanel;
    /**
     * Sample files are read from this folder, relative to the working directory.
     */
    private File testDataDir = new File("test-datas");

    protected void setUp() throws Exception {
        super.setUp();
        // Each test starts from an empty list file in the working directory.
        new File("CgdlContextList.xml").delete();
        myCgdlPanel = new CgdlPanel();
        myContextPanel = myCgdlPanel.myContextPanel;
    }

    /**
     * @return values that pass every form check
     */
    private ContextKeysMap validMap(String target) {
        // Target, location and distance are the values these tests need. The distance 3265 is a
        // whole number, as the distance check requires.
        ContextKeysMap map = new ContextKeysMap();
        map.put(ContextKey.TARGET_NAME, target);
        map.put(ContextKey.LOCATION, "CESR");
        map.put(ContextKey.DISTANCE, "3265");
        return map;
    }

    public void testCheckFormTab() throws Exception {
        JTabbedPaneStated pane = (JTabbedPaneStated) myContextPanel.getPanel();
        // Index 4 of formsList is the tab holding DISTANCE. The bad value is checked through the
        // map rather than checkForm, so the failure comes back as an exception instead of a
        // dialog.
        FormPanel distanceTab = myContextPanel.formsList.get(4);
        int index = pane.indexOfComponent(distanceTab);
        distanceTab.getMap().setComponentValue(ContextKey.DISTANCE, "32.65");
        try {
            distanceTab.getMap().checkComponents();
            fail("a distance that is not a whole number should be refused");
        } catch (WrongValueException e) {
            assertTrue(e.getMessage().contains("DISTANCE"));
        }
        assertFalse(distanceTab.isVerified());
        distanceTab.getMap().setComponentValue(ContextKey.DISTANCE, "3265");
        // With a valid distance the tab becomes CHECKED, and the pane moves on to the next tab.
        distanceTab.checkForm();
        assertEquals(TabStateType.CHECKED, pane.getStateAt(index));
        assertEquals(index + 1, pane.getSelectedIndex());
    }

    public void testTypeLocation() {
        // a location that is not listed can be typed in, as the prompt invites
        myContextPanel.getPanel();
        // getPanel is called above only for its effect, before formsList is read. Tab 3 holds
        // LOCATION, which keeps a value not offered in the list, such as OMP.
        ComponentMap hardwareMap = myContextPanel.formsList.get(3).getMap();
        hardwareMap.setComponentValue(ContextKey.LOCATION, "OMP");
        assertEquals("OMP", hardwareMap.getComponentValue(ContextKey.LOCATION));
    }

    public void testSaveContext() throws Exception {
        myContextPanel.getPanel();
        myContextPanel.myComponentMap.setValueMap(validMap("Craie"));
        // Every tab is reset after the values are set, so each must be checked again. Save stays
        // disabled through the first five tabs and is enabled only once the sixth is checked.
        myContextPanel.resetAllTabs();
        for (int i = 0; i < 5; i++) {
            myContextPanel.formsList.get(i).checkForm();
        }
        assertFalse(myContextPanel.saveContextButton.isEnabled());
        myContextPanel.formsList.get(5).checkForm();
        assertTrue(myContextPanel.saveContextButton.isEnabled());
        // The name is read before saving so the list can be searched for it afterwards. The list
        // file on disk must then hold the target name as an XML element.
        String name = myContextPanel.myContext.getName();
        myContextPanel.saveContextButton.doClick();
        assertTrue(myCgdlPanel.myContextList.hasContext(name));
        String listText = new String(Files.readAllBytes(myCgdlPanel.myContextList.getDiskModel().toPath()));
        assertTrue(listText.contains("<target_name>Craie</target_name>"));
    }

    public void testChooseAndDeleteContext() {
        String basalt = myCgdlPanel.myContextList.addContext(new ContextModel(validMap("Basalt")));
        String gypsum = myCgdlPanel.myContextList.addContext(new ContextModel(validMap("Gypsum")));
        ContextListPanel listPanel = (ContextListPanel) myCgdlPanel.getContextListPanel();
        listPanel.theJCombo.setSelectedItem(basalt);
        // The list panel acts on action commands. "set" makes the combo's choice both the list's
        // selected context and the product's context.
        listPanel.actionPerformed(new ActionEvent(listPanel, 0, "set"));
        assertEquals(basalt, myCgdlPanel.myContextList.getSelected());
        assertEquals(basalt, myCgdlPanel.myProduct.getContext().getName());
        // the chosen context is deleted: the one left takes its place
        listPanel.actionPerformed(new ActionEvent(listPanel, 0, "delete"));
        assertFalse(myCgdlPanel.myContextList.hasContext(basalt));
        assertEquals(1, listPanel.theJCombo.getItemCount());
        assertEquals(gypsum, myCgdlPanel.myProduct.getContext().getName());
    }

    public void testLinkFiles() {
        FinalProduct product = myCgdlPanel.myProduct;
        File dataDir = new File(testDataDir, "attachementDatas");
        // Rows follow the order the files are added: row 0 is un.txt, row 1 deux.txt and row 2
        // quatre.txt. Column 2 sets a type and column 3 a link, here linking deux.txt to un.txt.
        // Removing row 2 drops quatre.txt from the product XML entirely.
        product.addNumericals(new File[] { new File(dataDir, "un.txt"), new File(dataDir, "deux.txt"),
                new File(dataDir, "quatre.txt") });
        AttachmentList tableModel = product.getAttachmentsList();
        tableModel.setValueAt("SPECTRA", 0, 2);
        tableModel.setValueAt("un.txt", 1, 3);
        tableModel.removeRows(new int[] { 2 });
        String xml = product.toString();
        assertTrue(xml.contains("<type>SPECTRA</type>"));
        assertTrue(xml.contains("<link>un.txt</link>"));
        assertTrue(xml.contains("<name>deux.txt</name>"));
        assertFalse(xml.contains("quatre.txt"));
    }

    public void testLoadProduct() {
        String name = "FOCUS_20090529_Craie_Normande__Earth_CESR___3265mm_000";
        // The zip is named after its context, which loading adds to the list along with the
        // product's five numerical files.
        myCgdlPanel.loadProduct(new File(testDataDir, name + ".zip"));
        assertTrue(myCgdlPanel.myContextList.hasContext(name));
        assertEquals(5, myCgdlPanel.myProduct.getNumericals().length);
    }
}
