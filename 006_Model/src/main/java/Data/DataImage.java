/*
 * Extends the file panel to load a pair of channel rasters from TIFF files into an ImageCanvas and
 * passes the canvas's mouse, paint, drag, zoom and selection events to the active model.
 * applyFilePath either takes the first two rasters read from one TIFF, when the import option's
 * boolean row is set, or takes one file named with a cy3/532 or cy5/635 tag and derives its
 * partner's name by swapping the tag. swapColors decides which raster goes in which canvas slot
 * and is kept in the configuration, the menu checkbox and the saved state. The file filters follow
 * the same option, listing only first-channel files in paired mode.
 */
package Data;

import Algorithms.FileUtils;
import Algorithms.TiffIO;
import Algorithms.Panels.ImageCanvas;
import Algorithms.Panels.NumericTablePanel;
import Algorithms.Panels.OptionsDialog;

import Data.Image.ImageOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileFilter;

public class DataImage
    extends DataFilePanel {
  private String panelName3 = "DataImage";
  public DataImage() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * The returned name keys this panel's entry in the configuration map and extends the canvas's
   * section.
   */
  public String getDataName() {
    return panelName3;
  }
  private String swapKey = "SwapColors";
  public static String wavelength532 = "532";
  public static String wavelength635 = "635";
  public static String cy3Tag = "cy3";
  public static String cy5Tag = "cy5";
  /**
   * 65535 is the largest unsigned 16-bit value, matching the DataBufferUShort buffers the canvas
   * hands out.
   */
  public static int maxPixelValue = 65535;
  /**
   * Import options: the boolean row selects single-file mode, two further rows feed loadRasters,
   * and the table is edited in the options dialog.
   */
  public ImageOptions options = new ImageOptions();

  /**
   * When true, the first-channel raster goes into the canvas's second slot; a file load applies
   * it, while onSwapColors swaps what is already shown.
   */
  public boolean swapColors = false;
  /**
   * Each override runs the canvas's own handling first and then passes the event to activeModel,
   * which stays null until a load, simulation or restore sets it.
   */
  public ImageCanvas imagePanel = new ImageCanvas(maxPixelValue,false) {
    protected void onMousePressed(MouseEvent e) {
      super.onMousePressed(e);
      if(activeModel!=null) activeModel.onMousePressed(e);
    }
    protected void onMouseReleased(MouseEvent e) {
      super.onMouseReleased(e);
      if(activeModel!=null) activeModel.onMouseReleased(e);
    }
    protected void onMouseDragged(MouseEvent e) {
      super.onMouseDragged(e);
      if(activeModel!=null) activeModel.onMouseDragged(e);
    }
    protected void onMouseMoved(MouseEvent e) {
      super.onMouseMoved(e);
      if(activeModel!=null) activeModel.onMouseMoved(e);
    }
    protected void onMouseClicked(MouseEvent e) {
      super.onMouseClicked(e);
      if(activeModel!=null) activeModel.onMouseClicked(e);
    }
    protected void paintOverlay(Graphics g) {
      super.paintOverlay(g);
      if(activeModel!=null) activeModel.paintOverlay(g);
    }
    public void resetView() {
      super.resetView();
    }
    protected void onDrag(int offsetX,int offsetY) {
      super.onDrag(offsetX,offsetY);
      if(activeModel!=null) activeModel.onDrag(scale,offsetX,offsetY);
    }
    protected void onZoom() {
      super.onZoom();
      if(activeModel!=null) activeModel.onZoom(scale, startX,startY,zoomWidth,zoomHeight);
    }
    protected void onSelection() {
      super.onSelection();
      if(activeModel!=null) activeModel.onSelection(startX,startY,width,height);
    }

  };




  ImageIcon emptyIcon;
  ImageIcon swapIcon;
  ImageIcon swapSelectedIcon;

  JCheckBoxMenuItem swapMenuItem = new JCheckBoxMenuItem();
  JMenuItem optionsMenuItem = new JMenuItem();
  private void jbInit() throws Exception {
    this.setLayout(new BorderLayout());
    this.add(imagePanel, BorderLayout.CENTER);

    // panelClass is resolved once and cached, and the icons are looked up next to DataImage.
    emptyIcon = new ImageIcon( (panelClass==null?panelClass=loadClass("Data.DataImage"):panelClass).getResource("Empty.png"));
    swapIcon = new ImageIcon( (panelClass==null?panelClass=loadClass("Data.DataImage"):panelClass).getResource("SwapColors.png"));
    swapSelectedIcon = new ImageIcon( (panelClass==null?panelClass=loadClass("Data.DataImage"):panelClass).getResource("SwapColorsP.png"));

    swapMenuItem.setHorizontalAlignment(SwingConstants.LEADING);
    swapMenuItem.setIcon(emptyIcon);
    swapMenuItem.setIcon(swapIcon);
    swapMenuItem.setSelectedIcon(swapSelectedIcon);
    swapMenuItem.setText("Swap Colors");
    swapMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onSwapColors(e);
      }
    });

    optionsMenuItem.setText("Data Options");
    optionsMenuItem.setIcon(emptyIcon);
    optionsMenuItem.setAccelerator(KeyStroke.getKeyStroke("control D"));
    optionsMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onOptionsClick(e);
      }
    });
  }

  /**
   * The swap flag is read through getOrPutBoolean under section and data name with the current
   * value as default; the canvas uses section plus the data name, and the options use a fixed
   * section name regardless of section.
   */
  public void configure(String section, TreeMap map) throws Exception {
    super.configure(section, map);
    swapColors = FileUtils.getOrPutBoolean(map, section, getDataName(), swapKey, swapColors);
    imagePanel.configure(section + getDataName(), map);

    options.loadOptions("OptionsForCy3Cy5DataImage", map);
  }

  /**
   * After the base loads, the checkbox and its icon follow swapColors; captureView here pairs with
   * restoreView in saveData.
   */
  public void loadData() throws Exception {
    super.loadData();
    swapMenuItem.setSelected(swapColors);
    swapMenuItem.setIcon(swapColors ? swapSelectedIcon : swapIcon);
    imagePanel.captureView();
  }

  /**
   * The canvas view is restored before swapColors is taken from the checkbox and the base saves.
   */
  public void saveData() throws Exception {
    imagePanel.restoreView();
    swapColors = swapMenuItem.isSelected();
    super.saveData();
  }

  /**
   * Written after the path by writeState: the swap flag, the canvas state, then the options;
   * readExtra reads the same three in the same order.
   */
  public void writeExtra(ObjectOutputStream s)  throws Exception {
    s.writeObject(new Boolean(swapColors));
    imagePanel.writeState(s);
    options.writeOptions(s);
  }
  public void readExtra(ObjectInputStream s)  throws Exception {
    // The checkbox and icon are updated here because readState does not go through loadData.
    swapColors = ( (Boolean) s.readObject()).booleanValue();
    swapMenuItem.setSelected(swapColors);
    swapMenuItem.setIcon(swapColors ? swapSelectedIcon : swapIcon);
    imagePanel.readState(s);
    options.readOptions(s);
  }

  /**
   * doLoad and readState call this before assigning activeModel, so begin reaches the model from
   * the previous load, or none on the first one.
   */
  public void beforeLoad()  throws Exception {
    imagePanel.reset();
    if (activeModel != null)
      activeModel.begin();
}
  /**
   * Locking also freezes the canvas and disables swapping and the options dialog; repaint redraws
   * the canvas in its new lock state.
   */
  public void updateEnabled() {
    super.updateEnabled();
    imagePanel.locked = locked;
    imagePanel.repaint();
    swapMenuItem.setEnabled(!locked);
    optionsMenuItem.setEnabled(!locked);
  }
  public void addToFileMenuTop(JMenu menu) {
    super.addToFileMenuTop(menu);
    menu.addSeparator();
    menu.add(swapMenuItem);
  }

  public void addToToolsMenu(JMenu menu) {
    super.addToToolsMenu(menu);
    // The separator goes in only after earlier entries, so the options item never follows a
    // leading separator.
    if(menu.getItemCount() > 0) menu.addSeparator();
    menu.add(optionsMenuItem);
  }

  public void addToolBarButtons(JToolBar toolBar) {
    super.addToolBarButtons(toolBar);
  }

  public int getImageWidth() {
    return imagePanel.getImageWidth();
  }
  public int getImageHeight() {
    return imagePanel.getImageHeight();
  }

  public int getImageCount() {
    return imagePanel.getImageCount();
  }

  public DataBufferUShort getBuffer(int lmap) {
    return imagePanel.getBuffer(lmap);
  }

  /**
   * Filled by the first icon lookup in jbInit and shared by all instances.
   */
  static Class panelClass;
  static Class loadClass(String className) {
    try {
      return Class.forName(className);}
    catch (ClassNotFoundException ex) {
      // Rethrown as an Error, so it escapes the constructor's catch of Exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * The checkbox has already toggled when this runs. The canvas swaps its channels in place
   * between the model's begin and initialize2; any Exception ends the sequence without a message,
   * and swapColors keeps its new value.
   */
  void onSwapColors(ActionEvent e) {
    swapColors = swapMenuItem.isSelected();
    swapMenuItem.setIcon(swapColors ? swapSelectedIcon:swapIcon);
    try {
      if (activeModel != null) {
        activeModel.begin();
      }
      imagePanel.swapChannels();
      loaded = true;

      if (activeModel != null) {
        activeModel.initialize2();
      }
    } catch (Exception ex) {
    }
  }
  void onOptionsClick(ActionEvent e) {
    // The dialog has width 400 and height ImageOptions.VERSION and is centred on the screen, so a
    // 1920-pixel-wide screen puts it at x = (1920 - 400) / 2 = 760.
    Dimension paneSize = this.getToolkit().getScreenSize();

    OptionsDialog dlg = new OptionsDialog();
    dlg.addTab(new NumericTablePanel(options.optionTable,"Image Import"));
    Dimension frameSize = new Dimension(400, ImageOptions.VERSION);
    dlg.setSize(frameSize);
    dlg.setLocation( (paneSize.width - frameSize.width) / 2,
                    (paneSize.height - frameSize.height) / 2);
    dlg.setResizable(false);
    dlg.setTitle("Data Options");
    dlg.registerEscape();
    dlg.show();
  }

  public String loadFile(String filePath) {
    return super.loadFile(filePath);
  }

  /**
   * data must be a BufferedImage array whose first two entries are the channels; a null array
   * fails the simulation, a null entry keeps the canvas's rasters while the view still resets, and
   * swapColors is not applied here.
   */
  public void runSimulation(Object data) throws Exception {
    super.runSimulation(data);
    BufferedImage[] data2 = (BufferedImage[])data;
    if(data2==null) throw new Exception();

    if(data2[0]!=null && data2[1]!=null) {
      imagePanel.setRasters(data2[0].getRaster(),data2[1].getRaster());
    }
    imagePanel.resetView();
    loaded = true;
    if(activeModel!=null) activeModel.initialize2();
  }


  @Override
  public void applyFilePath(String filePath,boolean simulate) throws Exception {
    // Cleared so the tag checks below start fresh; they set their own text and show it before
    // throwing.
    errorMessage = null;
    super.applyFilePath(filePath,simulate);
    // When the boolean option row is set, the path is one TIFF read by loadRasters, and the tag
    // logic below is skipped.
    if((Boolean)options.optionTable[ImageOptions.TYPE_BOOLEAN][ImageOptions.COLUMN_VALUE]) {
      loadRasters(filePath,simulate);
      return;
    }
    String filePath1 = null;
    String filePath2 = null;

    // The tags are lowercase, so matching is done on a lowercased copy and ignores case. The reader
    // gets the path as given.
    String lowerPath = filePath.toLowerCase();

    // The last position of each first-channel tag decides the pair: 532/635 only when 532 comes
    // after cy3. For "cy3_532.tif", i1 = 4 and i2 = 0, so the wavelength pair applies and, with no
    // 635, the partner becomes "cy3_635.tif".
    int i1 = lowerPath.lastIndexOf(wavelength532);
    int i2 = lowerPath.lastIndexOf(cy3Tag);
    int i3 = lowerPath.lastIndexOf(wavelength635);
    int i4 = lowerPath.lastIndexOf(cy5Tag);
    int ndx1;
    int ndx2;
    String tagA;
    String tagB;
    if(i1>i2) {
      ndx1 = i1;
      ndx2 = i3;
      tagA = wavelength532;
      tagB = wavelength635;
    }
    else{
      ndx1 = i2;
      ndx2 = i4;
      tagA = cy3Tag;
      tagB = cy5Tag;
    }
    // For "x_635.tif" both first-channel tags are absent, the cy pair is chosen, and with no cy5
    // the load fails here.
    if (ndx1 < 0 && ndx2 < 0) {
      errorMessage = " * Cy3/Cy5 [532/635] term does not exist in file name.\n";
      if (!simulate) {
        JOptionPane.showMessageDialog(null, errorMessage, "Warning",
                                      JOptionPane.WARNING_MESSAGE);
      }
      throw new Exception();
    }
    // Both tags of the pair present, as in "a_cy3_cy5.tif", leave no single file to derive from.
    if (ndx1 > 0 && ndx2 > 0) {
      errorMessage = " * Cy3/Cy5 [532/635] ambiguity in file name.\n";
      if (!simulate) {
        JOptionPane.showMessageDialog(null, errorMessage, "Warning",
                                      JOptionPane.WARNING_MESSAGE);
      }
      throw new Exception();
    }
    // derive the partner channel's file name from the one given
    if (ndx1 > 0 && ndx2 < 0) {
      filePath1 = filePath;
      // Only the tag found last changes, and only in the characters where the two tags differ, so
      // folders and the tag's case stay. For example "Cy3/scan_Cy3.tif" becomes "Cy3/scan_Cy5.tif".
      char[] partner = filePath.toCharArray();
      for (int k = 0; k < tagB.length(); k++)
        if (tagA.charAt(k) != tagB.charAt(k)) partner[ndx1 + k] = tagB.charAt(k);
      filePath2 = new String(partner);
    }
    // The given file carries the second tag, so the first-channel name is derived the same way.
    if (ndx1 < 0 && ndx2 > 0) {
      filePath2 = filePath;
      char[] partner = filePath.toCharArray();
      for (int k = 0; k < tagA.length(); k++)
        if (tagA.charAt(k) != tagB.charAt(k)) partner[ndx2 + k] = tagA.charAt(k);
      filePath1 = new String(partner);
    }

    new Date();
    Raster imgSource1 = null;
    Raster imgSource2 = null;
    // Each readImage reads image 0 of its file. A null result leaves the canvas's rasters as they
    // were, though the view is reset either way; any failure is rethrown as a bare Exception for
    // doLoad to report.
    try {
      imgSource1 = TiffIO.readImage(filePath1, 0);
      imgSource2 = TiffIO.readImage(filePath2, 0);

      if(imgSource1!=null && imgSource2 != null) {
        if (swapColors) {
          imagePanel.setRasters(imgSource2, imgSource1);
        } else {
          imagePanel.setRasters(imgSource1, imgSource2);
        }
      }
      imagePanel.resetView();
    } catch (Exception e) {
      throw new Exception();
    }

  }

  /**
   * Calling the base applyFilePath records the path even when this is called directly.
   * readTiffPages gets the Integer values of the TYPE_DOUBLE and TYPE_INTEGER option rows, and its
   * first two rasters become the channels, swapped when swapColors is set.
   */
  public void loadRasters(String filePath,boolean simulate) throws Exception {
    super.applyFilePath(filePath,simulate);
    int y0 = (Integer)options.optionTable[ImageOptions.TYPE_DOUBLE][ImageOptions.COLUMN_VALUE];
    int pageCount = (Integer)options.optionTable[ImageOptions.TYPE_INTEGER][ImageOptions.COLUMN_VALUE];

    try{
      Raster[] data = TiffIO.readTiffPages(filePath,y0,pageCount);
      if(data[0]!=null && data[1]!=null) {
        if (swapColors) {
          imagePanel.setRasters(data[1], data[0]);
        } else {
          imagePanel.setRasters(data[0], data[1]);
        }
      }
      imagePanel.resetView();
    }
    catch(Exception ex) {
      throw new Exception();
    }
  }
  /**
   * Directories stay visible for navigation. In paired mode only .tif and .tiff files with 532 or
   * cy3 after the first character of the lowercased absolute path are listed, so the user picks
   * the first-channel file; a folder name can supply the match.
   */
  protected FileFilter getFileFilter() {
    return new FileFilter() {
      public boolean accept(File f) {
        if (f.isDirectory()) {
          return true;
        }
        String extension = FileUtils.getFileExtension(f);
        String fName = f.getAbsolutePath().toLowerCase();
        if (extension != null) {
          if((Boolean)options.optionTable[ImageOptions.TYPE_BOOLEAN][ImageOptions.COLUMN_VALUE])
            return (extension.equals("tiff") ||
                    extension.equals("tif"));
          return (extension.equals("tiff") ||
                  extension.equals("tif")) &&
              (fName.lastIndexOf(wavelength532)>0 ||fName.lastIndexOf(cy3Tag)>0);
        }
        return false;
      }

      // The description of this filter
      public String getDescription() {
        if((Boolean)options.optionTable[ImageOptions.TYPE_BOOLEAN][ImageOptions.COLUMN_VALUE])
          return "TIFF Images";
        else
          return "TIFF Cy3(532) Images";
      }
    };
  }

  /**
   * Both filters read the options on every call, so switching single-file mode changes what is
   * offered without rebuilding them.
   */
  public String[] chooseFiles(JFrame owner,String baseName) {
    FileFilter f1 = new FileFilter() {
      public boolean accept(File f) {
        if (f.isDirectory()) {
          return true;
        }
        String extension = FileUtils.getFileExtension(f);
        String fName = f.getAbsolutePath().toLowerCase();
        if (extension != null) {
          if((Boolean)options.optionTable[ImageOptions.TYPE_BOOLEAN][ImageOptions.COLUMN_VALUE])
            return (extension.equals("tiff") ||
                    extension.equals("tif"));
          return (extension.equals("tiff") ||
                  extension.equals("tif")) &&
              (fName.lastIndexOf(wavelength532)>0 ||fName.lastIndexOf(cy3Tag)>0);
        }
        return false;
      }

      // The description of this filter
      public String getDescription() {
        if((Boolean)options.optionTable[ImageOptions.TYPE_BOOLEAN][ImageOptions.COLUMN_VALUE])
          return "TIFF Images";
        else
          return "TIFF Cy3(532) Images";
      }
    };
    // same as f1, but rejects directories
    java.io.FileFilter f2 = new java.io.FileFilter() {
      public boolean accept(File f) {
        if (f.isDirectory()) {
          return false;
        }
        return f1.accept(f);
      }
    };
    return FileUtils.chooseFiles(owner,baseName,f1,f2);
  }

}
