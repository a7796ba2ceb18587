package com.pelvavel;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * JLicenseFileRemoveButtonCellEditor allows to edit a remove button on a JLicenseFilesTable.
 */
public class JLicenseFileRemoveButtonCellEditor extends AbstractCellEditor implements TableCellEditor {

    /**
     * Constructor for JLicenseFileRemoveButtonCellEditor.
     * @param parent the owner of this editor
     */
    public JLicenseFileRemoveButtonCellEditor(JLicenseFilesTable parent) {
        parentTable = parent;
        label = new JLabel(new ImageIcon(ImageLoader.load(this.getClass(), "remove-big.png")));
        label.setOpaque(true);
        // On a press, the user is asked to confirm. "Yes" starts a login that then runs
        // RemoveLicenseFile, and editing stays active until that runs. "No" ends editing at once.
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                int answer = JOptionPane.showConfirmDialog(null,
                        ApplicationResourcesBundle.getText("tab.licenseFilesTable.dialog.removeLicense"),
                        ApplicationResourcesBundle.getText("tab.licenseFilesTable.dialog.removeLicense.confirm"),
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (answer == JOptionPane.YES_OPTION) {
                    JLoginPane.getInstance().login(new RemoveLicenseFile());
                } else {
                    fireEditingStopped();
                }
            }
        });
    }

    /**
     * Gets the value from the editor component.
     * @return value from the editor component
     */
    @Override
    public Object getCellEditorValue() {
        return remove;
    }

    /**
     * Returns the editor component for the JLicenseFileRemoveButtonCellEditor instance.
     * @param table table for which the editor is created
     * @param value the current value at the row and column represented by 'row' and 'column'
     * @param isSelected is the cell 'selected'
     * @param row row
     * @param column column
     * @return editor component
     */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // value must be a Boolean or null. The row indexes the parent's array directly, so table
        // rows must be in the same order as getLicenseFiles(). The filename is saved now because
        // removal happens later, after login.
        remove = (Boolean)value;
        LicenseFile[] licenseFiles = parentTable.getLicenseFiles();
        removedFilename = licenseFiles[row].filename;
        // Selects the edited row so the label's selection colours match the rest of the row.
        table.getSelectionModel().setSelectionInterval(row, row);
        label.setBackground(table.getSelectionBackground());
        label.setForeground(table.getSelectionForeground());
        return label;
    }

    /**
     * Removes the file only if the login succeeded. Editing is stopped either way, so the cell
     * does not stay in edit mode.
     */
    class RemoveLicenseFile implements Runnable {
        @Override
        public void run() {
            if (JLoginPane.getInstance().isLogIn()) {
                parentTable.removeLicenseFile(removedFilename);
            }
            fireEditingStopped();
        }
    }

    private JLabel label;
    private Boolean remove;
    private String removedFilename;
    private JLicenseFilesTable parentTable;
}
