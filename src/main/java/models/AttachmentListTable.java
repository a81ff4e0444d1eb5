package models;

import java.awt.Dimension;
import java.io.File;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;

/**
 * table showing up attachement files to the user.
 */
public class AttachmentListTable extends JTable {
	/**
	 * Reused across refreshes so the link editor always points to the same combo box.
	 */
	private JComboBox linkCombo;

	public AttachmentListTable(AttachmentList tableModel) {
		super(tableModel);
		setup();
	}

	/**
	 * Uses the column indexes from AttachmentList, so the model must expose at least four columns
	 * before this runs.
	 */
	public void setup() {
		// type column affected
		JComboBox typeCombo = new JComboBox();
		TableColumn typeColumn = this.getColumnModel().getColumn(
				AttachmentList.TYPE_COLUMN);
		for (AttachmentType type : AttachmentType.values()) {
			// Items are the constant names, which is what setType expects when the edit is written
			// back.
			typeCombo.addItem(type.toString());
		}
		typeColumn.setCellEditor(new DefaultCellEditor(typeCombo));

		// link column
		TableColumn linkColumn = this.getColumnModel().getColumn(
				AttachmentList.LINK_COLUMN);
		// Must run before setCellEditor, because it creates linkCombo on first use.
		feedLinkCombo();
		linkColumn.setCellEditor(new DefaultCellEditor(linkCombo));

		// size of the viewer
		setPreferredScrollableViewportSize(new Dimension(400, 200));
		// size columns
		TableColumn col = null;
		for (int i = 0; i < this.getColumnModel().getColumnCount(); i++) {
			col = getColumnModel().getColumn(i);
			switch (i) {
			case 0:
				col.setPreferredWidth(20);
				break;
			case AttachmentList.TYPE_COLUMN:
				col.setPreferredWidth(50);
				break;
			case AttachmentList.LINK_COLUMN:
				col.setPreferredWidth(50);
				break;
			default:
				col.setPreferredWidth(300);
				break;
			}
		}
	}

	/**
	 * change the list select according to the newer list of files choosable
	 */
	public void feedLinkCombo() {
		if (linkCombo == null) {
			linkCombo = new JComboBox();
		}
		linkCombo.removeAllItems();
		linkCombo.addItem(AttachmentData.DEFAULT_LINK);
		for (File fileName : ((AttachmentList) this.getModel()).getFiles()) {
			linkCombo.addItem(fileName.getName());
		}
	}

	/**
	 * catches the events firing by this component manipulation. Reset the link
	 * combobox-editor to adjust to the list of files in it.
	 */
	/*
	 * (non-Javadoc)
	 * @see javax.swing.JTable#tableChanged(javax.swing.event.TableModelEvent)
	 */
	@Override
	public void tableChanged(final TableModelEvent event) {
		// JTable's constructor fires tableChanged before the link combo exists; feedLinkCombo
		// creates it then.
		super.tableChanged(event);
		// Rebuilt on every model change so the links offered match the current files.
		feedLinkCombo();
	}
}
