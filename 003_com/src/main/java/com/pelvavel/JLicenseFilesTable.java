package com.pelvavel;

import com.google.gson.Gson;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * JLicenseFilesTable displays license files table.
 */
public class JLicenseFilesTable extends JTableExt {

    /**
     * Return array of all the license files stored on server.
     * @return all the license files
     */
    public LicenseFile[] getLicenseFiles() {
        // Returns the internal array itself, not a copy.
        return licenseFiles;
    }

    /**
     * Removes license file from JLicenseFilesTable and update table.
     * @param filename filename of the license to be removed
     */
    public void removeLicenseFileFromModel(String filename) {
        // The for-each reads licenseFiles once, so reassigning it inside the loop does not disturb
        // the iteration. Every entry with that filename is removed and the model is rebuilt once
        // per match. With no match, nothing changes.
        for (LicenseFile licenseFile : licenseFiles) {
            if (licenseFile.filename.equals(filename)) {
                List<LicenseFile> list = new ArrayList<LicenseFile>(Arrays.asList(licenseFiles));
                list.remove(licenseFile);
                licenseFiles = list.toArray(new LicenseFile[list.size()]);
                updateModel(licenseFiles);
            }
        }
    }

    /**
     * Constructor for JLicenseFilesTable;
     */
    public JLicenseFilesTable() {
        super();
        // Shows a hand cursor over the action column, found by its localized column name.
        addMouseMotionListener(new MouseInputAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                boolean isActionColumn =
                        getColumnName(columnAtPoint(e.getPoint())).
                        equals(ApplicationResourcesBundle.getText("tab.licenseFilesTable.column.action"));
                setCursor(new Cursor(isActionColumn ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * Remove license file from the server.
     * Operation is scheduled on the event dispatch thread.
     * @param removedFilename filename of the license to be removed
     */
    public final void removeLicenseFile(String removedFilename) {
        // The removal is posted to the event dispatch thread, so it runs later and not before this
        // method returns.
        SwingUtilities.invokeLater(new RemoveLicenseFileThread(this, removedFilename));
    }

    /**
     * Implementation of <code>updateTable</code> method from class <code>JTableExt</code>.
     */
    @Override
    public synchronized void updateTable() {
        // Server file names get the license path prefix. Entries from the LICENSE_FILE setting go
        // first with action set to true, followed by the server files.
        JSONRequest.get(new JSONRequester<LicenseFile[]>() {
            @Override
            public void processResult(LicenseFile[] result) {

                for (LicenseFile licenseFile : result) {
                    // Filenames are stored with the path prefix, so removeLicenseFileFromModel
                    // must be given the prefixed form.
                    licenseFile.filename = jLicenseFilesPath + licenseFile.filename;
                }
                licenseFiles = result;
                Gson gson = new Gson();
                ConfigSettings settingsMap =
                        gson.fromJson(HttpPage.get(BrowserWindow.getServerAddress() + "?json=ReadSettings",
                                "message=[\"LICENSE_FILE\"]"), ConfigSettings.class);

                List<LicenseFile> list = new ArrayList<LicenseFile>();
                if (settingsMap.isKeyPresent("LICENSE_FILE")) {
                    for (String licensePath : (List<String>)settingsMap.get("LICENSE_FILE")) {
                        LicenseFile licenseFile = new LicenseFile();
                        licenseFile.filename = licensePath;
                        licenseFile.action = true;
                        list.add(licenseFile);
                    }
                }
                list.addAll(Arrays.asList(licenseFiles));
                // With no configured entries the list fits, and toArray fills the existing array.
                // Otherwise it allocates a larger one.
                licenseFiles = list.toArray(licenseFiles);
                updateModel(licenseFiles);
            }
        }, LicenseFile[].class, "GetLicenseFilesList");
    }

    /**
     * Custom renderer class.
     */
    private class JRemoveButtonCellRenderer implements TableCellRenderer {

        /**
         * Renderer component.
         */
        JLabel label = new JLabel(new ImageIcon(ImageLoader.load(this.getClass(), "remove.png")));

        /**
         * Constructor for JRemoveButtonCellRenderer;
         */
        public JRemoveButtonCellRenderer() {
            label.setOpaque(true);
        }

        /**
         * Returns the renderer component.
         * @param table table to render in
         * @param obj value to render
         * @param isSelected is the cell selected
         * @param hasFocus is the cell focused
         * @param row row number
         * @param column column number
         * @return the renderer component
         */
        @Override
        public Component getTableCellRendererComponent(
            JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {
            label.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            label.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
            return label;
        }
    }

    /**
     * Table model in which only the action column is editable.
     */
    private class JLicenseManagementTableModel extends JTableExtModel {
        /**
         * Only the action column can be edited, which is what lets the remove editor open.
         */
        public JLicenseManagementTableModel(Class c, Object[] items) {
            super(c, items);
        }

        /**
         * Checks whether the cell is editable.
         * @param rowIndex row number
         * @param columnIndex column number
         * @return true if the cell is editable, false otherwise
         */
        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return getColumnName(columnIndex).
                    equals(ApplicationResourcesBundle.getText("tab.licenseFilesTable.column.action"));
        }
    }

    /**
     * Used by <code>JTableExt</code> for creating new table model.
     * @param c class of the objects to display
     * @param items objects to display
     * @return new table model
     */
    @Override
    protected AbstractTableModel createModel(Class c, Object[] items) {
        return new JLicenseManagementTableModel(c, items);
    }

    /**
     * Update table model with new array of <code>LicenseFile</code> objects to display.
     * @param licenseFiles an array of objects to display
     */
    private synchronized void updateModel(LicenseFile[] licenseFiles) {
        // The renderer and editor are installed again after every model update. The column is
        // found by its localized header, so that header text must match exactly.
        updateModel(LicenseFile.class, licenseFiles);
        for (int i = 0; i < getColumnCount(); i++) {
            if (getColumnName(i).equals(ApplicationResourcesBundle.getText("tab.licenseFilesTable.column.action"))) {
                getColumnModel().getColumn(i).setCellRenderer(new JRemoveButtonCellRenderer());
                getColumnModel().getColumn(i).setCellEditor(new JLicenseFileRemoveButtonCellEditor(this));
            }
        }
    }

    /**
     * Returns path where license files are stored by server.
     * @return path to license files
     */
    private String getLicenseFilesPath() {
        String jPath;
        Gson gson = new Gson();
        jPath = gson.fromJson(HttpPage.get(BrowserWindow.getServerAddress() + "?json=GetLicenseFilesPath"),
                String.class);
        // A null path becomes empty, so names from the server are then used without a prefix.
        return jPath == null ? "" : jPath;
    }

    private LicenseFile[] licenseFiles;
    /**
     * This initializer makes a server request while the table is being built, before the
     * constructor body runs.
     */
    private String jLicenseFilesPath = getLicenseFilesPath();
}
