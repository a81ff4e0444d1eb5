/*
 * Works as GridBagTest does, except that GetGrid gets only the two sizes and no template, so
 * spacing and fill are whatever GetGrid sets by itself.
 */
package renveNex;

import cyrolor.GridBag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

@SuppressWarnings("unused")
public class GridBagTest2 {
    public static void main(String[] args) {
        JPanel myPanel = new JPanel(new GridBagLayout());

        JFrame myFrame = new JFrame("testing GridBag utils");
        myFrame.setContentPane(myPanel);
        GridBagConstraints[] myGrid = GridBag.GetGrid(5, 6);
        // Button labels run from 0 upward in the order GetGrid returns its constraints.
        Integer i = 0;
        for (GridBagConstraints myConstraint : myGrid) {
            JButton myBtn = new JButton(i.toString());
            myPanel.add(myBtn, myConstraint);
            i += 1;
        }

        myFrame.setVisible(true);
        myFrame.setSize(300, 300);
    }
}
