/*
 * Edits and stores array layout designs: a grid of subarrays, blocks and spots, plus how each spot
 * is replicated across it. The dialog keeps a working list of named design entries and a committed
 * copy. Save, Delete, Change Name and the combo edit the working list; Ok validates and commits
 * it; Cancel or closing the window restores it from the committed copy. The selected entry is
 * mirrored into the public fields, which the spinners show split per subarray, and validateDesign
 * turns those fields into cellMap while loadGalTable reads the optional GAL file into galTable.
 * Designs come from a configuration map through configure and move through object streams with
 * writeState and readState.
 */
package Model.Image;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

import Algorithms.FileUtils;

public class ArrayDesignDialog extends JDialog {
    /**
     * Section name passed to every FileUtils lookup, both by this dialog and by each of its design
     * entries.
     */
    private String sectionName = "ArrayDesign";
    /**
     * Rows read from the GAL file after its header line, five columns each; null when GAL is off
     * or the file could not be loaded.
     */
    public String[][] galTable = null;
    /**
     * Mirror of the current entry's GAL flag; onGalToggled also updates it as soon as the checkbox
     * changes, before anything is applied.
     */
    public boolean withGal = false;
    public String galFile;
    public String designName;
    public int subArraysX;
    public int subArraysY;
    /**
     * Total block count across all subarrays, not per subarray: applyFields stores the spinner
     * value times subArraysX, so 4 blocks per subarray and 2 subarrays give 8.
     */
    public int blocksX;
    public int blocksY;
    public int spotsX;
    public int spotsY;
    /**
     * Subarray replica offset as last read from its spinner; the offset that refreshDesigns and
     * getSummary actually use is folded into rBlockX instead.
     */
    public int rsArrX;
    public int rsArrY;
    /**
     * Block offset between replicas counted over the whole array. applyFields adds rsArrX times
     * the blocks per subarray, so a subarray step of 1 and a block step of 1 with 4 blocks per
     * subarray give 5; refreshDesigns splits it back as 5 / 4 = 1 and 5 % 4 = 1.
     */
    public int rBlockX;
    public int rBlockY;
    public int rSpotX;
    public int rSpotY;
    /**
     * Number of replicas along X; validateDesign requires it to divide blocksX * spotsX.
     */
    public int rNumberX;
    public int rNumberY;
    /**
     * Replicas per spot, rNumberX * rNumberY, set by validateDesign; cellMap is read in
     * consecutive groups of this size.
     */
    public int replicaSize;
    /**
     * Configuration key under which the index of the current design is kept.
     */
    private String currentKey = "CurrentDesign";
    /**
     * Index of the committed design in savedDesigns; Cancel returns currentIndex to it.
     */
    private int savedIndex = 0;
    /**
     * Index of the entry being edited in designs, and of the item selected in the combo.
     */
    private int currentIndex = 0;
    /**
     * False while code fills or selects the combo itself, so onDesignSelected ignores the events
     * that this causes.
     */
    private boolean comboReady = true;
    /**
     * Committed copy of designs, written only by copyDesigns and readState and read back on
     * Cancel.
     */
    private ArrayList savedDesigns = new ArrayList();
    /**
     * Working list of DesignEntry objects edited while the dialog is open; onDelete keeps at least
     * one entry in it.
     */
    private ArrayList designs = new ArrayList();
    /**
     * Cell indices built by validateDesign, grouped replicaSize at a time so that each group lists
     * the cells of one spot's replicas. A cell index counts spots block by block, so all spots of
     * one block are contiguous.
     */
    public int[] cellMap;
    /**
     * Number of replica groups, the total cell count divided by replicaSize, set by
     * validateDesign.
     */
    public int subArrayCount;
    /**
     * Change flags that onOk sets by comparing the edited design with the committed one; copyFrom
     * sets the layout and replica flags as well, and cancel clears those two.
     */
    public boolean galFileChanged = false;
    public boolean layoutChanged = false;
    public boolean replicaChanged = false;
    /**
     * False after applyFields when the entered values fail validateDesign; onOk then keeps the
     * dialog open.
     */
    public boolean valid = true;
    /**
     * Counts range from 1 to 65535. The blocks spinners hold blocks per subarray, not the totals
     * kept in blocksX and blocksY.
     */
    SpinnerNumberModel subArraysXModel = new SpinnerNumberModel(1, 1, 65535, 1);
    SpinnerNumberModel subArraysYModel = new SpinnerNumberModel(1, 1, 65535, 1);
    SpinnerNumberModel blocksXModel = new SpinnerNumberModel(1, 1, 65535, 1);
    SpinnerNumberModel blocksYModel = new SpinnerNumberModel(1, 1, 65535, 1);
    SpinnerNumberModel spotsXModel = new SpinnerNumberModel(1, 1, 65535, 1);
    SpinnerNumberModel spotsYModel = new SpinnerNumberModel(1, 1, 65535, 1);
    /**
     * Replica offsets start at 0 and have no upper bound; validateDesign rejects offsets that push
     * a replica outside the grid.
     */
    SpinnerNumberModel rsArrXModel = new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1));
    SpinnerNumberModel rsArrYModel = new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1));
    SpinnerNumberModel rBlockXModel = new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1));
    SpinnerNumberModel rBlockYModel = new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1));
    SpinnerNumberModel rSpotXModel = new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1));
    SpinnerNumberModel rSpotYModel = new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1));
    /**
     * Replica counts start at 1 with no upper bound, so values entered here never give a zero
     * divisor in validateDesign.
     */
    SpinnerNumberModel rNumberXModel = new SpinnerNumberModel(new Integer(1), new Integer(1), null, new Integer(1));
    SpinnerNumberModel rNumberYModel = new SpinnerNumberModel(new Integer(1), new Integer(1), null, new Integer(1));
    JPanel mainPanel = new JPanel();
    BorderLayout contentLayout = new BorderLayout();
    TitledBorder blockDesignBorder;
    TitledBorder distanceBorder;
    GridLayout mainGridLayout = new GridLayout();
    JPanel southPanel = new JPanel();
    JButton cancelButton = new JButton();
    JButton okButton = new JButton();
    TitledBorder blocksBorder;
    TitledBorder spotsBorder;
    TitledBorder inBlocksBorder;
    TitledBorder inSpotsBorder;
    JPanel designPanel = new JPanel();
    JPanel designComboPanel = new JPanel();
    JComboBox designCombo = new JComboBox();
    JPanel designButtonPanel = new JPanel();
    FlowLayout buttonFlowLayout = new FlowLayout();
    JButton changeNameButton = new JButton();
    JButton deleteButton = new JButton();
    JButton saveButton = new JButton();
    TitledBorder designBorder;
    BorderLayout designLayout = new BorderLayout();
    BorderLayout designComboLayout = new BorderLayout();
    private TitledBorder subArraysBorder;
    private TitledBorder inSubArraysBorder;
    JPanel centerPanel = new JPanel();
    GridLayout centerLayout = new GridLayout();
    JLabel rSpotYLabel = new JLabel();
    JPanel inBlocksPanel = new JPanel();
    JPanel subArraysXRow = new JPanel();
    JSpinner rsArrYSpinner = new JSpinner(rsArrYModel);
    GridLayout rSpotXRowLayout = new GridLayout();
    JPanel spotsYRow = new JPanel();
    JSpinner rBlockYSpinner = new JSpinner(rBlockYModel);
    JPanel blockDesignPanel = new JPanel();
    JSpinner rSpotYSpinner = new JSpinner(rSpotYModel);
    JLabel rSpotXLabel = new JLabel();
    GridLayout rBlockXRowLayout = new GridLayout();
    GridLayout subArraysYRowLayout = new GridLayout();
    JLabel spotsYLabel = new JLabel();
    JPanel inSubArraysPanel = new JPanel();
    JPanel spotsXRow = new JPanel();
    GridLayout rBlockYRowLayout = new GridLayout();
    GridLayout inSpotsLayout = new GridLayout();
    JLabel subArraysYLabel = new JLabel();
    JLabel rsArrXLabel = new JLabel();
    JPanel rBlockYRow = new JPanel();
    JLabel rBlockXLabel = new JLabel();
    GridLayout spotsXRowLayout = new GridLayout();
    GridLayout rsArrYRowLayout = new GridLayout();
    JPanel rSpotXRow = new JPanel();
    JLabel subArraysXLabel = new JLabel();
    JPanel rsArrXRow = new JPanel();
    JLabel rBlockYLabel = new JLabel();
    JSpinner subArraysXSpinner = new JSpinner(subArraysXModel);
    JSpinner spotsXSpinner = new JSpinner(spotsXModel);
    JSpinner subArraysYSpinner = new JSpinner(subArraysYModel);
    GridLayout distanceLayout = new GridLayout();
    GridLayout blocksXRowLayout = new GridLayout();
    GridLayout inSubArraysLayout = new GridLayout();
    JSpinner spotsYSpinner = new JSpinner(spotsYModel);
    JPanel blocksXRow = new JPanel();
    JLabel rsArrYLabel = new JLabel();
    JPanel subArraysYRow = new JPanel();
    GridLayout spotsYRowLayout = new GridLayout();
    GridLayout blocksLayout = new GridLayout();
    GridLayout inBlocksLayout = new GridLayout();
    JPanel subArraysPanel = new JPanel();
    JSpinner blocksYSpinner = new JSpinner(blocksYModel);
    JPanel rBlockXRow = new JPanel();
    JPanel rSpotYRow = new JPanel();
    JSpinner rsArrXSpinner = new JSpinner(rsArrXModel);
    JPanel blocksYRow = new JPanel();
    JLabel spotsXLabel = new JLabel();
    GridLayout blockDesignLayout = new GridLayout();
    GridLayout rsArrXRowLayout = new GridLayout();
    JPanel inSpotsPanel = new JPanel();
    JPanel distancePanel = new JPanel();
    JSpinner rSpotXSpinner = new JSpinner(rSpotXModel);
    JSpinner blocksXSpinner = new JSpinner(blocksXModel);
    GridLayout subArraysXRowLayout = new GridLayout();
    JLabel blocksYLabel = new JLabel();
    JSpinner rBlockXSpinner = new JSpinner(rBlockXModel);
    GridLayout rSpotYRowLayout = new GridLayout();
    JPanel rsArrYRow = new JPanel();
    JLabel blocksXLabel = new JLabel();
    GridLayout spotsLayout = new GridLayout();
    JPanel spotsPanel = new JPanel();
    GridLayout subArraysLayout = new GridLayout();
    JPanel blocksPanel = new JPanel();
    GridLayout blocksYRowLayout = new GridLayout();
    BorderLayout mainLayout = new BorderLayout();
    JPanel bottomPanel = new JPanel();
    GridLayout replicasLayout = new GridLayout();
    GridLayout bottomLayout = new GridLayout();
    JPanel replicasPanel = new JPanel();
    JPanel spacerPanel = new JPanel();
    JPanel galPanel = new JPanel();
    BorderLayout galLayout = new BorderLayout();
    JCheckBox galCheckBox = new JCheckBox();
    JPanel galFilePanel = new JPanel();
    BorderLayout galFileLayout = new BorderLayout();
    JTextField galFileField = new JTextField();
    JButton galSelectButton = new JButton();
    TitledBorder galBorder;
    TitledBorder replicasBorder;
    JPanel rNumberYRow = new JPanel();
    JPanel rNumberXRow = new JPanel();
    GridLayout rNumberXRowLayout = new GridLayout();
    GridLayout rNumberYRowLayout = new GridLayout();
    JSpinner rNumberXSpinner = new JSpinner(rNumberXModel);
    JSpinner rNumberYSpinner = new JSpinner(rNumberYModel);
    JLabel rNumberXLabel = new JLabel();
    JLabel rNumberYLabel = new JLabel();
    BorderLayout spacerLayout = new BorderLayout();

    /** Settings of one named array design, stored under its own keys in the configuration. */
    class DesignEntry implements Serializable {
        /**
         * Each value is paired with the configuration key that configure reads it under. The
         * defaults give a 4 by 4 block grid of 21 by 21 spots with one replica, and rSpotX of 1
         * lets them pass the zero-offset check in validateDesign.
         */
        private String nameKey = "DesignName";
        public String name = "Default";
        private String withGalKey = "isWithGAL";
        public boolean withGal = false;
        private String galFileKey = "GALFile";
        public String galFile = "";
        private String subArraysXKey = "SubArrays X";
        public int subArraysX = 1;
        private String subArraysYKey = "SubArrays Y";
        public int subArraysY = 1;
        private String blocksXKey = "Blocks X";
        public int blocksX = 4;
        private String blocksYKey = "Blocks Y";
        public int blocksY = 4;
        private String spotsXKey = "Spots X";
        public int spotsX = 21;
        private String spotsYKey = "Spots Y";
        public int spotsY = 21;
        private String rsArrXKey = "RSArrX";
        public int rsArrX = 0;
        private String rsArrYKey = "RSArrY";
        public int rsArrY = 0;
        private String rBlockXKey = "RBlockX";
        public int rBlockX = 0;
        private String rBlockYKey = "RBlockY";
        public int rBlockY = 0;
        private String rSpotXKey = "RSpotX";
        public int rSpotX = 1;
        private String rSpotYKey = "RSpotY";
        public int rSpotY = 0;
        private String rNumberXKey = "RNumberX";
        public int rNumberX = 1;
        private String rNumberYKey = "RNumberY";
        public int rNumberY = 1;

        /**
         * Loads the entry from the map through FileUtils, passing each field's current value along
         * with its key. The name is read first under the plain path, and every other key is read
         * under path plus a space and that name; for example, entry 0 named Default reads its
         * numbers under the outer path followed by "0 Default".
         */
        public void configure(String path, TreeMap map) throws Exception {
            name = FileUtils.getOrPutString(map, path, getSectionName(), nameKey, name);
            // Extending the path has to follow the name lookup, so renaming an entry changes the
            // path its other keys are read under.
            path = path + " " + name;
            subArraysX = FileUtils.getOrPutInt(map, path, getSectionName(), subArraysXKey, subArraysX);
            subArraysY = FileUtils.getOrPutInt(map, path, getSectionName(), subArraysYKey, subArraysY);
            blocksX = FileUtils.getOrPutInt(map, path, getSectionName(), blocksXKey, blocksX);
            blocksY = FileUtils.getOrPutInt(map, path, getSectionName(), blocksYKey, blocksY);
            spotsX = FileUtils.getOrPutInt(map, path, getSectionName(), spotsXKey, spotsX);
            spotsY = FileUtils.getOrPutInt(map, path, getSectionName(), spotsYKey, spotsY);
            rsArrX = FileUtils.getOrPutInt(map, path, getSectionName(), rsArrXKey, rsArrX);
            rsArrY = FileUtils.getOrPutInt(map, path, getSectionName(), rsArrYKey, rsArrY);
            rBlockX = FileUtils.getOrPutInt(map, path, getSectionName(), rBlockXKey, rBlockX);
            rBlockY = FileUtils.getOrPutInt(map, path, getSectionName(), rBlockYKey, rBlockY);
            rSpotX = FileUtils.getOrPutInt(map, path, getSectionName(), rSpotXKey, rSpotX);
            rSpotY = FileUtils.getOrPutInt(map, path, getSectionName(), rSpotYKey, rSpotY);
            rNumberX = FileUtils.getOrPutInt(map, path, getSectionName(), rNumberXKey, rNumberX);
            rNumberY = FileUtils.getOrPutInt(map, path, getSectionName(), rNumberYKey, rNumberY);
            galFile = FileUtils.getOrPutString(map, path, getSectionName(), galFileKey, galFile);
            withGal = FileUtils.getOrPutBoolean(map, path, getSectionName(), withGalKey, withGal);
        }

        /**
         * Writes the fields as boxed objects in a fixed order that readState reads back one for
         * one; a new field has to be added at the same position in both methods.
         */
        public void writeState(ObjectOutputStream out) throws Exception {
            out.writeObject(name);
            out.writeObject(new Integer(subArraysX));
            out.writeObject(new Integer(subArraysY));
            out.writeObject(new Integer(blocksX));
            out.writeObject(new Integer(blocksY));
            out.writeObject(new Integer(spotsX));
            out.writeObject(new Integer(spotsY));
            out.writeObject(new Integer(rsArrX));
            out.writeObject(new Integer(rsArrY));
            out.writeObject(new Integer(rBlockX));
            out.writeObject(new Integer(rBlockY));
            out.writeObject(new Integer(rSpotX));
            out.writeObject(new Integer(rSpotY));
            out.writeObject(new Integer(rNumberX));
            out.writeObject(new Integer(rNumberY));
            out.writeObject(galFile);
            out.writeObject(new Boolean(withGal));
        }

        /**
         * Mirrors writeState exactly. Each readObject is cast to the type written at that
         * position, so a stream written in a different order fails with a ClassCastException.
         */
        public void readState(ObjectInputStream in) throws Exception {
            name = (String) in.readObject();
            subArraysX = ((Integer) in.readObject()).intValue();
            subArraysY = ((Integer) in.readObject()).intValue();
            blocksX = ((Integer) in.readObject()).intValue();
            blocksY = ((Integer) in.readObject()).intValue();
            spotsX = ((Integer) in.readObject()).intValue();
            spotsY = ((Integer) in.readObject()).intValue();
            rsArrX = ((Integer) in.readObject()).intValue();
            rsArrY = ((Integer) in.readObject()).intValue();
            rBlockX = ((Integer) in.readObject()).intValue();
            rBlockY = ((Integer) in.readObject()).intValue();
            rSpotX = ((Integer) in.readObject()).intValue();
            rSpotY = ((Integer) in.readObject()).intValue();
            rNumberX = ((Integer) in.readObject()).intValue();
            rNumberY = ((Integer) in.readObject()).intValue();
            galFile = (String) in.readObject();
            withGal = ((Boolean) in.readObject()).booleanValue();
        }
    }

    /**
     * DesignEntry calls this too, so every entry shares the dialog's section.
     */
    public String getSectionName() {
        return sectionName;
    }

    /**
     * Builds the widgets, then starts from one default entry and commits a copy of it, so both
     * lists hold one entry and index 0 is valid before configure or readState runs. A failure in
     * initComponents is only printed; the lists are still set up.
     */
    public ArrayDesignDialog() {
        try {
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
        designs.clear();
        designs.add(new DesignEntry());
        copyDesigns(savedDesigns, designs);
    }

    /**
     * Creates the titled borders and wires each button, the checkbox and the combo to its handler.
     * It then nests the panels: the design chooser at the top, the GAL row, the block design and
     * replica distance groups in the middle, the replica counts below them, and Ok and Cancel at
     * the bottom. The dialog is modal and not resizable.
     */
    private void initComponents() throws Exception {
        blockDesignBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Block Design");
        distanceBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Distance Between Replicas");
        blocksBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Blocks");
        spotsBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Spots");
        inBlocksBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "in Blocks");
        inSpotsBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "in Spots");
        designBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Design");
        subArraysBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "SubArrays");
        inSubArraysBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "In SubArrays");
        galBorder = new TitledBorder("");
        replicasBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Replicas");
        getContentPane().setLayout(contentLayout);
        mainPanel.setLayout(mainLayout);
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel(e);
            }
        });
        okButton.setText("Ok");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onOk(e);
            }
        });
        designComboPanel.setLayout(designComboLayout);
        designButtonPanel.setLayout(buttonFlowLayout);
        designPanel.setBorder(designBorder);
        designPanel.setLayout(designLayout);
        // onDesignSelected acts only when comboReady is true, which is how refreshDesigns and
        // copyFrom fill the combo without re-entering it.
        designCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onDesignSelected(e);
            }
        });
        designCombo.setAutoscrolls(false);
        designCombo.setEditable(false);
        changeNameButton.setText("Change Name");
        changeNameButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onChangeName(e);
            }
        });
        deleteButton.setText("Delete");
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onDelete(e);
            }
        });
        saveButton.setRequestFocusEnabled(true);
        saveButton.setText("Save");
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSave(e);
            }
        });
        buttonFlowLayout.setVgap(0);
        setModal(true);
        setTitle("Array Design");
        centerPanel.setLayout(centerLayout);
        rSpotYLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rSpotYLabel.setText("Y");
        inBlocksPanel.setLayout(inBlocksLayout);
        inBlocksPanel.setBorder(inBlocksBorder);
        subArraysXRow.setLayout(subArraysXRowLayout);
        spotsYRow.setLayout(spotsYRowLayout);
        blockDesignPanel.setLayout(blockDesignLayout);
        blockDesignPanel.setBorder(blockDesignBorder);
        rSpotXLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rSpotXLabel.setText("X");
        spotsYLabel.setHorizontalAlignment(SwingConstants.CENTER);
        spotsYLabel.setText("Y");
        inSubArraysPanel.setLayout(inSubArraysLayout);
        inSubArraysPanel.setBorder(inSubArraysBorder);
        spotsXRow.setLayout(spotsXRowLayout);
        subArraysYLabel.setHorizontalAlignment(SwingConstants.CENTER);
        subArraysYLabel.setText("Y");
        rsArrXLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rsArrXLabel.setText("X");
        rBlockYRow.setLayout(rBlockYRowLayout);
        rBlockXLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rBlockXLabel.setText("X");
        rSpotXRow.setLayout(rSpotXRowLayout);
        subArraysXLabel.setHorizontalAlignment(SwingConstants.CENTER);
        subArraysXLabel.setText("X");
        rsArrXRow.setLayout(rsArrXRowLayout);
        rBlockYLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rBlockYLabel.setText("Y");
        distanceLayout.setColumns(1);
        distanceLayout.setRows(3);
        blocksXRow.setLayout(blocksXRowLayout);
        rsArrYLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rsArrYLabel.setText("Y");
        subArraysYRow.setLayout(subArraysYRowLayout);
        subArraysPanel.setLayout(subArraysLayout);
        subArraysPanel.setBorder(subArraysBorder);
        rBlockXRow.setLayout(rBlockXRowLayout);
        rSpotYRow.setLayout(rSpotYRowLayout);
        blocksYRow.setLayout(blocksYRowLayout);
        spotsXLabel.setHorizontalAlignment(SwingConstants.CENTER);
        spotsXLabel.setText("X");
        blockDesignLayout.setColumns(1);
        blockDesignLayout.setRows(3);
        inSpotsPanel.setLayout(inSpotsLayout);
        inSpotsPanel.setBorder(inSpotsBorder);
        distancePanel.setLayout(distanceLayout);
        distancePanel.setBorder(distanceBorder);
        blocksYLabel.setText("Y");
        blocksYLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rsArrYRow.setLayout(rsArrYRowLayout);
        blocksXLabel.setHorizontalAlignment(SwingConstants.CENTER);
        blocksXLabel.setText("X");
        spotsPanel.setLayout(spotsLayout);
        spotsPanel.setBorder(spotsBorder);
        blocksPanel.setLayout(blocksLayout);
        blocksPanel.setBorder(blocksBorder);
        bottomPanel.setLayout(bottomLayout);
        replicasPanel.setLayout(replicasLayout);
        replicasPanel.setBorder(replicasBorder);
        mainPanel.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        mainPanel.setPreferredSize(new Dimension(400, 260));
        galPanel.setLayout(galLayout);
        galCheckBox.setHorizontalAlignment(SwingConstants.LEADING);
        galCheckBox.setText("GAL");
        galCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onGalToggled(e);
            }
        });
        galFilePanel.setLayout(galFileLayout);
        galSelectButton.setText("Select");
        galSelectButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSelectGal(e);
            }
        });
        galFileField.setText("");
        galPanel.setBorder(galBorder);
        bottomPanel.setBorder(null);
        rNumberXRow.setLayout(rNumberXRowLayout);
        rNumberYRow.setLayout(rNumberYRowLayout);
        rNumberXLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rNumberXLabel.setText("X");
        rNumberYLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rNumberYLabel.setText("Y");
        spacerPanel.setLayout(spacerLayout);
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(southPanel, BorderLayout.SOUTH);
        southPanel.add(okButton, null);
        southPanel.add(cancelButton, null);
        getContentPane().add(designPanel, BorderLayout.NORTH);
        designPanel.add(designComboPanel, BorderLayout.CENTER);
        designComboPanel.add(designCombo, BorderLayout.CENTER);
        designPanel.add(designButtonPanel, BorderLayout.EAST);
        designButtonPanel.add(saveButton, null);
        designButtonPanel.add(deleteButton, null);
        designButtonPanel.add(changeNameButton, null);
        mainPanel.add(centerPanel, BorderLayout.CENTER);
        subArraysXRow.add(subArraysXLabel, null);
        subArraysXRow.add(subArraysXSpinner, null);
        // In every group the Y row is added before the X row, so Y comes first, the same order
        // getSummary uses.
        subArraysPanel.add(subArraysYRow, null);
        subArraysPanel.add(subArraysXRow, null);
        subArraysYRow.add(subArraysYLabel, null);
        subArraysYRow.add(subArraysYSpinner, null);
        blockDesignPanel.add(subArraysPanel, null);
        blockDesignPanel.add(blocksPanel, null);
        blockDesignPanel.add(spotsPanel, null);
        blocksXRow.add(blocksXLabel, null);
        blocksXRow.add(blocksXSpinner, null);
        blocksPanel.add(blocksYRow, null);
        blocksPanel.add(blocksXRow, null);
        blocksYRow.add(blocksYLabel, null);
        blocksYRow.add(blocksYSpinner, null);
        spotsYRow.add(spotsYLabel, null);
        spotsYRow.add(spotsYSpinner, null);
        spotsPanel.add(spotsYRow, null);
        spotsPanel.add(spotsXRow, null);
        centerPanel.add(blockDesignPanel, null);
        centerPanel.add(distancePanel, null);
        spotsXRow.add(spotsXLabel, null);
        spotsXRow.add(spotsXSpinner, null);
        rsArrYRow.add(rsArrYLabel, null);
        rsArrYRow.add(rsArrYSpinner, null);
        rsArrXRow.add(rsArrXLabel, null);
        rsArrXRow.add(rsArrXSpinner, null);
        inSubArraysPanel.add(rsArrYRow, null);
        inSubArraysPanel.add(rsArrXRow, null);
        rBlockXRow.add(rBlockXLabel, null);
        rBlockXRow.add(rBlockXSpinner, null);
        distancePanel.add(inSubArraysPanel, null);
        distancePanel.add(inBlocksPanel, null);
        distancePanel.add(inSpotsPanel, null);
        inBlocksPanel.add(rBlockYRow, null);
        rBlockYRow.add(rBlockYLabel, null);
        rBlockYRow.add(rBlockYSpinner, null);
        inBlocksPanel.add(rBlockXRow, null);
        rSpotXRow.add(rSpotXLabel, null);
        rSpotXRow.add(rSpotXSpinner, null);
        inSpotsPanel.add(rSpotYRow, null);
        rSpotYRow.add(rSpotYLabel, null);
        rSpotYRow.add(rSpotYSpinner, null);
        inSpotsPanel.add(rSpotXRow, null);
        mainPanel.add(bottomPanel, BorderLayout.SOUTH);
        bottomPanel.add(spacerPanel, null);
        bottomPanel.add(replicasPanel, null);
        replicasPanel.add(rNumberYRow, null);
        replicasPanel.add(rNumberXRow, null);
        rNumberXRow.add(rNumberXLabel, null);
        rNumberXRow.add(rNumberXSpinner, null);
        rNumberYRow.add(rNumberYLabel, null);
        rNumberYRow.add(rNumberYSpinner, null);
        mainPanel.add(galPanel, BorderLayout.NORTH);
        galPanel.add(galCheckBox, BorderLayout.WEST);
        galPanel.add(galFilePanel, BorderLayout.CENTER);
        galFilePanel.add(galFileField, BorderLayout.CENTER);
        galFilePanel.add(galSelectButton, BorderLayout.EAST);
        setResizable(false);
    }

    /**
     * Binds Escape anywhere in the window to cancel and makes Ok the default button. closeDialog
     * empties these maps, so this has to be called again before each showing if the keys should
     * keep working.
     */
    public void bindEscapeKey() {
        AbstractAction closeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                ArrayDesignDialog.this.cancel();
            }
        };
        getRootPane().getActionMap().put("Close", closeAction);
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Close");
        getRootPane().setDefaultButton(okButton);
    }

    /**
     * Clears all root-pane key bindings of this kind, including any set outside bindEscapeKey,
     * then disposes the window. It does not touch the design lists; cancel and onOk do their list
     * work before calling it.
     */
    public void closeDialog() {
        getRootPane().getActionMap().clear();
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
        getRootPane().setDefaultButton(null);
        dispose();
    }

    /**
     * Reconfigures the entries already in designs (one after construction) at indices 0 onward,
     * then creates more entries up to the stored count; entry i reads under the path followed by
     * i. It then commits a copy, reads the current index, copies that entry into the public
     * fields, builds cellMap and loads the GAL file if it is enabled.
     */
    public void configure(String path, TreeMap map) throws Exception {
        int npredefined = designs.size();
        // The stored count defaults to the current list size. A smaller stored count still leaves
        // the existing entries in place, because the first loop runs over all of them.
        int ndesigns = FileUtils.getOrPutInt(map, path, getSectionName(), "NArrayDesignes", npredefined);
        int i;
        DesignEntry design;
        for (i = 0; i < npredefined; i++) {
            design = (DesignEntry) designs.get(i);
            design.configure(path + String.valueOf(i), map);
            designs.set(i, design);
        }
        for (i = npredefined; i < ndesigns; i++) {
            design = new DesignEntry();
            design.configure(path + String.valueOf(i), map);
            designs.add(design);
        }
        copyDesigns(savedDesigns, designs);
        // Both indices take the stored value, which defaults to the current one; it must be below
        // designs.size() or the get below fails.
        savedIndex = currentIndex = FileUtils.getOrPutInt(map, path, getSectionName(), currentKey, currentIndex);
        design = (DesignEntry) designs.get(currentIndex);
        designName = design.name;
        galFile = design.galFile;
        withGal = design.withGal;
        subArraysX = design.subArraysX;
        subArraysY = design.subArraysY;
        blocksX = design.blocksX;
        blocksY = design.blocksY;
        spotsX = design.spotsX;
        spotsY = design.spotsY;
        rsArrX = design.rsArrX;
        rsArrY = design.rsArrY;
        rBlockX = design.rBlockX;
        rBlockY = design.rBlockY;
        rSpotX = design.rSpotX;
        rSpotY = design.rSpotY;
        rNumberX = design.rNumberX;
        rNumberY = design.rNumberY;
        // The result is ignored: a design that fails only shows its error message, and the loaded
        // values stay in the fields.
        validateDesign();
        loadGalTable();
    }

    /**
     * Rebuilds the combo from the entry names with comboReady off, then copies the entry at
     * currentIndex into the public fields and the spinners. The spinners hold per-subarray values,
     * so totals are divided back; with blocksX 8 and subArraysX 2 the blocks spinner shows 4, and
     * rBlockX 5 shows as subarray offset 5 / 4 = 1 and block offset 5 % 4 = 1.
     */
    public void refreshDesigns() throws Exception {
        comboReady = false;
        designCombo.removeAllItems();
        for (int i = 0; i < designs.size(); i++) {
            designCombo.addItem(((DesignEntry) designs.get(i)).name);
        }
        // The selection is set while comboReady is still false, so it does not come back through
        // onDesignSelected.
        designCombo.setSelectedIndex(currentIndex);
        comboReady = true;
        DesignEntry design = (DesignEntry) designs.get(currentIndex);
        designName = design.name;
        galFile = design.galFile;
        withGal = design.withGal;
        subArraysX = design.subArraysX;
        subArraysY = design.subArraysY;
        blocksX = design.blocksX;
        blocksY = design.blocksY;
        spotsX = design.spotsX;
        spotsY = design.spotsY;
        rsArrX = design.rsArrX;
        rsArrY = design.rsArrY;
        rBlockX = design.rBlockX;
        rBlockY = design.rBlockY;
        rSpotX = design.rSpotX;
        rSpotY = design.rSpotY;
        rNumberX = design.rNumberX;
        rNumberY = design.rNumberY;
        subArraysXModel.setValue(new Integer(subArraysX));
        subArraysYModel.setValue(new Integer(subArraysY));
        blocksXModel.setValue(new Integer(blocksX / subArraysX));
        blocksYModel.setValue(new Integer(blocksY / subArraysY));
        spotsXModel.setValue(new Integer(spotsX));
        spotsYModel.setValue(new Integer(spotsY));
        // When blocksX is below subArraysX, the blocks per subarray come out as 0 and this
        // division throws ArithmeticException.
        rsArrXModel.setValue(new Integer(rBlockX / (blocksX / subArraysX)));
        rsArrYModel.setValue(new Integer(rBlockY / (blocksY / subArraysY)));
        rBlockXModel.setValue(new Integer(rBlockX % (blocksX / subArraysX)));
        rBlockYModel.setValue(new Integer(rBlockY % (blocksY / subArraysY)));
        rSpotXModel.setValue(new Integer(rSpotX));
        rSpotYModel.setValue(new Integer(rSpotY));
        rNumberXModel.setValue(new Integer(rNumberX));
        rNumberYModel.setValue(new Integer(rNumberY));
        galCheckBox.setSelected(withGal);
        galFileField.setText(galFile);
        galFileField.setEnabled(withGal);
        galSelectButton.setEnabled(withGal);
        // The result is unused; the call only rebuilds replicaSize, subArrayCount and cellMap for
        // the shown entry, or shows the error box.
        validateDesign();
    }

    /**
     * Reads the spinners into the public fields, turning per-subarray blocks and offsets into
     * totals, and validates them. On failure every numeric field returns to its previous value and
     * valid becomes false, while the GAL fields keep the new input either way. The entry at
     * currentIndex always receives the resulting fields, so an invalid edit writes the old numbers
     * back; its name is never touched.
     */
    public void applyFields() throws Exception {
        int subArraysXOld = subArraysX;
        int subArraysYOld = subArraysY;
        int blocksXOld = blocksX;
        int blocksYOld = blocksY;
        int spotsXOld = spotsX;
        int spotsYOld = spotsY;
        int rsArrYOld = rsArrY;
        int rsArrXOld = rsArrX;
        int rBlockYOld = rBlockY;
        int rBlockXOld = rBlockX;
        int rSpotXOld = rSpotX;
        int rSpotYOld = rSpotY;
        int rNumberXOld = rNumberX;
        int rNumberYOld = rNumberY;
        subArraysX = ((Integer) subArraysXModel.getValue()).intValue();
        subArraysY = ((Integer) subArraysYModel.getValue()).intValue();
        blocksX = ((Integer) blocksXModel.getValue()).intValue();
        blocksY = ((Integer) blocksYModel.getValue()).intValue();
        spotsX = ((Integer) spotsXModel.getValue()).intValue();
        spotsY = ((Integer) spotsYModel.getValue()).intValue();
        // Has to run after the subarray counts are read and before the offset conversion below,
        // which divides these totals by subArraysX to get blocks per subarray again.
        blocksX *= subArraysX;
        blocksY *= subArraysY;
        rsArrX = ((Integer) rsArrXModel.getValue()).intValue();
        rsArrY = ((Integer) rsArrYModel.getValue()).intValue();
        rBlockX = ((Integer) rBlockXModel.getValue()).intValue();
        rBlockY = ((Integer) rBlockYModel.getValue()).intValue();
        rSpotX = ((Integer) rSpotXModel.getValue()).intValue();
        rSpotY = ((Integer) rSpotYModel.getValue()).intValue();
        rNumberX = ((Integer) rNumberXModel.getValue()).intValue();
        rNumberY = ((Integer) rNumberYModel.getValue()).intValue();
        // Evaluated as (rsArrX * blocksX) / subArraysX, which equals rsArrX times the blocks per
        // subarray because blocksX was just made a multiple of subArraysX; rsArrX 1, blocksX 8 and
        // subArraysX 2 add 4.
        rBlockX += rsArrX * blocksX / subArraysX;
        rBlockY += rsArrY * blocksY / subArraysY;
        withGal = galCheckBox.isSelected();
        galFile = galFileField.getText();
        // Reset first so that a failed earlier apply does not keep the dialog from closing once
        // the input is corrected.
        valid = true;
        if (!validateDesign()) {
            subArraysX = subArraysXOld;
            subArraysY = subArraysYOld;
            blocksX = blocksXOld;
            blocksY = blocksYOld;
            spotsX = spotsXOld;
            spotsY = spotsYOld;
            rsArrY = rsArrYOld;
            rsArrX = rsArrXOld;
            rBlockY = rBlockYOld;
            rBlockX = rBlockXOld;
            rSpotX = rSpotXOld;
            rSpotY = rSpotYOld;
            rNumberX = rNumberXOld;
            rNumberY = rNumberYOld;
            valid = false;
        }
        DesignEntry design = (DesignEntry) designs.get(currentIndex);
        design.galFile = galFile;
        design.withGal = withGal;
        design.subArraysX = subArraysX;
        design.subArraysY = subArraysY;
        design.blocksX = blocksX;
        design.blocksY = blocksY;
        design.spotsX = spotsX;
        design.spotsY = spotsY;
        design.rsArrX = rsArrX;
        design.rsArrY = rsArrY;
        design.rBlockX = rBlockX;
        design.rBlockY = rBlockY;
        design.rSpotX = rSpotX;
        design.rSpotY = rSpotY;
        design.rNumberX = rNumberX;
        design.rNumberY = rNumberY;
    }

    /**
     * Writes the working list, the committed list, both indices and galTable in that order, the
     * same sequence readState consumes. galTable goes out as one String[][] object and may be
     * null.
     */
    public void writeState(ObjectOutputStream out) throws Exception {
        out.writeObject(new Integer(designs.size()));
        for (int i = 0; i < designs.size(); i++) {
            ((DesignEntry) designs.get(i)).writeState(out);
        }
        out.writeObject(new Integer(savedDesigns.size()));
        for (int i = 0; i < savedDesigns.size(); i++) {
            ((DesignEntry) savedDesigns.get(i)).writeState(out);
        }
        out.writeObject(new Integer(currentIndex));
        out.writeObject(new Integer(savedIndex));
        out.writeObject(galTable);
    }

    /**
     * Replaces both lists from the stream, then copies the current entry into the public fields
     * and validates it. Unlike configure, it does not reread the GAL file; it restores galTable as
     * written. The combo and spinners are not refreshed here.
     */
    public void readState(ObjectInputStream in) throws Exception {
        int designesSize = ((Integer) in.readObject()).intValue();
        designs.clear();
        for (int i = 0; i < designesSize; i++) {
            DesignEntry design = new DesignEntry();
            design.readState(in);
            designs.add(design);
        }
        designesSize = ((Integer) in.readObject()).intValue();
        savedDesigns.clear();
        for (int i = 0; i < designesSize; i++) {
            DesignEntry design = new DesignEntry();
            design.readState(in);
            savedDesigns.add(design);
        }
        currentIndex = ((Integer) in.readObject()).intValue();
        savedIndex = ((Integer) in.readObject()).intValue();
        galTable = (String[][]) in.readObject();
        // The currentIndex read from the stream has to fall inside the restored working list.
        DesignEntry design = (DesignEntry) designs.get(currentIndex);
        designName = design.name;
        galFile = design.galFile;
        withGal = design.withGal;
        subArraysX = design.subArraysX;
        subArraysY = design.subArraysY;
        blocksX = design.blocksX;
        blocksY = design.blocksY;
        spotsX = design.spotsX;
        spotsY = design.spotsY;
        rsArrX = design.rsArrX;
        rsArrY = design.rsArrY;
        rBlockX = design.rBlockX;
        rBlockY = design.rBlockY;
        rSpotX = design.rSpotX;
        rSpotY = design.rSpotY;
        rNumberX = design.rNumberX;
        rNumberY = design.rNumberY;
        validateDesign();
    }

    /**
     * Event id 201 runs cancel first, so edits are rolled back and the dialog disposed before the
     * default window handling continues.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == 201) {
            cancel();
        }
        super.processWindowEvent(e);
    }

    void onCancel(ActionEvent e) {
        // Only the Cancel button is handled here; the Escape binding and window closing call
        // cancel directly.
        if (e.getSource() == cancelButton) {
            cancel();
        }
    }

    /**
     * Restores the working list and index from the committed copy and pushes them back into the
     * fields and spinners, clears the layout and replica flags, then closes. Exceptions from the
     * refresh are dropped, so the dialog always closes; galFileChanged keeps its previous value.
     */
    void cancel() {
        try {
            copyDesigns(designs, savedDesigns);
            currentIndex = savedIndex;
            refreshDesigns();
            replicaChanged = false;
            layoutChanged = false;
        } catch (Exception exception) {
        }
        closeDialog();
    }

    /**
     * Applies the spinners, reloads the GAL file, and compares the edited entry with the committed
     * one at savedIndex to set the three change flags. Only a valid apply commits the list and
     * index and closes the dialog; otherwise validateDesign has already shown its message, and the
     * dialog stays open for correction.
     */
    void onOk(ActionEvent e) {
        if (e.getSource() == okButton) {
            try {
                applyFields();
                loadGalTable();
                DesignEntry design = (DesignEntry) designs.get(currentIndex);
                DesignEntry savedDesign = (DesignEntry) savedDesigns.get(savedIndex);
                // A changed path counts only while GAL is on; if loadGalTable has just failed,
                // withGal is false and no change is reported.
                galFileChanged = withGal && !design.galFile.equals(savedDesign.galFile);
                layoutChanged = !(design.subArraysX == savedDesign.subArraysX && design.subArraysY == savedDesign.subArraysY && design.blocksX == savedDesign.blocksX && design.blocksY == savedDesign.blocksY && design.spotsX == savedDesign.spotsX && design.spotsY == savedDesign.spotsY);
                replicaChanged = !(design.rsArrY == savedDesign.rsArrY && design.rsArrX == savedDesign.rsArrX && design.rBlockY == savedDesign.rBlockY && design.rBlockX == savedDesign.rBlockX && design.rSpotX == savedDesign.rSpotX && design.rSpotY == savedDesign.rSpotY);
                // Replica counts are compared separately from the offsets, and a difference in
                // either marks replicaChanged.
                replicaChanged = replicaChanged || (design.rNumberX != savedDesign.rNumberX) || (design.rNumberY != savedDesign.rNumberY);
                if (valid) {
                    copyDesigns(savedDesigns, designs);
                    savedIndex = currentIndex;
                }
            } catch (Exception exception) {
            }
            if (valid) {
                closeDialog();
            }
        }
    }

    /**
     * Formats the design as three braced groups, with Y before X in each: the counts of subarrays,
     * blocks per subarray and spots; the subarray offset, the block offset inside a subarray and
     * the spot offset; and the replica counts. The default entry gives "{1,1,4,4,21,21};
     * {0,0,0,0,0,1}; {1,1}".
     */
    public String getSummary() {
        return ("{" + String.valueOf(subArraysY) + "," + String.valueOf(subArraysX) + "," + String.valueOf(blocksY / subArraysY) + "," + String.valueOf(blocksX / subArraysX) + "," + String.valueOf(spotsY) + "," + String.valueOf(spotsX) + "}") + "; {" + String.valueOf(rBlockY / (blocksY / subArraysY)) + "," + String.valueOf(rBlockX / (blocksX / subArraysX)) + "," + String.valueOf(rBlockY % (blocksY / subArraysY)) + "," + String.valueOf(rBlockX % (blocksX / subArraysX)) + "," + String.valueOf(rSpotY) + "," + String.valueOf(rSpotX) + "}" + "; {" + String.valueOf(rNumberY) + "," + String.valueOf(rNumberX) + "}";
    }

    /**
     * True when all fourteen numeric fields match; the name, GAL file and GAL flag are not
     * compared.
     */
    public static boolean sameDesign(ArrayDesignDialog designA, ArrayDesignDialog designB) {
        return (designA.subArraysX != designB.subArraysX || designA.subArraysY != designB.subArraysY || designA.blocksX != designB.blocksX || designA.blocksY != designB.blocksY || designA.spotsX != designB.spotsX || designA.spotsY != designB.spotsY || designA.rsArrY != designB.rsArrY || designA.rsArrX != designB.rsArrX || designA.rBlockY != designB.rBlockY || designA.rBlockX != designB.rBlockX || designA.rSpotX != designB.rSpotX || designA.rSpotY != designB.rSpotY || designA.rNumberX != designB.rNumberX || designA.rNumberY != designB.rNumberY) == false;
    }

    /**
     * Takes over src's numbers when they validate, together with its name, GAL settings and the
     * same galTable array; otherwise it keeps its own numbers. It then finds the entry named like
     * src and compares against it to set layoutChanged and replicaChanged, or appends a new entry
     * and combo item when none matches. Finally it writes the fields into that entry and commits
     * the whole list.
     */
    public void copyFrom(ArrayDesignDialog src) {
        int i;
        int subArraysXOld = subArraysX;
        int subArraysYOld = subArraysY;
        int blocksXOld = blocksX;
        int blocksYOld = blocksY;
        int spotsXOld = spotsX;
        int spotsYOld = spotsY;
        int rsArrYOld = rsArrY;
        int rsArrXOld = rsArrX;
        int rBlockYOld = rBlockY;
        int rBlockXOld = rBlockX;
        int rSpotXOld = rSpotX;
        int rSpotYOld = rSpotY;
        int rNumberXOld = rNumberX;
        int rNumberYOld = rNumberY;
        subArraysX = src.subArraysX;
        subArraysY = src.subArraysY;
        blocksX = src.blocksX;
        blocksY = src.blocksY;
        spotsX = src.spotsX;
        spotsY = src.spotsY;
        rsArrX = src.rsArrX;
        rsArrY = src.rsArrY;
        rBlockX = src.rBlockX;
        rBlockY = src.rBlockY;
        rSpotX = src.rSpotX;
        rSpotY = src.rSpotY;
        rNumberX = src.rNumberX;
        rNumberY = src.rNumberY;
        // A design that fails validation is rejected as a whole: every numeric field goes back,
        // and the name and GAL settings stay this dialog's own.
        if (!validateDesign()) {
            subArraysX = subArraysXOld;
            subArraysY = subArraysYOld;
            blocksX = blocksXOld;
            blocksY = blocksYOld;
            spotsX = spotsXOld;
            spotsY = spotsYOld;
            rsArrY = rsArrYOld;
            rsArrX = rsArrXOld;
            rBlockY = rBlockYOld;
            rBlockX = rBlockXOld;
            rSpotX = rSpotXOld;
            rSpotY = rSpotYOld;
            rNumberX = rNumberXOld;
            rNumberY = rNumberYOld;
        } else {
            designName = src.designName;
            galTable = src.galTable;
            galFile = src.galFile;
            withGal = src.withGal;
        }
        DesignEntry design = null;
        // -1 marks that no entry is named like src. The loop takes the first match, so with
        // duplicate names the later entries are never chosen.
        currentIndex = -1;
        for (i = 0; i < designs.size(); i++) {
            // The lookup uses src.designName even when src was rejected and designName kept its
            // old value.
            if (src.designName.equals(((DesignEntry) designs.get(i)).name)) {
                currentIndex = i;
                break;
            }
        }
        // The flags compare the fields with the entry before it is overwritten below; when a new
        // entry is appended instead, the flags keep their previous values.
        if (currentIndex > -1) {
            design = (DesignEntry) designs.get(currentIndex);
            layoutChanged = !(subArraysX == design.subArraysX && subArraysY == design.subArraysY && blocksX == design.blocksX && blocksY == design.blocksY && spotsX == design.spotsX && spotsY == design.spotsY);
            replicaChanged = !(rsArrY == design.rsArrY && rsArrX == design.rsArrX && rBlockY == design.rBlockY && rBlockX == design.rBlockX && rSpotX == design.rSpotX && rSpotY == design.rSpotY);
            replicaChanged = replicaChanged || (rNumberX != design.rNumberX) || (rNumberY != design.rNumberY);
        } else {
            // With comboReady off, adding the item cannot run onDesignSelected and reset
            // currentIndex from the combo.
            comboReady = false;
            designCombo.addItem(designName);
            // The new entry goes at the end, matching the item just appended to the combo.
            currentIndex = designs.size();
            comboReady = true;
            design = new DesignEntry();
            designs.add(currentIndex, design);
        }
        if (design != null) {
            design.name = designName;
            design.galFile = galFile;
            design.withGal = withGal;
            design.subArraysX = subArraysX;
            design.subArraysY = subArraysY;
            design.blocksX = blocksX;
            design.blocksY = blocksY;
            design.spotsX = spotsX;
            design.spotsY = spotsY;
            design.rsArrX = rsArrX;
            design.rsArrY = rsArrY;
            design.rBlockX = rBlockX;
            design.rBlockY = rBlockY;
            design.rSpotX = rSpotX;
            design.rSpotY = rSpotY;
            design.rNumberX = rNumberX;
            design.rNumberY = rNumberY;
        }
        // Commits unconditionally, so after copyFrom, Cancel returns to this state rather than to
        // what was committed before.
        copyDesigns(savedDesigns, designs);
        savedIndex = currentIndex;
    }

    /**
     * Checks the replication settings and builds the cell map, in which every group of
     * replicaSize entries lists the cells holding the replicas of one spot.
     */
    private boolean validateDesign() {
        // The replica counts must divide the cells along each axis. With blocksX 4 and spotsX 21
        // there are 84 cells in X, so rNumberX 2 passes and 5 fails.
        if ((blocksX * spotsX) % rNumberX != 0) {
            JOptionPane.showMessageDialog(null, "Wrong Replication Design!", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        if ((blocksY * spotsY) % rNumberY != 0) {
            JOptionPane.showMessageDialog(null, "Wrong Replication Design!", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // With all four offsets zero, or zero offsets along an axis with several replicas,
        // replicas of a group would fall on the same cell.
        if ((rBlockX == 0 && rBlockY == 0 && rSpotX == 0 && rSpotY == 0) || (rNumberX > 1 && rBlockX == 0 && rSpotX == 0) || (rNumberY > 1 && rBlockY == 0 && rSpotY == 0)) {
            JOptionPane.showMessageDialog(null, "Wrong Replication Design!", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        int i;
        // replicaSize is set only after the three checks above pass; an early return leaves
        // replicaSize, subArrayCount and cellMap as they were.
        replicaSize = rNumberX * rNumberY;
        // The division is exact because both axes divide evenly; 84 by 84 cells with 2 by 1
        // replicas give 3528 groups.
        subArrayCount = blocksX * blocksY * spotsX * spotsY / replicaSize;
        boolean wrongDesign = false;
        cellMap = new int[blocksY * blocksX * spotsY * spotsX];
        boolean[] cellFlags = new boolean[blocksY * blocksX * spotsY * spotsX];
        // blockRowCellCount counts every cell in one row of blocks, and spotRowCellCount every
        // cell of one block; a cell index is blockY * blockRowCellCount + blockX *
        // spotRowCellCount + spotY * spotsX + spotX.
        int blockRowCellCount = blocksX * spotsY * spotsX;
        int spotRowCellCount = spotsY * spotsX;
        for (i = 0; i < cellMap.length; i++) {
            cellFlags[i] = false;
        }
        // Each pass fills one group of replicaSize entries: the lowest unused cell becomes the
        // first replica, and the others sit at multiples of the block and spot offsets from it.
        // With one block of 4 by 1 spots, rNumberX 2 and rSpotX 1, the groups come out as [0,1]
        // and [2,3].
        main:
        for (int i2 = 0; i2 < cellMap.length; i2 += replicaSize) {
            int firstFree = 0;
            // Cells already taken as replicas by earlier groups are skipped, so they do not start
            // a group of their own.
            while (cellFlags[firstFree]) {
                firstFree++;
            }
            if (firstFree == cellFlags.length) {
                break;
            }
            cellMap[i2] = firstFree;
            cellFlags[firstFree] = true;
            // Splits the cell index back into block and spot coordinates, the inverse of the index
            // formula used below.
            int rest = firstFree % blockRowCellCount;
            int blockNoY = firstFree / blockRowCellCount;
            int spotRest = rest % spotRowCellCount;
            int blockNoX = rest / spotRowCellCount;
            int spotNoX = spotRest % spotsX;
            int spotNoY = spotRest / spotsX;
            int cellNo = 0;
            // Walks the replicas row by row. Each rpi step moves rBlockY blocks and rSpotY spots
            // down, and each rpj step moves rBlockX blocks and rSpotX spots across; the replica at
            // (0,0) is the start cell itself.
            for (int rpi = 0; rpi < rNumberY; rpi++) {
                for (int rpj = 0; rpj < rNumberX; rpj++) {
                    int newBlockNoY = blockNoY + rpi * rBlockY;
                    int newBlockNoX = blockNoX + rpj * rBlockX;
                    int newSpotNoY = spotNoY + rpi * rSpotY;
                    int newSpotNoX = spotNoX + rpj * rSpotX;
                    // A replica past the last block or spot on either axis means the offsets do
                    // not fit the grid, so the whole build stops and the design is rejected.
                    if (newBlockNoY >= blocksY || newBlockNoX >= blocksX || newSpotNoY >= spotsY || newSpotNoX >= spotsX) {
                        wrongDesign = true;
                        break main;
                    }
                    cellMap[i2 + cellNo] = newBlockNoY * blockRowCellCount + newBlockNoX * spotRowCellCount + newSpotNoY * spotsX + newSpotNoX;
                    cellFlags[cellMap[i2 + cellNo]] = true;
                    cellNo++;
                }
            }
        }
        // Unlike the three early checks, this failure comes after cellMap has already been
        // replaced by a partly filled array.
        if (wrongDesign) {
            JOptionPane.showMessageDialog(null, "Wrong Replication Design!", "Error", JOptionPane.ERROR_MESSAGE);
        }
        return !wrongDesign;
    }

    /**
     * Inserts a fresh entry at currentIndex, so the entry shown before shifts one place down and
     * keeps its stored values, while applyFields writes the spinner values into the new one. An
     * invalid input or a cancelled name prompt removes the new entry again. Otherwise the entry
     * takes the entered name, and refreshDesigns shows it selected at currentIndex.
     */
    void onSave(ActionEvent e) {
        DesignEntry design = new DesignEntry();
        designs.add(currentIndex, design);
        try {
            applyFields();
        } catch (Exception exception) {
        }
        if (!valid) {
            designs.remove(currentIndex);
        } else {
            // The prompt returns null when it is cancelled, which is what the branch below tests.
            String designName = JOptionPane.showInputDialog("Please enter a Design name");
            if (designName != null) {
                design.name = designName;
                try {
                    refreshDesigns();
                } catch (Exception exception) {
                }
            } else {
                designs.remove(currentIndex);
            }
        }
    }

    /**
     * Refuses to remove the last entry, so currentIndex always has an entry to point at. The
     * current entry is removed, and the selection moves to the one before it, or to the first when
     * the first was removed.
     */
    void onDelete(ActionEvent e) {
        if (designs.size() == 1) {
            JOptionPane.showMessageDialog(null, "The last Design can not be removed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        designs.remove(currentIndex--);
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        // The combo still lists the removed name at this point. Selecting the index lets the
        // combo's action event reach onDesignSelected, which, with comboReady set, reloads the
        // fields and rebuilds the combo from the shortened list.
        designCombo.setSelectedIndex(currentIndex);
    }

    /**
     * Switches the edited entry to the combo's selection and reloads the spinners from it; spinner
     * edits not yet applied to the previous entry are dropped.
     */
    void onDesignSelected(ActionEvent e) {
        if (comboReady) {
            currentIndex = designCombo.getSelectedIndex();
            try {
                refreshDesigns();
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Renames the current entry in place, and a cancelled prompt leaves it unchanged;
     * refreshDesigns then rebuilds the combo so the new name shows.
     */
    void onChangeName(ActionEvent e) {
        DesignEntry design = (DesignEntry) designs.get(currentIndex);
        String designName = JOptionPane.showInputDialog("Please enter a Design name", design.name);
        if (designName != null) {
            design.name = designName;
            try {
                refreshDesigns();
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Replaces dest with field-by-field copies of src's entries, so the working and committed
     * lists never share DesignEntry objects and edits to one do not reach the other. dest is
     * cleared before src is read, so the two arguments must be different lists.
     */
    private void copyDesigns(ArrayList dest, ArrayList src) {
        dest.clear();
        for (int i = 0; i < src.size(); i++) {
            DesignEntry srcDesign = (DesignEntry) src.get(i);
            DesignEntry design = new DesignEntry();
            design.name = srcDesign.name;
            design.galFile = srcDesign.galFile;
            design.withGal = srcDesign.withGal;
            design.subArraysX = srcDesign.subArraysX;
            design.subArraysY = srcDesign.subArraysY;
            design.blocksX = srcDesign.blocksX;
            design.blocksY = srcDesign.blocksY;
            design.spotsX = srcDesign.spotsX;
            design.spotsY = srcDesign.spotsY;
            design.rsArrX = srcDesign.rsArrX;
            design.rsArrY = srcDesign.rsArrY;
            design.rBlockX = srcDesign.rBlockX;
            design.rBlockY = srcDesign.rBlockY;
            design.rSpotX = srcDesign.rSpotX;
            design.rSpotY = srcDesign.rSpotY;
            design.rNumberX = srcDesign.rNumberX;
            design.rNumberY = srcDesign.rNumberY;
            dest.add(design);
        }
    }

    /**
     * Enables the file field and Select button together with the checkbox; the entry's own GAL
     * flag changes only through applyFields.
     */
    void onGalToggled(ActionEvent e) {
        withGal = galCheckBox.isSelected();
        galFileField.setEnabled(withGal);
        galSelectButton.setEnabled(withGal);
    }

    /**
     * Opens a file chooser starting from galFile, showing folders and files whose extension
     * FileUtils reports as exactly "gal"; a null result leaves the path as it was.
     */
    void onSelectGal(ActionEvent e) {
        String name = FileUtils.showFileDialog(this, galFile, new FileFilter() {
            public boolean accept(File file) {
                // Directories are accepted so the user can browse into them.
                if (file.isDirectory()) {
                    return true;
                }
                String ext = FileUtils.getFileExtension(file);
                if (ext != null) {
                    return ext.equals("gal");
                }
                return false;
            }

            public String getDescription() {
                return "GAL Files";
            }
        }, 0);
        if (name != null) {
            this.galFile = name;
            galFileField.setText(name);
        }
    }

    /** Reads the rows following the "Column"/"Row" header line of the GAL file into the table. */
    public void loadGalTable() {
        // With GAL off, the table is dropped and no file is opened.
        if (!withGal) {
            galTable = null;
            return;
        }
        File file = new File(galFile);
        try {
            // Two passes read the file: the first counts the data lines to size the table, and the
            // second fills it.
            int numberLines = 0;
            // Each table row keeps five tab-separated fields, the same count the header line must
            // have.
            int numberColumns = 5;
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                try {
                // Skips to the header, the first line with exactly five tab-separated fields whose
                // second field contains "Column" and whose third contains "Row". Without such a
                // line this loop reaches the end of the file, no lines are counted, and the load
                // fails below.
                while (reader.ready()) {
                    StringTokenizer lineTokenizer = new StringTokenizer(reader.readLine(), "\t");
                    if (lineTokenizer.countTokens() == 5) {
                        lineTokenizer.nextToken();
                        if (lineTokenizer.nextToken().indexOf("Column") >= 0 && lineTokenizer.nextToken().indexOf("Row") >= 0) {
                            break;
                        }
                    }
                }
                // Every remaining line counts as a data row, blank ones included.
                while (reader.ready()) {
                    reader.readLine();
                    numberLines++;
                }
                // An empty body is treated as a load failure, so the warning path below runs.
                if (numberLines == 0) {
                    throw new Exception();
                }
                } finally {
                    reader.close();
                }
            } catch (IOException exception) {
                throw new Exception();
            } catch (NumberFormatException exception2) {
                throw new Exception();
            }
            galTable = new String[numberLines][numberColumns];
            try {
                int i = 0;
                BufferedReader reader = new BufferedReader(new FileReader(file));
                try {
                // The second pass has to skip the header by the same rule as the first, so that
                // the counted lines line up with the rows read here.
                while (reader.ready()) {
                    StringTokenizer lineTokenizer = new StringTokenizer(reader.readLine(), "\t");
                    if (lineTokenizer.countTokens() == 5) {
                        lineTokenizer.nextToken();
                        if (lineTokenizer.nextToken().indexOf("Column") >= 0 && lineTokenizer.nextToken().indexOf("Row") >= 0) {
                            break;
                        }
                    }
                }
                // Each counted line must have at least five tab-separated fields, and any extra
                // ones are ignored. A shorter or blank line throws NoSuchElementException, which
                // the outer catch turns into the warning and a null table.
                while (i < numberLines) {
                    StringTokenizer tokenizer = new StringTokenizer(reader.readLine(), "\t");
                    for (int j = 0; j < numberColumns; j++) {
                        galTable[i][j] = tokenizer.nextToken();
                    }
                    i++;
                }
                } finally {
                    reader.close();
                }
                return;
            } catch (IOException exception3) {
                throw new Exception();
            } catch (NumberFormatException exception2) {
                throw new Exception();
            }
        } catch (Exception exception4) {
            // Any failure ends here, including a missing file: the user is warned and GAL is
            // switched off in both the field and the checkbox, so onOk then reports no GAL file
            // change.
            JOptionPane.showMessageDialog(null, "GAL File " + galFile + " can not be loaded!", "Warning", JOptionPane.WARNING_MESSAGE);
            withGal = false;
            galCheckBox.setSelected(false);
            galTable = null;
        }
    }
}
