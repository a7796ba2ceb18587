/*
 * Shows the columns of a scanned text file in a table whose first row holds one combo box per
 * column, so the user can mark each column as unused, hours, temperature, relative humidity or
 * relative humidity in percent. The constructor guesses a first assignment from the scanner's
 * ascending flags, minima and maxima. Every choice ends up in the inner model's headerIndex list,
 * which is the state shared by the table, the OK check in headerOk and the getters. After the
 * dialog is hidden, callers read getResult and, on OK_OPTION, use getData, getMinima and getMaxima
 * to map the chosen columns to scanner data.
 */
package de.syvalio.post.util;

import de.syvalio.gui.translation.Translator;
import de.syvalio.post.gui.renderer.EachRowEditor;
import de.syvalio.post.util.help.JavaHelp;
import de.syvalio.types.wufi1d.ClimateDataType;
import de.syvalio.unit.UnitDescriptions;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * This class represents a dialog for handling
 * text file contents. There are different columns holding informatiion like
 * time, temperature and relative humidity. These columns have to be
 * interpreted by the user. This class represents the dialog.
 *
 */
public class TextFileDataDialog extends JDialog {
    private static final long serialVersionUID = 9216358679017652637L;

    /**
     * These values match the JOptionPane result codes. The code shown only sets result to
     * OK_OPTION after a valid OK, or to CANCEL_OPTION.
     */
    public final static int YES_OPTION = 0;
    public final static int NO_OPTION = 1;
    public final static int CANCEL_OPTION = 2;

    public final static int OK_OPTION = 0;
    public final static int CLOSED_OPTION = -1;

    /**
     * Supplies the column count, the data rows, the per-column ascending flags and the minima and
     * maxima. The table model reads it on every cell access instead of keeping a copy.
     */
    private TextFileScanner tfi;

    /**
     * defines the result of this module: OK_OPTION or CANCEL_OPTION.
     */
    private int result = CANCEL_OPTION;

    /**
     * The used data model
     */
    private DataModel dataModel;

    /**
     * Kept as a field so that addCancelByEscapeKey can bind the same action the Cancel button
     * uses.
     */
    private AbstractAction cancelAction;

    private AbstractAction okAction;

    /**
     * The position of each entry is the code stored in headerIndex: 0 unused, 1 hours, 2
     * temperature, 3 relative humidity, 4 relative humidity in percent. headerOk, getData,
     * getMinima and getMaxima all depend on this order.
     */
    private List<String> headerItems = new ArrayList<String>();

    /**
     * Maps Escape on the root pane to cancelAction, so the key behaves like the Cancel button
     * while any child has focus.
     */
    private void addCancelByEscapeKey() {
        String CANCEL_ACTION_KEY = "CANCEL_ACTION_KEY";
        KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(cancelKeyStroke, CANCEL_ACTION_KEY);
        getRootPane().getActionMap().put(CANCEL_ACTION_KEY, cancelAction);
    }

    /**
     * Reads the parent's icon, so parent must be non-null here. The Escape binding is added after
     * this(...) has run, because only then is cancelAction assigned.
     */
    public TextFileDataDialog(Frame parent, boolean modal, TextFileScanner tfi) {
        this(parent, tfi);
        this.setModal(modal);
        this.setIconImage(parent.getIconImage());
        addCancelByEscapeKey();
    }

    public TextFileDataDialog(Frame parent, TextFileScanner tfi) {
        super(parent);

        this.tfi = tfi;

        // The entries must be added before DataModel is created, since its constructor copies
        // headerItems into its own lookup list.
        headerItems.add(Translator.translate("unused"));
        headerItems.add(UnitDescriptions.full(UnitDescriptions.HOUR));
        headerItems.add(UnitDescriptions.full(UnitDescriptions.TEMPERATURE));
        headerItems.add(UnitDescriptions.full(UnitDescriptions.RELATIVE_HUMIDITY));
        headerItems.add(UnitDescriptions.full(UnitDescriptions.RELATIVE_HUMIDITY_PERCENT));

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // layout:
        GridBagLayout glay = new GridBagLayout();
        GridBagConstraints gcons = new GridBagConstraints();

        JPanel contentPane = new JPanel(glay);
        contentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setContentPane(contentPane);

        // ***** THE DIALOGPANEL
        dataModel = new DataModel();
        // When row 0 is selected by keyboard navigation, changeSelection starts the combo box
        // editor at once. The mouseClicked flag is set by mouse events and cleared by key events,
        // so a mouse click leaves editing to the table's normal click handling. The flag is reset
        // after every selection change.
        JTable sheet = new JTable(dataModel) {

            private static final long serialVersionUID = -5071365876049764152L;

            private boolean mouseClicked = false;

            @Override
            public void changeSelection(int row, int col, boolean toggle, boolean extend) {
                super.changeSelection(row, col, toggle, extend);

                if (row == 0 && !mouseClicked) {
                    editCellAt(0, col);
                    transferFocus();
                }
                mouseClicked = false;
            }

            @Override
            protected void processKeyEvent(KeyEvent e) {
                mouseClicked = false;
                super.processKeyEvent(e);
            }

            @Override
            protected void processMouseEvent(MouseEvent e) {
                mouseClicked = true;
                super.processMouseEvent(e);
            }

        };

        // Each guess is applied to the first matching column only. Example: time ascending in
        // column 0, temperature with minimum -5 in column 1, humidity with maximum 0.9 in column 2
        // gives headerIndex [1, 2, 3]. A later guess in the same column overwrites an earlier one.
        // The percent entry (index 4) is never guessed.
        boolean asfound = false;
        boolean minfound = false;
        boolean maxfound = false;
        // Adds 4 pixels to the first row so the combo boxes fit.
        sheet.setRowHeight(0, sheet.getRowHeight() + 4);
        for (int col = 0; col < sheet.getColumnCount(); col++) {
            // Each column gets its own editor and combo box, so the choices are independent. Only
            // row 0 is given the combo box editor through setEditorAt(0, ce).
            final EachRowEditor ye = new EachRowEditor(sheet, col);
            TableColumn column = sheet.getColumnModel().getColumn(col);

            final JComboBox cb = new JComboBox();
            for (String hi : headerItems) {
                cb.addItem(hi);
            }
            // Index 0 (unused) matches the initial value 0 that DataModel puts in headerIndex for
            // every column.
            cb.setSelectedIndex(0);

            if (!asfound && tfi.asc.get(col)) {
                cb.setSelectedIndex(1);
                dataModel.headerIndex.set(col, 1);
                asfound = true;
            }
            if (!minfound && tfi.minima.get(col) < 0) {
                cb.setSelectedIndex(2);
                dataModel.headerIndex.set(col, 2);
                minfound = true;
            }
            if (!maxfound && tfi.maxima.get(col) < 1.001) {
                cb.setSelectedIndex(3);
                dataModel.headerIndex.set(col, 3);
                maxfound = true;
            }

            DefaultCellEditor ce = new DefaultCellEditor(cb);
            ye.setEditorAt(0, ce);

            column.setCellEditor(ye);
            // For row 0 the renderer returns the editor's combo box, so the chosen type is visible
            // even when no cell is being edited. It assumes the column editor is the EachRowEditor
            // set just above. Other rows use the table's default renderer for Double.
            column.setCellRenderer(new DefaultTableCellRenderer() {
                private static final long serialVersionUID = -3088504331033168594L;

                @Override
                public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                        boolean hasFocus, int row, int column) {

                    if (row == 0) {
                        return ((EachRowEditor) table.getColumnModel().getColumn(column).getCellEditor())
                                .getTableCellEditorComponent(table, value, isSelected, 0, column);
                    } else {
                        return table.getDefaultRenderer(table.getColumnClass(column)).getTableCellRendererComponent(
                                table, value, isSelected, hasFocus, row, column);
                    }
                }
            });
        }

        JScrollPane sp = new JScrollPane(sheet);

        // Without a table header, row 0 serves as the header.
        sheet.setTableHeader(null);
        sheet.setShowGrid(true);

        sp.setColumnHeaderView(null);

        // The scroll pane fills its cell and takes all extra space. The button row below has
        // weighty 0, so it keeps its preferred height.
        gcons.ipady = 10;
        gcons.weighty = 1.0;
        gcons.weightx = 1.0;
        gcons.gridx = 0;
        gcons.gridy = 0;
        gcons.fill = GridBagConstraints.BOTH;
        contentPane.add(sp);
        glay.setConstraints(sp, gcons);

        // ***** THE BUTTONS ******

        // The parent box
        Box bb = Box.createHorizontalBox();
        contentPane.add(bb);
        // layout
        gcons.gridy++;
        gcons.gridx = 0;
        gcons.weighty = 0.0;
        gcons.weightx = 1.0;
        gcons.gridheight = 1;
        gcons.gridwidth = 2;
        glay.setConstraints(bb, gcons);

        // The OK button

        okAction = new AbstractAction(Translator.translate("ok")) {

            private static final long serialVersionUID = -3207027240838467096L;

            // On success the dialog is only hidden, not disposed, so the caller can still read
            // result and the column mapping afterwards. On invalid input the dialog stays open.
            public void actionPerformed(ActionEvent e) {
                if (headerOk()) {
                    result = OK_OPTION;
                    setVisible(false);
                } else {
                    JOptionPane.showMessageDialog(null, Translator.translate("invalid.column.type.selected"),
                            Translator.translate("error"), JOptionPane.ERROR_MESSAGE);
                }
            }
        };
        JButton okButton = new JButton(okAction);

        // The Cancel button

        cancelAction = new AbstractAction(Translator.translate("cancel")) {
            private static final long serialVersionUID = -2810361732301741727L;

            // Also triggered by the Escape key.
            public void actionPerformed(ActionEvent e) {
                result = CANCEL_OPTION;
                setVisible(false);
            }
        };
        JButton cancelButton = new JButton(cancelAction);

        // compose the button bar

        bb.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));

        bb.add(Box.createHorizontalGlue());
        bb.add(okButton);
        bb.add(Box.createHorizontalStrut(4));
        bb.add(cancelButton);
        bb.add(Box.createHorizontalStrut(4));

        // The Help->Contents button

        JButton helpButton = new JButton(Translator.translate("help"));
        JavaHelp.enableHelpButton(helpButton, "dialog.data.columns");
        bb.add(helpButton);

        // ***** MAKE THE DIALOG WORK ***************************************

        getRootPane().setDefaultButton(okButton);
        pack();
    }

    /**
     * checks the selected header items, and return true on valid input and
     * false otherwise
     */
    private boolean headerOk() {
        // Hours (1) and temperature (2) must each be chosen exactly once. The counts for humidity
        // (3) and percent humidity (4) are added together and must total 1. Unused columns are
        // ignored. Example: [1,2,0,3] is valid; [1,2,3,4] has a humidity total of 2 and is
        // rejected.
        List<Integer> selectedIndices = dataModel.headerIndex;

        // count the occurence of each itme
        int something = 0;
        for (int wgl = 1; wgl < headerItems.size(); wgl++) {
            int count = 0;
            for (Integer i : selectedIndices) {
                if (i.intValue() == wgl)
                    count++;
            }
            if (wgl < 3) { // hours or temp selected?
                if (count != 1)
                    return false;
            } else {
                something += count;
            }

        }
        if (something != 1)
            return false;

        return true;
    }

    /**
     * returns the result of this dialog
     *
     * @return the result
     */
    public int getResult() {
        return result;
    }

    /**
     * returns the imported data of the columns selected for hours,
     * temperature and relative humidity.
     *
     * @return the data
     */
    public List<ClimateDataType> getData() {
        // Assumes headerOk has passed; otherwise indexOf returns -1 for a missing type. If no
        // column is marked 3, the column marked 4 is used with factor 0.01, which is passed on to
        // the scanner.
        double wl = 1.0;
        int hours = dataModel.headerIndex.indexOf(1);
        int temp = dataModel.headerIndex.indexOf(2);
        int rh = dataModel.headerIndex.indexOf(3);
        if (rh < 0) {
            rh = dataModel.headerIndex.indexOf(4);
            wl = 0.01;
        }
        return tfi.getAsClimateData(hours, temp, rh, wl);
    }

    /**
     * Returns the minima in hours, temperature and water load.
     */
    public Double[] getMinima() {
        // Uses the same column lookup as getData. A percent humidity minimum of 20 becomes 0.2.
        double wl = 1.0;
        Double[] result = new Double[3];
        int hours = dataModel.headerIndex.indexOf(1);
        int temp = dataModel.headerIndex.indexOf(2);
        int rh = dataModel.headerIndex.indexOf(3);
        if (rh < 0) {
            rh = dataModel.headerIndex.indexOf(4);
            wl = 0.01;
        }
        List<Double> mi = tfi.getMinima();
        result[0] = mi.get(hours);
        result[1] = mi.get(temp);
        result[2] = mi.get(rh) * wl;
        return result;
    }

    /**
     * Returns the maxima in hours, temperature and water load.
     */
    public Double[] getMaxima() {
        // Uses the same lookup. A percent humidity maximum of 95 becomes 0.95.
        double wl = 1.0;
        Double[] result = new Double[3];
        int hours = dataModel.headerIndex.indexOf(1);
        int temp = dataModel.headerIndex.indexOf(2);
        int rh = dataModel.headerIndex.indexOf(3);
        if (rh < 0) {
            rh = dataModel.headerIndex.indexOf(4);
            wl = 0.01;
        }
        List<Double> ma = tfi.getMaxima();
        result[0] = ma.get(hours);
        result[1] = ma.get(temp);
        result[2] = ma.get(rh) * wl;
        return result;
    }

    /**
     * The jtable data model.
     */
    private class DataModel implements TableModel {

        /**
         * Holds one headerItems position per scanned column. It is written by the constructor's
         * guesses and by setValueAt for row 0.
         */
        private List<Integer> headerIndex = new ArrayList<Integer>(5);

        /**
         * A copy of headerItems used to turn the combo box's selected text back into its index.
         */
        private List<String> header = new ArrayList<String>();

        DataModel() {
            for (int i = 0; i < tfi.getNumberOfColumns(); i++) {
                headerIndex.add(0);
            }

            for (String s : headerItems) {
                header.add(s);
            }
        }

        public void addTableModelListener(TableModelListener l) {
        }

        /**
         * Makes rows below 0 use the table's default renderer for Double.
         */
        public Class<?> getColumnClass(int columnIndex) {
            return Double.class;
        }

        public int getColumnCount() {
            return tfi.getNumberOfColumns();
        }

        @Override
        public String getColumnName(int column) {
            if (column == 0)
                return UnitDescriptions.name(UnitDescriptions.HOUR);
            return UnitDescriptions.name(UnitDescriptions.TEMPERATURE) + "\n"
                    + UnitDescriptions.name(UnitDescriptions.RELATIVE_HUMIDITY);
        }

        /**
         * The extra row is row 0, the type selector row. Data line n is shown at row n + 1.
         */
        public int getRowCount() {
            return tfi.getData().size() + 1;
        }

        /**
         * For row 0 the index is -1, so List.get throws and 0.0 is returned; the same happens for
         * short data lines. The non-editable combo box does not contain 0.0, so it keeps its
         * current selection when given that value.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            try {
                return ((List<Double>)tfi.getData().get(rowIndex - 1)).get(columnIndex);
            } catch (IndexOutOfBoundsException ce) {
                return 0.0;
            }
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return true;
        }

        public void removeTableModelListener(TableModelListener l) {
        }

        /**
         * For row 0, text not found in header is ignored. For other rows, the edited text is
         * parsed and written straight into the scanner's row list, so getData later returns the
         * edited value.
         */
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            if (rowIndex == 0) {
                int index = header.indexOf(aValue.toString());
                if (index > -1) {
                    headerIndex.set(columnIndex, index);
                }
            } else {
                try {
                    ((List<Double>)tfi.getData().get(rowIndex - 1)).set(columnIndex, Double
                            .parseDouble(aValue.toString()));
                } catch (IndexOutOfBoundsException e) {
                }
            }

        }
    }
}
