/*
 * Opens a small frame whose text field shows the selected entry of a context list loaded from
 * test-datas; the frame observes that list, and a panel over the same list is also shown.
 */
package ObviVex;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JFrame;
import javax.swing.JTextField;

import models.ContextList;

import views.ContextListPanel;

public class ContextListObserver extends JFrame implements Observer {

	JTextField selectedContext;
	
	public static void main(String args[]) 
	{
		new ContextListObserver();
	}
	
	public ContextListObserver() {

		// Created before the frame registers as observer, so update never meets a null field.
		selectedContext = new JTextField();
	    
		ContextList myCL = new ContextList(new File("test-datas","CgdlContextList.xml"));
		myCL.addObserver(this);
		
	    add(selectedContext);
	    ContextListPanel myCLP = new ContextListPanel(myCL);
	    myCLP.setVisible(true);
	    setSize(100,100);
	    setLocation(300,300);
	    setVisible(true);
	}

	@Override
	// this method is called when myCL.notifyObservers() is called 
	public void update (Observable ob, Object o)
	{
		String selectedItem = ((ContextList)o).getSelected();
		System.out.println(selectedItem);
		selectedContext.setText(selectedItem);
	}

}
