/*
 * Fills a GridBagLayout panel with numbered buttons, one per constraint returned by
 * GridBag.GetGrid for 5 and 6. GetGrid also gets a template whose 10-pixel insets on every side
 * and BOTH fill are set beforehand.
 */
package renveNex;

import cyrolor.GridBag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

@SuppressWarnings("unused")
public class GridBagTest {
    public static void main(String[] args) {
        JPanel myPanel = new JPanel(new GridBagLayout());

        JFrame myFrame = new JFrame("testing GridBag utils");
        myFrame.setContentPane(myPanel);
        GridBagConstraints initGrid = new GridBagConstraints();

        initGrid.insets = new Insets(10, 10, 10, 10);
        initGrid.fill = GridBagConstraints.BOTH;

        GridBagConstraints[] myGrid = GridBag.GetGrid(5, 6, initGrid);
        // Boxed counter that labels the buttons 0, 1, 2 and so on, in the order the array holds
        // the constraints.
        Integer i = 0;
        for (GridBagConstraints myConstraint : myGrid) {
            JButton myBtn = new JButton(i.toString());
            myPanel.add(myBtn, myConstraint);
            i += 1;
        }

        // Shown before sizing, then resized to 300 by 300.
        myFrame.setVisible(true);
        myFrame.setSize(300, 300);
    }
}
