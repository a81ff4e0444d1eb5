/*
 * Lays out a start screen as a vertical stack: a centered title, a centered quoted motto, a
 * centered logo, a grid pairing two step labels with the Edit Context and Link Files buttons, and
 * a centered bar of four logos at the bottom. No listeners are attached here; getContextButton and
 * getLinkButton expose the buttons so another class can wire their actions. The constructor calls
 * makePanel, and a second call would append another full set of components because nothing is
 * removed first.
 */
package views;

import cyrolor.GridBag;
import cyrolor.HLinkBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class WelcomePanel extends JPanel{
    JButton contextButton;
    JButton linkButton;
    
    public WelcomePanel() {
        makePanel();
    }
    
	public void makePanel() 
	{
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		Color forecolor = Color.BLUE;
		Font font = new Font("Sans", Font.BOLD, 18) ;
		JLabel welcomeLabel = new JLabel("Welcome to ChemCam Lab Tool");
		welcomeLabel.setFont(font);
        welcomeLabel.setForeground(forecolor);
		JLabel obs = new JLabel("\"One Observation, One Archive\"", SwingConstants.CENTER);
		obs.setFont(font);
        obs.setForeground(forecolor);
		JLabel firstStepLbl = new JLabel("First Step: ");
		contextButton = new JButton("Edit Context");
		JLabel secondStepLbl = new JLabel("Second Step: ");
		linkButton = new JButton("Link Files");
		// Images are loaded from the classpath under /images; a missing resource makes getResource
		// return null, which the ImageIcon constructor does not accept, so building the panel
		// fails.
		JLabel logoNasa = new JLabel(new ImageIcon(getClass().getResource("/images/logoNasa.png")));
		JLabel logoLanl = new JLabel(new ImageIcon(getClass().getResource("/images/logoLanl.jpeg")));
		JLabel logoChemcam = new JLabel(new ImageIcon(getClass().getResource("/images/logoChemcam.jpeg")));
		JLabel logoCesr = new JLabel(new ImageIcon(getClass().getResource("/images/logoCesr.jpeg")));
		JLabel logoCnes = new JLabel(new ImageIcon(getClass().getResource("/images/logoCnes.jpeg")));
		// Horizontal glue at both ends keeps the logos centered however wide the panel is.
		HLinkBox logoBar = new HLinkBox (new Component[]{
		        Box.createHorizontalGlue(),logoNasa,logoLanl,logoCesr,logoCnes,Box.createHorizontalGlue()});
		add(new HLinkBox(new Component[] {Box.createHorizontalGlue(),welcomeLabel,Box.createHorizontalGlue()}));
		add(new HLinkBox(new Component[] {Box.createHorizontalGlue(),obs,Box.createHorizontalGlue()}));
		add(new HLinkBox(new Component[] {Box.createHorizontalGlue(),logoChemcam,Box.createHorizontalGlue()}));
		// Vertical glue above and below the buttons panel shares out spare height, keeping the
		// buttons mid-screen and the logo bar at the bottom.
		add(Box.createVerticalGlue());
		JPanel buttonsPanel = new JPanel(new GridBagLayout());
		GridBagConstraints cmnConstraints = new GridBagConstraints();
        cmnConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        cmnConstraints.insets = new Insets(10,0,0,10);
        cmnConstraints.fill = GridBagConstraints.HORIZONTAL;
		// A 2 by 2 grid filled in index order, so each step label is placed just before its
		// button.
		GridBagConstraints[] myGrid = GridBag.GetGrid(2, 2, cmnConstraints);
		int gridIndex = 0;
		buttonsPanel.add(firstStepLbl, myGrid[gridIndex++]);
		buttonsPanel.add(contextButton, myGrid[gridIndex++]);
		buttonsPanel.add(secondStepLbl, myGrid[gridIndex++]);
		buttonsPanel.add(linkButton, myGrid[gridIndex++]);
		add(buttonsPanel);
		add(Box.createVerticalGlue());
		add(logoBar);
	}
	
	public JButton getContextButton()
	{
	    return contextButton;
	}
	public JButton getLinkButton()
	{
	    return linkButton;
	}

}
