/*
 * Shows an HRadioBox of three radio buttons and a VRadioBox of three other buttons followed by a
 * label, handing each box to Viewer.ShowWidget.
 */
package renveNex;

import cyrolor.HRadioBox;
import cyrolor.VRadioBox;

import javax.swing.JLabel;
import javax.swing.JRadioButton;

import utils.Viewer;

public class HRadioBoxTest {
    public static void main(String[] args) {
        JRadioButton mybtn = new JRadioButton("pif");
        JRadioButton mybt3 = new JRadioButton("pi3");
        JRadioButton mybt4 = new JRadioButton("pi4");
        
        // A second set of buttons is needed because a Swing component sits in only one container
        // at a time, so the first set cannot also go into the vertical box.
        JRadioButton mxbtn = new JRadioButton("pif");
        JRadioButton mxbt3 = new JRadioButton("pi3");
        JRadioButton mxbt4 = new JRadioButton("pi4");
        
        HRadioBox mybtnbox = new HRadioBox(new JRadioButton[] {mybtn, mybt3, mybt4});
        Viewer.ShowWidget(mybtnbox);
        VRadioBox myotherbtnbox = new VRadioBox(new JRadioButton[] {mxbtn, mxbt3, mxbt4}, new JLabel("Label after pi4"));
        Viewer.ShowWidget(myotherbtnbox);
    }
}
