/*
 * Builds and edits a spot grid over a two-channel image: a main grid of line positions for each
 * sub-array, and an adjusted grid of line segments for each cell. Localization runs through
 * CppInterface on a background thread or on the caller's thread. The results are then backed up,
 * scaled for display and drawn by drawGridLines. Mouse and key handlers select cells or lines and
 * move them in the scaled copies, and unscaleGrid writes them back; block lines move directly in
 * image pixels. The grid arrays, the strides and the gridComputed and gridMode flags are shared by
 * all of this and are saved to and loaded from object streams in one fixed order.
 */
package Model.Image.Cy3Cy5;

import Algorithms.CppInterface;
import Algorithms.FileUtils;

import Data.DataImage;

import Main.AppMainFrame;

import Model.Image.ImageCy3Cy5;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.DataBufferUShort;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileFilter;

public class SpotLocalizationPanel extends JPanel {

  /**
   * Returned by getSectionName and passed to FileUtils.getOrPutBoolean in configure, so this
   * panel's three stored toggles are grouped under one section of the options.
   */
  private String sectionName = "ImageSpotLocalization";

  /**
   * Native localization bridge. Its public cancelled flag is raised by cancelLocalization and
   * abortLocalization and cleared only by resumeLocalization. computeLocalization reads it after
   * localizeSpots returns and treats a raised flag as failure.
   */
  private CppInterface cppInterface = new CppInterface();

  /**
   * Loaded from the options map in configure, written first by saveState and read first by
   * loadState, and turned into the float settings array handed to the native call.
   */
  public LocalizationOptions localizationOptions = new LocalizationOptions();

  /**
   * Holds the text of the last failure for callers that cannot show dialogs. saveGridOnExit and
   * localizeWithProgress reset it to null and return it, so null means the operation reported
   * nothing.
   */
  private String errorMessage = null;

  private String showMainGridKey = "jToggleButtonShowMainGrid";
  /**
   * Gates drawing of the main grid in drawGridLines and every way of selecting or moving its cells
   * and lines. The key string above is where configure persists it.
   */
  public boolean showMainGrid = true;

  private String showAdjustedGridKey = "jToggleButtonShowAdjustedGrid";
  /**
   * Gates drawing of the adjusted grid, and selection or movement of its block lines with the Alt
   * modifier.
   */
  public boolean showAdjustedGrid = true;

  private String selectFileNameOnExitKey = "isCheckBoxSelectGridFileNameOnExit";
  /**
   * When true, saveGridOnExit saves a computed grid synchronously. The value reaches the checkbox
   * through restoreToggleStates and comes back only through readToggleStates.
   */
  private boolean selectFileNameOnExit = true;

  /**
   * Passed to the file choosers and required by their filters. A .grd file is listed only when its
   * lowercased absolute path contains this text at an index above zero, so a_grd.grd passes and
   * plain.grd does not.
   */
  private String gridFileSuffix = "_grd";
  /**
   * Target of loadGridFile and saveGridFile. It is replaced only when a chooser returns a non-null
   * path, by startNewGrid, or by loadState, and saveState persists it.
   */
  private String gridFileName = "";

  // Line orientations:

  private int verticalType = 0;
  /**
   * This value and verticalType are what slot 4 of an edge selection holds. Vertical lines index
   * gridX or blockX, and horizontal lines index gridY or blockY.
   */
  private int horizontalType = 1;

  // Directions for moving the selection with the arrow keys
  private int leftDirection = 0;
  /**
   * Each direction code selects a branch in moveCellPoints, moveEdges and moveBlockEdges. The key
   * bindings pass upDirection, downEdgeDirection, rightEdgeDirection and leftEdgeDirection.
   */
  private int upDirection = 1;
  private int rightDirection = 2;
  private int leftEdgeDirection = 3;
  private int rightEdgeDirection = 4;
  private int upEdgeDirection = 5;
  private int downEdgeDirection = 6;
  private int downDirection = 7;

  // Keys for stepping the selection through the grid
  private int homeKey = 0;
  /**
   * Codes passed from the Page Up, Page Down, Home and End bindings to onNavigationKey, which
   * compares its movement argument against them.
   */
  private int endKey = 1;
  private int pageUpKey = 2;
  private int pageDownKey = 3;

  /**
   * Owner that supplies arrayDesign, dataImage, the zoom scale, scroll offsets, viewport size and
   * colours, plus the readOnly and writable locks that this panel reads and sets.
   */
  private ImageCy3Cy5 parentImage;

  /**
   * Main grid line positions in unscaled image pixels. For sub-array row r and column c,
   * gridX[r*gridXRowStride + c*gridXColStride + g] is vertical line g (0..cellCols). gridY uses h
   * (0..cellRows) the same way.
   */
  public float[] gridX = null;
  public float[] gridY = null;
  /**
   * Adjusted grid in whole image pixels. blockX holds one x per cell row h for each vertical line
   * q of a sub-array, at offset q*blockXCellStride + h. blockY holds one y per cell column q for
   * each horizontal line h, at offset h*blockYCellStride + q.
   */
  public int[] blockX = null;
  public int[] blockY = null;
  /**
   * Display copies of blockX and blockY, multiplied by the zoom factor and rounded. scaleGrid
   * rebuilds them on every call, and drawGridLines and findCellAt read them.
   */
  public int[] scaledBlockX = null;
  public int[] scaledBlockY = null;
  /**
   * Copies of the native results, taken right after a successful localization and restored by the
   * Ctrl+Delete action. They are saved and loaded with the grid.
   */
  public int[] backupBlockX = null;
  public int[] backupBlockY = null;
  /**
   * Display copies of gridX and gridY. Edits happen here, in screen-scale pixels, and unscaleGrid
   * divides them back into gridX and gridY after each edit.
   */
  public float[] scaledGridX = null;
  public float[] scaledGridY = null;
  public float[] backupGridX = null;
  public float[] backupGridY = null;

  /**
   * Sub-array and spot counts of the grid in use, copied from arrayDesign by initGridDimensions or
   * read from a grid stream. The drawing, search and navigation loops all run over these four.
   */
  private int subArrayCols;
  private int subArrayRows;
  private int cellCols;
  private int cellRows;

  /**
   * Recomputed by every scaleGrid call, and also read by the slide checks in moveCellPoints.
   */
  private int scaledImageWidth;
  private int scaledImageHeight;
  /**
   * Strides into the flat grid arrays, set by initGridDimensions and stored with the grid. Every
   * index in this class is built as row times a row stride, plus column times a column or sub
   * stride, plus a line or cell offset.
   */
  private int gridXRowStride;
  private int gridXColStride;
  private int gridYRowStride;
  private int gridYColStride;
  private int blockXRowStride;
  private int blockXSubStride;
  private int blockXCellStride;
  private int blockYRowStride;
  private int blockYSubStride;
  private int blockYCellStride;

  /**
   * Last pointer position in scaled image coordinates, that is, the view point plus the scroll
   * offset. Drags move selections by the difference from it and then overwrite it.
   */
  private int lastMouseX;
  private int lastMouseY;
  /**
   * Each entry names a whole sub-array, so a shift-selection highlights and moves all of its lines
   * together.
   */
  private Vector selectedCells = new Vector();  // int arrays: row,col
  private Vector selectedEdges = new Vector();  // int arrays: row,col,horizontal line,vertical line,orientation
  /**
   * Same five-int layout as selectedEdges, but indexing blockX and blockY. Both h and g stay
   * meaningful here, because a block line is one cell segment.
   */
  private Vector selectedBlockEdges = new Vector();

  private int unselected = 0;
  /**
   * Values written into the four flag arrays. drawGridLines uses the selection colour for any flag
   * that is not equal to unselected.
   */
  private int selected = 1;
  /**
   * Per-line flags parallel to gridX, gridY, blockX and blockY, with the same indexes and lengths.
   * clearSelections fills them, so they must exist before any selection is made.
   */
  private int[] gridXLineFlags;
  private int[] gridYLineFlags;
  private int[] blockXLineFlags;
  private int[] blockYLineFlags;

  /**
   * gridComputed is true only after a successful localization or grid load, and nearly every
   * drawing, editing, saving and menu check reads it. gridMode marks that grid work has started
   * and enables localization.
   */
  public boolean gridComputed = false;
  public boolean gridMode = false;

  /**
   * progressBar is recreated by each computeLocalization and shown in resultPanel.
   * externalProgressBar is set by localizeWithProgress and then stays set, so later runs receive
   * it too.
   */
  public JProgressBar progressBar = null;
  public JProgressBar externalProgressBar = null;

  /**
   * Shows the progress bar during localization, and afterwards a label with the elapsed time or a
   * failure notice.
   */
  JPanel resultPanel = new JPanel();

  JMenuItem loadGridMenuItem = new JMenuItem();
  JMenuItem saveGridMenuItem = new JMenuItem();
  JButton chooseGridFileButton = new JButton();
  JCheckBox selectFileNameOnExitCheckBox = new JCheckBox();

  JMenuItem spotLocalizationMenuItem = new JMenuItem();
  JButton spotLocalizationButton = new JButton();

  JMenuItem blockGridMenuItem = new JMenuItem();
  JButton blockGridButton = new JButton();

  JMenuItem refinementMenuItem = new JMenuItem();
  JButton refinementButton = new JButton();

  JToggleButton showAdjustedGridButton = new JToggleButton();
  JToggleButton showMainGridButton = new JToggleButton();

  ImageIcon emptyIcon;
  ImageIcon spotLocalizationIcon;
  ImageIcon subArraysDisabledIcon;
  ImageIcon gridInBlocksIcon;
  ImageIcon gridInBlocksDisabledIcon;
  ImageIcon refinementIcon;
  ImageIcon refinementDisabledIcon;
  ImageIcon showGridIcon;
  ImageIcon showGridDisabledIcon;
  ImageIcon showGridSelectedIcon;
  ImageIcon showIrregularGridIcon;
  ImageIcon showIrregularGridDisabledIcon;
  ImageIcon showIrregularGridSelectedIcon;

  BorderLayout borderLayout = new BorderLayout();

  // classes used to locate the icon resources
  static Class thisClass;
  /**
   * Cached Class objects for the getResource lookups. They are resolved lazily through
   * classForName on first use and shared by all panels.
   */
  static Class imageClass;

  public String getSectionName() {
    return sectionName;
  }

  /**
   * parentImage must not be null, because initComponents ends with updateEnabledStates, which
   * reads its readOnly flag. Any exception is printed and the panel is still returned.
   */
  public SpotLocalizationPanel(ImageCy3Cy5 parentImage) {
    this.parentImage = parentImage;
    try {
      initComponents();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Loads the icons, wires every menu item and button to its handler, and leaves the grid controls
   * disabled until a grid exists.
   */
  private void initComponents() throws Exception {

    // A zero preferred size keeps the panel itself from claiming layout space. Its controls are
    // placed into menus, toolbars and other panels by the add methods below.
    setPreferredSize(new Dimension(0, 0));

    resultPanel.setLayout(borderLayout);
    resultPanel.setBorder(BorderFactory.createLoweredBevelBorder());

    // The empty icon is resolved against ImageCy3Cy5's class and the rest against this class, so
    // each resource name is looked up relative to that class's package.
    emptyIcon = new ImageIcon((imageClass == null ? (imageClass = classForName("Model.Image.ImageCy3Cy5")) : imageClass).getResource("Empty.png"));
    spotLocalizationIcon = new ImageIcon((thisClass == null ? (thisClass = classForName("Model.Image.Cy3Cy5.SpotLocalizationPanel")) : thisClass).getResource("grid16_InSubArrays_2.png"));
    subArraysDisabledIcon = new ImageIcon((thisClass == null ? (thisClass = classForName("Model.Image.Cy3Cy5.SpotLocalizationPanel")) : thisClass).getResource("grid16d_InSubArrays_2.png"));
    gridInBlocksIcon = new ImageIcon((thisClass == null ? (thisClass = classForName("Model.Image.Cy3Cy5.SpotLocalizationPanel")) : thisClass).getResource("grid16_InBlocks_2.png"));
    gridInBlocksDisabledIcon = new ImageIcon((thisClass == null ? (thisClass = classForName("Model.Image.Cy3Cy5.SpotLocalizationPanel")) : thisClass).getResource("grid16d_InBlocks_2.png"));
    refinementIcon = new ImageIcon((thisClass == null ? (thisClass = classForName("Model.Image.Cy3Cy5.SpotLocalizationPanel")) : thisClass).getResource("grid16_LinesRefine_2.png"));
    refinementDisabledIcon = new ImageIcon((thisClass == null ? (thisClass = classForName("Model.Image.Cy3Cy5.SpotLocalizationPanel")) : thisClass).getResource("grid16d_LinesRefine_2.png"));
    showIrregularGridIcon = new ImageIcon((thisClass == null ? (thisClass = classForName("Model.Image.Cy3Cy5.SpotLocalizationPanel")) : thisClass).getResource("grid16_ShowIrregularGrid.png"));
    showIrregularGridDisabledIcon = new ImageIcon((thisClass == null ? (thisClass = classForName("Model.Image.Cy3Cy5.SpotLocalizationPanel")) : thisClass).getResource("grid16d_ShowIrregularGrid.png"));
    showIrregularGridSelectedIcon = new ImageIcon((thisClass == null ? (thisClass = classForName("Model.Image.Cy3Cy5.SpotLocalizationPanel")) : thisClass).getResource("grid16p_ShowIrregularGrid.png"));
    showGridIcon = new ImageIcon((thisClass == null ? (thisClass = classForName("Model.Image.Cy3Cy5.SpotLocalizationPanel")) : thisClass).getResource("grid16_ShowGrid.png"));
    showGridDisabledIcon = new ImageIcon((thisClass == null ? (thisClass = classForName("Model.Image.Cy3Cy5.SpotLocalizationPanel")) : thisClass).getResource("grid16d_ShowGrid.png"));
    showGridSelectedIcon = new ImageIcon((thisClass == null ? (thisClass = classForName("Model.Image.Cy3Cy5.SpotLocalizationPanel")) : thisClass).getResource("grid16p_ShowGrid.png"));

    // The load and save items share the same text because addLoadGridMenuItem and
    // addSaveGridMenuItem place them into different menus.
    loadGridMenuItem.setText("Grid ...");
    loadGridMenuItem.setIcon(emptyIcon);
    loadGridMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        loadGridFromChosenFile(e);
      }
    });
    saveGridMenuItem.setText("Grid ...");
    saveGridMenuItem.setIcon(emptyIcon);
    saveGridMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onSaveGrid(e);
      }
    });
    chooseGridFileButton.setText("Grid File ...");
    chooseGridFileButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onChooseGridFile(e);
      }
    });

    spotLocalizationMenuItem.setText("Spot Localization");
    spotLocalizationMenuItem.setIcon(spotLocalizationIcon);
    // Through their handlers, F3, Ctrl+F3 and Ctrl+Shift+F3 reach localize modes 0, 1 and 2, the
    // same modes as the three toolbar buttons.
    spotLocalizationMenuItem.setAccelerator(KeyStroke.getKeyStroke("F3"));
    spotLocalizationMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onSpotLocalizationMenu(e);
      }
    });
    spotLocalizationButton.setRequestFocusEnabled(true);
    spotLocalizationButton.setToolTipText("Spot Localization");
    spotLocalizationButton.setIcon(spotLocalizationIcon);
    spotLocalizationButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onSpotLocalizationButton(e);
      }
    });

    blockGridMenuItem.setText("Grids in Blocks");
    blockGridMenuItem.setDisabledIcon(gridInBlocksDisabledIcon);
    blockGridMenuItem.setIcon(gridInBlocksIcon);
    blockGridMenuItem.setAccelerator(KeyStroke.getKeyStroke("control F3"));
    blockGridMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onBlockGridMenu(e);
      }
    });
    blockGridButton.setToolTipText("Grids in Blocks");
    blockGridButton.setIcon(gridInBlocksIcon);
    blockGridButton.setDisabledIcon(gridInBlocksDisabledIcon);
    blockGridButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onBlockGridButton(e);
      }
    });

    refinementMenuItem.setText("Lines Refinement");
    refinementMenuItem.setDisabledIcon(refinementDisabledIcon);
    refinementMenuItem.setIcon(refinementIcon);
    refinementMenuItem.setAccelerator(KeyStroke.getKeyStroke("control shift F3"));
    refinementMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onRefinementMenu(e);
      }
    });
    refinementButton.setToolTipText("Lines Refinement");
    refinementButton.setDisabledIcon(refinementDisabledIcon);
    refinementButton.setIcon(refinementIcon);
    refinementButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onRefinementButton(e);
      }
    });

    showMainGridButton.setToolTipText("Show/Hide Main Grid");
    showMainGridButton.setDisabledIcon(showGridDisabledIcon);
    showMainGridButton.setIcon(showGridIcon);
    showMainGridButton.setSelectedIcon(showGridSelectedIcon);
    showMainGridButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onShowMainGridToggled(e);
      }
    });
    // Both show toggles start disabled. updateEnabledStates enables them once a grid is computed
    // and nothing is locked.
    showMainGridButton.setEnabled(false);
    showAdjustedGridButton.setToolTipText("Show/Hide Adjusted Grid");
    showAdjustedGridButton.setDisabledIcon(showIrregularGridDisabledIcon);
    showAdjustedGridButton.setIcon(showIrregularGridIcon);
    showAdjustedGridButton.setSelectedIcon(showIrregularGridSelectedIcon);
    showAdjustedGridButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onShowAdjustedGridToggled(e);
      }
    });
    showAdjustedGridButton.setEnabled(false);

    // Both flags start false, so the first updateEnabledStates disables every grid control.
    gridComputed = false;
    gridMode = false;

    updateEnabledStates();

  }

  /**
   * Each getOrPutBoolean call gets the current field as its fallback, so the defaults declared
   * above apply when the options hold no value. The localization settings are read under a fixed
   * section name of their own.
   */
  public void configure(String optionsFileDir, TreeMap options) throws Exception {

    showMainGrid =
            FileUtils.getOrPutBoolean(options, optionsFileDir, getSectionName(), showMainGridKey, showMainGrid);
    showAdjustedGrid =
            FileUtils.getOrPutBoolean(options, optionsFileDir, getSectionName(), showAdjustedGridKey, showAdjustedGrid);
    selectFileNameOnExit =
            FileUtils.getOrPutBoolean(options, optionsFileDir, getSectionName(), selectFileNameOnExitKey, selectFileNameOnExit);

    localizationOptions.loadOptions("OptionsForCy3Cy5Localization", options);

  }

  /**
   * Pushes the three stored flags into their controls, for example after configure or loadState.
   */
  public void restoreToggleStates() throws Exception {

    showMainGridButton.setSelected(showMainGrid);
    showAdjustedGridButton.setSelected(showAdjustedGrid);
    selectFileNameOnExitCheckBox.setSelected(selectFileNameOnExit);

  }

  /**
   * Pulls the controls back into the fields. For the exit checkbox this is the only path, so it
   * must run before saveState for a changed checkbox to be stored.
   */
  public void readToggleStates() throws Exception {

    showMainGrid = showMainGridButton.isSelected();
    showAdjustedGrid = showAdjustedGridButton.isSelected();
    selectFileNameOnExit = selectFileNameOnExitCheckBox.isSelected();

  }

  /**
   * Writes the options, the grid file name, the grid data and five Booleans. loadState reads them
   * in exactly this order, so the two methods must change together.
   */
  public void saveState(ObjectOutputStream os) throws Exception {

    localizationOptions.writeOptions(os);

    os.writeObject(gridFileName);

    writeGridData(os);

    os.writeObject(new Boolean(gridComputed));
    os.writeObject(new Boolean(gridMode));
    os.writeObject(new Boolean(showMainGrid));
    os.writeObject(new Boolean(showAdjustedGrid));
    os.writeObject(new Boolean(selectFileNameOnExit));

  }

  /**
   * Reading the grid data also overwrites arrayDesign's sub-array counts. Key actions are rebound
   * at the end, which needs parentImage.dataImage to exist.
   */
  public void loadState(ObjectInputStream is) throws Exception {

    localizationOptions.readOptions(is);

    gridFileName = (String) is.readObject();

    readGridData(is);

    gridComputed = ((Boolean) is.readObject()).booleanValue();
    gridMode = ((Boolean) is.readObject()).booleanValue();
    showMainGrid = ((Boolean) is.readObject()).booleanValue();
    showAdjustedGrid = ((Boolean) is.readObject()).booleanValue();
    selectFileNameOnExit = ((Boolean) is.readObject()).booleanValue();

    bindKeyActions();

  }

  private void writeGridData(ObjectOutputStream os) throws Exception {

    // Grid file format: sixteen Integers (sub-array counts, dimensions and strides), then the block
    // arrays with their backups, the main arrays with their backups, and the four flag arrays.
    // Scaled arrays are not stored, because scaleGrid rebuilds them.
    os.writeObject(new Integer(parentImage.arrayDesign.subArraysX));
    os.writeObject(new Integer(parentImage.arrayDesign.subArraysY));
    os.writeObject(new Integer(subArrayCols));
    os.writeObject(new Integer(subArrayRows));
    os.writeObject(new Integer(cellCols));
    os.writeObject(new Integer(cellRows));
    os.writeObject(new Integer(gridXColStride));
    os.writeObject(new Integer(gridYColStride));
    os.writeObject(new Integer(gridXRowStride));
    os.writeObject(new Integer(gridYRowStride));
    os.writeObject(new Integer(blockXCellStride));
    os.writeObject(new Integer(blockYCellStride));
    os.writeObject(new Integer(blockXSubStride));
    os.writeObject(new Integer(blockYSubStride));
    os.writeObject(new Integer(blockXRowStride));
    os.writeObject(new Integer(blockYRowStride));

    // With no grid these arrays are null, so they are written as null references and readGridData
    // restores them as null.
    os.writeObject(blockX);
    os.writeObject(blockY);
    os.writeObject(backupBlockX);
    os.writeObject(backupBlockY);

    os.writeObject(gridX);
    os.writeObject(gridY);
    os.writeObject(backupGridX);
    os.writeObject(backupGridY);
    os.writeObject(gridXLineFlags);
    os.writeObject(gridYLineFlags);
    os.writeObject(blockXLineFlags);
    os.writeObject(blockYLineFlags);

  }

  /**
   * Fields are assigned one at a time. If the stream fails midway, the fields read so far keep
   * their new values and the rest keep their old ones. The arrays are taken as stored, and their
   * lengths must agree with the strides read just before them.
   */
  public void readGridData(ObjectInputStream is) throws Exception {

    // This overwrites arrayDesign's sub-array counts.
    parentImage.arrayDesign.subArraysX = ((Integer) is.readObject()).intValue();
    parentImage.arrayDesign.subArraysY = ((Integer) is.readObject()).intValue();

    subArrayCols = ((Integer) is.readObject()).intValue();
    subArrayRows = ((Integer) is.readObject()).intValue();
    cellCols = ((Integer) is.readObject()).intValue();
    cellRows = ((Integer) is.readObject()).intValue();
    // The stride order mirrors writeGridData exactly: column strides, row strides, cell strides,
    // sub strides, then block row strides.
    gridXColStride = ((Integer) is.readObject()).intValue();
    gridYColStride = ((Integer) is.readObject()).intValue();
    gridXRowStride = ((Integer) is.readObject()).intValue();
    gridYRowStride = ((Integer) is.readObject()).intValue();
    blockXCellStride = ((Integer) is.readObject()).intValue();
    blockYCellStride = ((Integer) is.readObject()).intValue();
    blockXSubStride = ((Integer) is.readObject()).intValue();
    blockYSubStride = ((Integer) is.readObject()).intValue();
    blockXRowStride = ((Integer) is.readObject()).intValue();
    blockYRowStride = ((Integer) is.readObject()).intValue();

    blockX = (int[]) is.readObject();
    blockY = (int[]) is.readObject();
    backupBlockX = (int[]) is.readObject();
    backupBlockY = (int[]) is.readObject();

    gridX = (float[]) is.readObject();
    gridY = (float[]) is.readObject();
    backupGridX = (float[]) is.readObject();
    backupGridY = (float[]) is.readObject();
    gridXLineFlags = (int[]) is.readObject();
    gridYLineFlags = (int[]) is.readObject();
    blockXLineFlags = (int[]) is.readObject();
    blockYLineFlags = (int[]) is.readObject();

  }

  /**
   * Adds the file button and the exit checkbox in one two-column row, but only when a grid is
   * already computed; called earlier, it adds nothing.
   */
  public void addGridControls(ArrayList buttons) {

    if (gridComputed) {
      JPanel panel = new JPanel(new GridLayout(1, 2, 1, 1));
      selectFileNameOnExitCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
      panel.add(chooseGridFileButton);
      panel.add(selectFileNameOnExitCheckBox);
      buttons.add(panel);
    }

  }

  /**
   * Saves on the caller's thread, so the save has finished and errorMessage is set on failure
   * before the method returns. Returns null when nothing needed saving or the save succeeded.
   */
  public String saveGridOnExit() {
    errorMessage = null;
    if (gridComputed && selectFileNameOnExitCheckBox.isSelected()) {
      saveGridAsync(true);
    }
    return errorMessage;
  }

  public void addToFileMenu(JMenu fileMenu) {
  }

  public void addSaveGridMenuItem(JMenu fileMenu) {
    fileMenu.add(saveGridMenuItem);
  }

  public void addLoadGridMenuItem(JMenu fileMenu) {
    fileMenu.add(loadGridMenuItem);
  }

  /**
   * A separator goes in only when the menu already has items, so an empty menu does not start with
   * one. addToToolBar follows the same rule.
   */
  public void addLocalizationMenuItems(JMenu fileMenu) {
    if (fileMenu.getItemCount() > 0) {
      fileMenu.addSeparator();
    }
    fileMenu.add(spotLocalizationMenuItem);
    fileMenu.add(blockGridMenuItem);
    fileMenu.add(refinementMenuItem);
  }

  public void addToToolBar(JToolBar toolBar) {
    if (toolBar.getComponentCount() > 0) {
      toolBar.addSeparator();
    }
    toolBar.add(spotLocalizationButton);
    toolBar.add(blockGridButton);
    toolBar.add(refinementButton);
    toolBar.add(showMainGridButton);
    toolBar.add(showAdjustedGridButton);
  }

  public void addResultPanel(JPanel buttons) {

    buttons.add(resultPanel, null);

  }

  /**
   * readOnly disables everything. Loading a grid and running a fresh localization need only
   * gridMode. Block gridding, refinement, saving and the show toggles also need a computed grid.
   */
  public void updateEnabledStates() {

    boolean locked = parentImage.readOnly;

    loadGridMenuItem.setEnabled(gridMode && !locked);
    saveGridMenuItem.setEnabled(gridMode && gridComputed && !locked);
    spotLocalizationButton.setEnabled(gridMode && !locked);
    spotLocalizationMenuItem.setEnabled(gridMode && !locked);
    blockGridButton.setEnabled(gridMode && gridComputed && !locked);
    blockGridMenuItem.setEnabled(gridMode && gridComputed && !locked);
    refinementButton.setEnabled(gridMode && gridComputed && !locked);
    refinementMenuItem.setEnabled(gridMode && gridComputed && !locked);
    showMainGridButton.setEnabled(gridMode && gridComputed && !locked);
    showAdjustedGridButton.setEnabled(gridMode && gridComputed && !locked);

  }

  /**
   * Drops every grid array, selection and flag. When the image is loaded, it also empties the
   * image's whole action map and focused-window input map, which removes the bindings made by
   * bindKeyActions. Drawing and search then return early on their null checks.
   */
  public void clearGrid() throws Exception {

    gridMode = false;
    gridComputed = false;

    if (parentImage.dataImage != null && parentImage.dataImage.loaded) {
      parentImage.dataImage.getActionMap().clear();
      parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
    }

    scaledBlockX = null;
    scaledBlockY = null;
    blockX = null;
    blockY = null;
    backupBlockX = null;
    backupBlockY = null;
    scaledGridX = null;
    scaledGridY = null;
    gridX = null;
    gridY = null;
    backupGridX = null;
    backupGridY = null;
    selectedCells.clear();
    selectedEdges.clear();
    selectedBlockEdges.clear();
    gridXLineFlags = null;
    gridYLineFlags = null;
    blockXLineFlags = null;
    blockYLineFlags = null;

  }

  /**
   * Enters grid mode without a computed grid and asks for the grid file name through
   * parentImage.chooseFile with the _grd suffix. It then makes the image focusable and binds the
   * editing keys.
   */
  public void startNewGrid() {
    gridComputed = false;

    gridMode = true;
    parentImage.refresh();

    gridFileName =
            parentImage.chooseFile(parentImage.dataImage.chooseFile(false), gridFileSuffix, ".grd", null, false);

    parentImage.dataImage.setFocusable(true);
    bindKeyActions();

  }

  /**
   * Registers the editing actions on the image component under fixed names; putting the same names
   * again replaces the earlier entries. WHEN_IN_FOCUSED_WINDOW makes the keys work whenever the
   * image's window has focus. Each arrow and navigation key is bound with Shift, Ctrl+Shift, Ctrl
   * and Alt.
   */
  public void bindKeyActions() {

    AbstractAction PressedCtrl_DELETE_InDataImage = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {

        // Undo copies the backups into the live arrays, returning to the last localized or loaded
        // result, so both sets of arrays must exist. The copy length comes from the live arrays.
        System.arraycopy(backupGridY, 0, gridY, 0, gridY.length);
        System.arraycopy(backupGridX, 0, gridX, 0, gridX.length);
        System.arraycopy(backupBlockY, 0, blockY, 0, blockY.length);
        System.arraycopy(backupBlockX, 0, blockX, 0, blockX.length);
        // refreshGrid rebuilds the scaled copies from the restored arrays before the selections
        // and flags are cleared.
        refreshGrid();

        SpotLocalizationPanel.getSelectedCells(SpotLocalizationPanel.this).clear();
        SpotLocalizationPanel.getSelectedEdges(SpotLocalizationPanel.this).clear();
        SpotLocalizationPanel.getSelectedBlockEdges(SpotLocalizationPanel.this).clear();
        // Filling every flag with unselected matches the emptied lists, and the rebuild below
        // removes the highlights from the image.
        Arrays.fill(SpotLocalizationPanel.getGridXLineFlags(SpotLocalizationPanel.this), SpotLocalizationPanel.getUnselected(SpotLocalizationPanel.this));
        Arrays.fill(SpotLocalizationPanel.getGridYLineFlags(SpotLocalizationPanel.this), SpotLocalizationPanel.getUnselected(SpotLocalizationPanel.this));
        Arrays.fill(SpotLocalizationPanel.getBlockXLineFlags(SpotLocalizationPanel.this), SpotLocalizationPanel.getUnselected(SpotLocalizationPanel.this));
        Arrays.fill(SpotLocalizationPanel.getBlockYLineFlags(SpotLocalizationPanel.this), SpotLocalizationPanel.getUnselected(SpotLocalizationPanel.this));
        SpotLocalizationPanel.getParentImage(SpotLocalizationPanel.this).rebuildImage();
        SpotLocalizationPanel.getParentImage(SpotLocalizationPanel.this).dataImage.repaint();

      }
    };

    parentImage.dataImage.getActionMap().put("UnDo", PressedCtrl_DELETE_InDataImage);
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl DELETE"), "UnDo");

    AbstractAction PressedUp_InDataImage = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {

        // Ctrl in the modifiers makes slideByAB true, so a selected sub-array moves by one line
        // spacing instead of one pixel. Edges and block lines always move by one pixel.
        SpotLocalizationPanel.runMoveSelection(SpotLocalizationPanel.this, SpotLocalizationPanel.getUpDirection(SpotLocalizationPanel.this), (e.getModifiers() & ActionEvent.CTRL_MASK) != 0);

      }
    };

    parentImage.dataImage.getActionMap().put("PressedUp", PressedUp_InDataImage);
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("shift UP"), "PressedUp");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl shift UP"), "PressedUp");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl UP"), "PressedUp");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("alt UP"), "PressedUp");

    AbstractAction PressedDown_InDataImage = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {

        // Down uses downEdgeDirection, which moves a selected sub-array's horizontal lines and any
        // selected horizontal edges down, leaving vertical lines alone.
        SpotLocalizationPanel.runMoveSelection(SpotLocalizationPanel.this, SpotLocalizationPanel.getDownEdgeDirection(SpotLocalizationPanel.this), (e.getModifiers() & ActionEvent.CTRL_MASK) != 0);

      }
    };

    parentImage.dataImage.getActionMap().put("PressedDown", PressedDown_InDataImage);
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("shift DOWN"), "PressedDown");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl shift DOWN"), "PressedDown");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl DOWN"), "PressedDown");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("alt DOWN"), "PressedDown");

    AbstractAction PressedRight_InDataImage = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {

        // Right and Left use the edge directions, which move only vertical lines, along x.
        SpotLocalizationPanel.runMoveSelection(SpotLocalizationPanel.this, SpotLocalizationPanel.getRightEdgeDirection(SpotLocalizationPanel.this), (e.getModifiers() & ActionEvent.CTRL_MASK) != 0);

      }
    };

    parentImage.dataImage.getActionMap().put("PressedRight", PressedRight_InDataImage);
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("shift RIGHT"), "PressedRight");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl shift RIGHT"), "PressedRight");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl RIGHT"), "PressedRight");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("alt RIGHT"), "PressedRight");

    AbstractAction PressedLeft_InDataImage = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {

        SpotLocalizationPanel.runMoveSelection(SpotLocalizationPanel.this, SpotLocalizationPanel.getLeftEdgeDirection(SpotLocalizationPanel.this), (e.getModifiers() & ActionEvent.CTRL_MASK) != 0);

      }
    };

    parentImage.dataImage.getActionMap().put("PressedLeft", PressedLeft_InDataImage);
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("shift LEFT"), "PressedLeft");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl shift LEFT"), "PressedLeft");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl LEFT"), "PressedLeft");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("alt LEFT"), "PressedLeft");

    AbstractAction PressedPageDown_InDataImage = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {

        // The navigation keys pass the event through, so onNavigationKey can read its modifiers
        // and pick sub-arrays, main-grid lines or block lines.
        SpotLocalizationPanel.this.onNavigationKey(SpotLocalizationPanel.getPageDownKey(SpotLocalizationPanel.this), e);

      }
    };

    parentImage.dataImage.getActionMap().put("PressedPageDown", PressedPageDown_InDataImage);
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("shift PAGE_DOWN"), "PressedPageDown");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl shift PAGE_DOWN"), "PressedPageDown");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl PAGE_DOWN"), "PressedPageDown");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("alt PAGE_DOWN"), "PressedPageDown");

    AbstractAction PressedPageUp_InDataImage = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {

        SpotLocalizationPanel.this.onNavigationKey(SpotLocalizationPanel.getPageUpKey(SpotLocalizationPanel.this), e);

      }
    };

    parentImage.dataImage.getActionMap().put("PressedPageUp", PressedPageUp_InDataImage);
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("shift PAGE_UP"), "PressedPageUp");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl shift PAGE_UP"), "PressedPageUp");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl PAGE_UP"), "PressedPageUp");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("alt PAGE_UP"), "PressedPageUp");

    AbstractAction PressedHome_InDataImage = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {

        SpotLocalizationPanel.this.onNavigationKey(SpotLocalizationPanel.getHomeKey(SpotLocalizationPanel.this), e);

      }
    };

    parentImage.dataImage.getActionMap().put("PressedHome", PressedHome_InDataImage);
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("shift HOME"), "PressedHome");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl shift HOME"), "PressedHome");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl HOME"), "PressedHome");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("alt HOME"), "PressedHome");

    AbstractAction PressedEnd_inDataImage = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {

        SpotLocalizationPanel.this.onNavigationKey(SpotLocalizationPanel.getEndKey(SpotLocalizationPanel.this), e);

      }
    };

    parentImage.dataImage.getActionMap().put("PressedEnd", PressedEnd_inDataImage);
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("shift END"), "PressedEnd");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl shift END"), "PressedEnd");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ctrl END"), "PressedEnd");
    parentImage.dataImage.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("alt END"), "PressedEnd");

  }

  /**
   * Writes the edited scaled main grid back into image pixels. A positive scale is a zoom-in
   * factor and a negative one means 1/|scale|, so scale 2 gives invscale 0.5 and scale -4 gives
   * invscale 4. Block arrays are not touched, because block edits change blockX and blockY
   * directly.
   */
  private void unscaleGrid() {

    if (parentImage.dataImage == null)
      return;

    if (scaledGridX == null || scaledGridY == null)
      return;

    int scale = parentImage.scale;
    if (!gridComputed)
      return;
    float invscale = (float) (1.0 / (scale > 0 ? scale : 1.0 / Math.abs(scale)));
    for (int k = 0; k < gridX.length; k++)
      gridX[k] = (scaledGridX[k] * invscale);
    for (int k = 0; k < gridY.length; k++)
      gridY[k] = (scaledGridY[k] * invscale);

  }

  /**
   * Rebuilds all four scaled arrays from the unscaled ones, discarding any scaled edit that
   * unscaleGrid has not yet written back. For example, at scale -2 the factor is 0.5, so a gridX
   * of 101.0 becomes 50.5 and a blockX of 101 becomes Math.round(50.5) = 51.
   */
  public void scaleGrid() {

    if (!gridComputed)
      return;

    float scale = (float) (parentImage.scale > 0 ? parentImage.scale : 1.0 / Math.abs(parentImage.scale));

    scaledGridX = new float[gridX.length];
    scaledGridY = new float[gridY.length];
    for (int k = 0; k < gridX.length; k++)
      scaledGridX[k] = (gridX[k] * scale);
    for (int k = 0; k < gridY.length; k++)
      scaledGridY[k] = (gridY[k] * scale);

    // The block arrays are rescaled without a null check, so they must exist whenever gridComputed
    // is true.
    scaledBlockX = new int[blockX.length];
    scaledBlockY = new int[blockY.length];
    for (int k = 0; k < scaledBlockX.length; k++)
      scaledBlockX[k] = Math.round(blockX[k] * scale);
    for (int k = 0; k < scaledBlockY.length; k++)
      scaledBlockY[k] = Math.round(blockY[k] * scale);

    // These are the bounds shiftGridY uses (scaledImageWidth, the image height) and shiftGridX
    // uses (scaledImageHeight, the image width).
    scaledImageWidth = (int) (parentImage.dataImage.getImageHeight() * scale);
    scaledImageHeight = (int) (parentImage.dataImage.getImageWidth() * scale);

  }

  /**
   * The usual way to show changed grid data: rescale, rebuild the composite image, then repaint.
   * It does nothing while no dataImage exists.
   */
  public void refreshGrid() {

    if (parentImage.dataImage == null)
      return;

    scaleGrid();
    parentImage.rebuildImage();
    parentImage.dataImage.repaint();

  }

  public void paintGrid(Graphics g) {

    Graphics2D g2 = (Graphics2D) g;

    drawGridLines(g2);

  }

  public void drawGrid(Graphics2D g2) {

    drawGridLines(g2);

  }

  /**
   * Draws the main grid and then the adjusted grid, each only when it is computed and switched on.
   * Positions become view coordinates by subtracting the scroll offsets, and lines outside the
   * viewport are skipped.
   */
  public void drawGridLines(Graphics2D g2) {

    if (gridComputed && showMainGrid) {

      // Missing flags or display copies end the whole method, so the adjusted grid is not drawn
      // either.
      if (gridYLineFlags == null || gridXLineFlags == null || scaledGridY == null || scaledGridX == null)
        return;

      Color oldColor = g2.getColor();
      // In each sub-array, horizontal lines span from the first to the last vertical line and are
      // drawn only when that span overlaps the viewport horizontally. The vertical lines below use
      // the same test on the vertical span.
      for (int r = 0; r < subArrayRows; r++)
        for (int c = 0; c < subArrayCols; c++) {

          int idxX = r * gridXRowStride + c * gridXColStride;
          int idxY = r * gridYRowStride + c * gridYColStride;
          int x1 = Math.round(scaledGridX[idxX + 0] - parentImage.offsetX);
          int x2 = Math.round(scaledGridX[idxX + cellCols] - parentImage.offsetX);
          if (x2 > 0 && x1 < parentImage.width)
            for (int h = 0; h < cellRows + 1; h++) {
              int y1 = Math.round(scaledGridY[idxY + h] - parentImage.offsetY);
              int y2 = Math.round(scaledGridY[idxY + h] - parentImage.offsetY);
              if (y2 > 0 && y1 < parentImage.height) {
                // Colours come from the owner's colour table: the main-grid row for unselected
                // lines and the selected row otherwise.
                Color color = gridYLineFlags[idxY + h] == unselected ?
                        (Color) parentImage.colors.optionTable[parentImage.colors.mainGridRow][ColorOptions.valueColumn] :
                        (Color) parentImage.colors.optionTable[parentImage.colors.selectedGridRow][ColorOptions.valueColumn];
                g2.setColor(color);
                g2.drawLine(x1, y1, x2, y2);
              }
            }

          int y1 = Math.round(scaledGridY[idxY + 0] - parentImage.offsetY);
          int y2 = Math.round(scaledGridY[idxY + cellRows] - parentImage.offsetY);
          if (y2 > 0 && y1 < parentImage.height)
            for (int h = 0; h < cellCols + 1; h++) {
              x1 = Math.round(scaledGridX[idxX + h] - parentImage.offsetX);
              x2 = Math.round(scaledGridX[idxX + h] - parentImage.offsetX);
              if (x2 > 0 && x1 < parentImage.width) {
                Color color = gridXLineFlags[idxX + h] == unselected ?
                        (Color) parentImage.colors.optionTable[parentImage.colors.mainGridRow][ColorOptions.valueColumn] :
                        (Color) parentImage.colors.optionTable[parentImage.colors.selectedGridRow][ColorOptions.valueColumn];
                g2.setColor(color);
                g2.drawLine(x1, y1, x2, y2);
              }
            }

        }
      g2.setColor(oldColor);

    }

    if (gridComputed && showAdjustedGrid) {

      if (blockYLineFlags == null || blockXLineFlags == null || scaledBlockY == null || scaledBlockX == null)
        return;

      // Each adjusted horizontal line h is drawn as one segment per cell column q, from the x of
      // vertical line q to the x of line q+1 at cell row h. Vertical lines are drawn one segment
      // per cell row in the same way. With cellRows 3 and cellCols 4, blockXCellStride is 4 and
      // blockYCellStride is 5.
      Color oldColor = g2.getColor();
      for (int r = 0; r < subArrayRows; r++)
        for (int c = 0; c < subArrayCols; c++) {
          for (int h = 0; h < (cellRows + 1); h++)
            for (int q = 0; q < cellCols; q++) {
              int y = scaledBlockY[r * blockYRowStride + c * blockYSubStride + h * blockYCellStride + q] -
                      parentImage.offsetY;
              // The visibility tests are strict, so a segment exactly at view coordinate 0 is not
              // drawn.
              if (y > 0 && y < parentImage.height) {
                Color color = blockYLineFlags[r * blockYRowStride + c * blockYSubStride + h * blockYCellStride + q] == unselected ?
                        (Color) parentImage.colors.optionTable[parentImage.colors.adjustedGridRow][ColorOptions.valueColumn] :
                        (Color) parentImage.colors.optionTable[parentImage.colors.selectedGridRow][ColorOptions.valueColumn];
                g2.setColor(color);
                g2.drawLine(scaledBlockX[r * blockXRowStride + c * blockXSubStride + q * blockXCellStride + h] -
                                parentImage.offsetX, y,
                        scaledBlockX[r * blockXRowStride + c * blockXSubStride + (q + 1) * blockXCellStride + h] -
                                parentImage.offsetX, y);
              }
            }
          for (int h = 0; h < cellRows; h++)
            for (int q = 0; q < (cellCols + 1); q++) {
              int x = scaledBlockX[r * blockXRowStride + c * blockXSubStride + q * blockXCellStride + h] -
                      parentImage.offsetX;
              if (x > 0 && x < parentImage.width) {
                Color color = blockXLineFlags[r * blockXRowStride + c * blockXSubStride + q * blockXCellStride + h] == unselected ?
                        (Color) parentImage.colors.optionTable[parentImage.colors.adjustedGridRow][ColorOptions.valueColumn] :
                        (Color) parentImage.colors.optionTable[parentImage.colors.selectedGridRow][ColorOptions.valueColumn];
                g2.setColor(color);
                g2.drawLine(x, scaledBlockY[r * blockYRowStride + c * blockYSubStride + h * blockYCellStride + q] -
                                parentImage.offsetY, x,
                        scaledBlockY[r * blockYRowStride + c * blockYSubStride + (h + 1) * blockYCellStride + q] -
                                parentImage.offsetY);
              }
            }
        }
      g2.setColor(oldColor);

    }

  }

  /**
   * Returns {left x, right x, top y, bottom y} of cell (h, g) in sub-array (r, c), or null when
   * there is no grid. It reads the unscaled arrays when absolute is true and the display copies
   * otherwise. In block mode the x values are lines g and g+1 at cell row h, and the y values are
   * lines h and h+1 at cell column g.
   */
  public int[] getLineCoords(int r, int c, int h, int g, boolean blockMode, boolean absolute) {

    if (!gridComputed)
      return null;

    if (blockMode) { // block grid line

      int[] x = (absolute ? blockX : scaledBlockX);
      int[] y = (absolute ? blockY : scaledBlockY);
      if (x == null || y == null)
        return null;

      int idxX = r * blockXRowStride + c * blockXSubStride + g * blockXCellStride + h;
      // With cellRows 3 and cellCols 4 (sub stride 20), cell h=1, g=2 of the first sub-array reads
      // blockX[9] and blockX[13], and blockY[7] and blockY[12].
      int idxY = r * blockYRowStride + c * blockYSubStride + h * blockYCellStride + g;
      return new int[]{
              x[idxX],
              x[idxX + blockXCellStride],
              y[idxY],
              y[idxY + blockYCellStride]
      };

    }
    else { // subarray grid line
      float[] x = (absolute ? gridX : scaledGridX);
      float[] y = (absolute ? gridY : scaledGridY);
      // This check looks at the display copies whichever array set was chosen, so an absolute
      // query also needs a scaled grid.
      if (scaledGridX == null || scaledGridY == null)
        return null;

      // A main-grid cell is bounded by the adjacent lines g and g+1 and h and h+1 of its
      // sub-array, rounded to whole pixels.
      int idxX = r * gridXRowStride + c * gridXColStride + g;
      int idxY = r * gridYRowStride + c * gridYColStride + h;
      return new int[]{
              Math.round(x[idxX]),
              Math.round(x[idxX + 1]),
              Math.round(y[idxY]),
              Math.round(y[idxY + 1])
      };

    }

  }

  /**
   * Looks for the cell that contains (x, y), using half-open bounds, so a point on a shared line
   * belongs to the cell on its right or below. The scan runs over sub-array rows, sub-array
   * columns, cell rows and cell columns in that order. It stops at the first containing cell, so d
   * only ever holds that cell's distance to its nearest edge.
   */
  public int[] findCellAt(int x, int y, boolean blockGrid, boolean absolute) {
    // returns a new int[rowNumber,colNumber,cellRow,cellColumn] if found, or 'null' otherwise

    if (!gridComputed)
      return null;

    // The scaled block arrays are required for both grids, since they exist only after scaleGrid.
    if (scaledBlockX == null || scaledBlockY == null)
      return null;

    boolean found = false;

    int row;
    int column;
    int segment1;
    int segment2;
    int x1;
    int x2;
    int y1;
    int y2;

    int gridRow = 0;
    int gridColumn = 0;
    int gridCellRow = 0;
    int gridCellColumn = 0;

    double d = Double.MAX_VALUE;
    double d1;

    tierloop:
    for (row = 0; row < subArrayRows; row++)
      for (column = 0; column < subArrayCols; column++)
        for (segment1 = 0; segment1 < cellRows; segment1++)
          for (segment2 = 0; segment2 < cellCols; segment2++) {
            int[] coords = getLineCoords(row, column, segment1, segment2, blockGrid, absolute);
            // A null result means getLineCoords found no arrays, and the whole search ends with
            // nothing found.
            if (coords == null)
              break tierloop;
            x1 = coords[0];
            x2 = coords[1];
            y1 = coords[2];
            y2 = coords[3];

            // the point lies inside this cell
            if (x1 <= x && x < x2 && y1 <= y && y < y2) {
              // d1 is the distance from the point to the cell's nearest edge.
              if ((d1 = Math.min(Math.min(x - x1, x2 - x), Math.min(y - y1, y2 - y))) < d) {
                d = d1;
                gridRow = row;
                gridColumn = column;
                gridCellRow = segment1;
                gridCellColumn = segment2;
              }
              found = true;
              break tierloop;
            }
          }

    int[] returnCell = null;

    if (found) {

      returnCell = new int[4];
      returnCell[0] = gridRow;
      returnCell[1] = gridColumn;
      returnCell[2] = gridCellRow;
      returnCell[3] = gridCellColumn;

    }

    return returnCell; // null when not found

  }

  /**
   * Loading starts only when the user picked a file. Cancelling the chooser leaves gridFileName
   * and the grid as they are.
   */
  void loadGridFromChosenFile(ActionEvent e) {

    if (chooseGridFileToLoad() != null)
      loadGridAsync();

  }

  /**
   * Uses parentImage.chooseDirectory with a filter for grid files, and keeps the result in
   * gridFileName when it is not null.
   */
  private String chooseGridFileToLoad() {

    String file = parentImage.chooseDirectory(parentImage.dataImage.chooseFile(false), gridFileSuffix, ".grd",
            new FileFilter() {

              public boolean accept(File f) {

                // Directories are accepted so the user can navigate through them.
                if (f.isDirectory())
                  return true;

                String extension = FileUtils.getFileExtension(f);
                String fullName = f.getAbsolutePath().toLowerCase();
                if (extension != null)
                  return extension.equals("grd") && fullName.lastIndexOf(SpotLocalizationPanel.getGridFileSuffix(SpotLocalizationPanel.this)) > 0;
                return false;

              }

              // The description of this filter
              public String getDescription() {
                return "Grids";
              }
            }, true);

    if (file != null)
      gridFileName = file;

    return file;

  }

  /**
   * Loads on a new thread, so the event thread stays free while the file is read. The static
   * runLoadGridFile helper lets the anonymous class reach the private method.
   */
  private void loadGridAsync() {

    (new Thread(new Runnable() {
      public void run() {

        SpotLocalizationPanel.runLoadGridFile(SpotLocalizationPanel.this);

      }
    })).start();

  }

  /**
   * Claims the application's busy flag only if no one holds it, and records ownership in dbEnabled
   * so that only the claiming call releases it. While the file is read, gridComputed is false and
   * the image is hidden, so painting skips the half-loaded grid.
   */
  private void loadGridFile() {
    getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    boolean dbEnabled = false;
    // The busy flag also disables the main frame's controls, and the image stays read-only and not
    // writable until this call releases it.
    if (!AppMainFrame.globalFrame.allBusy) {
      AppMainFrame.globalFrame.allBusy = true;
      AppMainFrame.globalFrame.controlsEnabled = false;
      AppMainFrame.globalFrame.refreshEnabledState();
      parentImage.writable = false;
      parentImage.readOnly = true;
      dbEnabled = true;
    }
    gridMode = true;
    gridComputed = false;
    parentImage.showImage = false;
    parentImage.refresh();

    try {

      FileInputStream inputFile = new FileInputStream(new File(gridFileName));
      // Only Integer, its superclass Number, int arrays and float arrays may be resolved, which
      // covers everything writeGridData stores. Any other class or a proxy raises
      // InvalidClassException, and the catch below reports it as a failed load.
      ObjectInputStream is = new ObjectInputStream(inputFile) {
        protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
          String name = desc.getName();
          if (!name.equals("java.lang.Integer") && !name.equals("java.lang.Number") &&
                  !name.equals("[I") && !name.equals("[F"))
            throw new InvalidClassException(name, "Unexpected class in grid file");
          return super.resolveClass(desc);
        }

        protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
          throw new InvalidClassException("Unexpected proxy class in grid file");
        }
      };

      // The file is closed whether or not reading succeeds; an exception still propagates to the
      // catch below.
      try {
        readGridData(is);
      } finally {
        inputFile.close();
      }

      // The array design takes the loaded dimensions, so other code sees the same counts as the
      // grid.
      parentImage.arrayDesign.blocksX = subArrayCols;
      parentImage.arrayDesign.blocksY = subArrayRows;
      parentImage.arrayDesign.spotsX = cellCols;
      parentImage.arrayDesign.spotsY = cellRows;
      parentImage.arrayDesign.copyFrom(parentImage.arrayDesign);

      // gridComputed is set only after a complete read, and before refreshGrid, because scaleGrid
      // returns early while it is false.
      gridComputed = true;
      refreshGrid();

      parentImage.refresh();

    } catch (Exception exception) {

      // On failure gridComputed stays false, so the grid is neither drawn nor editable, although
      // fields read before the failure keep their new values.
      JOptionPane.showMessageDialog(null, "Grid File " + gridFileName + " can not be loaded!",
              "Warning", JOptionPane.WARNING_MESSAGE);

    }

    if (dbEnabled) {
      AppMainFrame.globalFrame.allBusy = false;
      AppMainFrame.globalFrame.controlsEnabled = true;
      AppMainFrame.globalFrame.refreshEnabledState();
      parentImage.writable = true;
      parentImage.readOnly = false;
    }

    // The image is shown again and redrawn whether or not the load succeeded.
    parentImage.showImage = true;

    parentImage.refresh();
    parentImage.rebuildImage();
    parentImage.dataImage.repaint();

    getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

  }

  void onSaveGrid(ActionEvent e) {

    if (chooseGridFileToSave() != null)
      saveGridAsync(false);

  }

  /**
   * Only records the file name; the grid is written later, for example by saveGridOnExit.
   */
  void onChooseGridFile(ActionEvent e) {

    chooseGridFileToSave();

  }

  /**
   * Uses the same filter as the load chooser, but through parentImage.chooseFile. The chosen path
   * replaces gridFileName only when it is not null.
   */
  private String chooseGridFileToSave() {

    String file = parentImage.chooseFile(parentImage.dataImage.chooseFile(false), gridFileSuffix, ".grd", new FileFilter() {

      public boolean accept(File f) {

        if (f.isDirectory())
          return true;

        String extension = FileUtils.getFileExtension(f);
        String fullName = f.getAbsolutePath().toLowerCase();
        if (extension != null)
          return extension.equals("grd") && fullName.lastIndexOf(SpotLocalizationPanel.getGridFileSuffix(SpotLocalizationPanel.this)) > 0;
        return false;

      }

      // The description of this filter
      public String getDescription() {
        return "Grids";
      }
    }, true);

    if (file != null)
      gridFileName = file;

    return file;

  }

  /**
   * On exit the save runs on the caller's thread, so errorMessage is ready when saveGridOnExit
   * returns. Otherwise it runs on a new thread and reports failures in a dialog.
   */
  private void saveGridAsync(boolean onExit) {

    if (onExit)
      saveGridFile(true);
    else {
      (new Thread(new Runnable() {
        public void run() {

          SpotLocalizationPanel.runSaveGridFile(SpotLocalizationPanel.this, false);

        }
      })).start();
    }

  }

  /**
   * On exit it changes no cursor and shows no dialog, so a failure is left only in errorMessage.
   */
  private void saveGridFile(boolean onExit) {

    if (!onExit)
      getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    boolean dbEnabled = false;
    // Same ownership rule as loadGridFile: only a call that claimed the busy flag resets it.
    if (!AppMainFrame.globalFrame.allBusy) {

      AppMainFrame.globalFrame.allBusy = true;
      AppMainFrame.globalFrame.controlsEnabled = false;
      AppMainFrame.globalFrame.refreshEnabledState();

      parentImage.writable = false;

      parentImage.readOnly = true;
      dbEnabled = true;

    }

    parentImage.refresh();

    try {

      // FileOutputStream creates the file, or truncates an existing one, before any data is
      // written.
      FileOutputStream outFile = new FileOutputStream(new File(gridFileName));
      ObjectOutputStream os = new ObjectOutputStream(outFile);

      try {
        writeGridData(os);
      } finally {
        outFile.close();
      }

    } catch (Exception ex) {

      // Same " * text" plus newline form as the other errorMessage texts.
      errorMessage = " * Grid File " + gridFileName + " can not be saved.\n";
      if (!onExit)
        JOptionPane.showMessageDialog(null, errorMessage, "Warning", JOptionPane.WARNING_MESSAGE);

    }

    if (dbEnabled) {

      AppMainFrame.globalFrame.allBusy = false;
      AppMainFrame.globalFrame.controlsEnabled = true;
      AppMainFrame.globalFrame.refreshEnabledState();

      parentImage.writable = true;

      parentImage.readOnly = false;

    }

    parentImage.refresh();

    if (!onExit)
      getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

  }

  /**
   * Sets the native cancel flag, as abortLocalization does. The flag stays set until
   * resumeLocalization clears it.
   */
  public void cancelLocalization() {

    if (cppInterface != null)
      cppInterface.cancelled = true;

  }

  /**
   * Runs a full localization (mode 0) on the caller's thread and returns the collected error text,
   * or null. The bar is kept in externalProgressBar and is handed to later runs as well.
   */
  public String localizeWithProgress(JProgressBar localizeProgressBar) throws Exception {

    errorMessage = null;
    localizeProgressBar.setIndeterminate(false);
    externalProgressBar = localizeProgressBar;
    localize(0, true);

    return errorMessage;

  }

  public void abortLocalization() {

    if (cppInterface != null)
      cppInterface.cancelled = true;

  }

  /**
   * Clears the cancel flag so that the next run's result is accepted.
   */
  public void resumeLocalization() {

    if (cppInterface != null)
      cppInterface.cancelled = false;

  }

  /**
   * Mode 0 runs a full localization; the block-grid and refinement handlers below pass modes 1 and
   * 2.
   */
  void onSpotLocalizationMenu(ActionEvent e) {

    localize(0, false);

  }

  void onSpotLocalizationButton(ActionEvent e) {

    localize(0, false);

  }

  void onBlockGridMenu(ActionEvent e) {

    localize(1, false);

  }

  void onBlockGridButton(ActionEvent e) {

    localize(1, false);

  }

  void onRefinementMenu(ActionEvent e) {

    localize(2, false);

  }

  void onRefinementButton(ActionEvent e) {

    localize(2, false);

  }

  /**
   * With synch true the work runs on the caller's thread with onExit true, so failures go only to
   * errorMessage and an out-of-memory condition is rethrown. Otherwise a new thread runs it with
   * onExit false, and failures appear in dialogs.
   */
  public void localize(final int mode, boolean synch) {

    if (synch)
      localizeNow(mode, true);
    else
      new Thread(new Runnable() {
        // The instance initializer copies the mode into a field of the anonymous Runnable.
        private int h;

        {
          h = mode;
        }

        public void run() {

          SpotLocalizationPanel.runLocalizeNow(SpotLocalizationPanel.this, h, false);

        }
      }).start();
  }

  /**
   * Derives all strides from arrayDesign and allocates zeroed grid, backup and flag arrays. With 2
   * sub-array columns, 3 sub-array rows, 4 spot columns and 5 spot rows: column strides 5 and 6,
   * row strides 10 and 12, gridX length 30, gridY length 36. blockXCellStride is 6 and
   * blockYCellStride 5, both sub strides 30, both row strides 60, and both block arrays are 180
   * long.
   */
  private void initGridDimensions() {

    subArrayCols = parentImage.arrayDesign.blocksX;
    subArrayRows = parentImage.arrayDesign.blocksY;
    cellCols = parentImage.arrayDesign.spotsX;
    cellRows = parentImage.arrayDesign.spotsY;
    gridXColStride = cellCols + 1;
    gridYColStride = cellRows + 1;
    gridXRowStride = subArrayCols * gridXColStride;
    gridYRowStride = subArrayCols * gridYColStride;
    gridX = new float[subArrayRows * gridXRowStride];
    gridY = new float[subArrayRows * gridYRowStride];
    backupGridX = new float[gridX.length];
    backupGridY = new float[gridY.length];
    gridXLineFlags = new int[gridX.length];
    gridYLineFlags = new int[gridY.length];
    Arrays.fill(gridXLineFlags, unselected);
    Arrays.fill(gridYLineFlags, unselected);

    // Each sub-array takes (cellRows+1)*(cellCols+1) entries in both block arrays, which is why
    // the two sub strides are equal.
    blockXCellStride = cellRows + 1;
    blockYCellStride = cellCols + 1;
    blockXSubStride = blockXCellStride * blockYCellStride;
    blockYSubStride = blockXCellStride * blockYCellStride;
    blockXRowStride = subArrayCols * blockXSubStride;
    blockYRowStride = subArrayCols * blockYSubStride;

    blockX = new int[subArrayRows * blockXRowStride];
    blockY = new int[subArrayRows * blockYRowStride];
    backupBlockX = new int[blockX.length];
    backupBlockY = new int[blockY.length];
    blockXLineFlags = new int[blockX.length];
    blockYLineFlags = new int[blockY.length];
    Arrays.fill(blockXLineFlags, unselected);
    Arrays.fill(blockYLineFlags, unselected);

  }

  /**
   * Holds the busy flag the same way as the file methods, though only readOnly is locked here.
   * While computing, gridComputed is false and the image is hidden. The finally block releases the
   * busy flag even when an error is rethrown.
   */
  private void localizeNow(int mode, boolean onExit) {

    boolean dbEnabled = false;
    if (!AppMainFrame.globalFrame.allBusy) {
      AppMainFrame.globalFrame.allBusy = true;
      AppMainFrame.globalFrame.controlsEnabled = false;
      AppMainFrame.globalFrame.refreshEnabledState();
      parentImage.readOnly = true;
      dbEnabled = true;
    }

    gridMode = true;
    gridComputed = false;
    parentImage.showImage = false;
    parentImage.refresh();

    try {

      // The elapsed time is shown in seconds, so 2500 ms reads as 2.5 s.
      Date t1 = new Date();
      computeLocalization(mode, onExit);
      Date t2 = new Date();

      resultPanel.removeAll();
      resultPanel.add(new JLabel("Localization: " + String.valueOf((t2.getTime() - t1.getTime()) / 1000.) + " s"),
              BorderLayout.CENTER);
      resultPanel.updateUI();

    } catch (Exception e) {

      // Every exception lands here, including those computeLocalization throws on purpose for an
      // out-of-image grid, a native error or a cancellation, and it is reported in resultPanel.
      errorMessage = " * Localization failed.\n";
      resultPanel.removeAll();
      resultPanel.add(new JLabel("Localization failed"), BorderLayout.CENTER);
      resultPanel.updateUI();

    }
    catch (Throwable t) {

      // Errors such as OutOfMemoryError land here. On exit a fresh OutOfMemoryError is thrown to
      // the caller; otherwise a dialog is shown.
      errorMessage = " * Localization failed.\n";
      resultPanel.removeAll();
      resultPanel.add(new JLabel("Localization failed"), BorderLayout.CENTER);
      resultPanel.updateUI();

      if (onExit)
        throw new OutOfMemoryError();
      else
        JOptionPane.showMessageDialog(null, "Fatal Error (OutOfMemory)!", "Error", JOptionPane.ERROR_MESSAGE);

    }
    finally {

      if (dbEnabled) {

        AppMainFrame.globalFrame.allBusy = false;
        AppMainFrame.globalFrame.controlsEnabled = true;
        AppMainFrame.globalFrame.refreshEnabledState();
        parentImage.readOnly = false;

      }

    }

    // These steps run after success or a handled failure, but not when the Throwable branch
    // rethrows.
    parentImage.showImage = true;

    parentImage.refresh();

    parentImage.resumeAll();

    parentImage.rebuildImage();
    parentImage.dataImage.repaint();

  }

  /**
   * Prepares the grid arrays, checks an existing grid in modes 1 and 2, packs the image buffers,
   * runs the native call, and on success backs up and shows the result. Every failure is signalled
   * by throwing, after errorMessage or a dialog has been set.
   */
  private void computeLocalization(int mode, boolean onExit) throws Exception {

    parentImage.loadData();

    // Only mode 0 reallocates the arrays from arrayDesign. Modes 1 and 2 work on the grid from an
    // earlier run or load, and the check below requires that grid to lie inside the image.
    if (mode == 0)
      initGridDimensions();

    // Both bars use the range 0 to 5 and are handed to localizeSpots.
    if (externalProgressBar != null) {
      externalProgressBar.setMinimum(0);
      externalProgressBar.setMaximum(5);
      externalProgressBar.setStringPainted(true);
      externalProgressBar.setValue(0);
      externalProgressBar.setForeground(Color.green);
    }
    // The new bar replaces whatever resultPanel showed before.
    progressBar = new JProgressBar(0, 5);
    progressBar.setStringPainted(true);
    progressBar.setPreferredSize(new Dimension(156, 10));
    progressBar.setValue(0);
    progressBar.setForeground(Color.green);
    resultPanel.removeAll();
    resultPanel.add(progressBar, BorderLayout.CENTER);
    resultPanel.updateUI();

    parentImage.rebuildImage();
    parentImage.dataImage.repaint();

    // height holds the buffer count (getImageCount()), and each buffer holds imageCount (the image
    // width) times width (the image height) samples.
    int height = parentImage.dataImage.getImageCount();
    int width = parentImage.dataImage.getImageHeight();
    int imageCount = parentImage.dataImage.getImageWidth();

    // Number of samples in one channel buffer.
    int imginsize = width * imageCount;

    // Block and refinement modes reuse the current main grid, so every line must lie at least one
    // pixel inside the image. gridX must be within [1, getImageWidth()-1] and gridY within [1,
    // getImageHeight()-1], the same axes shiftGridX and shiftGridY bound. For example, with
    // getImageWidth() at 1000, an x of 0.5 or 999.5 stops the run.
    if (mode == 1 || mode == 2) {
      float d;
      boolean validMainGrid = true;
      for (int k = 0; k < gridX.length; k++)
        if ((d = gridX[k]) < 1 || d > imageCount - 1)
          validMainGrid = false;
      for (int k = 0; k < gridY.length; k++)
        if ((d = gridY[k]) < 1 || d > width - 1)
          validMainGrid = false;
      if (!validMainGrid) {
        JOptionPane.showMessageDialog(null, "Grid extends beyond the image!", "Error",
                JOptionPane.ERROR_MESSAGE);
        // gridComputed is set back to true so that the existing grid stays drawn and editable even
        // though the run stops.
        gridComputed = true;
        parentImage.refresh();
        throw new Exception();
      }
    }

    // first channel in the low 16 bits, second one in the high 16 bits
    int[] grid_signals = new int[height * width * imageCount];
    // Only the first imginsize entries of grid_signals are filled. A pixel with 1000 in the first
    // buffer and 3 in the second packs as 3 << 16 | 1000 = 197608. In the saturation flags, bit 0
    // marks the first buffer at maximum and bit 8 any later buffer.
    short[] saturation_flags = new short[imginsize];
    DataBufferUShort dbUShort;
    // Buffer 0 fills the low half of each packed sample, and every later buffer is ORed into the
    // high half.
    for (int k = 0; k < height; k++) {
      dbUShort = parentImage.dataImage.getBuffer(k);
      if (k == 0)
        for (int i = 0; i < imginsize; i++) {
          grid_signals[i] = dbUShort.getElem(i);
          saturation_flags[i] = (short) (grid_signals[i] == DataImage.maxPixelValue ? 1 : 0);
        }
      else
        for (int i = 0; i < imginsize; i++) {
          grid_signals[i] |= dbUShort.getElem(i) << 16;
          saturation_flags[i] |= (dbUShort.getElem(i) == DataImage.maxPixelValue ? 1 : 0) << 8;
        }
    }

    // Six flags per sub-array that the native call reports on. Any nonzero flag triggers the
    // verification warning below.
    int[] grid_flags = new int[subArrayCols * subArrayRows * 6];

    // The settings reach the native code as a flat float array in the order that
    // localizationOptions gives.
    float[] settings = localizationOptions.getValuesAsFloats();

    // gridX, gridY, blockX and blockY are passed by reference and read afterwards as the result. A
    // non-null return is an error message in bytes.
    byte[] error = cppInterface.localizeSpots(
            progressBar, externalProgressBar, grid_signals, saturation_flags, height, imageCount, width, grid_flags,
            gridX, gridY,
            blockX, blockY,
            parentImage.arrayDesign.subArraysX, parentImage.arrayDesign.subArraysY, subArrayCols,
            subArrayRows, cellCols, cellRows, mode,
            settings);

    if (error != null) {

      // The bytes are decoded with the platform default charset.
      errorMessage = " * " + new String(error) + "\n";
      if (!onExit)
        JOptionPane.showMessageDialog(null, errorMessage, "Error", JOptionPane.ERROR_MESSAGE);
      throw new Exception();

    }
    else {
      // A cancelled run also counts as a failure, so its result is never backed up or marked
      // computed.
      if (cppInterface.cancelled)
        throw new Exception();
    }

    // Backups are taken only here, after a successful run, so Ctrl+Delete returns to the latest
    // localized or loaded result.
    System.arraycopy(gridX, 0, backupGridX, 0, gridX.length);
    System.arraycopy(gridY, 0, backupGridY, 0, gridY.length);
    System.arraycopy(blockX, 0, backupBlockX, 0, blockX.length);
    System.arraycopy(blockY, 0, backupBlockY, 0, blockY.length);

    // gridComputed must be true before refreshGrid, because scaleGrid returns early while it is
    // false.
    gridComputed = true;
    refreshGrid();

    parentImage.refresh();

    boolean gridNeedProofReading = false;
    // Any nonzero flag marks the grid. The break leaves only the innermost loop, but the result is
    // the same.
    for (int r = 0; r < subArrayRows; r++)
      for (int c = 0; c < subArrayCols; c++)
        for (int k = 0; k < 6; k++)
          if (grid_flags[r * subArrayCols * 6 + c * 6 + k] != 0) {
            gridNeedProofReading = true;
            break;
          }
    // On exit the warning is only recorded in errorMessage.
    if (gridNeedProofReading) {
      errorMessage = " * The Grid may need User verification.\n";
      if (!onExit)
        JOptionPane.showMessageDialog(null, errorMessage, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    requestFocus(true);

  }

  void onShowMainGridToggled(ActionEvent e) {

    showMainGrid = showMainGridButton.isSelected();
    parentImage.rebuildImage();
    parentImage.dataImage.repaint();

  }

  void onShowAdjustedGridToggled(ActionEvent e) {

    showAdjustedGrid = showAdjustedGridButton.isSelected();
    parentImage.rebuildImage();
    parentImage.dataImage.repaint();
    // The adjusted grid also appears in the quantification spot view, which is repainted too.
    parentImage.quantificationPanel.spotView.repaint();

  }

  /**
   * Page and Home/End navigation. Exactly one of Shift, Ctrl or Alt chooses the target: whole
   * sub-arrays, main-grid lines or adjusted-grid lines. Other combinations, such as Ctrl+Shift,
   * match no branch and only repaint. Every branch replaces the current selection with a single
   * element.
   */
  public void onNavigationKey(int movement, ActionEvent e) {

    // Locked images ignore navigation keys entirely, without a repaint.
    if (parentImage.readOnly)
      return;

    // Key bindings deliver an ActionEvent, so the modifiers are read from its mask.
    boolean controlDown = (e.getModifiers() & ActionEvent.CTRL_MASK) != 0;
    boolean shiftDown = (e.getModifiers() & ActionEvent.SHIFT_MASK) != 0;
    boolean altDown = (e.getModifiers() & ActionEvent.ALT_MASK) != 0;

    // makes a single selection, the previous selection is discarded
    if (shiftDown && !controlDown && !altDown) {
      // select a whole cell

      if (!gridComputed || !showMainGrid)
        return;

      // With nothing selected, Page Up starts at the last sub-array and every other key at the
      // first.
      int r = 0;
      int c = 0;
      if (movement == pageDownKey) {
        r = 0;
        c = 0;
      }
      if (movement == pageUpKey) {
        r = subArrayRows - 1;
        c = subArrayCols - 1;
      }
      int[] selectedCell = new int[]{r, c};

      if (selectedCells.size() != 0) {

        // Steps go down a column of sub-arrays and then on to the next column, wrapping at both
        // ends. With 2 sub-array rows and 3 columns, Page Down goes from (1,0) to (0,1) and from
        // (1,2) to (0,0).
        selectedCell = (int[]) selectedCells.get(0);
        r = selectedCell[0];
        c = selectedCell[1];
        if (movement == pageDownKey) {
          r++;
          if (r >= subArrayRows) {
            r = 0;
            c++;
            if (c >= subArrayCols)
              c = 0;
          }
        }
        if (movement == pageUpKey) {
          r--;
          if (r < 0) {
            r = subArrayRows - 1;
            c--;
            if (c < 0)
              c = subArrayCols - 1;
          }
        }
        if (movement == homeKey) {
          r = 0;
          c = 0;
        }
        if (movement == endKey) {
          r = subArrayRows - 1;
          c = subArrayCols - 1;
        }

        selectedCell[0] = r;
        selectedCell[1] = c;

      }

      // The stored array was updated in place. Because the list was just emptied, toggleSelection
      // always adds it back and returns true.
      clearSelections();
      boolean selectedNow = toggleSelection(selectedCells, selectedCell);
      // All horizontal and vertical lines of the chosen sub-array are flagged, which highlights it
      // as a whole.
      for (int k = 0; k < cellRows + 1; k++)
        gridYLineFlags[r * gridYRowStride + c * gridYColStride + k] = selectedNow ? selected : unselected;
      for (int k = 0; k < cellCols + 1; k++)
        gridXLineFlags[r * gridXRowStride + c * gridXColStride + k] = selectedNow ? selected : unselected;

    }
    if (!shiftDown && controlDown && !altDown) { // select a line of the main grid

      if (!gridComputed || !showMainGrid)
        return;

      // Without a selection, Page Down starts at the first horizontal line of the first sub-array
      // and Page Up at the last horizontal line of the last one. Home starts at the last vertical
      // line of the last sub-array, and End at the first vertical line of the first one.
      int r = 0;
      int c = 0;
      int h = 0;
      int g = 0;
      int orientation = 0;
      if (movement == pageDownKey) {
        h = 0;
        c = 0;
        r = 0;
        orientation = horizontalType;
      }
      if (movement == pageUpKey) {
        r = subArrayRows - 1;
        c = subArrayCols - 1;
        h = cellRows;
        orientation = horizontalType;
      }
      if (movement == homeKey) {
        r = subArrayRows - 1;
        c = subArrayCols - 1;
        g = cellCols;
        orientation = verticalType;
      }
      if (movement == endKey) {
        h = 0;
        c = 0;
        r = 0;
        orientation = verticalType;
      }
      int[] selectedLine = new int[]{r, c, h, g, orientation};

      if (selectedEdges.size() != 0) {

        selectedLine = (int[]) selectedEdges.get(0);
        r = selectedLine[0];
        c = selectedLine[1];
        h = selectedLine[2];
        g = selectedLine[3];
        orientation = selectedLine[4];
        if (movement == pageDownKey)
          if (orientation != horizontalType) {
            h = 0;
            g = 0;
            orientation = horizontalType;
          }
          else {
            h++;
            if (h >= cellRows + 1) {
              h = 0;
              r++;
              if (r >= subArrayRows) {
                r = 0;
                c++;
                if (c >= subArrayCols)
                  c = 0;
              }
            }
          }
        if (movement == pageUpKey)
          if (orientation != horizontalType) {
            h = cellRows;
            g = 0;
            orientation = horizontalType;
          }
          else {
            h--;
            if (h < 0) {
              h = cellRows;
              r--;
              if (r < 0) {
                r = subArrayRows - 1;
                c--;
                if (c < 0)
                  c = subArrayCols - 1;
              }
            }
          }
        // Home and End walk vertical lines across sub-array columns first and then rows, while the
        // Page keys walk sub-array rows first.
        if (movement == homeKey)
          if (orientation != verticalType) {
            h = 0;
            g = cellCols;
            orientation = verticalType;
          }
          else {
            g--;
            if (g < 0) {
              g = cellCols;
              c--;
              if (c < 0) {
                c = subArrayCols - 1;
                r--;
                if (r < 0)
                  r = subArrayRows - 1;
              }
            }
          }
        if (movement == endKey)
          if (orientation != verticalType) {
            g = 0;
            h = 0;
            orientation = verticalType;
          }
          else {
            g++;
            if (g >= cellCols + 1) {
              g = 0;
              c++;
              if (c >= subArrayCols) {
                c = 0;
                r++;
                if (r >= subArrayRows)
                  r = 0;
              }
            }
          }

        selectedLine[0] = r;
        selectedLine[1] = c;
        selectedLine[2] = h;
        selectedLine[3] = g;
        selectedLine[4] = orientation;

      }

      clearSelections();
      boolean selectedNow = toggleSelection(selectedEdges, selectedLine);
      // Only the index that matches the orientation sets a flag; the other index is just carried
      // along in the stored array.
      if (orientation == horizontalType)
        gridYLineFlags[r * gridYRowStride + c * gridYColStride + h] = selectedNow ? selected : unselected;
      if (orientation == verticalType)
        gridXLineFlags[r * gridXRowStride + c * gridXColStride + g] = selectedNow ? selected : unselected;

    }
    if (!shiftDown && !controlDown && altDown) { // select a line of the adjusted grid

      if (!gridComputed || !showAdjustedGrid)
        return;

      // Block lines are addressed by line and segment: a horizontal line is (h, g), with g a cell
      // column, and a vertical one is (g, h), with h a cell row.
      int r = 0;
      int c = 0;
      int h = 0;
      int g = 0;
      int orientation = 0;
      if (movement == pageDownKey) {
        h = 0;
        c = 0;
        r = 0;
        orientation = horizontalType;
      }
      if (movement == pageUpKey) {
        r = subArrayRows - 1;
        c = subArrayCols - 1;
        h = cellRows;
        orientation = horizontalType;
      }
      if (movement == homeKey) {
        r = subArrayRows - 1;
        c = subArrayCols - 1;
        g = cellCols;
        orientation = verticalType;
      }
      if (movement == endKey) {
        h = 0;
        c = 0;
        r = 0;
        orientation = verticalType;
      }
      int[] selectedBlockLine = new int[]{r, c, h, g, orientation};

      if (selectedBlockEdges.size() != 0) {

        selectedBlockLine = (int[]) selectedBlockEdges.get(0);
        r = selectedBlockLine[0];
        c = selectedBlockLine[1];
        h = selectedBlockLine[2];
        g = selectedBlockLine[3];
        orientation = selectedBlockLine[4];
        // Here a switch of orientation keeps h and g, and each step carries from the line index
        // into the segment index and then across sub-arrays. With cellRows 3 and cellCols 2, Page
        // Down from horizontal (h=3, g=0) gives (h=0, g=1), and from (h=3, g=1) gives (h=0, g=0)
        // in the next sub-array row.
        if (movement == pageDownKey)
          if (orientation != horizontalType) {
            orientation = horizontalType;
          }
          else {
            h++;
            if (h >= cellRows + 1) {
              h = 0;
              g++;
              if (g >= cellCols) {
                g = 0;
                r++;
                if (r >= subArrayRows) {
                  r = 0;
                  c++;
                  if (c >= subArrayCols)
                    c = 0;
                }
              }
            }
          }
        if (movement == pageUpKey)
          if (orientation != horizontalType) {
            orientation = horizontalType;
          }
          else {
            h--;
            if (h < 0) {
              h = cellRows;
              g--;
              if (g < 0) {
                g = cellCols - 1;
                r--;
                if (r < 0) {
                  r = subArrayRows - 1;
                  c--;
                  if (c < 0)
                    c = subArrayCols - 1;
                }
              }
            }
          }
        // Home steps g down through cellCols..0 and carries into cell row h. Its wrap values, g =
        // cellCols and h = cellRows - 1, match the ranges End steps through.
        if (movement == homeKey)
          if (orientation != verticalType) {
            orientation = verticalType;
          }
          else {
            g--;
            if (g < 0) {
              g = cellCols;
              h--;
              if (h < 0) {
                h = cellRows - 1;
                r--;
                if (r < 0) {
                  r = subArrayRows - 1;
                  c--;
                  if (c < 0)
                    c = subArrayCols - 1;
                }
              }
            }
          }
        if (movement == endKey)
          if (orientation != verticalType) {
            orientation = verticalType;
          }
          else {
            g++;
            if (g >= cellCols + 1) {
              g = 0;
              h++;
              if (h >= cellRows) {
                h = 0;
                r++;
                if (r >= subArrayRows) {
                  r = 0;
                  c++;
                  if (c >= subArrayCols)
                    c = 0;
                }
              }
            }
          }

        selectedBlockLine[0] = r;
        selectedBlockLine[1] = c;
        selectedBlockLine[2] = h;
        selectedBlockLine[3] = g;
        selectedBlockLine[4] = orientation;

      }

      clearSelections();
      boolean selectedNow = toggleSelection(selectedBlockEdges, selectedBlockLine);
      if (orientation == horizontalType)
        blockYLineFlags[r * blockYRowStride + c * blockYSubStride + h * blockYCellStride + g] = selectedNow ?
                selected :
                unselected;
      if (orientation == verticalType)
        blockXLineFlags[r * blockXRowStride + c * blockXSubStride + g * blockXCellStride + h] = selectedNow ?
                selected :
                unselected;

    }

    // Each key press ends with a rebuild and repaint, unless a branch returned early.
    parentImage.rebuildImage();
    parentImage.dataImage.repaint();

  }

  public void onMouseClicked(MouseEvent e) {


  }

  /**
   * Selects on press. The point is kept in scaled image coordinates as the drag origin. Each
   * branch clears the old selection before toggling in the new element, so a second press on the
   * same element selects it again instead of deselecting it.
   */
  public void onMousePressed(MouseEvent e) {

    if (parentImage.readOnly)
      return;

    lastMouseX = (int) e.getPoint().getX() + parentImage.offsetX;
    lastMouseY = (int) e.getPoint().getY() + parentImage.offsetY;

    if (e.isShiftDown() && !e.isControlDown() && !e.isAltDown()) {

      if (!gridComputed || !showMainGrid)
        return;

      clearSelections();

      // Only the sub-array part of the found cell is kept.
      int[] selectedCell = findCellAt(lastMouseX, lastMouseY, false, false);
      if (selectedCell == null)
        return; // not found
      int r = selectedCell[0];
      int c = selectedCell[1];

      selectedCell = new int[]{r, c};
      boolean selectedNow = toggleSelection(selectedCells, selectedCell);
      for (int k = 0; k < cellRows + 1; k++)
        gridYLineFlags[r * gridYRowStride + c * gridYColStride + k] = selectedNow ? selected : unselected;
      for (int k = 0; k < cellCols + 1; k++)
        gridXLineFlags[r * gridXRowStride + c * gridXColStride + k] = selectedNow ? selected : unselected;

    }
    if (!e.isShiftDown() && e.isControlDown() && !e.isAltDown()) {

      if (!gridComputed || !showMainGrid)
        return;

      clearSelections();

      // select the line of the cell closest to the mouse
      int[] selectedCell = findCellAt(lastMouseX, lastMouseY, false, false);
      if (selectedCell == null)
        return; // not found
      int r = selectedCell[0];
      int c = selectedCell[1];
      int h = selectedCell[2];
      int g = selectedCell[3];

      // The nearer kind of edge wins, and the midpoint then picks the side. For yt 100, yb 110, xl
      // 200, xr 215 and a pointer at (212, 103), both distances are 3, so the vertical branch
      // runs, and 212 > 207.5 picks g + 1.
      float xl = scaledGridX[r * gridXRowStride + c * gridXColStride + g];
      float xr = scaledGridX[r * gridXRowStride + c * gridXColStride + g + 1];
      float yt = scaledGridY[r * gridYRowStride + c * gridYColStride + h];
      float yb = scaledGridY[r * gridYRowStride + c * gridYColStride + h + 1];

      int orientation;
      if (Math.min(Math.abs(lastMouseY - yt), Math.abs(lastMouseY - yb)) <
              Math.min(Math.abs(lastMouseX - xl), Math.abs(lastMouseX - xr))) {
        h += lastMouseY > (yt + yb) / 2 ? 1 : 0;
        // -1 marks the index that does not apply to this orientation, which is also what
        // sortSelectedLines writes.
        g = -1;
        orientation = horizontalType;
      }
      else {
        g += lastMouseX > (xl + xr) / 2 ? 1 : 0;
        h = -1;
        orientation = verticalType;
      }

      int[] selectedLine = new int[]{r, c, h, g, orientation};
      boolean selectedNow = toggleSelection(selectedEdges, selectedLine);
      if (orientation == horizontalType)
        gridYLineFlags[r * gridYRowStride + c * gridYColStride + h] = selectedNow ? selected : unselected;
      if (orientation == verticalType)
        gridXLineFlags[r * gridXRowStride + c * gridXColStride + g] = selectedNow ? selected : unselected;

    }
    if (!e.isShiftDown() && !e.isControlDown() && e.isAltDown()) {

      if (!gridComputed || !showAdjustedGrid)
        return;

      clearSelections();

      int[] selectedCell = findCellAt(lastMouseX, lastMouseY, true, false);
      if (selectedCell == null)
        return; // not found
      int r = selectedCell[0];
      int c = selectedCell[1];
      int h = selectedCell[2];
      int g = selectedCell[3];

      // findCellAt succeeded on the same scaled block arrays, so these coordinates are not null.
      int[] coords = getLineCoords(r, c, h, g, true, false);
      float xl = coords[0];
      float xr = coords[1];
      float yt = coords[2];
      float yb = coords[3];

      int orientation;
      if (Math.min(Math.abs(lastMouseY - yt), Math.abs(lastMouseY - yb)) <
              Math.min(Math.abs(lastMouseX - xl), Math.abs(lastMouseX - xr))) {
        // For block lines both h and g stay meaningful, naming the line and its segment.
        h += lastMouseY > (yt + yb) / 2 ? 1 : 0;
        orientation = horizontalType;
      }
      else {
        g += lastMouseX > (xl + xr) / 2 ? 1 : 0;
        orientation = verticalType;
      }

      int[] selectedLine = new int[]{r, c, h, g, orientation};
      boolean selectedNow = toggleSelection(selectedBlockEdges, selectedLine);
      if (orientation == horizontalType)
        blockYLineFlags[r * blockYRowStride + c * blockYSubStride + h * blockYCellStride + g] = selectedNow ?
                selected : unselected;
      if (orientation == verticalType)
        blockXLineFlags[r * blockXRowStride + c * blockXSubStride + g * blockXCellStride + h] = selectedNow ?
                selected : unselected;

    }

    // A press only repaints; the composite image is rebuilt when the button is released.
    parentImage.dataImage.repaint();

  }

  /**
   * Needs all four flag arrays, which exist only after initGridDimensions or a grid read.
   */
  private void clearSelections() {
    // clears any existing selection
    selectedCells.clear();
    selectedEdges.clear();
    selectedBlockEdges.clear();
    Arrays.fill(gridXLineFlags, unselected);
    Arrays.fill(gridYLineFlags, unselected);
    Arrays.fill(blockXLineFlags, unselected);
    Arrays.fill(blockYLineFlags, unselected);

  }

  private boolean toggleSelection(Vector selected, int[] element) {
    // adds element to the 'selected' vector if it is not already there
    // removes element from the 'selected' vector if it is there

    boolean selectedNow = true;
    // Elements are compared entry by entry over the stored array's length. A match is removed and
    // reported as deselected; otherwise the element is appended.
    for (int k = 0; k < selected.size(); k++) {
      int[] current = (int[]) selected.get(k);
      boolean match = true;
      for (int m = 0; m < current.length; m++)
        if (current[m] != element[m])
          match = false;
      if (match) {
        selected.remove(k);
        selectedNow = false;
      }
    }
    if (selectedNow)
      selected.add(element);

    return selectedNow;

  }

  public void onMouseReleased(MouseEvent e) {

    parentImage.rebuildImage();
    parentImage.dataImage.repaint();

  }

  /**
   * Moves the current selection by the pointer movement since the last event. Main-grid edits are
   * made in the scaled copies and written back by unscaleGrid. An early return in a branch also
   * skips updating the last position and the repaint.
   */
  public void onMouseDragged(MouseEvent e) {

    if (parentImage.readOnly)
      return;

    // These are the new pointer positions, and the shifts below use their difference from the last
    // ones.
    int dx = (int) e.getPoint().getX() + parentImage.offsetX;
    int dy = (int) e.getPoint().getY() + parentImage.offsetY;

    if (e.isShiftDown() && !e.isControlDown() && !e.isAltDown()) { // move the selected cells

      if (!gridComputed || !showMainGrid)
        return;

      for (int k = 0; k < selectedCells.size(); k++) {
        int[] cell = (int[]) selectedCells.get(k);
        int r = cell[0];
        int c = cell[1];
        // Each line is shifted on its own, and a move that would leave the image is refused for
        // that line only.
        for (int g = 0; g < (cellCols + 1); g++)
          shiftGridX(r, c, g, dx - lastMouseX);
        for (int h = 0; h < (cellRows + 1); h++)
          shiftGridY(r, c, h, dy - lastMouseY);
      }
      unscaleGrid();

    }
    if (!e.isShiftDown() && e.isControlDown() && !e.isAltDown()) { // move the selected grid lines

      if (!gridComputed || !showMainGrid)
        return;

      for (int k = 0; k < selectedEdges.size(); k++) {
        int[] line = (int[]) selectedEdges.get(k);
        int r = line[0];
        int c = line[1];
        int h = line[2];
        int g = line[3]; // if < 0 then - 'not a grid element'
        // g is -1 for horizontal lines and h is -1 for vertical ones, so only the index that
        // matches the orientation is used.
        if (line[4] == verticalType)
          shiftGridX(r, c, g, dx - lastMouseX);
        else if (line[4] == horizontalType)
          shiftGridY(r, c, h, dy - lastMouseY);
      }
      // Sorting runs after every drag step, so a line dragged past a neighbour changes slot at
      // once and its selection follows it.
      sortSelectedLines();
      unscaleGrid();

    }
    if (!e.isShiftDown() && !e.isControlDown() && e.isAltDown()) { // move the selected adjusted grid lines

      if (!gridComputed || !showAdjustedGrid)
        return;

      // blockX and blockY are unscaled, so the scaled mouse positions are brought back to image
      // pixels before their difference is taken.
      float invscale = (float) (1.0 / (parentImage.scale > 0 ? parentImage.scale : 1.0 / Math.abs(parentImage.scale)));
      // Each position is floored in image pixels before subtracting. At scale 2, moving from 101
      // to 104 gives floor(52) - floor(50.5) = 2.
      int bdx = (int) Math.floor(dx * invscale) - (int) Math.floor(lastMouseX * invscale);
      int bdy = (int) Math.floor(dy * invscale) - (int) Math.floor(lastMouseY * invscale);
      for (int k = 0; k < selectedBlockEdges.size(); k++) {
        int[] line = (int[]) selectedBlockEdges.get(k);
        int r = line[0];
        int c = line[1];
        int h = line[2];
        int g = line[3];
        if (line[4] == verticalType)
          shiftBlockX(r, c, h, g, bdx);
        else if (line[4] == horizontalType)
          shiftBlockY(r, c, h, g, bdy);
      }

    }

    // Updated only when no branch returned early.
    lastMouseX = dx;
    lastMouseY = dy;

    parentImage.rebuildImage();
    parentImage.dataImage.repaint();

  }

  /**
   * Arrow-key moves. Each non-empty selection list is moved and then written back in its own way:
   * main-grid cells are unscaled, main-grid lines are re-sorted and unscaled, and block lines need
   * no write-back. An early return skips the repaint.
   */
  private void moveSelection(int direction, boolean slideByAB) {

    if (parentImage.readOnly)
      return;

    if (!selectedCells.isEmpty()) {
      if (!gridComputed || !showMainGrid)
        return;

      moveCellPoints(direction, slideByAB);
      unscaleGrid();

    }

    if (!selectedEdges.isEmpty()) {
      if (!gridComputed || !showMainGrid)
        return;
      moveEdges(direction);
      sortSelectedLines();
      unscaleGrid();

    }

    if (!selectedBlockEdges.isEmpty()) {
      if (!gridComputed || !showAdjustedGrid)
        return;
      moveBlockEdges(direction);

    }

    parentImage.rebuildImage();
    parentImage.dataImage.repaint();

  }

  /**
   * Moves every selected sub-array. Left and right also move up, up-edge moves left and down, and
   * down moves right and down. The edge directions, up and down-edge move along one axis. In pixel
   * mode the outer line moves first and the others follow only if it moved; in slide mode the
   * positions shift one slot and the end line moves by the end spacing.
   */
  private void moveCellPoints(int direction, boolean slideByAB) {
    // slideByAB moves the cell by one line spacing, otherwise by one pixel

    float vidx = 1.0f;
    for (int k = 0; k < selectedCells.size(); k++) {
      int[] cell = (int[]) selectedCells.get(k);
      int r = cell[0];
      int c = cell[1];

      if (direction == leftDirection) {
        if (slideByAB) {
          // Slide example: lines at 10, 20, 30, 40 give an offset of 10. Since 10 - 10 is not
          // negative, the copy yields 10, 10, 20, 30, and moving the first line gives 0, 10, 20,
          // 30.
          float offset = scaledGridX[r * gridXRowStride + c * gridXColStride + 1] -
                  scaledGridX[r * gridXRowStride + c * gridXColStride + 0];
          if (!(scaledGridX[r * gridXRowStride + c * gridXColStride + 0] - offset < 0)) {
            for (int i = cellCols; i >= 1; --i)
              scaledGridX[r * gridXRowStride + c * gridXColStride + i] =
                      scaledGridX[r * gridXRowStride + c * gridXColStride + i - 1];
            shiftGridX(r, c, 0, -offset);
            offset = scaledGridY[r * gridYRowStride + c * gridYColStride + 1] -
                    scaledGridY[r * gridYRowStride + c * gridYColStride + 0];
            if (!(scaledGridY[r * gridYRowStride + c * gridYColStride + 0] - offset < 0)) {
              for (int i = cellRows; i >= 1; --i)
                scaledGridY[r * gridYRowStride + c * gridYColStride + i] =
                        scaledGridY[r * gridYRowStride + c * gridYColStride + i - 1];
              shiftGridY(r, c, 0, -offset);
            }
          }
        }
        else {
          // In pixel mode the first line leads to the left, and the rest follow only if it moved.
          if (shiftGridX(r, c, 0, -1))
            for (int g = 1; g < (cellCols + 1); g++)
              shiftGridX(r, c, g, -1);
          if (shiftGridY(r, c, 0, -1))
            for (int h = 1; h < (cellRows + 1); h++)
              shiftGridY(r, c, h, -1);
        }
      }
      else if (direction == upDirection) {
        if (slideByAB) {
          // vidx holds the top spacing, computed the same way as offset in the other branches.
          vidx = scaledGridY[r * gridYRowStride + c * gridYColStride + 1] -
                  scaledGridY[r * gridYRowStride + c * gridYColStride + 0];
          if (!(scaledGridY[r * gridYRowStride + c * gridYColStride + 0] - vidx < 0)) {
            for (int i = cellRows; i >= 1; --i)
              scaledGridY[r * gridYRowStride + c * gridYColStride + i] =
                      scaledGridY[r * gridYRowStride + c * gridYColStride + i - 1];
            shiftGridY(r, c, 0, -vidx);
          }
        }
        else if (shiftGridY(r, c, 0, -1))
          for (int h = 1; h < (cellRows + 1); h++)
            shiftGridY(r, c, h, -1);
      }
      else if (direction == rightDirection) {
        if (slideByAB) {
          float offset = scaledGridX[r * gridXRowStride + c * gridXColStride + cellCols] -
                  scaledGridX[r * gridXRowStride + c * gridXColStride + cellCols - 1];
          // Sliding right is refused when the last line would reach scaledImageHeight, the same
          // bound that shiftGridX uses.
          if (!(scaledGridX[r * gridXRowStride + c * gridXColStride + cellCols] + offset >= scaledImageHeight)) {
            for (int i = 0; i < cellCols; ++i)
              scaledGridX[r * gridXRowStride + c * gridXColStride + i] =
                      scaledGridX[r * gridXRowStride + c * gridXColStride + i + 1];
            shiftGridX(r, c, cellCols, offset);
            offset = scaledGridY[r * gridYRowStride + c * gridYColStride + 1] -
                    scaledGridY[r * gridYRowStride + c * gridYColStride + 0];
            if (!(scaledGridY[r * gridYRowStride + c * gridYColStride + 0] - offset < 0)) {
              for (int i = cellRows; i >= 1; --i)
                scaledGridY[r * gridYRowStride + c * gridYColStride + i] =
                        scaledGridY[r * gridYRowStride + c * gridYColStride + i - 1];
              shiftGridY(r, c, 0, -offset);
            }
          }
        }
        else {
          if (shiftGridX(r, c, cellCols, 1))
            for (int g = 0; g < cellCols; g++)
              shiftGridX(r, c, g, 1);
          if (shiftGridY(r, c, 0, -1))
            for (int h = 1; h < (cellRows + 1); h++)
              shiftGridY(r, c, h, -1);
        }
      }
      else if (direction == leftEdgeDirection) {
        if (slideByAB) {
          float offset = scaledGridX[r * gridXRowStride + c * gridXColStride + 1] -
                  scaledGridX[r * gridXRowStride + c * gridXColStride + 0];
          if (!(scaledGridX[r * gridXRowStride + c * gridXColStride + 0] - offset < 0)) {
            for (int i = cellCols; i >= 1; --i)
              scaledGridX[r * gridXRowStride + c * gridXColStride + i] =
                      scaledGridX[r * gridXRowStride + c * gridXColStride + i - 1];
            shiftGridX(r, c, 0, -offset);
          }
        }
        else if (shiftGridX(r, c, 0, -1))
          for (int g = 1; g < (cellCols + 1); g++)
            shiftGridX(r, c, g, -1);
      }
      else if (direction == rightEdgeDirection) {
        if (slideByAB) {
          float offset = scaledGridX[r * gridXRowStride + c * gridXColStride + cellCols] -
                  scaledGridX[r * gridXRowStride + c * gridXColStride + cellCols - 1];
          if (!(scaledGridX[r * gridXRowStride + c * gridXColStride + cellCols] + offset >= scaledImageHeight)) {
            for (int i = 0; i < cellCols; ++i)
              scaledGridX[r * gridXRowStride + c * gridXColStride + i] =
                      scaledGridX[r * gridXRowStride + c * gridXColStride + i + 1];
            shiftGridX(r, c, cellCols, offset);
          }
        }
        else if (shiftGridX(r, c, cellCols, 1))
          for (int g = 0; g < cellCols; g++)
            shiftGridX(r, c, g, 1);
      }
      else if (direction == upEdgeDirection) {
        if (slideByAB) {
          float offset = scaledGridX[r * gridXRowStride + c * gridXColStride + 1] -
                  scaledGridX[r * gridXRowStride + c * gridXColStride + 0];
          if (!(scaledGridX[r * gridXRowStride + c * gridXColStride + 0] - offset < 0)) {
            for (int i = cellCols; i >= 1; --i)
              scaledGridX[r * gridXRowStride + c * gridXColStride + i] =
                      scaledGridX[r * gridXRowStride + c * gridXColStride + i - 1];
            shiftGridX(r, c, 0, -offset);
            if (slideByAB)
              offset = scaledGridY[r * gridYRowStride + c * gridYColStride + cellRows] -
                      scaledGridY[r * gridYRowStride + c * gridYColStride + cellRows - 1];
            if (!(scaledGridY[r * gridYRowStride + c * gridYColStride + cellRows] + offset >= scaledImageWidth)) {
              for (int i = 0; i < cellRows; ++i)
                scaledGridY[r * gridYRowStride + c * gridYColStride + i] =
                        scaledGridY[r * gridYRowStride + c * gridYColStride + i + 1];
              shiftGridY(r, c, cellRows, offset);
            }
          }
        }
        else {
          if (shiftGridX(r, c, 0, -1))
            for (int g = 1; g < (cellCols + 1); g++)
              shiftGridX(r, c, g, -1);
          if (shiftGridY(r, c, cellRows, 1))
            for (int h = 0; h < cellRows; h++)
              shiftGridY(r, c, h, 1);
        }
      }
      else if (direction == downEdgeDirection) {
        if (slideByAB) {
          vidx = scaledGridY[r * gridYRowStride + c * gridYColStride + cellRows] -
                  scaledGridY[r * gridYRowStride + c * gridYColStride + cellRows - 1];
          if (!(scaledGridY[r * gridYRowStride + c * gridYColStride + cellRows] + vidx >= scaledImageWidth)) {
            for (int i = 0; i < cellRows; ++i)
              scaledGridY[r * gridYRowStride + c * gridYColStride + i] =
                      scaledGridY[r * gridYRowStride + c * gridYColStride + i + 1];
            shiftGridY(r, c, cellRows, vidx);
          }
        }
        else if (shiftGridY(r, c, cellRows, 1))
          for (int h = 0; h < cellRows; h++)
            shiftGridY(r, c, h, 1);
      }
      else if (direction == downDirection) {
        if (slideByAB) {
          float offset = scaledGridX[r * gridXRowStride + c * gridXColStride + cellCols] -
                  scaledGridX[r * gridXRowStride + c * gridXColStride + cellCols - 1];
          if (!(scaledGridX[r * gridXRowStride + c * gridXColStride + cellCols] + offset >= scaledImageHeight)) {
            for (int i = 0; i < cellCols; ++i)
              scaledGridX[r * gridXRowStride + c * gridXColStride + i] =
                      scaledGridX[r * gridXRowStride + c * gridXColStride + i + 1];
            shiftGridX(r, c, cellCols, offset);
            offset = scaledGridY[r * gridYRowStride + c * gridYColStride + cellRows] -
                    scaledGridY[r * gridYRowStride + c * gridYColStride + cellRows - 1];
            if (!(scaledGridY[r * gridYRowStride + c * gridYColStride + cellRows] + offset >= scaledImageWidth)) {
              for (int i = 0; i < cellRows; ++i)
                scaledGridY[r * gridYRowStride + c * gridYColStride + i] =
                        scaledGridY[r * gridYRowStride + c * gridYColStride + i + 1];
              shiftGridY(r, c, cellRows, offset);
            }
          }
        }
        else {
          if (shiftGridX(r, c, cellCols, 1))
            for (int g = 0; g < cellCols; g++)
              shiftGridX(r, c, g, 1);
          if (shiftGridY(r, c, cellRows, 1))
            for (int h = 0; h < cellRows; h++)
              shiftGridY(r, c, h, 1);
        }
      }

    }

  }

  /**
   * Moves each selected main-grid line by one scaled pixel, with the same direction mapping as
   * moveCellPoints. Only lines whose orientation the direction touches are shifted.
   */
  private void moveEdges(int direction) {

    for (int k = 0; k < selectedEdges.size(); k++) {
      int[] element = (int[]) selectedEdges.get(k);
      int r = element[0];
      int c = element[1];
      int h = element[2];
      int g = element[3];
      int orientation = element[4];
      if (direction == leftDirection) {
        if (orientation == verticalType)
          shiftGridX(r, c, g, -1);
        if (orientation == horizontalType)
          shiftGridY(r, c, h, -1);
      }
      else if (direction == upDirection) {
        if (orientation == horizontalType)
          shiftGridY(r, c, h, -1);
      }
      else if (direction == rightDirection) {
        if (orientation == verticalType)
          shiftGridX(r, c, g, 1);
        if (orientation == horizontalType)
          shiftGridY(r, c, h, -1);
      }

      else if (direction == leftEdgeDirection) {
        if (orientation == verticalType)
          shiftGridX(r, c, g, -1);
      }
      else if (direction == rightEdgeDirection) {
        if (orientation == verticalType)
          shiftGridX(r, c, g, 1);
      }

      else if (direction == upEdgeDirection) {
        if (orientation == verticalType)
          shiftGridX(r, c, g, -1);
        if (orientation == horizontalType)
          shiftGridY(r, c, h, 1);
      }
      else if (direction == downEdgeDirection) {
        if (orientation == horizontalType)
          shiftGridY(r, c, h, 1);
      }
      else if (direction == downDirection) {
        if (orientation == verticalType)
          shiftGridX(r, c, g, 1);
        if (orientation == horizontalType)
          shiftGridY(r, c, h, 1);
      }
    }

  }

  /**
   * With scaledImageHeight 500, a line at 499.5 cannot move by +1, and one at 0.5 cannot move by
   * -1. Line order is not kept here; sortSelectedLines restores it after line edits.
   */
  private boolean shiftGridX(int r, int c, int g, float dx) {
    // moves a vertical grid line by 'dx' if it stays inside the image
    int idx = r * gridXRowStride + c * gridXColStride + g;
    float newX = scaledGridX[idx] + dx;
    if (newX >= 0 && newX < scaledImageHeight) {
      scaledGridX[idx] = newX;
      return true;
    }
    return false;

  }

  private boolean shiftGridY(int r, int c, int h, float dy) {

    // moves a horizontal grid line by 'dy' if it stays inside the image
    int idx = r * gridYRowStride + c * gridYColStride + h;
    float newY = scaledGridY[idx] + dy;
    if (newY >= 0 && newY < scaledImageWidth) {

      scaledGridY[idx] = newY;
      return true;
    }
    return false;

  }

  /**
   * Restores line order inside every sub-array that holds a selected edge, then rebuilds the
   * selection and flags to follow the moved lines. All flags are cleared first, so only the
   * remapped edges stay highlighted. The sorted positions are truncated to whole numbers.
   */
  private void sortSelectedLines() {

    if (!gridComputed || !showMainGrid)
      return;

    // Scratch buffers sized for the longer of the two line sets and reused for each sub-array.
    float[] value = new float[Math.max(cellRows, cellCols) + 1];
    float[] sort_order = new float[Math.max(cellRows, cellCols) + 1];
    // the selected edges are remapped to their positions after sorting
    Vector newSelectedEdges = new Vector();
    int idx;

    Arrays.fill(gridXLineFlags, unselected);
    Arrays.fill(gridYLineFlags, unselected);
    boolean isSelected;
    int[] enclosingLine;
    for (int r = 0; r < subArrayRows; r++)
      for (int c = 0; c < subArrayCols; c++) {

        int idxX = r * gridXRowStride + c * gridXColStride;
        int idxY = r * gridYRowStride + c * gridYColStride;

        // only cells that hold a selected edge are sorted
        isSelected = false;
        // A sub-array is sorted if any selected edge lies in it.
        for (int g = 0; g < selectedEdges.size(); g++) {
          enclosingLine = (int[]) selectedEdges.get(g);
          if (isSelected = r == enclosingLine[0] && c == enclosingLine[1])
            break;
        }

        if (isSelected) {

          // sort the vertical lines of the cell
          for (int i = 0; i < cellCols + 1; i++) {
            idx = r * gridXRowStride + c * gridXColStride + i;
            value[i] = scaledGridX[idx];
          }

          // sort_order[i] names the original line that belongs at slot i, so the loop below writes
          // value[sort_order[i]] into slot i. The cast to int turns 18.7 into 18.
          FileUtils.sortFloats(value, sort_order, cellCols + 1);

          for (int i = 0; i < cellCols + 1; i++) {
            idx = r * gridXRowStride + c * gridXColStride + i;
            scaledGridX[idx] = (int) value[(int) sort_order[i]];
          }

          for (int g = 0; g < selectedEdges.size(); g++) {

            enclosingLine = (int[]) selectedEdges.get(g);
            int[] newEdge = new int[5];
            if (r == enclosingLine[0] && c == enclosingLine[1] && enclosingLine[4] == verticalType)

              for (int i = 0; i < cellCols + 1; i++) // sort_order[i] is an index of an original grid line
                if ((int) sort_order[i] == enclosingLine[3]) {
                  gridXLineFlags[r * gridXRowStride + c * gridXColStride + i] = selected;
                  newEdge[0] = r;
                  newEdge[1] = c;
                  newEdge[2] = -1;
                  newEdge[3] = i;
                  newEdge[4] = verticalType;
                  newSelectedEdges.add(newEdge);
                }

          }

          // sort the horizontal lines of the cell
          for (int i = 0; i < cellRows + 1; i++) {
            idx = r * gridYRowStride + c * gridYColStride + i;
            value[i] = scaledGridY[idx];
          }

          // Horizontal lines are sorted and remapped the same way, with the selected index taken
          // from slot 2.
          FileUtils.sortFloats(value, sort_order, cellRows + 1);

          for (int i = 0; i < cellRows + 1; i++) {
            idx = r * gridYRowStride + c * gridYColStride + i;
            scaledGridY[idx] = (int) value[(int) sort_order[i]];
          }

          for (int g = 0; g < selectedEdges.size(); g++) {

            enclosingLine = (int[]) selectedEdges.get(g);
            int[] newEdge = new int[5];
            if (r == enclosingLine[0] && c == enclosingLine[1] && enclosingLine[4] == horizontalType)

              for (int i = 0; i < cellRows + 1; i++) // sort_order[i] is an index of an original grid line
                if ((int) sort_order[i] == enclosingLine[2]) {
                  gridYLineFlags[r * gridYRowStride + c * gridYColStride + i] = selected;
                  newEdge[0] = r;
                  newEdge[1] = c;
                  newEdge[2] = i;
                  newEdge[3] = -1;
                  newEdge[4] = horizontalType;
                  newSelectedEdges.add(newEdge);
                }

          }

        }

      }

    selectedEdges = newSelectedEdges;

  }

  /**
   * Block counterpart of moveEdges. Each selected block line moves one image pixel under the same
   * direction mapping, subject to the limits of shiftBlockX and shiftBlockY.
   */
  private void moveBlockEdges(int direction) {

    for (int k = 0; k < selectedBlockEdges.size(); k++) {
      int[] element = (int[]) selectedBlockEdges.get(k);
      int r = element[0];
      int c = element[1];
      int h = element[2];
      int g = element[3];
      int orientation = element[4];
      if (direction == leftDirection) {
        if (orientation == verticalType)
          shiftBlockX(r, c, h, g, -1);
        if (orientation == horizontalType)
          shiftBlockY(r, c, h, g, -1);
      }
      else if (direction == upDirection) {
        if (orientation == horizontalType)
          shiftBlockY(r, c, h, g, -1);
      }
      else if (direction == rightDirection) {
        if (orientation == verticalType)
          shiftBlockX(r, c, h, g, 1);
        if (orientation == horizontalType)
          shiftBlockY(r, c, h, g, -1);
      }

      else if (direction == leftEdgeDirection) {
        if (orientation == verticalType)
          shiftBlockX(r, c, h, g, -1);
      }
      else if (direction == rightEdgeDirection) {
        if (orientation == verticalType)
          shiftBlockX(r, c, h, g, 1);
      }

      else if (direction == upEdgeDirection) {
        if (orientation == verticalType)
          shiftBlockX(r, c, h, g, -1);
        if (orientation == horizontalType)
          shiftBlockY(r, c, h, g, 1);
      }
      else if (direction == downEdgeDirection) {
        if (orientation == horizontalType)
          shiftBlockY(r, c, h, g, 1);
      }
      else if (direction == downDirection) {
        if (orientation == verticalType)
          shiftBlockX(r, c, h, g, 1);
        if (orientation == horizontalType)
          shiftBlockY(r, c, h, g, 1);
      }
    }

  }

  private boolean shiftBlockX(int r, int c, int h, int g, int dx) {

    // A block line must stay strictly between its neighbours in the same cell row, or between 0
    // and the image width at the ends, which keeps the lines in order. For example, with
    // neighbours at 40 and 50, a line at 49 cannot move by +1.
    int idx = r * blockXRowStride + c * blockXSubStride + g * blockXCellStride + h;
    int newX = blockX[idx] + dx;
    // the line may not pass its neighbours

    int leftBorder = g == 0 ? 0 : blockX[idx - blockXCellStride];
    // At the last line the right bound is the unscaled image width, because block lines are kept
    // in image pixels.
    int rightBorder = g == cellCols ? parentImage.dataImage.getImageWidth() : blockX[idx + blockXCellStride];
    if (newX > leftBorder && newX < rightBorder) {
      blockX[idx] = newX;
      return true;
    }
    return false;

  }

  private boolean shiftBlockY(int r, int c, int h, int g, int dy) {

    int idx = r * blockYRowStride + c * blockYSubStride + h * blockYCellStride + g;
    int newY = blockY[idx] + dy;
    // The same rule applies to horizontal block lines within their cell column, bounded by 0 and
    // the image height.
    int leftBorder = h == 0 ? 0 : blockY[idx - blockYCellStride];
    int rightBorder = h == cellRows ? parentImage.dataImage.getImageHeight() : blockY[idx + blockYCellStride];
    if (newY > leftBorder && newY < rightBorder) {
      blockY[idx] = newY;
      return true;
    }
    return false;

  }

  /**
   * The static helpers below are what the anonymous actions, threads and filters use to reach this
   * panel's private members and methods.
   */
  static Vector getSelectedCells(SpotLocalizationPanel panel) {
    return panel.selectedCells;
  }

  static Vector getSelectedEdges(SpotLocalizationPanel panel) {
    return panel.selectedEdges;
  }

  static void runMoveSelection(SpotLocalizationPanel panel, int direction, boolean slideByAB) {
    panel.moveSelection(direction, slideByAB);
  }

  static int getDownEdgeDirection(SpotLocalizationPanel panel) {
    return panel.downEdgeDirection;
  }

  static int getRightEdgeDirection(SpotLocalizationPanel panel) {
    return panel.rightEdgeDirection;
  }

  static int getLeftEdgeDirection(SpotLocalizationPanel panel) {
    return panel.leftEdgeDirection;
  }

  static int getPageDownKey(SpotLocalizationPanel panel) {
    return panel.pageDownKey;
  }

  static int getPageUpKey(SpotLocalizationPanel panel) {
    return panel.pageUpKey;
  }

  static int getHomeKey(SpotLocalizationPanel panel) {
    return panel.homeKey;
  }

  static int getEndKey(SpotLocalizationPanel panel) {
    return panel.endKey;
  }

  static void runLoadGridFile(SpotLocalizationPanel panel) {
    panel.loadGridFile();
  }

  static void runSaveGridFile(SpotLocalizationPanel panel, boolean onExit) {
    panel.saveGridFile(onExit);
  }

  static Vector getSelectedBlockEdges(SpotLocalizationPanel panel) {
    return panel.selectedBlockEdges;
  }

  static String getGridFileSuffix(SpotLocalizationPanel panel) {
    return panel.gridFileSuffix;
  }

  static void runLocalizeNow(SpotLocalizationPanel panel, int mode, boolean onExit) {
    panel.localizeNow(mode, onExit);
  }

  static int[] getGridXLineFlags(SpotLocalizationPanel panel) {
    return panel.gridXLineFlags;
  }

  static int getUnselected(SpotLocalizationPanel panel) {
    return panel.unselected;
  }

  static int[] getGridYLineFlags(SpotLocalizationPanel panel) {
    return panel.gridYLineFlags;
  }

  static int[] getBlockXLineFlags(SpotLocalizationPanel panel) {
    return panel.blockXLineFlags;
  }

  static int[] getBlockYLineFlags(SpotLocalizationPanel panel) {
    return panel.blockYLineFlags;
  }

  static ImageCy3Cy5 getParentImage(SpotLocalizationPanel panel) {
    return panel.parentImage;
  }

  static int getUpDirection(SpotLocalizationPanel panel) {
    return panel.upDirection;
  }

  /**
   * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so the icon lookups need
   * no checked-exception handling.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
