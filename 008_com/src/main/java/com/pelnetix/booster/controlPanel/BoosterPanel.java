/*
 * Builds the booster control panel's Swing form: a "System Info" block with read-only revision and
 * Java fields, an editable name field and three band labels with status icons; an "Oscillation
 * Action" row with a mode combo and retry inputs; a Class B check box; Submit and Reload buttons;
 * and a "System Log" text area. Each child component is created by its getter on first call and
 * cached in a field. The constructor, which lays everything out, and later callers that fill
 * values and attach listeners therefore share the same instances. The panel itself holds no
 * booster data and registers no listeners. The nested log handler lets java.util.logging records
 * be appended to the log area on the Swing event thread.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * The Class BoosterPanel.
 * 
 */
public class BoosterPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    
    /** Logging mechanism for this application */
    private PanelLogHandler logHandler = new PanelLogHandler();

    
    /**
     * Log handler that appends formatted records to the log area.
     */
    public final class PanelLogHandler extends Handler{
        /**
         * There is one formatter per handler, and it is used only inside the runnables that
         * publish posts, so every record is formatted on the event dispatch thread, one at a time.
         */
        SimpleFormatter formatter = new SimpleFormatter();
        
        /* (non-Javadoc)
         * @see java.util.logging.Handler#close()
         */
        @Override
        public void close() throws SecurityException {
            
        }

        /* (non-Javadoc)
         * @see java.util.logging.Handler#flush()
         */
        @Override
        public void flush() {
            
            
        }

        /* (non-Javadoc)
         * @see java.util.logging.Handler#publish(java.util.logging.LogRecord)
         */
        @Override
        public void publish(final LogRecord record) {
            
            // Logging calls may arrive on any thread, but Swing components must be touched on the
            // event dispatch thread, so formatting and appending are queued there. Records appear
            // in the area in the order publish queued them.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    String message = formatter.format(record);
                    // getLogArea returns the area the constructor already placed in the log scroll
                    // pane, so text shows in the visible panel. The area is not editable, but
                    // append still works because it writes to the document directly.
                    getLogArea().append(message);
                }
            });
            
        }
    }
    
    /**
     * Gets the log handler.
     *
     * @return the log handler
     */
    public final PanelLogHandler getLogHandler(){
        // Returns the single handler created at field initialisation, before the constructor body
        // runs. Records reach the log area only after a caller registers this handler with a
        // Logger.
        return logHandler;
    }
    
 
    /** The system info panel. */
    private JPanel systemInfoPanel = null;
    
    /** The oscillation panel. */
    private JPanel oscillationPanel = null;
    
    /** The submit button. */
    private JButton submitButton = null;
    
    /** The reload button. */
    private JButton reloadButton = null;
    
    /** The log panel. */
    private JPanel logPanel = null;

    /** The control panel revision label. */
    private JLabel controlPanelRevisionLabel = null;
    
    /** The system controller revision label. */
    private JLabel systemControllerRevisionLabel = null;
    
    /** The location name label. */
    private JLabel locationNameLabel = null;

    /** The control panel revision field. */
    private JTextField controlPanelRevisionField = null;
    
    /** The system controller revision field. */
    private JTextField systemControllerRevisionField = null;
    
    /** The booster name field. */
    private JTextField boosterNameField = null;

    /** The log area. */
    private JTextArea logArea = null;
    
    /** The 700 MHz label, with image showing current status */
    private JLabel label700Mhz = null;
    
    /** The 800 MHz label, with image showing current status */
    private JLabel label800Mhz = null;
    
    /** The log scroll pane. */
    private JScrollPane logScrollPane = null;

    /** The java version label. */
    private JLabel javaVersionLabel = null;
    
    /** The java vendor label. */
    private JLabel javaVendorLabel = null;
    
    /** The java version field. */
    private JTextField javaVersionField = null;
    
    /** The java vendor field. */
    private JTextField javaVendorField = null;

    /** The oscillation mode combo. */
    private JComboBox oscillationModeCombo;
    
    /** The retry interval label. */
    private JLabel retryIntervalLabel;
    
    /** The retry interval field. */
    private JTextField retryIntervalField;
    
    /** The retry limit label. */
    private JLabel retryLimitLabel;
    
    /** The seconds label. */
    private JLabel secondsLabel;
    
    /** The retry limit field. */
    private JTextField retryLimitField;
    
    /** The uhf label. */
    private JLabel uhfLabel;
    
    /** The class b check box. */
    private JCheckBox classBCheckBox;


    /**
     * Instantiates a new booster panel.
     */
    public BoosterPanel() {
        
        /* GridBag layout constraints */
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        // Row 0: the System Info panel spans both columns and stretches to their combined width of
        // at least 250 + 250 pixels, with 5 pixels below it.
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridy = 0;

        // Row 1: the Oscillation Action panel has the same full-width span and the same 5-pixel
        // bottom gap.
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.gridy = 1;

        // Row 3, column 1: Reload is anchored to the left edge of its cell. With Submit anchored
        // to the right of column 0, the two buttons meet near the centre line, 12 + 12 pixels
        // apart, while the 60-pixel outer insets keep them away from the panel edges.
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.insets = new Insets(12, 12, 12, 60);
        gridBagConstraints2.gridy = 3;

        // Row 3, column 0: Submit is anchored to the right edge of its cell, mirroring Reload.
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.insets = new Insets(12, 60, 12, 12);
        gridBagConstraints3.anchor = GridBagConstraints.EAST;
        gridBagConstraints3.gridy = 3;

        // Row 4: the log panel spans both columns and fills its cell in both directions. No weight
        // is set, so it grows only as far as its cell does.
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridwidth = 2;
        gridBagConstraints4.fill = GridBagConstraints.BOTH;
        gridBagConstraints4.gridheight = 1;
        gridBagConstraints4.gridy = 4;

        // This is only the initial size; if a parent container lays this panel out, that layout
        // manager decides the final size.
        this.setSize(624, 465);
        GridBagLayout gridBagLayout = new GridBagLayout();
        // The column weights are zero and no constraint in this grid sets a weight, so extra width
        // goes to neither column and the grid stays centred when the panel is wider than it needs.
        gridBagLayout.columnWeights = new double[] { 0.0, 0.0 };
        // These are minimum widths: each column is at least 250 pixels, so full-width rows are at
        // least 500 pixels. Wider content, such as the log panel's 600-pixel preferred width, can
        // widen the columns further.
        gridBagLayout.columnWidths = new int[] { 250, 250 };
        this.setLayout(gridBagLayout);
        // These adds call each lazy getter for the first time, so this is where the sub-panels and
        // all their children are built.
        this.add(getSystemInfoPanel(), gridBagConstraints);
        this.add(getOscillationPanel(), gridBagConstraints1);
        // Row 2: the Class B check box occupies only column 0 and is centred there by the default
        // anchor, with 5 pixels below and to its right.
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.insets = new Insets(0, 0, 5, 5);
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 2;
        this.add(getClassBCheckBox(), gridBagConstraints5);
        this.add(getSubmitButton(), gridBagConstraints3);
        this.add(getReloadButton(), gridBagConstraints2);

        this.add(getLogPanel(), gridBagConstraints4);
        }


    /**
     * This method initializes systemInfoPanel.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getSystemInfoPanel() {
        
        // The panel is built only on the first call; later calls return the cached panel. Rows
        // are: 0 control-panel revision, 1 system-controller revision, 2 Java version, 3 Java
        // vendor, 4 location/name, 5 700 MHz, 6 800 MHz, 7 UHF. Labels go in column 0 and values
        // in column 1.
        if (systemInfoPanel == null) {
            GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
            GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            
            locationNameLabel = new JLabel();
            locationNameLabel.setText("Location/Name");
            // The 800 MHz status label goes in row 6, column 0. Like the other labels, it has a
            // 26-pixel left margin.
            gridBagConstraints9.gridx = 0;
            gridBagConstraints9.insets = new Insets(3, 26, 5, 5);
            gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints9.gridy = 6;
            // The 700 MHz status label goes in row 5, column 0.
            gridBagConstraints10.gridx = 0;
            gridBagConstraints10.insets = new Insets(3, 26, 5, 5);
            gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints10.gridy = 5;
            // The name field sits in row 4, spans two columns starting at column 1, and takes
            // extra width through weightx 1.0. Its 26-pixel right inset matches the other value
            // fields.
            gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints11.gridy = 4;
            gridBagConstraints11.weightx = 1.0;
            gridBagConstraints11.insets = new Insets(3, 3, 5, 26);
            gridBagConstraints11.gridwidth = 2;
            gridBagConstraints11.gridx = 1;
            // The system-controller revision field goes in row 1. BOTH fill lets it take the full
            // cell height as well as the width.
            gridBagConstraints12.fill = GridBagConstraints.BOTH;
            gridBagConstraints12.gridy = 1;
            gridBagConstraints12.weightx = 1.0;
            gridBagConstraints12.insets = new Insets(3, 3, 5, 26);
            gridBagConstraints12.gridx = 1;
            // The control-panel revision field goes in row 0, with the same fill, weight and
            // insets as the other value fields.
            gridBagConstraints13.fill = GridBagConstraints.BOTH;
            gridBagConstraints13.gridy = 0;
            gridBagConstraints13.weightx = 1.0;
            gridBagConstraints13.insets = new Insets(3, 3, 5, 26);
            gridBagConstraints13.gridx = 1;
            // The Location/Name label goes in row 4, anchored left and stretched across column 0.
            gridBagConstraints.gridx = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.insets = new Insets(3, 26, 5, 5);
            gridBagConstraints.gridy = 4;
            systemControllerRevisionLabel = new JLabel();
            systemControllerRevisionLabel.setText("System Controller  Revision");
            gridBagConstraints4.gridx = 0;
            gridBagConstraints4.anchor = GridBagConstraints.WEST;
            gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints4.insets = new Insets(3, 26, 5, 5);
            gridBagConstraints4.gridy = 1;
            
            controlPanelRevisionLabel = new JLabel();
            controlPanelRevisionLabel.setText("Control Panel Revision");
            gridBagConstraints5.gridx = 0;
            gridBagConstraints5.anchor = GridBagConstraints.WEST;
            gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints5.insets = new Insets(3, 26, 5, 5);
            gridBagConstraints5.gridy = 0;
            
            // textfield for java vendor
            GridBagConstraints gridBagConstraints1z = new GridBagConstraints();
            gridBagConstraints1z.gridx = 1;
            gridBagConstraints1z.fill = GridBagConstraints.BOTH;
            gridBagConstraints1z.weightx = 1.0;
            gridBagConstraints1z.insets = new Insets(3, 3, 5, 26);
            gridBagConstraints1z.gridy = 3;
            
            // textfield for java version
            GridBagConstraints gridBagConstraints2z = new GridBagConstraints();
            gridBagConstraints2z.gridx = 1;
            gridBagConstraints2z.fill = GridBagConstraints.BOTH;
            gridBagConstraints2z.weightx = 1.0;
            gridBagConstraints2z.insets = new Insets(3, 3, 5, 26);
            gridBagConstraints2z.gridy = 2;

            // label for textfield for java vendor
            GridBagConstraints gridBagConstraints3z = new GridBagConstraints();
            gridBagConstraints3z.gridx = 0;
            gridBagConstraints3z.anchor = GridBagConstraints.WEST;
            gridBagConstraints3z.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints3z.insets = new Insets(3, 26, 5, 5);
            gridBagConstraints3z.gridy = 3;

            // javaVendorLabel
            javaVendorLabel = new JLabel();
            javaVendorLabel.setText("Java Vendor");
            
            // label for textfield for java version
            GridBagConstraints gridBagConstraints4z = new GridBagConstraints();
            gridBagConstraints4z.gridx = 0;
            gridBagConstraints4z.anchor = GridBagConstraints.WEST;
            gridBagConstraints4z.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints4z.insets = new Insets(3, 26, 5, 5);
            gridBagConstraints4z.gridy = 2;
            
            // javaVersionLabel
            javaVersionLabel = new JLabel();
            javaVersionLabel.setText("Java Version");
            
            systemInfoPanel = new JPanel();
            systemInfoPanel.setLayout(new GridBagLayout());
            systemInfoPanel.setBorder(BorderFactory.createTitledBorder(null, "System Info", TitledBorder.DEFAULT_JUSTIFICATION, 
                    TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
            // Adding order does not affect placement, which comes only from each constraint's
            // gridx and gridy. A label stays beside its field only while both constraints keep the
            // same gridy.
            systemInfoPanel.add(controlPanelRevisionLabel, gridBagConstraints5);
            systemInfoPanel.add(systemControllerRevisionLabel, gridBagConstraints4);
            systemInfoPanel.add(locationNameLabel, gridBagConstraints);
            systemInfoPanel.add(getControlPanelRevisionField(), gridBagConstraints13);
            systemInfoPanel.add(getSystemControllerRevisionField(), gridBagConstraints12);
            systemInfoPanel.add(getBoosterNameField(), gridBagConstraints11);
            systemInfoPanel.add(get700MhzLabel(), gridBagConstraints10);
            systemInfoPanel.add(get800MhzLabel(), gridBagConstraints9);
            
            systemInfoPanel.add(javaVersionLabel, gridBagConstraints4z);
            systemInfoPanel.add(javaVendorLabel, gridBagConstraints3z);
            systemInfoPanel.add(getJavaVersionField(), gridBagConstraints2z);
            systemInfoPanel.add(getJavaVendorField(), gridBagConstraints1z);
            
            // Row 7 is the last row: the UHF label's 16-pixel bottom inset leaves room above the
            // panel's lower border.
            GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
            gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints14.insets = new Insets(3, 26, 16, 5);
            gridBagConstraints14.gridx = 0;
            gridBagConstraints14.gridy = 7;
            systemInfoPanel.add(getUhfLabel(), gridBagConstraints14);
        }
        return systemInfoPanel;
    }

    /**
     * This method initializes oscillationPanel.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getOscillationPanel() {
        // The panel is built once. Everything sits in row 0: column 0 the mode combo, 1 the "Retry
        // Interval" label, 2 the interval field, 3 "sec", 4 the "Retry Limit" label, 5 the limit
        // field.
        if (oscillationPanel == null) {
            
            oscillationPanel = new JPanel();
            
            GridBagLayout gridBagLayout_1 = new GridBagLayout();
            // Columns 0, 2, 3 and 5 have weight 1.0 and share any extra width equally, while the
            // label columns 1 and 4 have weight 0.0 and keep their preferred width. For example,
            // 80 extra pixels give 20 to each weighted column.
            gridBagLayout_1.columnWeights = new double[]{1.0, 0.0, 1.0, 1.0, 0.0, 1.0};
            oscillationPanel.setLayout(gridBagLayout_1);
            oscillationPanel.setBorder(BorderFactory.createTitledBorder(null, "Oscillation Action", TitledBorder.DEFAULT_JUSTIFICATION, 
                    TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));

            // The combo is anchored left with a 26-pixel left margin, lining it up with the labels
            // in System Info.
            GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
            gridBagConstraints15.insets = new Insets(10, 26, 10, 5);
            gridBagConstraints15.anchor = GridBagConstraints.WEST;
            gridBagConstraints15.gridx = 0;
            gridBagConstraints15.gridy = 0;
            oscillationPanel.add(getOscillationModeCombo(), gridBagConstraints15);
            
            // The interval label is anchored right so it sits against its field in the next
            // column.
            GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
            gridBagConstraints16.insets = new Insets(0, 0, 0, 5);
            gridBagConstraints16.anchor = GridBagConstraints.EAST;
            gridBagConstraints16.gridx = 1;
            gridBagConstraints16.gridy = 0;
            oscillationPanel.add(getRetryIntervalLabel(), gridBagConstraints16);
            
            // The interval field is anchored right within its widened column, so it stays next to
            // the "sec" label, which is anchored left in column 3.
            GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
            gridBagConstraints17.anchor = GridBagConstraints.EAST;
            gridBagConstraints17.insets = new Insets(0, 0, 0, 5);
            gridBagConstraints17.gridx = 2;
            gridBagConstraints17.gridy = 0;
            oscillationPanel.add(getRetryIntervalField(), gridBagConstraints17);
            
            GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
            gridBagConstraints18.anchor = GridBagConstraints.WEST;
            gridBagConstraints18.insets = new Insets(0, 0, 0, 5);
            gridBagConstraints18.gridx = 3;
            gridBagConstraints18.gridy = 0;
            oscillationPanel.add(getSecondsLabel(), gridBagConstraints18);
            
            GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
            gridBagConstraints19.insets = new Insets(0, 0, 0, 5);
            gridBagConstraints19.anchor = GridBagConstraints.EAST;
            gridBagConstraints19.gridx = 4;
            gridBagConstraints19.gridy = 0;
            oscillationPanel.add(getRetryLimitLabel(), gridBagConstraints19);
            
            // The limit field uses default constraints, so it is centred in column 5 with no
            // insets.
            GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
            gridBagConstraints20.gridx = 5;
            gridBagConstraints20.gridy = 0;
            oscillationPanel.add(getRetryLimitField(), gridBagConstraints20);
        }
        return oscillationPanel;
    }

    /**
     * Gets the submit button.
     * 
     * @return javax.swing.JButton The submit button.
     */
    public final JButton getSubmitButton() {
        // The button is created once and returned on every call, so listeners that callers add
        // stay attached to the button placed in row 3. The panel itself adds no listener.
        if (submitButton == null) {
            submitButton = new JButton();
            submitButton.setText("Submit");
        }
        return submitButton;
    }

    /**
     * Gets the reload button.
     *  
     * @return javax.swing.JButton The button that reloads the Signal Booster information.
     */
    public final JButton getReloadButton() {
        // Same lazy pattern as Submit; the panel gives this button no behaviour of its own.
        if (reloadButton == null) {
            reloadButton = new JButton();
            reloadButton.setText("Reload");
        }
        return reloadButton;
    }

    /**
     * This method initializes logPanel.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getLogPanel() {
        // The log area's scroll pane fills the log panel in both directions, and weights of 1.0
        // give it any space the panel receives.
        if (logPanel == null) {

            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.fill = GridBagConstraints.BOTH;
            gridBagConstraints1.weighty = 1.0;
            gridBagConstraints1.weightx = 1.0;
            logPanel = new JPanel();
            logPanel.setLayout(new GridBagLayout());
            logPanel.setBorder(BorderFactory.createTitledBorder(null, "System Log", TitledBorder.DEFAULT_JUSTIFICATION, 
                    TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
            // The 600 by 200 preferred size is what the log section requests from the outer grid.
            logPanel.setPreferredSize(new Dimension(600, 200));
            logPanel.add(getLogScrollPane(), gridBagConstraints1);
        }
        return logPanel;
    }

    /**
     * This method initializes controlPanelRevisionField.
     * 
     * @return javax.swing.JTextField
     */
    public final JTextField getControlPanelRevisionField() {
        if (controlPanelRevisionField == null) {
            controlPanelRevisionField = new JTextField();
            controlPanelRevisionField.setEditable(false);
            // This text shows until a caller replaces it; the field is read-only, so only code can
            // change it.
            controlPanelRevisionField.setText("00.00, DDMMMYY");
        }
        return controlPanelRevisionField;
    }

    /**
     * This method initializes systemControllerRevisionField.
     * 
     * @return javax.swing.JTextField
     */
    public final JTextField getSystemControllerRevisionField() {
        if (systemControllerRevisionField == null) {
            // The field is read-only and empty until a caller sets the revision.
            systemControllerRevisionField = new JTextField();
            systemControllerRevisionField.setEditable(false);
        }
        return systemControllerRevisionField;
    }

    /**
     * This method initializes boosterNameField.
     * 
     * @return javax.swing.JTextField
     */
    public final JTextField getBoosterNameField() {
        if (boosterNameField == null) {
            boosterNameField = new JTextField();
            // setName gives the component a lookup name that is not displayed. The tooltip
            // mentions 31 characters, but any length limit must come from a document filter that a
            // caller installs.
            boosterNameField.setName("Name");
            boosterNameField.setEditable(true);
            boosterNameField.setToolTipText("Up to 31 characters to identify the Signal Booster.");
            // The 85-pixel preferred width matters little in System Info, where HORIZONTAL fill
            // and weightx stretch the field across its cell; the 20-pixel height still applies.
            boosterNameField.setPreferredSize(new Dimension(85, 20));
        }
        return boosterNameField;

    }

    /**
     * This method initializes logArea.
     * 
     * @return javax.swing.JTextArea
     */
    private JTextArea getLogArea() {
        if (logArea == null) {
            // Twenty rows set the preferred height. Line wrap is off, so long records scroll
            // sideways, and editing is off, so only appended log text appears.
            logArea = new JTextArea();
            logArea.setRows(20);
            logArea.setLineWrap(false);
            logArea.setEditable(false);
        }
        return logArea;
    }

    /**
     * This method initializes javaVersionField.
     * 
     * @return javax.swing.JTextField
     */
    public final JTextField getJavaVersionField() {
        if (javaVersionField == null) {
            // The field is read-only; a caller fills it, for example with the running JVM's
            // version.
            javaVersionField = new JTextField();
            javaVersionField.setEditable(false);
        }
        return javaVersionField;
    }

    /**
     * This method initializes javaVendorField.
     * 
     * @return javax.swing.JTextField
     */
    public final JTextField getJavaVendorField() {
        if (javaVendorField == null) {
            // The field is read-only and filled the same way as the Java version field.
            javaVendorField = new JTextField();
            javaVendorField.setEditable(false);
        }
        return javaVendorField;
    }

    /**
     * Gets the oscillation mode combo.
     *
     * @return the oscillationModeCombo
     */
    public final JComboBox getOscillationModeCombo() {
        if (oscillationModeCombo == null) {
            // The combo is created with no items; a caller supplies them. With the raw JComboBox
            // type, items are plain Objects and must be cast when read.
            oscillationModeCombo = new JComboBox();
        }
        return oscillationModeCombo;
    }

    /**
     * This method initializes label700Mhz.
     * 
     * @return javax.swing.JLabel
     */
    public final JLabel get700MhzLabel() {
        if (label700Mhz == null) {
            label700Mhz = new JLabel();
            label700Mhz.setText("700 MHz");
            // The label starts with the unchecked image, loaded from the classpath root. If the
            // image is absent, getResource returns null and the ImageIcon cannot be built, so
            // creating the label fails.
            label700Mhz.setIcon(new ImageIcon(getClass().getResource(
                    "/images/unchecked.png")));
        }
        return label700Mhz;
    }

    /**
     * This method initializes label800Mhz.
     * 
     * @return javax.swing.JLabel
     */
    public final JLabel get800MhzLabel() {
        if (label800Mhz == null) {
            label800Mhz = new JLabel();
            label800Mhz.setText("800 MHz");
            // The 800 MHz label starts from the same unchecked image and has the same classpath
            // requirement.
            label800Mhz.setIcon(new ImageIcon(getClass().getResource(
                "/images/unchecked.png")));
        }
        return label800Mhz;
    }

    public final JLabel getRetryIntervalLabel() {
        if (retryIntervalLabel == null) {
            retryIntervalLabel = new JLabel("Retry Interval");
        }
        return retryIntervalLabel;
    }

    public final JTextField getRetryIntervalField() {
        if (retryIntervalField == null) {
            retryIntervalField = new JTextField();
            retryIntervalField.setName("RetryInterval");
            // Right alignment suits numbers. Five columns size the field for five digits, the
            // length of the largest short value, 32767.
            retryIntervalField.setHorizontalAlignment(JTextField.RIGHT);
            retryIntervalField.setColumns(5);
        }
        return retryIntervalField;
    }

    public final JLabel getRetryLimitLabel() {
        if (retryLimitLabel == null) {
            retryLimitLabel = new JLabel("Retry Limit");
        }
        return retryLimitLabel;
    }

    /**
     * This method initializes secondsLabel
     * 
     * @return javax.swing.JLabel
     */
    public final JLabel getSecondsLabel() {
        if (secondsLabel == null) {
            secondsLabel = new JLabel("sec");
            // alignmentX is read by layouts such as BoxLayout; in the oscillation grid, the WEST
            // anchor decides where this label sits.
            secondsLabel.setAlignmentX((float) 0.5);
        }
        return secondsLabel;
    }

    public final JTextField getRetryLimitField() {
        if (retryLimitField == null) {
            retryLimitField = new JTextField();
            retryLimitField.setName("RetryLimit");
            retryLimitField.setHorizontalAlignment(JTextField.RIGHT);
            // Three columns fit three digits, the length of the largest byte value, 127.
            retryLimitField.setColumns(3);
        }
        return retryLimitField;
    }

    public final JLabel getUhfLabel() {
        if (uhfLabel == null) {
            uhfLabel = new JLabel("UHF");
            // The UHF label starts with the same unchecked image as the band labels, resolved here
            // through the class literal.
            uhfLabel.setIcon(new ImageIcon(BoosterPanel.class
                    .getResource("/images/unchecked.png")));
        }
        return uhfLabel;
    }

    /**
     * This method initializes classBCheckBox.
     * 
     * @return javax.swing.JCheckBox
     */
    public final JCheckBox getClassBCheckBox() {
        if (classBCheckBox == null) {
            // The check box starts unselected; its text is its only label.
            classBCheckBox = new JCheckBox("Class B Operation Enabled");
        }
        return classBCheckBox;
    }

    private JScrollPane getLogScrollPane() {
        if (logScrollPane == null) {
            logScrollPane = new JScrollPane();
            // The viewport shows the same log area that the log handler appends to, so the scroll
            // pane and the handler share one component.
            logScrollPane.setViewportView(getLogArea());
        }
        return logScrollPane;
    }
}
