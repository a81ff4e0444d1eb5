/*
 * Builds a row-major array of GridBagConstraints, each cloned from a template and given its cell
 * position. For 3 columns and 2 rows there are 6 entries, and entry 4 is gridx 1, gridy 1, since
 * the index equals y*cols+x.
 */
package cyrolor;

import java.awt.GridBagConstraints;

public class GridBag 
{
    public static GridBagConstraints[] GetGrid(int cols, int rows) 
    {
        GridBagConstraints tempConst = new GridBagConstraints();
        return GetGrid(cols, rows, tempConst);
    }
    public static GridBagConstraints[] GetGrid(int cols, int rows, GridBagConstraints commonConstraint) 
    {
        int numCells = cols * rows;
        GridBagConstraints[] constraintsGrid = new GridBagConstraints[numCells];             
        int i = 0;
        for (int y=0; y < rows; y++) {
            for (int x=0; x < cols; x++) {
                // Cloning keeps every cell independent and leaves the template untouched.
                constraintsGrid[i] = (GridBagConstraints)commonConstraint.clone();
                constraintsGrid[i].gridx = x;
                constraintsGrid[i].gridy = y;            
                i++;
            }
        }
    
        return constraintsGrid;
    }
}
