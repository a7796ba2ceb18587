/*
 * Lets single rows of one table column use their own cell editor, while all other rows fall back
 * to the table's default editor for the column's class. The editor for a row is picked in
 * getTableCellEditorComponent, and for mouse events in isCellEditable, and kept in editor. Every
 * other TableCellEditor call goes to the editor picked last, so these calls must follow a pick for
 * the right row.
 */
package de.syvalio.post.gui.renderer;

import java.awt.Component;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor of one column that can use its own editor for single rows; other rows use the
 * table's default editor for the column's class.
 */
public class EachRowEditor implements TableCellEditor {

	/**
	 * Keyed by the row index the table passes in; setting a row again replaces its editor.
	 */
	private final Map<Integer, TableCellEditor> editors = new HashMap<>();
	private final TableCellEditor defaultEditor;
	private TableCellEditor editor;

	public EachRowEditor(JTable table, int column) {
		this.defaultEditor = table.getDefaultEditor(table.getColumnClass(column));
		this.editor = defaultEditor;
	}

	public void setEditorAt(int row, TableCellEditor editor) {
		editors.put(row, editor);
	}

	private TableCellEditor editorFor(int row) {
		return editors.getOrDefault(row, defaultEditor);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		editor = editorFor(row);
		return editor.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	@Override
	public Object getCellEditorValue() {
		return editor.getCellEditorValue();
	}

	@Override
	public boolean isCellEditable(EventObject event) {
		if (event instanceof java.awt.event.MouseEvent mouseEvent && mouseEvent.getSource() instanceof JTable table) {
			// rowAtPoint gives -1 outside any row, which finds no entry and so selects the default
			// editor.
			editor = editorFor(table.rowAtPoint(mouseEvent.getPoint()));
		}
		return editor.isCellEditable(event);
	}

	@Override
	public boolean shouldSelectCell(EventObject event) {
		return editor.shouldSelectCell(event);
	}

	@Override
	public boolean stopCellEditing() {
		return editor.stopCellEditing();
	}

	@Override
	public void cancelCellEditing() {
		editor.cancelCellEditing();
	}

	@Override
	public void addCellEditorListener(CellEditorListener l) {
		editor.addCellEditorListener(l);
	}

	@Override
	public void removeCellEditorListener(CellEditorListener l) {
		editor.removeCellEditorListener(l);
	}
}
