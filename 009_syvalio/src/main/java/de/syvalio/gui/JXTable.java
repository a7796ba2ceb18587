/*
 * Provides a JTable that, when a cell edit starts from a key press and the editor is a text
 * component, selects the editor's whole content. That way the typed key replaces the old value
 * rather than being added to it. replaceOnEdit turns this on or off and is on by default.
 */
package de.syvalio.gui;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

public class JXTable extends JTable {
    private static final long serialVersionUID = 8100674614203002179L;
    private boolean replaceOnEdit = true;

    public JXTable() {
        super();
    }

    public JXTable(TableModel tableModel) {
        super(tableModel);
    }

    public JXTable(TableModel tableModel, TableColumnModel columnModel) {
        super(tableModel, columnModel);
    }

    public JXTable(TableModel tableModel, TableColumnModel columnModel, ListSelectionModel selectionModel) {
        super(tableModel, columnModel, selectionModel);
    }

    public JXTable(int numRows, int numColumns) {
        super(numRows, numColumns);
    }

    public void replaceOnEdit(boolean replaceOnEdit) {
        this.replaceOnEdit = replaceOnEdit;
    }

    @Override
    public boolean editCellAt(int row, int column, EventObject e) {
        // The editor component exists only after the superclass has started editing, so the
        // selection must come afterwards.
        boolean result = super.editCellAt(row, column, e);
        // Edits started another way, such as by mouse or programmatically, keep the editor's
        // normal caret position.
        if (replaceOnEdit && e instanceof KeyEvent) {
            Component editorComp = getEditorComponent();
            if (editorComp instanceof JTextComponent) {
                // typing into a cell replaces its content instead of appending
                ((JTextComponent) editorComp).selectAll();
            }
        }
        return result;
    }
}
