/*
 * Builds a horizontal LinkBox of a button and a label and a VLinkBox of three buttons whose labels
 * differ in length. Only the VLinkBox is passed to Viewer.ShowWidget.
 */
package renveNex;

import cyrolor.LinkBox;
import cyrolor.VLinkBox;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;

import utils.Viewer;

@SuppressWarnings("unused")
public class LinkBoxTest {
    public static void main(String[] args) {
        LinkBox myLinkBox = new LinkBox(new Component[] {new JButton("Bouton"), new JLabel("Label")}, BoxLayout.X_AXIS);

        VLinkBox myVLinkBox = new VLinkBox(new Component[] {new JButton("Ceci est un bouton long"), new JButton("bouton court"), new JButton("petit bouton moyen")});
        
        Viewer.ShowWidget(myVLinkBox);
    }
}
