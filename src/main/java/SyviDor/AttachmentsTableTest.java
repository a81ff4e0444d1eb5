/*
 * Builds a table over an attachment list loaded from fixed absolute test-data paths and shows it
 * in a scroll pane, with two buttons, each in its own viewer. Show Model prints the table's
 * current model as XML; Re Set replaces the model with a freshly loaded list, so edits made in the
 * table are dropped.
 */
package SyviDor;

import exceptions.WrongAttachmentAttribute;

import futils.XmlUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JScrollPane;

import models.AttachmentList;
import models.AttachmentListTable;

import utils.Viewer;

public class AttachmentsTableTest
{
	AttachmentList	myAttachments;
	
	JButton showBtn = new JButton("Show Model");
	JButton resetBtn = new JButton("Re Set");
	AttachmentListTable	myTable;
		
	public static void main(String[] args)
	{
		AttachmentsTableTest	myATT = new AttachmentsTableTest();
		JScrollPane ourSP = new JScrollPane(myATT.myTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		ourSP.setSize(10, 10);
		
		Viewer.ShowWidget(ourSP);
		Viewer.ShowWidget(myATT.showBtn);
		Viewer.ShowWidget(myATT.resetBtn);
	}
	
	// CONSTRUCTOR
	// -----------
	public AttachmentsTableTest()
	{
		myAttachments = GetAttachments();
		
		myTable = new AttachmentListTable(myAttachments);
		
		showBtn.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// The cast needs the table model to be an AttachmentList, which holds while only
				// GetAttachments results are set on it.
				System.out.println(XmlUtils.saveXML( ((AttachmentList)myTable.getModel()).toXML()));
			}
		});
		
		resetBtn.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				myTable.setModel(GetAttachments());
			}
		});
	}
	
	public static AttachmentList GetAttachments()
	{
		AttachmentList theAttachments = new AttachmentList();
		
		try
		{
			theAttachments.loadXML(	new File("/home/user/workspace/Cgdl/test-datas/"),
									new File("/home/user/workspace/Cgdl/test-datas/AttachmentList.xml"));
		}
		catch (WrongAttachmentAttribute e)
		{
			// The error is only printed; the list is still returned, holding whatever loadXML put
			// in it before failing.
			e.printStackTrace();
		}
		
		return theAttachments;
	}
}
