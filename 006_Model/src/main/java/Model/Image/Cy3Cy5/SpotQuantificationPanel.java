/*
 * Runs spot quantification on a two-channel array image, keeps every spot's values in one flat
 * float array and shows them in three ways: as overlays on the image, as a zoomable close-up of
 * the selected spot and as a per-spot scatter chart. computeResults packs the channel pixels and
 * saturation flags and passes them, with the grid from image.localizationPanel, to
 * CppInterface.quantifySpots. It then rebuilds the overlay mask and reruns the FitLimits quality
 * fit. A click in the image stores clickedCoords, from which updateSelectedSpot derives
 * selectedIndex, fills the labels and spinners and calls spotView.onHover to rebuild the crop and
 * chart with the block's channel shift. State goes through writeState and readState, which must
 * read in the order they write, and results are saved as a tab-separated text file plus a .gpr
 * table.
 */
package Model.Image.Cy3Cy5;

import Algorithms.CppInterface;
import Algorithms.Panels.ImageCanvas;
import Algorithms.FileUtils;

import Data.DataImage;

import Main.AppGlobalFrame;
import Main.AppMainFrame;

import Model.Image.ImageCy3Cy5;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferUShort;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Owned by one ImageCy3Cy5. The main frame places its menu items, toolbar buttons, status panel
 * and fit table through the add* methods. results, the strides and the masks are meaningful only
 * while hasResults is true, and most handlers return early otherwise.
 */
public class SpotQuantificationPanel extends JPanel {
  /**
   * Module name under which configure reads and stores the split, toggle and exit preferences;
   * spotView's preference context is built by appending it to the caller's context.
   */
  private String moduleTitle = "ImageSpotQuantification";

  /**
   * Target of the tab-separated results file, set by chooseResultsFile, updateResultsName or
   * exportResults and persisted by writeState; the .gpr path is derived from it when saving.
   */
  private String resultsPath = "";
  /**
   * Failure text for headless callers. quantifyWithProgress, exportResults and getExitMessage
   * reset it to null first, and it is set only when a step fails, so a null return means success.
   */
  private String lastMessage = null;
  // Masks
  private static short plainFlag = 0;
  /**
   * Bit flags combined per pixel in spotFlags and the cropped masks; tests use (value & flag) ==
   * flag, so several flags can be set on one pixel. plainFlag is zero and ORing it adds nothing.
   * In computeResults the second channel's saturation bit is shifted 8 bits up (1 << 8 = 256), so
   * a test against saturatedFlag sees the first channel's bit.
   */
  private static short saturatedFlag = 1;
  private static short outlierFlag = 2;
  private static short contourFlag = 4;
  private static short backContourFlag = 8;
  private static short qualityFlag = 16;

  /**
   * The four divider key/value pairs belong to verticalSplit, topSplit, shiftSplit and bottomSplit
   * in that order: configure loads them, restoreView applies them, and captureView and writeState
   * read them back.
   */
  private String topSplitKey = "jSplitPane1";
  private int topSplitDivider = 200;

  private String leftSplitKey = "jSplitPane2";
  private int leftSplitDivider = 100;

  private String shiftSplitKey = "jSplitPane3";
  private int shiftSplitDivider = 50;

  private String qualitySplitKey = "jSplitPane4";
  private int qualitySplitDivider = 100;

  /**
   * Visibility of the overlay layers; configure loads them, restoreView pushes them into the
   * toggles, the toggle handlers and captureView copy the toggle state back, and paintOverlays and
   * spotView's paintOverlay read them on each repaint.
   */
  private String contoursToggleKey = "jToggleButtonShowContours";
  private boolean showContours = true;

  private String backContoursKey = "jToggleButtonShowBackContours";
  private boolean showBackContours = false;

  private String outliersKey = "jToggleButtonShowOutliers";
  private boolean showOutliers = true;

  private String qualityKey = "jToggleButtonShowQuality";
  private boolean showQuality = true;

  /**
   * When set, getExitMessage saves the results synchronously on exit; mirrored by
   * selectOnExitCheckBox.
   */
  private String selectFileNameOnExitKey = "isCheckBoxSelectAnalysisFileNameOnExit";
  private boolean selectFileNameOnExit = true;

  /**
   * Per-spot write mask built only by saveResultsNow in demo mode; null makes both writers emit
   * every spot.
   */
  private boolean[] sampledSpots = null;

  /**
   * Native quantification bridge. Its cancelled field is raised by suspendUpdates and
   * pauseUpdates, lowered by resumeUpdates, and checked after quantifySpots returns.
   */
  private CppInterface cppInterface = new CppInterface();
  /**
   * Quantification options sent to the native call as floats; the value cell at valueIndex also
   * backs the Search for Shift checkbox.
   */
  public QuantificationOptions options = new QuantificationOptions();

  /**
   * hasResults means results holds a finished run. quantificationReady is cleared by jbInit and
   * clearResults and set in this class only by readState; updateEnabledState requires it for every
   * control.
   */
  public boolean hasResults = false;
  public boolean quantificationReady = false;
  /**
   * settingManual keeps the manual spinner listener quiet while updateSelectedSpot loads a stored
   * score; notifyListeners keeps onFitChanged quiet while readState restores the preset combo.
   */
  private boolean settingManual = false;
  private boolean notifyListeners = true;

  // Owner of this panel
  public ImageCy3Cy5 image;
  /**
   * Quality-fit panel working on the same results; its onFit is rerun after a manual score
   * changes, after each run and after readState.
   */
  public FitLimits fitPanel = new FitLimits(this);
  /**
   * Close-up of the selected spot. onHover crops a bordered region around the spot, shifts the two
   * channels against each other, rebuilds the scatter chart in spotViewPanel and loads the crop
   * into this canvas. paintOverlay then draws the grid frame, contours and flagged pixels over it.
   */
  public ImageCanvas spotView = new ImageCanvas(DataImage.maxPixelValue, true) {
    // loaded turns true once setSpotImages has stored a crop. cropFlags holds the crop's flags at
    // crop resolution, scaledFlags their copy resampled for the current zoom. source* is the spot
    // frame in crop pixels and rect* its on-screen projection computed by updateSpotTransform.
    private boolean loaded = false;
    private short[] scaledFlags = null;
    private short[] cropFlags = null;
    private int sourceLeft;
    private int sourceTop;
    private int sourceRight;
    private int sourceBottom;
    private int scaledWidth;
    private int scaledHeight;
    private int rectLeft;
    private int rectTop;
    private int rectRight;
    private int rectBottom;

    // Dropping both masks stops paintOverlay from drawing until updateSpotTransform resamples a
    // fresh crop.
    @Override
    public void reset() throws Exception {
      super.reset();
      scaledFlags = null;
      cropFlags = null;
    }

    // Only the base canvas state is restored; loaded and the masks are left as they are, and the
    // outer readState rebuilds the crop through updateSelectedSpot when the selection is valid.
    @Override
    public void readState(ObjectInputStream in) throws Exception{
      super.readState(in);
    }
    /**
     * Compute the spot scatterplot
     */
    @Override
    public boolean onHover(double offX, double offY){
      // Returns false only when a spot is selected but clickedCoords is out of range, which the
      // shift spinners treat as a failed shift and revert. With no selection, no spot bounds or an
      // empty crop it returns true and leaves the view unchanged. offX and offY are the block's
      // channel shift in pixels.
      if(selectedIndex < 0)
        return true;
      else if(!isValidSelection(clickedCoords))
        return false;

      int imageWidth = image.dataImage.getImageWidth();
      int imageHeight = image.dataImage.getImageHeight();

      // The margin grows with the shift so that shifted pixels near the spot stay inside the crop:
      // offX = 1.3 gives ceil(1.3) + 2 = 4 pixels on each side.
      int borderX = (int) Math.ceil(Math.abs(offX)) + 2;
      int borderY = (int) Math.ceil(Math.abs(offY)) + 2;

      // Tighter bounds for the spot selection
      int blockY = (int)clickedCoords[0];
      int blockX = (int)clickedCoords[1];
      int spotY = (int)clickedCoords[2];
      int spotX = (int)clickedCoords[3];
      // Spot rectangle in image pixels as left, right, top, bottom; null when the grid has no line
      // coordinates for this spot.
      int[] coords = image.localizationPanel.getLineCoords(blockY, blockX, spotY, spotX, true, true);

      // No bounds for this spot
      if(coords == null){
        return true;
      }
      int spotLeft = coords[0];
      int spotRight = coords[1];
      int spotTop = coords[2];
      int spotBottom = coords[3];
      int spotWidth = spotRight - spotLeft;
      int spotHeight = spotBottom - spotTop;

      // Bounds for the image selection
      int left = Math.max(spotLeft - borderX, 1);
      int right = Math.min(spotRight + borderX, imageWidth - 1);
      int top = Math.max(spotTop - borderY, 1);
      int bottom = Math.min(spotBottom + borderY, imageHeight - 1);

      // The crop is clamped to start at 1 and stop before the last image row and column; if that
      // leaves nothing, the previous chart stays in place.
      if(left >= right || top >= bottom)
        return true;

      // Crop planes are laid out channel after channel, each spotWidthMargin * spotHeightMargin
      // ints, while all channels share one flag plane.
      int spotWidthMargin = right - left;
      int spotHeightMargin = bottom - top;
      int channelCount = image.dataImage.getImageCount();
      int[] croppedData = new int[channelCount * spotHeightMargin * spotWidthMargin];
      short[] croppedFlags = new short[spotHeightMargin * spotWidthMargin];
      // Load sub image
      for(int k = 0, index = 0; k < channelCount; k++, index += spotHeightMargin * spotWidthMargin){
        DataBufferUShort pixels = image.dataImage.getBuffer(k);
        for(int n = 0, i = top; i < bottom; i++){
          for(int j = left; j < right; j++){
            int value;
            croppedData[index + n] = value = pixels.getElem(i * imageWidth + j);
            // Saturation is ORed per pixel across all channels into the shared flag plane.
            croppedFlags[n] |= ((value == DataImage.maxPixelValue) ? saturatedFlag : plainFlag);
            n++;
          }
        }
      }
      // Shift the two channels in opposite directions
      ImageCy3Cy5.shiftIntPixels(croppedData, 0, spotWidthMargin, spotHeightMargin, (double)offX/2.0, (double)offY/2.0);
      // Each channel moves by half the shift in opposite directions: offX = 1.0 moves the first
      // plane by +0.5 and the plane starting at spotWidthMargin * spotHeightMargin by -0.5, one
      // pixel apart in total.
      ImageCy3Cy5.shiftIntPixels(croppedData, spotWidthMargin * spotHeightMargin,
          spotWidthMargin, spotHeightMargin, (double)(-offX)/2.0, (double)(-offY)/2.0);
      ImageCy3Cy5.shiftShortPixels(croppedFlags, spotWidthMargin, spotHeightMargin, (double)offX/2.0, (double)offY/2.0);
      // Copy the flags from the overview images
      for(int n = 0, i = top; i < bottom; i++){
        for(int j = left; j < right; j++){
          croppedFlags[n] = spotFlags[i * imageWidth + j];
          n++;
        }
      }

      // Title carries the stored RR and RS with three decimals, with NaN written out, which
      // computeResults stores for the native missing-value marker.
      float rr = results[selectedIndex + colRR];
      float rs = results[selectedIndex + colRS];
      String title = "RR = " + (Float.isNaN(rr) ? "NaN" : FileUtils.formatNumber(rr, 3)) + "; " +
          "RS = " + (Float.isNaN(rs) ? "NaN" : FileUtils.formatNumber(rs, 3));
      // The old chart is removed first. buildSpotChart returns null for an invalid selection,
      // which leaves the area empty. The spot lies at borderX, borderY inside the crop and is
      // spotWidth by spotHeight pixels in size.
      spotViewPanel.removeAll();
      ChartPanel panel = buildSpotChart(croppedData, croppedFlags,
          borderX, borderX + spotWidth, borderY, borderY + spotHeight, spotWidthMargin, spotHeightMargin, "Cy3", "Cy5", title, null);
      if(panel != null)
        spotViewPanel.add(panel, BorderLayout.CENTER);
      spotViewPanel.updateUI();
      // Show the spot region in the view
      try{
        // Clearing the canvas drops the previous masks so no stale flags are drawn over the new
        // crop; a failing reset is ignored.
        reset();
      }catch(Exception ex){}
      setSpotImages(croppedData, croppedFlags, spotWidthMargin, spotHeightMargin, borderX, borderX + spotWidth, borderY, borderY + spotHeight);
      return true;
    }

    // Copies the inclusive rectangle left..right, top..bottom of the first two crop planes into
    // 16-bit gray images and the matching flags into cropFlags, then hands both rasters to the
    // canvas. imageWidth and imageHeight are the crop's size, not the full image's. Example: left
    // 4 and right 14 give an 11-pixel-wide image.
    private void setSpotImages(int[] croppedData, short[] croppedFlags,
        int imageWidth, int imageHeight, int left, int right, int top, int bottom){
      int spotWidth = right - left + 1;
      int spotHeight = bottom - top + 1;
      // Spot frame in the new image's own pixels, from 1 to right - left on each axis, before
      // updateSpotTransform projects it through zoom and origin.
      rectLeft = 1;
      this.sourceLeft = 1;
      this.sourceRight = rectRight = right - left;
      rectTop = 1;
      this.sourceTop = 1;
      this.sourceBottom = rectBottom = bottom - top;
      BufferedImage[] images = new BufferedImage[2];
      images[0] = new BufferedImage(spotWidth, spotHeight, BufferedImage.TYPE_USHORT_GRAY);
      images[1] = new BufferedImage(spotWidth, spotHeight, BufferedImage.TYPE_USHORT_GRAY);
      // Exactly two planes are copied; index advances by one crop plane per channel.
      for(int index = 0, k = 0; k < images.length; k++, index += imageWidth * imageHeight){
        DataBuffer buffer = images[k].getRaster().getDataBuffer();
        for(int n = 0, i = top; i < bottom + 1; i++){
          for(int j = left; j < right + 1; j++){
            buffer.setElem(n, croppedData[index + i * imageWidth + j]);
            n++;
          }
        }
      }
      cropFlags = new short[spotWidth * spotHeight];
      for(int n = 0, i = top; i < bottom + 1; i++){
        for(int j = left; j < right + 1; j++){
          cropFlags[n] = croppedFlags[i * imageWidth + j];
          n++;
        }
      }
      // Together with a non-null scaledFlags this lets paintOverlay draw.
      loaded = true;
      // Update the ImageView
      setRasters(images[0].getRaster(), images[1].getRaster());
      refreshLayout();
      updateUI();
    }

    @Override
    protected void refreshLayout(){
      super.refreshLayout();
    }

    // Zoom and selection both rescale or move the view, so the spot frame and scaled mask are
    // recomputed after the base class has updated zoom and origin.
    @Override
    protected void onZoom(){
      super.onZoom();
      updateSpotTransform();
    }

    @Override
    protected void onSelection(){
      super.onSelection();
      updateSpotTransform();
    }

    // Projects the spot frame through the canvas zoom and origin and resamples cropFlags to the
    // whole view. Positive zoom magnifies by zoom, negative shrinks by |zoom|: zoom -2 gives
    // factor 0.5, so sourceLeft 9 with originX 1 maps to round(8 * 0.5) = 4.
    private void updateSpotTransform(){
      double factor = (zoom > 0) ? (double)zoom : 1.0/Math.abs(zoom);
      rectLeft = (int)Math.round((sourceLeft - originX) * factor);
      rectRight = (int)Math.round((sourceRight - originX) * factor);
      rectTop = (int)Math.round((sourceTop - originY) * factor);
      rectBottom = (int)Math.round((sourceBottom - originY) * factor);
      scaledWidth = viewWidth;
      scaledHeight = viewHeight;
      // Origin in screen pixels; resampleMask divides it by zoom again when magnifying.
      int x = (int)Math.round(originX * factor), y = (int)Math.round(originY * factor);
      scaledFlags = resampleMask(cropFlags, getImageWidth(), getImageHeight(), scaledWidth, scaledHeight, x, y, zoom);
    }

    // Draws on top of the base image in this order: grid frame, contours, outliers, saturated
    // pixels, so later layers cover earlier ones. The caller's colour is restored at the end.
    @Override
    protected void paintOverlay(Graphics g){
      // Let the ImageView paint the image data
      super.paintOverlay(g);
      // Draw the quantification results on top
      if(!loaded || scaledFlags == null)
        return;
      Graphics2D g2 = (Graphics2D)g;
      Color color = g2.getColor();
      // Grid
      if(image.localizationPanel.gridComputed && image.localizationPanel.showAdjustedGrid){
        g2.setColor((Color)image.colors.optionTable[image.colors.adjustedGridRow][ColorOptions.valueColumn]);
        g2.drawRect(rectLeft, rectTop, rectRight - rectLeft, rectBottom - rectTop);
      }
      // Contour passes: with contours alone only contourFlag is traced; with background alone
      // either bit counts, tracing the union; with both on, a second pass traces the background
      // bit after the first drew the spot contours. paintOverlays uses the same rule.
      if(showContours){
        g2.setColor((Color)image.colors.optionTable[image.colors.contoursRow][ColorOptions.valueColumn]);
        paintEdges(0, scaledWidth, 0, scaledHeight, scaledFlags, scaledWidth, scaledHeight, g2, contourFlag);
      }
      if(showBackContours && !showContours){
        g2.setColor((Color)image.colors.optionTable[image.colors.contoursRow][ColorOptions.valueColumn]);
        paintEdges(0, scaledWidth, 0, scaledHeight, scaledFlags, scaledWidth, scaledHeight, g2, backContourFlag | contourFlag);
      }
      if(showBackContours && showContours){
        g2.setColor((Color)image.colors.optionTable[image.colors.contoursRow][ColorOptions.valueColumn]);
        paintEdges(0, scaledWidth, 0, scaledHeight, scaledFlags, scaledWidth, scaledHeight, g2, backContourFlag);
      }
      // Saturated and outlier pixels
      if(showOutliers){
        g2.setColor((Color)image.colors.optionTable[image.colors.regressionOutliersRow][ColorOptions.valueColumn]);
        // Both loops stop at index 1, so the first row and column of the view are never marked.
        for(int i = scaledHeight - 1; i >= 1; i--){
          for(int j = scaledWidth - 1; j >= 1; j--){
            if((scaledFlags[i * scaledWidth + j] & outlierFlag) == outlierFlag)
              drawPoint(g2, j, i);
          }
        }
        // Saturated pixels are drawn after outliers, so they show where both flags are set.
        g2.setColor((Color)image.colors.optionTable[image.colors.saturatedPixelsRow][ColorOptions.valueColumn]);
        for(int i = scaledHeight - 1; i >= 1; i--){
          for(int j = scaledWidth - 1; j >= 1; j--){
            if((scaledFlags[i * scaledWidth + j] & saturatedFlag) == saturatedFlag)
              drawPoint(g2, j, i);
          }
        }
      }
      g2.setColor(color);
    }
  };

  // Highlighted spots and blocks, spots flagged for low quality
  public boolean[] highlightedSpots = null;
  /**
   * Entries index rows of image.arrayDesign.cellMap, rowLength spots per row; see paintFlagged.
   */
  public boolean[] highlightedBlocks = null;
  /**
   * One entry per spot in results order (results offset / valuesPerSpot), read by paintOverlays
   * for quality crosses; this class only ever assigns it null.
   */
  public boolean[] flaggedSpots = null;
  // Block y, x and Spot y, x coordinates for the selected spot
  private float[] clickedCoords;
  // x and y dimension of the results grid
  public int blockCols;
  /**
   * Grid size is copied from arrayDesign at the start of computeResults, so the indexing of the
   * current results does not follow later design changes.
   */
  public int blockRows;
  public int spotCols;
  public int spotRows;
  /**
   * Size of maskFlags, equal to the image view's width and height at the last rebuildMask.
   */
  private int maskWidth;
  private int maskHeight;
  // Block, Row, and Column strides
  private int blockStride;
  /**
   * Offsets into results: spotStride is one spot, colStride one row of spots, rowStride one whole
   * block, blockStride one row of blocks. With blockCols 4, spotRows 10, spotCols 12 and 42 values
   * these are 42, 504, 5040 and 20160, so block (1, 2), spot (3, 5) starts at 20160 + 10080 + 1512
   * + 210 = 31962.
   */
  private int rowStride;
  private int colStride;
  private int spotStride;
  // Index of the selected spot in the results array
  public int selectedIndex = -1;
  // A mask for contours, saturated and outlier pixels
  private short[] spotFlags = null;
  // Scaled mask according to zoom and offset
  private short[] maskFlags = null;
  // Channel shifts per block: current, default and saved
  private float[] fitCorrection = null;
  /**
   * All three hold an X then a Y shift per block at 2 * (blockY * blockCols + blockX).
   * fitCorrection is what the spinners edit and the close-up uses; defaultFit is passed to
   * quantifySpots, savedFit is written by the Save button, and the preset combo copies either one
   * into fitCorrection.
   */
  private float[] defaultFit = null;
  private float[] savedFit = null;
  // Complete results array
  public float[] results = null;
  // Number of values per spot
  public int valuesPerSpot = 42;
  // Column index map for the results
  public int colBlockY = 0;
  /**
   * Offsets of each value within one spot's valuesPerSpot floats; they must stay in step with the
   * order of columnSpecs, which names them for file headers.
   */
  public int colBlockX = 1;
  public int colSpotY = 2;
  public int colSpotX = 3;
  public int colRR = 4;
  public int colBeta = 5;
  public int colSdRR = 6;
  public int colDfRR = 7;
  public int colRS = 8;
  public int colSdRS = 9;
  public int colOverallQuality = 10;
  public int colManual = 11;
  public int colQDetermination = 12;
  public int colQDurbinWatson = 13;
  public int colQContamination = 14;
  public int colQDiameter = 15;
  public int colQGSymmetry = 16;
  public int colQISymmetry = 17;
  public int colQCVRatios = 18;
  public int colQRBackground = 19;
  public int colQABackground = 20;
  public int colDetermination = 21;
  public int colDurbinWatson = 22;
  public int colContamination = 23;
  public int colDiameter = 24;
  public int colGSymmetry = 25;
  public int colISymmetry = 26;
  public int colCVRatios = 27;
  public int colRBackground = 28;
  public int colABackground = 29;
  public int colSCy3 = 30;
  public int colSCy5 = 31;
  public int colSCy3Sd = 32;
  public int colSCy5Sd = 33;
  public int colSCy3Pixels = 34;
  public int colSCy5Pixels = 35;
  public int colBCy3 = 36;
  public int colBCy5 = 37;
  public int colBCy3Sd = 38;
  public int colBCy5Sd = 39;
  public int colBCy3Pixels = 40;
  public int colBCy5Pixels = 41;
  /**
   * One entry per results column, in column order: the header name and whether writeSpotResults
   * exports it (Y) or not (N). The four coordinate columns and Beta, SdRR, DfRR and SdRS are kept
   * out of the text file.
   */
  public String[][] columnSpecs = {
      {"BlockY", "N"}, {"BlockX", "N"}, {"SpotY", "N"}, {"SpotX", "N"},
      {"RR", "Y"}, {"Beta", "N"}, {"SdRR", "N"}, {"DfRR", "N"}, {"RS", "Y"}, {"SdRS", "N"},
      {"Overall Quality", "Y"}, {"Manual", "Y"},
      {"Q Determination", "Y"}, {"Q DurbinWatson", "Y"}, {"Q Contamination", "Y"},
      {"Q Diameter", "Y"}, {"Q GSymmetry", "Y"}, {"Q ISymmetry", "Y"},
      {"Q CVRatios", "Y"}, {"Q RBackground", "Y"}, { "Q ABackground", "Y"},
      {"Determination", "Y"}, {"DurbinWatson", "Y"}, {"Contamination", "Y"},
      {"Diameter", "Y"}, {"GSymmetry", "Y"}, {"ISymmetry", "Y"}, {"CVRatios", "Y"},
      {"RBackground", "Y"}, { "ABackground", "Y"},
      {"S Cy3", "Y"}, {"S Cy5", "Y"}, {"S Cy3 Sd", "Y"}, {"S Cy5 Sd", "Y"},
      {"S Cy3 Pixels", "Y"}, {"S Cy5 Pixels", "Y"},
      {"B Cy3", "Y"}, {"B Cy5", "Y"}, {"B Cy3 Sd", "Y"}, {"B Cy5 Sd", "Y"},
      {"B Cy3 Pixels", "Y"}, {"B Cy5 Pixels", "Y"}
  };
  // Spinner data
  private SpinnerNumberModel manualQualityModel = new SpinnerNumberModel(0d, -1d, 1d, 0.1d);
  /**
   * Manual quality ranges from -1 to 1 in 0.1 steps; the shift spinners are unbounded with
   * 0.1-pixel steps.
   */
  private SpinnerNumberModel shiftXModel = new SpinnerNumberModel(new Double(0.0), null, null, new Double(0.1));
  private SpinnerNumberModel shiftYModel = new SpinnerNumberModel(new Double(0.0), null, null, new Double(0.1));
  /**
   * Popup slider opened by a right click on a spot; it writes to manualQualityModel, so its
   * changes go through the same listener as the spinner.
   */
  private ManualQualityDialog manualQualityDialog = new ManualQualityDialog();
  // Presets for the channel shifts
  private String[] fitOptions = {"Default", "Saved", "=0"};
  
  // External progress bar used during quantification
  public JProgressBar progressBar = null;

  // Components of the GUI
  JPanel statusPanel = new JPanel();
  ImageIcon emptyIcon;
  ImageIcon saveIcon;
  ImageIcon quantIcon;
  ImageIcon quantDisabledIcon;
  ImageIcon contourIcon;
  ImageIcon contourDisabledIcon;
  ImageIcon contourSelectedIcon;
  ImageIcon backContourIcon;
  ImageIcon backContourDisabledIcon;
  ImageIcon backContourSelectedIcon;
  ImageIcon qualityIcon;
  ImageIcon qualityDisabledIcon;
  ImageIcon qualitySelectedIcon;
  ImageIcon outlierIcon;
  ImageIcon outlierDisabledIcon;
  ImageIcon outlierSelectedIcon;
  JMenuItem resultsMenuItem = new JMenuItem();
  JButton saveResultsButton = new JButton();
  JButton analysisFileButton = new JButton();
  JCheckBox selectOnExitCheckBox = new JCheckBox();
  JMenuItem spotQuantMenuItem = new JMenuItem();
  JButton spotQuantButton = new JButton();
  JToggleButton contoursToggle = new JToggleButton();
  JToggleButton backContoursToggle = new JToggleButton();
  JToggleButton outliersToggle = new JToggleButton();
  JToggleButton qualityToggle = new JToggleButton();
  BorderLayout statusLayout = new BorderLayout();
  BorderLayout mainLayout = new BorderLayout();
  JPanel centerPanel = new JPanel();
  BorderLayout centerLayout = new BorderLayout();
  JPanel infoPanel = new JPanel();
  GridLayout infoGrid = new GridLayout();
  JLabel spotLabel = new JLabel();
  JLabel blockLabel = new JLabel();
  BorderLayout qualityLayout = new BorderLayout();
  JPanel topPanel = new JPanel();
  JPanel splitPanel = new JPanel();
  JSplitPane verticalSplit = new JSplitPane();
  BorderLayout splitLayout = new BorderLayout();
  JSplitPane topSplit = new JSplitPane();
  JPanel leftPanel = new JPanel();
  BorderLayout leftLayout = new BorderLayout();
  JPanel leftCenterPanel = new JPanel();
  JScrollPane scrollPane = new JScrollPane();
  BorderLayout scrollLayout = new BorderLayout();
  BorderLayout bottomLayout = new BorderLayout();
  JLabel nameLabel = new JLabel();
  JPanel northPanel = new JPanel();
  BorderLayout northLayout = new BorderLayout();
  JSplitPane shiftSplit = new JSplitPane();
  JPanel shiftLeftPanel = new JPanel();
  BorderLayout shiftLeftLayout = new BorderLayout();
  JPanel shiftRightPanel = new JPanel();
  BorderLayout shiftRightLayout = new BorderLayout();
  JSpinner manualSpinner = new JSpinner(manualQualityModel);
  JLabel qualityLabel = new JLabel();
  JPanel qualityPanel = new JPanel();
  JTextField qualityField = new JTextField();
  GridLayout qualityGrid = new GridLayout();
  GridLayout manualGrid = new GridLayout();
  JLabel manualLabel = new JLabel();
  JPanel manualPanel = new JPanel();
  JPanel controlsPanel = new JPanel();
  GridLayout manualPanelGrid = new GridLayout();
  JPanel bottomPanel = new JPanel();
  BorderLayout bottomPanelLayout = new BorderLayout();
  JSplitPane bottomSplit = new JSplitPane();
  BorderLayout rightLayout = new BorderLayout();
  JPanel spotViewPanel = new JPanel();
  BorderLayout spotViewLayout = new BorderLayout();
  JPanel fitPanelHolder = new JPanel();
  BorderLayout fitLayout = new BorderLayout();
  JPanel shiftSpinnersPanel = new JPanel();
  JPanel shiftXPanel = new JPanel();
  JPanel searchPanel = new JPanel();
  GridLayout shiftXGrid = new GridLayout();
  GridLayout shiftYGrid = new GridLayout();
  JLabel shiftXLabel = new JLabel();
  JLabel shiftYLabel = new JLabel();
  JSpinner shiftXSpinner = new JSpinner(shiftXModel);
  JSpinner shiftYSpinner = new JSpinner(shiftYModel);
  JCheckBox searchShiftBox = new JCheckBox();
  GridLayout searchGrid = new GridLayout();
  JPanel spacerPanel = new JPanel();
  JPanel resetPanel = new JPanel();
  GridLayout resetGrid = new GridLayout();
  JButton resetManualButton = new JButton();
  private JPanel savePanel = new JPanel();
  private GridLayout saveGrid = new GridLayout();
  private JComboBox fitCombo = new JComboBox(fitOptions);
  private JButton saveShiftButton = new JButton();

  public String getModuleName(){
    return moduleTitle;
  }

  /**
   * The owner must be non-null: jbInit ends with updateEnabledState, which reads image.readOnly.
   */
  public SpotQuantificationPanel(ImageCy3Cy5 owner) {
    this.image = owner;
    try{
      jbInit();
    }catch(Exception ex){
      ex.printStackTrace();
    }
  }

  /**
   * Loads icons, wires widgets into the nested split layout and installs the spinner listeners
   * that write back into results and fitCorrection; the panel starts with every results control
   * disabled.
   */
  private void jbInit() throws Exception {
    statusPanel.setLayout(statusLayout);
    statusPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    // Icons are class resources; each Class object is looked up by name once and cached in the
    // static fields at the end of the class.
    saveIcon = new ImageIcon((appStartClass == null ? appStartClass = loadClass("Main.AppStart") : appStartClass).getResource("SaveAs.png"));
    emptyIcon = new ImageIcon((imageCy3Cy5Class == null ? imageCy3Cy5Class = loadClass("Model.Image.ImageCy3Cy5") : imageCy3Cy5Class).getResource("Empty.png"));
    quantIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16_Quantification_2.png"));
    quantDisabledIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16d_Quantification_2.png"));
    contourIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16_ShowContour.png"));
    contourDisabledIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16d_ShowContour.png"));
    contourSelectedIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16p_ShowContour.png"));
    backContourIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16_ShowBackContour.png"));
    backContourDisabledIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16d_ShowBackContour.png"));
    backContourSelectedIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16p_ShowBackContour.png"));
    outlierIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16_ShowOutliers.png"));
    outlierDisabledIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16d_ShowOutliers.png"));
    outlierSelectedIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16p_ShowOutliers.png"));
    qualityIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16_ShowQuality.png"));
    qualityDisabledIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16d_ShowQuality.png"));
    qualitySelectedIcon = new ImageIcon((selfClass == null ?
        selfClass = loadClass("Model.Image.Cy3Cy5.SpotQuantificationPanel") : selfClass).getResource("grid16p_ShowQuality.png"));

    resultsMenuItem.setIcon(saveIcon);
    resultsMenuItem.setText("Results ...");
    resultsMenuItem.setAccelerator(KeyStroke.getKeyStroke("control S"));
    resultsMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onResultsMenuClicked(e);
      }
    });
    saveResultsButton.setToolTipText("Save Results ...");
    saveResultsButton.setIcon(saveIcon);
    saveResultsButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onSaveResultsClicked(e);
      }
    });
    analysisFileButton.setText("Analysis File ...");
    analysisFileButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onAnalysisFileClicked(e);
      }
    });
    spotQuantMenuItem.setText("Spot Quantification");
    spotQuantMenuItem.setDisabledIcon(quantDisabledIcon);
    spotQuantMenuItem.setIcon(quantIcon);
    spotQuantMenuItem.setAccelerator(KeyStroke.getKeyStroke("F4"));
    spotQuantMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onQuantifyClicked(e);
      }
    });
    spotQuantButton.setToolTipText("Spot Quantification");
    spotQuantButton.setVerifyInputWhenFocusTarget(true);
    spotQuantButton.setDisabledIcon(quantDisabledIcon);
    spotQuantButton.setIcon(quantIcon);
    spotQuantButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onSpotQuantClicked(e);
      }
    });
    contoursToggle.setToolTipText("Show/Hide Spot Contours");
    contoursToggle.setDisabledIcon(contourDisabledIcon);
    contoursToggle.setIcon(contourIcon);
    contoursToggle.setSelectedIcon(contourSelectedIcon);
    contoursToggle.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onContoursToggled(e);
      }
    });
    backContoursToggle.setToolTipText("Show/Hide Background Contours");
    backContoursToggle.setDisabledIcon(backContourDisabledIcon);
    backContoursToggle.setIcon(backContourIcon);
    backContoursToggle.setSelectedIcon(backContourSelectedIcon);
    backContoursToggle.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onBackContoursToggled(e);
      }
    });
    outliersToggle.setToolTipText("Show/Hide Outlier Pixels");
    outliersToggle.setDisabledIcon(outlierDisabledIcon);
    outliersToggle.setIcon(outlierIcon);
    outliersToggle.setSelectedIcon(outlierSelectedIcon);
    outliersToggle.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onOutliersToggled(e);
      }
    });
    qualityToggle.setIcon(qualityIcon);
    qualityToggle.setSelectedIcon(qualitySelectedIcon);
    qualityToggle.setToolTipText("Show/Hide Quality Markers");
    qualityToggle.setDisabledIcon(qualityDisabledIcon);
    qualityToggle.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onQualityToggled(e);
      }
    });
    this.setLayout(mainLayout);
    this.setPreferredSize(new Dimension(156, 30));
    spotView.setMinimumSize(new Dimension(0, 0));
    centerPanel.setLayout(centerLayout);
    infoPanel.setLayout(infoGrid);
    spotLabel.setBorder(BorderFactory.createLoweredBevelBorder());
    spotLabel.setHorizontalAlignment(SwingConstants.CENTER);
    spotLabel.setText("Sp (Y: -; X: -)");
    blockLabel.setBorder(BorderFactory.createLoweredBevelBorder());
    blockLabel.setHorizontalAlignment(SwingConstants.CENTER);
    blockLabel.setText("Bl (Y: -; X: -)");
    topPanel.setLayout(qualityLayout);
    topPanel.setMinimumSize(new Dimension(0, 0));
    splitPanel.setLayout(splitLayout);
    verticalSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
    verticalSplit.setDividerSize(3);
    topSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
    topSplit.setMinimumSize(new Dimension(0, 0));
    topSplit.setDividerSize(3);
    leftPanel.setLayout(leftLayout);
    leftCenterPanel.setLayout(scrollLayout);
    nameLabel.setFont(new Font("Dialog", 1, 11));
    nameLabel.setForeground(Color.red);
    nameLabel.setBorder(BorderFactory.createLoweredBevelBorder());
    nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
    nameLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
    nameLabel.setText("No Name");
    northPanel.setLayout(northLayout);
    fitPanelHolder.setLayout(fitLayout);
    shiftLeftPanel.setLayout(shiftLeftLayout);
    shiftSplit.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
    shiftSplit.setDividerSize(3);
    bottomPanel.setLayout(bottomPanelLayout);
    spotViewPanel.setLayout(rightLayout);
    spotViewPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    spotViewPanel.setMinimumSize(new Dimension(0, 0));
    bottomSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
    bottomSplit.setDividerSize(3);
    shiftRightPanel.setMinimumSize(new Dimension(0, 0));
    shiftXPanel.setLayout(shiftXGrid);
    shiftSpinnersPanel.setLayout(shiftYGrid);
    shiftXLabel.setHorizontalAlignment(SwingConstants.CENTER);
    shiftXLabel.setText("Shift X");
    shiftYLabel.setHorizontalAlignment(SwingConstants.CENTER);
    shiftYLabel.setText("Shift Y");
    searchShiftBox.setHorizontalAlignment(SwingConstants.LEFT);
    searchShiftBox.setHorizontalTextPosition(SwingConstants.LEADING);
    searchShiftBox.setText("Search for Shift");
    searchShiftBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onSearchShiftChanged(e);
      }
    });
    searchPanel.setLayout(searchGrid);
    resetPanel.setLayout(resetGrid);
    resetManualButton.setText("Reset Manual");
    resetManualButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onResetManual(e);
      }
    });
    fitCombo.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onFitChanged(e);
      }
    });
    saveShiftButton.setText("Save");
    saveShiftButton.setToolTipText("Save Current Shift Settings");
    saveShiftButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onSaveFit(e);
      }
    });
    savePanel.setLayout(saveGrid);
    shiftSplit.add(shiftLeftPanel, JSplitPane.LEFT);
    shiftSplit.add(shiftRightPanel, JSplitPane.RIGHT);
    shiftRightPanel.setLayout(shiftRightLayout);
    qualityLabel.setHorizontalAlignment(SwingConstants.CENTER);
    qualityLabel.setText("Quality");
    qualityPanel.setLayout(qualityGrid);
    qualityField.setForeground(Color.blue);
    qualityField.setEditable(false);
    qualityField.setText("");
    manualGrid.setColumns(1);
    manualGrid.setRows(8);
    manualLabel.setHorizontalAlignment(SwingConstants.CENTER);
    manualLabel.setText("Manual");
    manualPanel.setLayout(manualPanelGrid);
    controlsPanel.setLayout(manualGrid);

    this.add(centerPanel, BorderLayout.CENTER);
    // Writes the spinner value into the selected spot's Manual column and reruns the quality fit;
    // fit errors are swallowed. Nothing happens while updateSelectedSpot loads a score or when no
    // spot is selected.
    manualQualityModel.addChangeListener(new ChangeListener(){
      public void stateChanged(ChangeEvent e){
        if(settingManual)
          return;
        if(selectedIndex > -1){
          results[selectedIndex + colManual] = ((Double)manualQualityModel.getValue()).floatValue();
          try{fitPanel.onFit();}catch(Exception ex){}
        }
      }
    });
    // The block's Y shift sits at the odd index 2 * (blockY * blockCols + blockX) + 1, e.g. 13 for
    // block (1, 2) with 4 block columns. The new pair is tried through onHover and stored only if
    // it succeeds; otherwise the spinner is set back, which fires this listener again with the old
    // value.
    shiftYModel.addChangeListener(new ChangeListener(){
      public void stateChanged(ChangeEvent e){
        if(!isValidSelection(clickedCoords) || fitCorrection == null)
          return;
        int y = (int)clickedCoords[0];
        int x = (int)clickedCoords[1];
        int offset = 2 * (y * blockCols + x) + 1;
        float prev = fitCorrection[offset];
        float valueX = ((Double)shiftXModel.getValue()).floatValue();
        float valueY = ((Double)shiftYModel.getValue()).floatValue();
        if(spotView.onHover(valueX, valueY))
          fitCorrection[offset] = valueY;
        else // Set previous value into model since new shift failed the fit
          shiftYModel.setValue(new Double(prev));
      }
    });
    // X shift counterpart at the even index 2 * (blockY * blockCols + blockX), e.g. 12 for block
    // (1, 2) with 4 block columns, with the same try-then-store or revert rule.
    shiftXModel.addChangeListener(new ChangeListener(){
      public void stateChanged(ChangeEvent e){
        if(!isValidSelection(clickedCoords) || fitCorrection == null)
          return;
        int y = (int)clickedCoords[0];
        int x = (int)clickedCoords[1];
        int offset = 2 * (y * blockCols + x);
        float prev = fitCorrection[offset];
        float valueX = ((Double)shiftXModel.getValue()).floatValue();
        float valueY = ((Double)shiftYModel.getValue()).floatValue();
        if(spotView.onHover(valueX, valueY))
          fitCorrection[offset] = valueX;
        else
          shiftXModel.setValue(new Double(prev));
      }
    });
    centerPanel.add(infoPanel, BorderLayout.NORTH);
    infoPanel.add(blockLabel, null);
    infoPanel.add(spotLabel, null);
    infoPanel.add(nameLabel, null);
    centerPanel.add(splitPanel, BorderLayout.CENTER);
    splitPanel.add(verticalSplit, BorderLayout.CENTER);
    verticalSplit.add(topPanel, JSplitPane.TOP);
    topPanel.add(topSplit, BorderLayout.CENTER);
    topSplit.add(leftPanel, JSplitPane.LEFT);
    leftPanel.add(leftCenterPanel, BorderLayout.CENTER);
    topSplit.add(spotViewPanel, JSplitPane.RIGHT);
    northPanel.add(shiftSplit, BorderLayout.CENTER);
    shiftRightPanel.add(controlsPanel, BorderLayout.NORTH);
    qualityPanel.add(qualityLabel, null);
    qualityPanel.add(qualityField, null);
    shiftXPanel.add(shiftXLabel, null);
    shiftXPanel.add(shiftXSpinner, null);
    shiftSpinnersPanel.add(shiftYLabel, null);
    shiftSpinnersPanel.add(shiftYSpinner, null);
    verticalSplit.add(bottomPanel, JSplitPane.BOTTOM);
    bottomPanel.add(bottomSplit, BorderLayout.CENTER);
    bottomSplit.add(northPanel, JSplitPane.TOP);
    bottomSplit.add(fitPanelHolder, JSplitPane.BOTTOM);
    fitPanelHolder.add(fitPanel, BorderLayout.CENTER);
    manualPanel.add(manualLabel, null);
    manualPanel.add(manualSpinner, null);
    controlsPanel.add(resetPanel, null);
    resetPanel.add(resetManualButton, null);
    controlsPanel.add(manualPanel, null);
    controlsPanel.add(qualityPanel, null);
    controlsPanel.add(spacerPanel, null);
    controlsPanel.add(searchPanel, null);
    searchPanel.add(searchShiftBox, null);
    savePanel.add(saveShiftButton);
    savePanel.add(fitCombo);
    controlsPanel.add(shiftXPanel, null);
    controlsPanel.add(shiftSpinnersPanel, null);
    controlsPanel.add(savePanel);
    shiftLeftPanel.add(spotView, BorderLayout.CENTER);
    // The left pane of topSplit shows the FitLimits limit table inside a scroll pane.
    leftCenterPanel.removeAll();
    leftCenterPanel.add(scrollPane, BorderLayout.CENTER);
    scrollPane.getViewport().removeAll();
    scrollPane.getViewport().add(fitPanel.limitTableView, null);
    // Both flags start false, so updateEnabledState disables every quantification control until a
    // run or readState sets them.
    quantificationReady = false;
    hasResults = false;
    updateEnabledState();
  }

  ////////////////////////////////////////////////////////////////////////
  //
  // State Handling
  //
  ////////////////////////////////////////////////////////////////////////
  public void configure(String context, TreeMap map) throws Exception{
    // Each preference is read from the map under context and module name with the current field
    // value as fallback, so the field defaults apply on first use. Options, fit parameters and
    // spotView are configured from the same map.
    topSplitDivider = FileUtils.getOrPutInt(map, context, getModuleName(), topSplitKey, topSplitDivider);
    leftSplitDivider = FileUtils.getOrPutInt(map, context, getModuleName(), leftSplitKey, leftSplitDivider);
    shiftSplitDivider = FileUtils.getOrPutInt(map, context, getModuleName(), shiftSplitKey, shiftSplitDivider);
    qualitySplitDivider = FileUtils.getOrPutInt(map, context, getModuleName(), qualitySplitKey, qualitySplitDivider);
    showContours = FileUtils.getOrPutBoolean(map, context, getModuleName(), contoursToggleKey, showContours);
    showBackContours = FileUtils.getOrPutBoolean(map, context, getModuleName(), backContoursKey, showBackContours);
    showOutliers = FileUtils.getOrPutBoolean(map, context, getModuleName(), outliersKey, showOutliers);
    showQuality = FileUtils.getOrPutBoolean(map, context, getModuleName(), qualityKey, showQuality);
    selectFileNameOnExit = FileUtils.getOrPutBoolean(map, context, getModuleName(), selectFileNameOnExitKey, selectFileNameOnExit);
    options.loadOptions("OptionsForCy3Cy5Quantification", map);
    fitPanel.loadParameters("OptionsForCy3Cy5QualityFit", map);
    spotView.configure(context + getModuleName(), map);
  }

  /**
   * Pushes the configured dividers and toggle states into the widgets, so call it after configure.
   * The background-contour toggle is hidden whatever its stored state, so showBackContours changes
   * only through preferences.
   */
  public void restoreView() throws Exception{
    // Restore the previous pane divider locations
    verticalSplit.setDividerLocation(topSplitDivider);
    topSplit.setDividerLocation(leftSplitDivider);
    shiftSplit.setDividerLocation(shiftSplitDivider);
    bottomSplit.setDividerLocation(qualitySplitDivider);
    contoursToggle.setSelected(showContours);
    backContoursToggle.setSelected(showBackContours);
    backContoursToggle.setVisible(false);
    outliersToggle.setSelected(showOutliers);
    qualityToggle.setSelected(showQuality);
    selectOnExitCheckBox.setSelected(selectFileNameOnExit);
    // The checkbox mirrors the option table cell rather than a field of this panel.
    syncSearchShiftBox();
    fitPanel.reloadParameters();
    spotView.restoreView();
  }

  /**
   * Reverse of restoreView; it also aborts a running quality fit before the view state is
   * captured.
   */
  public void captureView() throws Exception{
    topSplitDivider = verticalSplit.getDividerLocation();
    leftSplitDivider = topSplit.getDividerLocation();
    shiftSplitDivider = shiftSplit.getDividerLocation();
    qualitySplitDivider = bottomSplit.getDividerLocation();
    showContours = contoursToggle.isSelected();
    showBackContours = backContoursToggle.isSelected();
    showOutliers = outliersToggle.isSelected();
    showQuality = qualityToggle.isSelected();
    selectFileNameOnExit = selectOnExitCheckBox.isSelected();
    fitPanel.abortFit();
    spotView.captureView();
  }

  /**
   * Saves the current state of the quantification panel to stream.
   * @param out ObjectOutputStream
   * @throws Exception
   */
  public void writeState(ObjectOutputStream out) throws Exception{
    // Results file and divider locations
    out.writeObject(resultsPath);
    // Write order is the stream format: readState reads the same objects in the same sequence, so
    // any change must be made in both methods. Numbers and booleans go out boxed as objects.
    out.writeObject(new Integer(topSplitDivider));
    out.writeObject(new Integer(leftSplitDivider));
    out.writeObject(new Integer(shiftSplitDivider));
    out.writeObject(new Integer(qualitySplitDivider));
    // Grid and block layout
    out.writeObject(new Integer(blockCols));
    out.writeObject(new Integer(blockRows));
    out.writeObject(new Integer(spotCols));
    out.writeObject(new Integer(spotRows));
    out.writeObject(new Integer(blockStride));
    out.writeObject(new Integer(rowStride));
    out.writeObject(new Integer(colStride));
    out.writeObject(new Integer(spotStride));
    // Quantification results
    out.writeObject(spotFlags);
    // Arrays are written whole, null included, so a panel without results round-trips as nulls.
    out.writeObject(clickedCoords);
    out.writeObject(results);
    out.writeObject(fitCorrection);
    out.writeObject(defaultFit);
    out.writeObject(savedFit);
    out.writeObject(new Integer(fitCombo.getSelectedIndex()));
    // Associated views and quality fit results
    spotView.writeState(out);
    // The nested views write their own sections in the middle of the stream, so their formats are
    // part of this one.
    fitPanel.writeState(out);
    // Current state of the panel
    out.writeObject(new Boolean(hasResults));
    out.writeObject(new Boolean(quantificationReady));
    // Highlighted spots
    out.writeObject(highlightedSpots);
    // Analysis file settings
    out.writeObject(new Boolean(selectFileNameOnExit));
    // Options for quantification
    options.writeOptions(out);
  }

  /**
   * Replaces the current state of the quantification panel with information
   * read from stream.
   * @param in ObjectInputStream
   * @throws Exception
   */
  public void readState(ObjectInputStream in) throws Exception{
    // Results file and divider locations
    resultsPath = (String)in.readObject();
    // Reads in exactly the order writeState writes; a stream with a different layout fails with a
    // ClassCastException on the first mismatched cast.
    topSplitDivider = ((Integer)in.readObject()).intValue();
    leftSplitDivider = ((Integer)in.readObject()).intValue();
    shiftSplitDivider = ((Integer)in.readObject()).intValue();
    qualitySplitDivider = ((Integer)in.readObject()).intValue();
    // Grid and block layout
    blockCols = ((Integer)in.readObject()).intValue();
    blockRows = ((Integer)in.readObject()).intValue();
    spotCols = ((Integer)in.readObject()).intValue();
    spotRows = ((Integer)in.readObject()).intValue();
    blockStride = ((Integer)in.readObject()).intValue();
    rowStride = ((Integer)in.readObject()).intValue();
    colStride = ((Integer)in.readObject()).intValue();
    spotStride = ((Integer)in.readObject()).intValue();
    // Quantification results
    spotFlags = (short[])in.readObject();
    clickedCoords = (float[])in.readObject();
    results = (float[])in.readObject();
    fitCorrection = (float[])in.readObject();
    defaultFit = (float[])in.readObject();
    savedFit = (float[])in.readObject();
    // Without this guard the combo's action listener would copy defaultFit or savedFit over the
    // fitCorrection just restored.
    notifyListeners = false;
    fitCombo.setSelectedIndex(((Integer)in.readObject()).intValue());
    notifyListeners = true;
    // Associated views and quality fit results
    spotView.readState(in);
    fitPanel.readState(in);
    // Current state of the panel
    hasResults = ((Boolean)in.readObject()).booleanValue();
    quantificationReady = ((Boolean)in.readObject()).booleanValue();
    // Highlighted spots
    highlightedSpots = (boolean[])in.readObject();
    // Analysis file settings
    selectFileNameOnExit = ((Boolean)in.readObject()).booleanValue();
    // Options for quantification
    options.readOptions(in);
    // Quality statistics and the fit are recomputed rather than read, and the close-up is rebuilt
    // when the stored selection still fits the restored grid.
    fitPanel.updateStatistics();
    if(hasResults)
      fitPanel.onFit();
    if(isValidSelection(clickedCoords))
      updateSelectedSpot();
  }

  ////////////////////////////////////////////////////////////////////////
  //
  // User Interface
  //
  ////////////////////////////////////////////////////////////////////////
  void onSearchShiftChanged(ActionEvent e) {
    // Stores the checkbox state into the options table cell at valueIndex, the same cell
    // syncSearchShiftBox reads back.
    options.optionTable[options.valueIndex][options.valueColumn] = new Boolean(searchShiftBox.isSelected());
  }

  public void syncSearchShiftBox() {
    searchShiftBox.setSelected(((Boolean)options.optionTable[options.valueIndex][options.valueColumn]).booleanValue());
  }

  /**
   * Rebuilds and repaints the image, then refreshes the close-up when the selection is still
   * valid.
   */
  public void refreshImage(){
    if(image != null)
      image.rebuildImage();
    if(image.dataImage != null && image.showImage)
      image.dataImage.repaint();
    if(isValidSelection(clickedCoords))
      updateSelectedSpot();
  }

  /**
   * Drops the highlight sets but keeps the results; the fit view and the selected spot are
   * redrawn.
   */
  public void resetQuantification(){
    highlightedBlocks = null;
    highlightedSpots = null;
    updateEnabledState();
    fitPanel.refreshView();
    if(isValidSelection(clickedCoords))
      updateSelectedSpot();
  }

  ////////////////////////////////////////////////////////////////////////
  //
  // Handles for image panel actions
  //
  ////////////////////////////////////////////////////////////////////////
  public void addOptionComponents(ArrayList components) {
    // File controls are offered only when there are results to save.
    if(hasResults){
      JPanel fileControls = new JPanel(new GridLayout(1, 2, 1, 1));
      selectOnExitCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
      fileControls.add(analysisFileButton);
      fileControls.add(selectOnExitCheckBox);
      components.add(fileControls);
    }
  }

  /**
   * Saves on the calling thread so the file exists before exit; returns the failure text or null.
   */
  public String getExitMessage() {
    lastMessage = null;
    if(hasResults && selectOnExitCheckBox.isSelected())
      saveResultsAsync(true);
    return lastMessage;
  }

  ////////////////////////////////////////////////////////////////////////
  //
  // Handles for menu building of the main frame
  //
  ////////////////////////////////////////////////////////////////////////
  public void addViewMenuItems(JMenu menu) {}

  public void addFileMenuItems(JMenu menu) {
    menu.add(resultsMenuItem);
  }

  public void addToolsMenuItems(JMenu menu) {}

  /**
   * A separator goes first only when other modules have already added items.
   */
  public void addQuantificationMenuItems(JMenu menu) {
    if(menu.getItemCount() > 0)
      menu.addSeparator();
    menu.add(spotQuantMenuItem);
    menu.addSeparator();
    menu.add(fitPanel.fitLimitsMenuItem);
    menu.add(fitPanel.initLimitsMenuItem);
  }

  ////////////////////////////////////////////////////////////////////////
  //
  // Handle to access toolbar of the main frame
  //
  ////////////////////////////////////////////////////////////////////////
  public void addToolBarItems(JToolBar toolBar) {
    if(toolBar.getComponentCount() > 0)
      toolBar.addSeparator();
    toolBar.add(spotQuantButton);
    toolBar.add(contoursToggle);
    toolBar.add(backContoursToggle);
    toolBar.add(outliersToggle);
    toolBar.add(qualityToggle);
    toolBar.addSeparator();
    toolBar.add(fitPanel.fitLimitsButton);
    toolBar.add(fitPanel.initLimitsButton);
    toolBar.addSeparator();
    toolBar.add(saveResultsButton, null);
  }

  ////////////////////////////////////////////////////////////////////////
  //
  // Handle to access the main frame to enable/disable components
  //
  ////////////////////////////////////////////////////////////////////////
  public void addToPanel(JPanel parent) {
    parent.add(statusPanel, null);
    parent.add(fitPanel.tablePanel, null);
  }

  /**
   * Every control except the quantification button and menu item needs a finished run; those two
   * need only quantificationReady, so a first run is possible without results. Per-spot controls
   * (quality, shifts, manual) also need selectedIndex >= 0, and a read-only image disables
   * everything.
   */
  public void updateEnabledState(){
    boolean disableView = image.readOnly;
    resultsMenuItem.setEnabled(quantificationReady && hasResults && !disableView);
    saveResultsButton.setEnabled(quantificationReady && hasResults && !disableView);
    spotQuantButton.setEnabled(quantificationReady && !disableView);
    spotQuantMenuItem.setEnabled(quantificationReady && !disableView);
    contoursToggle.setEnabled(quantificationReady && hasResults && !disableView);
    backContoursToggle.setEnabled(quantificationReady && hasResults && !disableView);
    qualityToggle.setEnabled(quantificationReady && hasResults && !disableView);
    outliersToggle.setEnabled(quantificationReady && hasResults && !disableView);
    qualityLabel.setEnabled(quantificationReady && hasResults && !disableView && selectedIndex >= 0);
    qualityField.setEnabled(quantificationReady && hasResults && !disableView && selectedIndex >= 0);
    saveShiftButton.setEnabled(quantificationReady && hasResults && !disableView);
    fitCombo.setEnabled(quantificationReady && hasResults && !disableView);
    shiftXLabel.setEnabled(quantificationReady && hasResults && !disableView && selectedIndex >= 0);
    shiftXSpinner.setEnabled(quantificationReady && hasResults && !disableView && selectedIndex >= 0);
    shiftYLabel.setEnabled(quantificationReady && hasResults && !disableView && selectedIndex >= 0);
    shiftYSpinner.setEnabled(quantificationReady && hasResults && !disableView && selectedIndex >= 0);
    manualLabel.setEnabled(quantificationReady && hasResults && !disableView && selectedIndex >= 0);
    manualSpinner.setEnabled(quantificationReady && hasResults && !disableView && selectedIndex >= 0);
    resetManualButton.setEnabled(quantificationReady && hasResults && !disableView);
    fitPanel.disabled = disableView;
    fitPanel.editable = hasResults;
    fitPanel.updateEnabledStates();
  }

  ////////////////////////////////////////////////////////////////////////
  //
  // Quantification Algorithms
  //
  ////////////////////////////////////////////////////////////////////////
  /**
   * Removes the results from the GridPanel and sets all computed internal data
   * to null. Removes any views of the data from their respective panels.
   */
  public void clearResults() throws Exception{
    // Clears views, then the data. When called off the Swing event thread the widget updates are
    // queued with invokeLater and may happen after this method returns. Both state flags drop
    // before updateEnabledState, so the controls go disabled.
    spotView.reset();
    fitPanel.clearResults();
    if(!SwingUtilities.isEventDispatchThread()){
      SwingUtilities.invokeLater(new Runnable(){
        public void run() {
          spotViewPanel.removeAll();
          spotViewPanel.repaint();
          qualityField.setText("");
          blockLabel.setText("Bl (Y: -; X: -)");
          spotLabel.setText("Sp (Y: -; X: -)");
        }
      });
    }else{
      spotViewPanel.removeAll();
      spotViewPanel.repaint();
      qualityField.setText("");
      blockLabel.setText("Bl (Y: -; X: -)");
      spotLabel.setText("Sp (Y: -; X: -)");
    }
    // Clear data caches
    quantificationReady = false;
    hasResults = false;
    updateEnabledState();
    results = null;
    highlightedBlocks = null;
    highlightedSpots = null;
    flaggedSpots = null;
    spotFlags = null;
    maskFlags = null;
    results = null;
    // Repaint image view
    if(!SwingUtilities.isEventDispatchThread()){
      SwingUtilities.invokeLater(new Runnable(){
        public void run() {
          if(image.dataImage != null && image.showImage)
            image.dataImage.repaint();
        }
      });
    }else if(image.dataImage != null && image.showImage)
      image.dataImage.repaint();
  }

  /**
   * Derives the results file name from the image file through the owner's chooser with the _res
   * suffix and .txt extension; unlike chooseResultsFile it passes false as the last argument.
   */
  public void updateResultsName(){
    resultsPath = image.chooseFile(image.dataImage.chooseFile(false), "_res", ".txt", null, false);
  }

  /**
   * Raises the native cancel flag and calls the fit panel's startFit; pauseUpdates does the same,
   * while resumeUpdates calls cancelFit and lowers the flag.
   */
  public void suspendUpdates(){
    fitPanel.startFit();
    if(cppInterface != null)
      cppInterface.cancelled = true;
  }

  public void resumeUpdates(){
    fitPanel.cancelFit();
    if(cppInterface != null)
      cppInterface.cancelled = false;
  }

  public void pauseUpdates(){
    fitPanel.startFit();
    if(cppInterface != null)
      cppInterface.cancelled = true;
  }

  /**
   * Computes quantification results and displays status information in
   * the status panel.
   * @param progressBar JProgressBar
   * @return String
   */
  public String quantifyWithProgress(JProgressBar progressBar) throws Exception{
    // Runs quantification on the calling thread and returns lastMessage, null on success. The
    // caller's bar is kept in the progressBar field, where computeResults sets it up and passes it
    // to the native call.
    lastMessage = null;
    progressBar.setIndeterminate(false);
    this.progressBar = progressBar;
    startQuantification(true);
    return lastMessage;
  }

  /**
   * Computes quality fit results and displays status information in
   * the status panel.
   * @param progressBar JProgressBar
   * @return String
   */
  public String fitQualityWithProgress(JProgressBar progressBar) throws Exception{
    return fitPanel.computeFitReport(progressBar);
  }

  /**
   * Export without a chooser: the path comes from the image file name with _res and .txt, and
   * saving runs on this thread.
   */
  public String exportResults() throws Exception{
    lastMessage = null;
    resultsPath = FileUtils.replaceSuffix(image.dataImage.chooseFile(false), "_res", ".txt");
    saveResultsAsync(true);
    return lastMessage;
  }

  ////////////////////////////////////////////////////////////////////////
  //
  // Handlers for User Interface
  //
  ////////////////////////////////////////////////////////////////////////
  void onQuantifyClicked(ActionEvent e) {
    // Menu item and toolbar button both start a run on a background thread.
    startQuantification(false);
  }

  void onSpotQuantClicked(ActionEvent e){
    startQuantification(false);
  }

  /**
   * wait runs on the caller's thread for headless callers; otherwise a new thread keeps the Swing
   * thread free while the native code works.
   */
  private void startQuantification(boolean wait){
    if(wait)
      runQuantification(true);
    else{
      new Thread(new Runnable(){
        public void run(){
          runQuantification(false);
        }
      }).start();
    }
  }

  /**
   * headless decides how failures are reported: lastMessage and the status panel always, dialogs
   * only when not headless. The global busy lock is taken only if nobody holds it and released in
   * finally only by the run that took it.
   */
  private void runQuantification(boolean headless){
    // Disable the View and update status
    boolean viewDisabled = false;
    if(!AppMainFrame.globalFrame.allBusy){
      AppMainFrame.globalFrame.allBusy = true;
      AppMainFrame.globalFrame.controlsEnabled = false;
      AppMainFrame.globalFrame.refreshEnabledState();
      image.readOnly = true;
      viewDisabled = true;
    }
    // Listener notifications on the image are off for the run and turned back on after it, on
    // every path, including the rethrow.
    image.showImage = false;
    image.refresh();
    try{
      // Elapsed time is shown in seconds: 2345 ms becomes 2.345 s.
      Date started = new Date();
      computeResults(headless);
      Date finished = new Date();
      statusPanel.removeAll();
      statusPanel.add(new JLabel("Quantification: " + String.valueOf((finished.getTime() - started.getTime()) / 1000.0) + " s"), BorderLayout.CENTER);
      statusPanel.updateUI();
    }catch(Exception ex){
      // Every exception lands here, including the plain ones computeResults throws after its own
      // dialog or after a cancellation, and the status shows a generic failure.
      lastMessage = " * Quantification failed.\n";
      statusPanel.removeAll();
      statusPanel.add(new JLabel("Quantification failed"), BorderLayout.CENTER);
      statusPanel.updateUI();
      hasResults = false;
    }catch(Throwable error){
      // Errors other than exceptions are reported as out of memory: headless callers get a new
      // OutOfMemoryError, interactive ones a dialog.
      lastMessage = " * Quantification failed.\n";
      statusPanel.removeAll();
      statusPanel.add(new JLabel("Quantification failed"), BorderLayout.CENTER);
      statusPanel.updateUI();
      hasResults = false;
      if(headless)
        throw new OutOfMemoryError();
      else
        JOptionPane.showMessageDialog(null, lastMessage + "Fatal Error (OutOfMemory)!", "Error", JOptionPane.ERROR_MESSAGE);
    }finally{
      // Restore "normal" view state
      if(viewDisabled){
        // Image display is always switched back on and the image resumed, so a failed run still
        // leaves the view usable.
        AppMainFrame.globalFrame.allBusy = false;
        AppMainFrame.globalFrame.controlsEnabled = true;
        AppMainFrame.globalFrame.refreshEnabledState();
        image.readOnly = false;
      }
      image.showImage = true;
      image.refresh();
      image.rebuildImage();
      image.dataImage.repaint();
      image.resumeAll();
    }
  }

  /**
   * Steps in order: read the grid size, set up both progress bars, clear old results, check the
   * grid against the image, pack pixels and saturation flags, size the shift buffers, run the
   * native quantification, then post-process and refresh the views. Each failure throws a plain
   * Exception, after any message has been shown.
   */
  private void computeResults(boolean headless) throws Exception {
    image.resumeAll();
    blockCols = image.arrayDesign.blocksX;
    blockRows = image.arrayDesign.blocksY;
    spotCols = image.arrayDesign.spotsX;
    spotRows = image.arrayDesign.spotsY;
    // External progress bar given by the caller
    if(progressBar != null){
      // The caller's bar counts blocks, blockCols * blockRows steps in total; both bars are handed
      // to quantifySpots.
      progressBar.setMinimum(0);
      progressBar.setMaximum(blockCols * blockRows);
      progressBar.setStringPainted(true);
      progressBar.setValue(0);
      progressBar.setForeground(Color.green);
    }
    // Progress bar shown in the status panel
    JProgressBar progressBar = new JProgressBar(0, blockCols * blockRows);
    // This local bar hides the field of the same name, so this.progressBar below refers to the
    // caller's bar.
    progressBar.setStringPainted(true);
    progressBar.setPreferredSize(new Dimension(156, 10));
    progressBar.setValue(0);
    progressBar.setForeground(Color.green);
    statusPanel.removeAll();
    statusPanel.add(progressBar, BorderLayout.CENTER);
    statusPanel.updateUI();
    // Update quantification status
    hasResults = false;
    // Clearing happens before the checks, so a failed run leaves no old results or masks behind.
    clearResults();
    // Allocate required internal buffers and lookup tables
    int nChannels = image.dataImage.getImageCount();
    int height = image.dataImage.getImageHeight();
    int width = image.dataImage.getImageWidth();
    int channelStride = height * width;
    // Verify all coordinates with respect to the image
    boolean gridValid = true;
    // Every block coordinate must lie inside the image, 0 <= x < width and 0 <= y < height; one
    // bad value stops the run with a dialog.
    int r;
    for(int cell = 0; cell < image.localizationPanel.blockX.length; cell++){
      if((r = image.localizationPanel.blockX[cell]) < 0 ||
         r >= width)
        gridValid = false;
    }
    for(int cell = 0; cell < image.localizationPanel.blockY.length; cell++){
      if((r = image.localizationPanel.blockY[cell]) < 0 ||
         r >= height)
        gridValid = false;
    }
    if(!gridValid){
      JOptionPane.showMessageDialog(null, "Grid extends beyond the image!", "Error", JOptionPane.ERROR_MESSAGE);
      throw new Exception();
    }
    // Release old results
    spotFlags = null;
    results = null;
    // Frequently needed offset computations
    blockStride = blockCols * spotRows * spotCols * valuesPerSpot;
    // Strides depend only on the grid size and valuesPerSpot; see the field comment for a worked
    // index.
    rowStride = spotRows * spotCols * valuesPerSpot;
    colStride = spotCols * valuesPerSpot;
    spotStride = valuesPerSpot;
    // Allocate results array
    results = new float[blockRows * blockCols * spotRows * spotCols * valuesPerSpot];
    // Allocate and initialize spot data
    spotFlags = new short[channelStride];
    // One int per pixel carrying both channels, and one flag short per pixel.
    int[] pixels = new int[nChannels * channelStride];
    // Collect pixel values for both channels, first channel = LSB, second channel = MSB
    for(int k = 0; k < nChannels; k++){
      DataBufferUShort buffer = image.dataImage.getBuffer(k);
      if(k == 0){
        // Channel 0, set the composite value and flags
        for(int i = 0; i < channelStride; i++){
          int value;
          pixels[i] = value = buffer.getElem(i);
          // Channel 0 assigns rather than ORs, initialising both arrays for the later channels.
          spotFlags[i] = (value == DataImage.maxPixelValue) ? saturatedFlag : plainFlag;
        }
      }else{
        // Further channels, shift values to the left and set flags
        for(int i = 0; i < channelStride; i++){
          int value;
          // Later channels go into the upper 16 bits: a first value of 100 and a second of 200
          // pack to (200 << 16) | 100 = 13107300.
          pixels[i] |= (value = buffer.getElem(i)) << 16;
          // The second channel's saturation lands in the upper byte, saturatedFlag << 8 = 256,
          // beside channel 0's bit in the lower byte.
          spotFlags[i] |= ((value == DataImage.maxPixelValue) ? saturatedFlag : plainFlag) << 8;
        }
      }
    }
    // Grid and quantification options travel to the native code as flat float arrays.
    float[] gridInfo = image.localizationPanel.localizationOptions.getValuesAsFloats();
    float[] options = this.options.getValuesAsFloats();
    // Keep the current shifts and resize the shift buffers
    if(fitCorrection == null){
      // Shift buffers hold two floats per block. On a rerun fitCorrection is rebuilt at the new
      // block count, keeping its leading entries and zero-filling the rest, so shifts survive a
      // rerun on the same layout.
      fitCorrection = new float[blockRows * blockCols * 2];
    }else{
      float[] newCorrection = new float[blockRows * blockCols * 2];
      for(int k = 0; k < Math.min(newCorrection.length, fitCorrection.length); k++)
        newCorrection[k] = fitCorrection[k];
      fitCorrection = newCorrection;
    }
    if(defaultFit == null){
      defaultFit = new float[blockRows * blockCols * 2];
    }else{
      float[] newFit = new float[blockRows * blockCols * 2];
      for(int k = 0; k < Math.min(newFit.length, defaultFit.length); k++)
        newFit[k] = fitCorrection[k];
      defaultFit = newFit;
    }
    // savedFit is resized the same way, keeping its own leading entries.
    if(savedFit == null){
      savedFit = new float[blockRows * blockCols * 2];
    }else{
      float[] newFit = new float[blockRows * blockCols * 2];
      for(int k = 0; k < Math.min(newFit.length, savedFit.length); k++)
        newFit[k] = savedFit[k];
      savedFit = newFit;
    }
    // Quantify spots with progress reporting
    byte[] message = cppInterface.quantifySpots(progressBar, this.progressBar,
        pixels, spotFlags, nChannels, width, height,
        image.localizationPanel.gridX, image.localizationPanel.gridY,
        image.localizationPanel.blockX, image.localizationPanel.blockY,
        blockCols, blockRows, spotCols, spotRows,
        results, defaultFit, gridInfo, options);
    // A non-null byte array is an error text from the native side; it becomes lastMessage and
    // aborts the run.
    if(message != null){
      lastMessage = " * " + new String(message) + "\n";
      if(!headless)
        JOptionPane.showMessageDialog(null, lastMessage, "Error", JOptionPane.ERROR_MESSAGE);
      throw new Exception();
    }
    // A cancel raised during the native call through suspendUpdates or pauseUpdates aborts without
    // results.
    if(cppInterface.cancelled)
      throw new Exception();
    // Get the most recent copy of the grid coordinates
    System.arraycopy(image.localizationPanel.gridX, 0, image.localizationPanel.backupGridX, 0, image.localizationPanel.gridX.length);
    // The grid used for this run is copied into the backup arrays before scaleGrid; the backup
    // arrays must already be at least as long, or arraycopy throws.
    System.arraycopy(image.localizationPanel.gridY, 0, image.localizationPanel.backupGridY, 0, image.localizationPanel.gridY.length);
    System.arraycopy(image.localizationPanel.blockX, 0, image.localizationPanel.backupBlockX, 0, image.localizationPanel.blockX.length);
    System.arraycopy(image.localizationPanel.blockY, 0, image.localizationPanel.backupBlockY, 0, image.localizationPanel.blockY.length);
    image.localizationPanel.scaleGrid();
    // Replace the -Float.MAX_VALUE marker of RR and RS by NaN
    int nSpots = blockRows * blockCols * spotRows * spotCols;
    for(int k = colRR, spot = 0; spot < nSpots; spot++, k += valuesPerSpot){
      if(results[k] == -Float.MAX_VALUE)
        results[k] =  Float.NaN;
    }
    for(int k = colRS, spot = 0; spot < nSpots; spot++, k += valuesPerSpot){
      if(results[k] == -Float.MAX_VALUE)
        results[k] = Float.NaN;
    }
    // hasResults must be true before refreshMask and the fit, since paint and selection code
    // return early without it.
    hasResults = true;
    refreshMask();
    image.refresh();
    // Force a recomputation of the quality scores
    this.fitPanel.refreshView();
    // Fit errors are ignored so that the quantified results stay available.
    try{
      this.fitPanel.onFit();
    }catch(Exception ex){}
    try{
      // Setting index 0 fires the combo's action listener, onFitChanged, which copies defaultFit
      // into fitCorrection and refreshes the selected spot; this runs on the Swing thread while
      // the worker waits for it.
      if(!SwingUtilities.isEventDispatchThread()){
        SwingUtilities.invokeAndWait(new Runnable(){
          public void run() {
            fitPanel.limitTableView.updateUI();
            fitCombo.setSelectedIndex(0);
          }
        });
      }else{
        fitPanel.limitTableView.updateUI();
        fitCombo.setSelectedIndex(0);
      }
    }catch(InvocationTargetException ex){
    }catch(InterruptedException ex){
    }
  }

  /**
   * Returns RS per sub-array row and replica column, picking spots through arrayDesign.cellMap.
   * With log set, all values are divided by the geometric mean of the positive ones: RS 2 and 8
   * give exp((ln 2 + ln 8) / 2) = 4, hence 0.5 and 2. Zero, negative and NaN entries stay in the
   * matrix and are divided too; with no positive value the matrix is returned unscaled.
   */
  public float[][] getNormalizedResults(boolean log){
    int nCols = image.arrayDesign.replicaSize;
    int nRows = image.arrayDesign.subArrayCount;
    float[][] normalized = new float[nRows][nCols];
    if(log){
      float intensity = 0;
      int spots = 0;
      for(int k = 0; k < nRows; k++){
        for(int spot = 0, index = nCols * k; index < nCols * k + nCols; index++, spot++){
          if((normalized[k][spot] = results[valuesPerSpot * image.arrayDesign.cellMap[index] + colRS]) > 0){
            intensity += (float)Math.log(normalized[k][spot]);
            spots++;
          }
        }
      }
      if(spots > 0)
        intensity = (float)Math.exp(intensity / spots);
      // Normalize matrix by the geometric mean
      if(intensity != 0){
        for(int k = 0; k < nRows; k++)
          for(int spot = 0; spot < nCols; spot++)
            normalized[k][spot] /= intensity;
      }
    }else{
      for(int k = 0; k < nRows; k++)
        for(int spot = 0, index = nCols * k; index < nCols * k + nCols; index++, spot++)
          normalized[k][spot] = results[valuesPerSpot * image.arrayDesign.cellMap[index] + colRS];
    }
    return normalized;
  }

  void onResetManual(ActionEvent e) {
    // nSpots here counts floats, not spots, which is why the loop steps by valuesPerSpot: every
    // spot's Manual column becomes -1.
    int nSpots = blockRows * blockCols * spotRows * spotCols * valuesPerSpot;
    for(int k = 0; k < nSpots; k += valuesPerSpot)
      results[k + colManual] = -1.0f;
    try{fitPanel.onFit();}catch(Exception ex){}
    // The selected spot's value is rounded to two decimals through a string before going into the
    // Double model.
    manualQualityModel.setValue(Double.valueOf(FileUtils.formatNumber(results[selectedIndex + colManual], 2)));
  }

  public void onMouseEntered(MouseEvent e){
  }

  public void onMousePressed(MouseEvent e){
    // Selection needs results and a writable image, and any modifier key makes this method ignore
    // the press. The press point is moved into image coordinates by adding the view offset before
    // the grid lookup.
    if(!hasResults || image.readOnly)
      return;
    if(e.isShiftDown() || e.isControlDown() || e.isAltDown())
      return;

    // Get screen coordinates
    int x = (int)e.getPoint().getX();
    int y = (int)e.getPoint().getY();
    // Compute translated coordinates
    int xx = x + image.offsetX;
    int yy = y + image.offsetY;
    // Select one spot on the grid
    int[] coords = image.localizationPanel.findCellAt(xx, yy, true, false);

    if(coords != null){
      // Store selection and redraw
      clickedCoords = new float[4];
      // clickedCoords holds block Y, block X, spot Y and spot X as floats; all selection checks
      // read it and writeState persists it.
      for(int k = 0; k < coords.length; k++)
        clickedCoords[k] = coords[k];
      updateSelectedSpot();
      // The right button also opens the manual quality popup near the pointer, closing an open one
      // first.
      if(e.getButton() == MouseEvent.BUTTON3){
        // Close any visible dialog
        if(manualQualityDialog.isVisible())
          manualQualityDialog.setVisible(false);
        xx += (int) ((Component)e.getSource()).getLocationOnScreen().getX();
        yy += (int) ((Component)e.getSource()).getLocationOnScreen().getY();
        // Open the manual quality dialog if the spot has bounds
        int bestY = coords[0];
        int bestX = coords[1];
        int spotY = coords[2];
        int spotX = coords[3];
        // Tighter bounds for the spot selection
        coords = image.localizationPanel.getLineCoords(bestY, bestX, spotY, spotX, true, false);
        // No popup for spots without line coordinates.
        if(coords == null)
          return;
        int left = x - 3;
        int right = x + 3;
        int top = y - 3;
        int bottom = y + 3;
        // Position the dialog relative to the click point
        int dx = (right - left) / 2;
        // The 7-pixel box around the click gives dx = dy = 3: the popup opens 3 pixels right of
        // and below the click, or flips by its own size plus 3 when the click is in the lower or
        // right half of the screen. Example: a screen 1080 high, y = 700 and a 60-high dialog give
        // dy = -63.
        int dy = (bottom - top) / 2;
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        if(y > dim.getHeight() / 2.0){
          // Click point in lower half of the screen, open above
          dy = -(dy + manualQualityDialog.getHeight());
        }
        if(x > dim.getWidth() / 2.0){
          // Click point in right half of the screen, open left
          dx = -(dx + manualQualityDialog.getWidth());
        }
        // Synced before showing so the slider starts at the spot's current score.
        manualQualityDialog.syncSliderFromModel();
        manualQualityDialog.setLocation(x + (int)e.getComponent().getLocationOnScreen().getX() + dx,
                             y + (int)e.getComponent().getLocationOnScreen().getY() + dy);
        manualQualityDialog.setVisible(true);
      }
    }
    // Any other button dismisses the popup.
    if(e.getButton() != MouseEvent.BUTTON3 && manualQualityDialog.isVisible())
      manualQualityDialog.setVisible(false);
  }

  public void onMouseReleased(MouseEvent e){
    // Do nothing
  }

  /**
   * Updates the GUI to reflect the current spot selection: quality, spot name,
   * manual score etc.
   */
  private void updateSelectedSpot(){
    // Need a valid selection
    if(!isValidSelection(clickedCoords)){
      // Without a valid selection only the shift and preset controls are disabled; selectedIndex
      // and the labels keep their previous values.
      fitCombo.setEnabled(false);
      shiftXSpinner.setEnabled(false);
      shiftYSpinner.setEnabled(false);
      saveShiftButton.setEnabled(false);
      return;
    }
    fitCombo.setEnabled(true);
    shiftXSpinner.setEnabled(true);
    shiftYSpinner.setEnabled(true);
    saveShiftButton.setEnabled(true);
    int pixelsPerImage = 0;
    int pixelsPerChannel = 0;
    int offsetX = 0;
    int offsetY = 0;
    // Visual feedback and updates to the visual representation. First, compute
    // the index into the results array under the assumption that all values are
    // present, i.e., no missing values, no reordering, no hiding.
    int blockY = (int)clickedCoords[0];
    int blockX = (int)clickedCoords[1];
    int spotY = (int)clickedCoords[2];
    int spotX = (int)clickedCoords[3];
    // Used to update the quantification results
    selectedIndex = blockY * blockStride + blockX * rowStride + spotY * colStride + spotX * spotStride;
    // selectedIndex must be set before updateEnabledState, which enables the per-spot controls
    // from it.
    updateEnabledState();
    boolean annotationAvailable = false;
    // GAL rows match on the 1-based block number blockY * blockCols + blockX + 1 in column 0, spot
    // column in column 1 and spot row in column 2; column 3 supplies the name. All rows are
    // scanned, so with duplicate matches the last name wins.
    if(image.arrayDesign.withGal){
      for(int k = 0; k < image.arrayDesign.galTable.length; k++){
        if(blockY * blockCols + blockX == Integer.valueOf(image.arrayDesign.galTable[k][0]).intValue() - 1 &&
           spotX == Integer.valueOf(image.arrayDesign.galTable[k][1]).intValue() - 1 &&
           spotY == Integer.valueOf(image.arrayDesign.galTable[k][2]).intValue() - 1){
          nameLabel.setText(image.arrayDesign.galTable[k][3]);
          annotationAvailable = true;
        }
      }
    }
    if(!annotationAvailable)
      nameLabel.setText("No Name");
    blockLabel.setText("Bl (Y: " + String.valueOf(blockY) + "; X: " + String.valueOf(blockX) + ")");
    spotLabel.setText("Sp (Y: " + String.valueOf(spotY) + "; X: " + String.valueOf(spotX) + ")");
    // Spot quality details
    fitPanel.refreshTable();
    // Loading the stored score must not fire the listener, which would write it back and refit.
    settingManual = true;
    manualQualityModel.setValue(Double.valueOf(FileUtils.formatNumber(results[selectedIndex + colManual], 2)));
    settingManual = false;
    // Set manual shift values
    float shiftX = fitCorrection[2 * (blockY * blockCols + blockX)];
    // Setting the spinner models fires their listeners when a value changes, which run onHover and
    // store the shift; the explicit onHover below covers the case where neither value changed and
    // no event fired.
    float shiftY = fitCorrection[2 * (blockY * blockCols + blockX) + 1];
    shiftXModel.setValue(new Double(shiftX));
    shiftYModel.setValue(new Double(shiftY));
    // Update the scatter plot with these shifts
    spotView.onHover(shiftX, shiftY);
    // Repaint the image panel
    image.dataImage.repaint();
  }

  /**
   * Scatter of second-channel against first-channel intensity over the interior of the spot
   * rectangle, left + 1 to right - 1 and top + 1 to bottom - 1, in a crop laid out as planes of
   * imageWidth * imageHeight. Saturated and outlier pixels form extra series, and the stored RR
   * and Beta give slope and intercept of the fitted line.
   */
  private ChartPanel buildSpotChart(int[] pixels, short[] flags,
      int left, int right, int top,  int bottom,
      int imageWidth, int imageHeight, String sourceName, String targetName, String title, String subTitle){
    if(!isValidSelection(clickedCoords))
      return null;

    // Fitted line and channel intensities
    XYSeriesCollection lineCollection = new XYSeriesCollection();
    XYSeriesCollection pointCollection = new XYSeriesCollection();
    int blockY = (int)clickedCoords[0];
    int blockX = (int)clickedCoords[1];
    int spotY = (int)clickedCoords[2];
    int spotX = (int)clickedCoords[3];
    int firstChannel = 0;
    // The second plane starts one plane after the first.
    int secondChannel = imageWidth * imageHeight;
    // Regression parameters of the selected spot
    int spotIndex = blockY * blockStride + blockX * rowStride + spotY * colStride + spotX * spotStride;
    double slope = results[spotIndex + colRR];
    double intercept = results[spotIndex + colBeta];
    // Measured intensities
    XYSeries measuredPoints = new XYSeries("Ex");
    // Largest second-channel value, used below as the bound for the fitted line.
    double maxIntensity = 0;
    int plainSeries = -1;
    int n = 0;
    for(int i = top + 1; i < bottom; i++){
      for(int j = left + 1; j < right; j++){
        int graphOffset = i * imageWidth + j;
        int secondIntensity = pixels[secondChannel + graphOffset];
        if(secondIntensity > maxIntensity)
          maxIntensity = secondIntensity;
        measuredPoints.add((double)pixels[firstChannel + graphOffset], (double)pixels[secondChannel + graphOffset]);
        n++;
      }
    }
    // Series indices are recorded only for non-empty series, so the colours below go to the right
    // positions.
    if(n > 0){
      pointCollection.addSeries(measuredPoints);
      plainSeries = pointCollection.getSeriesCount() - 1;
    }
    // Line points are kept only where 0 < fitted < twice the largest measured second-channel
    // value: with a maximum of 1000, a fitted 2500 is dropped. A NaN slope or intercept fails both
    // tests, so no line appears.
    double upperBound = maxIntensity * 2;
    XYSeries approximatedLine = new XYSeries("Th");
    int fittedSeries = -1;
    n = 0;
    for(int i = top + 1; i < bottom; i++){
      for(int j = left + 1; j < right; j++){
        int firstIntensity = pixels[firstChannel + (i * imageWidth + j)];
        double fittedIntensity = slope * firstIntensity + intercept;
        if(fittedIntensity > 0d && fittedIntensity < upperBound){
          approximatedLine.add(firstIntensity, fittedIntensity);
          n++;
        }
      }
    }
    if(n > 0){
      lineCollection.addSeries(approximatedLine);
      fittedSeries = lineCollection.getSeriesCount() - 1;
    }
    XYSeries saturated = new XYSeries("Saturated");
    int saturatedSeries = -1;
    int nSaturated = 0;
    for(int i = top + 1; i < bottom; i++){
      for(int j = left + 1; j < right; j++){
        int graphOffset = i * imageWidth + j;
        if((flags[graphOffset] & saturatedFlag) == saturatedFlag){
          saturated.add((double)pixels[firstChannel + graphOffset], (double)pixels[secondChannel + graphOffset]);
          nSaturated++;
        }
      }
    }
    if(nSaturated > 0){
      pointCollection.addSeries(saturated);
      saturatedSeries = pointCollection.getSeriesCount() - 1;
    }
    XYSeries outlier = new XYSeries("Outlier");
    int outlierSeries = -1;
    int nOutlier = 0;
    for(int i = top + 1; i < bottom; i++){
      for(int j = left + 1; j < right; j++){
        int graphOffset = i * imageWidth + j;
        if((flags[graphOffset] & outlierFlag) == outlierFlag){
          outlier.add((double)pixels[firstChannel + graphOffset], (double)pixels[secondChannel + graphOffset]);
          nOutlier++;
        }
      }
    }
    if(nOutlier > 0){
      pointCollection.addSeries(outlier);
      outlierSeries = pointCollection.getSeriesCount() - 1;
    }
    // The last three flags turn legend and tooltips on and URLs off.
    JFreeChart chart = ChartFactory.createScatterPlot(title, sourceName, targetName, pointCollection,
        PlotOrientation.VERTICAL, true, true, false);
    XYPlot plot = chart.getXYPlot();
    plot.setBackgroundPaint(Color.lightGray);
    // With a fitted line, dataset 0 is set to the line collection and drawn by a lines-only
    // renderer in blue at 2 pixels.
    if(fittedSeries >= 0){
      plot.setDataset(0, lineCollection);
      plot.setRenderer(0, new StandardXYItemRenderer(StandardXYItemRenderer.LINES));
      plot.getRenderer(0).setSeriesPaint(fittedSeries, Color.blue);
      plot.getRenderer(0).setSeriesStroke(fittedSeries, new BasicStroke(2.0f));
    }
    // Point colours: measured points yellow, saturated and outlier points from the colour options
    // table.
    if(plainSeries >= 0){
      plot.getRenderer().setSeriesPaint(plainSeries, Color.yellow);
      plot.getRenderer().setSeriesShape(0, new Rectangle2D.Double(-2d, -2d, 4d, 4d));
    }
    if(saturatedSeries >= 0){
      plot.getRenderer().setSeriesPaint(saturatedSeries,
                (Color)image.colors.optionTable[image.colors.saturatedPixelsRow][ColorOptions.valueColumn]);
      plot.getRenderer().setSeriesShape(0, new Rectangle2D.Double(-2d, -2d, 4d, 4d));
    }
    if(outlierSeries >= 0){
      plot.getRenderer().setSeriesPaint(outlierSeries,
                (Color)image.colors.optionTable[image.colors.regressionOutliersRow][ColorOptions.valueColumn]);
      plot.getRenderer().setSeriesShape(0, new Rectangle2D.Double(-2d, -2d, 4d, 4d));

    }
    Font font = new Font(null, Font.BOLD, 12);
    chart.getTitle().setFont(font);
    if(subTitle != null){
      TextTitle subtitle = new TextTitle(subTitle, font);
      chart.addSubtitle(subtitle);
    }
    return new ChartPanel(chart);
  }

  /**
   * Frames the selected spot in view coordinates with a doubled rectangle clamped to one pixel
   * inside the view; drawn only when results exist and the spot has line coordinates.
   */
  public void paintSelection(Graphics g){
    if(!hasResults)
      return;
    Graphics2D g2 = (Graphics2D)g;
    if(isValidSelection(clickedCoords)){
      int blockY = (int)clickedCoords[0];
      int blockX = (int)clickedCoords[1];
      int spotY = (int)clickedCoords[2];
      int spotX = (int)clickedCoords[3];
      int[] coords = image.localizationPanel.getLineCoords(blockY, blockX, spotY, spotX, true, false);
      if(coords != null){
        int left = coords[0];
        int right = coords[1];
        int top = coords[2];
        int bottom = coords[3];
        // Translate to image coordinates
        int x1 = left - image.offsetX;
        int x2 = right - image.offsetX;
        int y1 = top - image.offsetY;
        int y2 = bottom - image.offsetY;
        // Validate against image bounds
        x1 = x1 < 1 ? 1 : x1;
        x2 = x2 >= image.width - 1 ? image.width - 1 : x2;
        y1 = y1 < 1 ? 1 : y1;
        y2 = y2 >= image.height - 1 ? image.height - 1 : y2;
        g2.setColor((Color)image.colors.optionTable[image.colors.selectedGlobalRow][ColorOptions.valueColumn]);
        g2.drawRect(x1, y1, x2 - x1, y2 - y1);
        g2.drawRect(x1 - 1, y1 - 1, x2 - x1 + 2, y2 - y1 + 2);
      }
    }
  }

  /**
   * Draws highlighted and quality regions onto the Graphics2D.
   * @param g2 Graphics2D
   */
  public void paintOverlays(Graphics2D g2){
    // Walks every spot of the grid, skipping those outside the view, and paints contours, quality
    // crosses and flagged pixels from maskFlags, then block and spot highlights on top; the
    // caller's colour is restored at the end.
    if(!hasResults)
      return;
    Color color = g2.getColor();
    // A spot without coordinates ends the whole walk, not only its block.
    out:
    for(int blockY = 0; blockY < blockRows; blockY++){
      for(int blockX = 0; blockX < blockCols; blockX++){
        for(int spotY = 0; spotY < spotRows; spotY++){
          for(int spotX = 0; spotX < spotCols; spotX++){
            // Spot boundaries in screen coordinates
            int[] coords = image.localizationPanel.getLineCoords(blockY, blockX, spotY, spotX, true, false);
            if(coords == null)
              break out;
            // Spot box widened by one pixel on each side and moved into view coordinates.
            int x1 = coords[0] - image.offsetX - 1;
            int x2 = coords[1] - image.offsetX + 1;
            int y1 = coords[2] - image.offsetY - 1;
            int y2 = coords[3] - image.offsetY + 1;
            if(x2 <= 0 || x1 >= image.width)
              continue;
            if(y2 <= 0 || y1 >= image.height)
              continue;
            // Paint contours
            if(showContours || showBackContours){
              g2.setColor((Color)image.colors.optionTable[image.colors.contoursRow][ColorOptions.valueColumn]);
              if(showContours)
                paintEdges(x1, x2, y1, y2, maskFlags, maskWidth, maskHeight, g2, contourFlag);
              if(showBackContours && !showContours)
                paintEdges(x1, x2, y1, y2, maskFlags, maskWidth, maskHeight, g2, backContourFlag | contourFlag);
              if(showBackContours && showContours)
                paintEdges(x1, x2, y1, y2, maskFlags, maskWidth, maskHeight, g2, backContourFlag);
            }
            if(showQuality && flaggedSpots != null){
              g2.setColor((Color)image.colors.optionTable[image.colors.badSpotsRow][ColorOptions.valueColumn]);
              int centerX = (x2 + x1) / 2;
              int centerY = (y2 + y1) / 2;
              // Spot number is the results offset divided by valuesPerSpot, e.g. 31962 / 42 = 761.
              int offset = blockY * blockStride + blockX * rowStride + spotY * colStride + spotX * spotStride;
              // Cross size is three quarters of the shorter box side and is halved inside
              // drawCross: a 20 x 16 box gives 12 and arms of 6 pixels.
              if(flaggedSpots[offset / valuesPerSpot])
                drawCross(g2, centerX, centerY, Math.min(x2 - x1, y2 - y1) * 0.75);
            }
            // Paint outliers
            if(showOutliers){
              g2.setColor((Color)image.colors.optionTable[image.colors.regressionOutliersRow][ColorOptions.valueColumn]);
              // Loops are clamped to the mask and to its second row and column onward and cover
              // only the inside of the widened box.
              for(int i = Math.min(y2 - 1, maskHeight - 1); i >= Math.max(1, y1 + 1); i--){
                for(int j = Math.min(x2 - 1, maskWidth - 1); j >= Math.max(1, x1 + 1); j--){
                  if((maskFlags[i * maskWidth + j] & outlierFlag) == outlierFlag)
                    drawPoint(g2, j, i);
                }
              }
              g2.setColor((Color)image.colors.optionTable[image.colors.saturatedPixelsRow][ColorOptions.valueColumn]);
              for(int i = Math.min(y2 - 1, maskHeight - 1); i >= Math.max(1, y1 + 1); i--){
                for(int j = Math.min(x2 - 1, maskWidth - 1); j >= Math.max(1, x1 + 1); j--){
                  if((maskFlags[i * maskWidth + j] & saturatedFlag) == saturatedFlag)
                    drawPoint(g2, j, i);
                }
              }
            }
          }
        }
      }
    }
    // Highlights come after all spots so they stay on top, blocks first, then spots.
    if(highlightedBlocks != null){
      g2.setColor((Color)image.colors.optionTable[image.colors.selectedLocalRow][ColorOptions.valueColumn]);
      paintFlagged(g2, highlightedBlocks);
    }
    if(highlightedSpots != null){
      g2.setColor((Color)image.colors.optionTable[image.colors.selectedSpotRow][ColorOptions.valueColumn]);
      paintFlagged(g2, highlightedSpots);
    }
    g2.setColor(color);
  }

  /**
   * Entry k selects the replicaSize cellMap entries starting at k * replicaSize; each is a spot
   * number whose first four results columns give its block and spot position. With replicaSize 3,
   * flag 2 covers cellMap[6..8]. A spot without coordinates ends only its own group.
   */
  private void paintFlagged(Graphics2D g2, boolean[] flags){
    for(int k = 0; k < flags.length; k++){
      if(flags[k]){
        for(int spot = image.arrayDesign.replicaSize * k; spot < image.arrayDesign.replicaSize * k + image.arrayDesign.replicaSize; spot++){
          int reference = image.arrayDesign.cellMap[spot];
          int blockY = (int)results[valuesPerSpot * reference + colBlockY];
          int blockX = (int)results[valuesPerSpot * reference + colBlockX];
          int spotY = (int)results[valuesPerSpot * reference + colSpotY];
          int spotX = (int)results[valuesPerSpot * reference + colSpotX];
          // Use the current location of the spot on the image panel
          int[] coordinates = image.localizationPanel.getLineCoords(blockY, blockX, spotY, spotX, true, false);
          if(coordinates == null)
            break;
          // Translate to view coordinates
          int centerX1 = coordinates[0] + 1 - image.offsetX;
          // Box shrunk by one pixel on each side; the second rectangle, offset by one pixel,
          // thickens the frame.
          int centerX2 = coordinates[1] - 1 - image.offsetX;
          int centerY1 = coordinates[2] + 1 - image.offsetY;
          int centerY2 = coordinates[3] - 1 - image.offsetY;
          if(centerX2 > 0 && centerX1 < image.width && centerY2 > 0 && centerY1 < image.height){
            // Fake bold face
            g2.drawRect(centerX1, centerY1, centerX2 - centerX1, centerY2 - centerY1);
            g2.drawRect(centerX1 + 1, centerY1 + 1, centerX2 - centerX1, centerY2 - centerY1);
          }
        }
      }
    }
  }

  /**
   * Draws the contour of the spot marked by bit-flag in the mask.
   * @param x1 int
   * @param x2 int
   * @param y1 int
   * @param y2 int
   * @param mask short[] one bit-flag per pixel
   * @param width int mask width
   * @param height int mask height
   */
  private void paintEdges(int x1, int x2, int y1, int y2,
                                 short[] mask, int width, int height, Graphics2D g2, int flag){
    // Clips the window to the mask, then plots each pixel carrying the flag that has a 4-neighbour
    // without it, testing neighbours only inside the window. Any bit of flag counts, so
    // backContourFlag | contourFlag traces the union of both regions.
    x1 = Math.max(0, x1);
    x2 = Math.min(x2, width);
    y1 = Math.max(0, y1);
    y2 = Math.min(y2, height);
    for(int i = y1; i < y2; i++){
      for(int j = x1; j < x2; j++){
        if((mask[i * width + j] & flag) != 0){
          if(i - 1 > y1 && (mask[(i - 1) * width + j] & flag) == 0)
            drawPoint(g2, j, i);
          else if(i + 1 < y2 && (mask[(i + 1) * width + j] & flag) == 0)
            drawPoint(g2, j, i);
          else if(j - 1 > x1 && (mask[i * width + j - 1] & flag) == 0)
            drawPoint(g2, j, i);
          else if(j + 1 < x2 && (mask[i * width + j + 1] & flag) == 0)
            drawPoint(g2, j, i);
        }
      }
    }
  }

  /**
   * radius comes in as the full span and is halved; three parallel lines per axis make a
   * three-pixel-thick plus sign.
   */
  private void drawCross(Graphics2D g2, int centerX, int centerY, double radius){
    radius = radius / 2;
    // Fakes boldface
    g2.drawLine(centerX - (int)radius, centerY, centerX + (int)radius, centerY);
    g2.drawLine(centerX, centerY + (int)radius, centerX, centerY - (int)radius);
    g2.drawLine(centerX - (int)radius, centerY + 1, centerX + (int)radius, centerY + 1);
    g2.drawLine(centerX + 1, centerY + (int)radius, centerX + 1, centerY - (int)radius);
    g2.drawLine(centerX - (int)radius, centerY - 1, centerX + (int)radius, centerY - 1);
    g2.drawLine(centerX - 1, centerY + (int)radius, centerX - 1, centerY - (int)radius);
  }

  /**
   * A 1 x 1 fill plots a single pixel.
   */
  private void drawPoint(Graphics2D g2, int x, int y){
    g2.fillRect(x, y, 1, 1);
  }

  /**
   * Resamples the mask according to zoom and translation.
   * @param mask short[] one bit for each pixel
   * @param maskWidth int
   * @param maskHeight int
   * @param viewWidth int
   * @param viewHeight int
   * @param x int
   * @param y int
   * @param zoom int
   * @return short[]
   */
  private short[] resampleMask(short[] mask,
                                       int maskWidth, int maskHeight,
                                       int viewWidth, int viewHeight,
                                       int x, int y, int zoom){
    // One entry per view pixel; pixels the mask does not reach stay 0.
    short[] scaledFlags = new short[viewWidth * viewHeight];
    // Zoomed in: replicate each mask pixel into a zoom x zoom block
    if(zoom > 0){
      // Zoomed in: the copy is limited by the mask size and by the view size in mask pixels;
      // columnsPerImage counts mask rows, rowsPerImage mask columns, and the first mask pixel is
      // (x / zoom, y / zoom).
      int columnsPerImage = Math.min(maskHeight, viewHeight / zoom);
      int rowsPerImage = Math.min(maskWidth, viewWidth / zoom);
      // spotStride moves zoom view rows per mask row: zoom 2 and viewWidth 100 give 200, and x =
      // 10 starts the copy at mask column 5.
      int spotStride = zoom * viewWidth;
      int yStride = x / zoom;
      int xStride = y / zoom * maskWidth;
      for(int ySpot = 0, spotIndex = 0, yOffset = xStride; ySpot < columnsPerImage; ySpot++, spotIndex += spotStride, yOffset += maskWidth){
        for(int xSpot = 0, xOffset = yOffset + yStride, columnOffset = 0; xSpot < rowsPerImage; xSpot++, xOffset++, columnOffset += zoom){
          short pixelFlags = mask[xOffset];
          // Copy into an area of zoom * zoom size
          for(int deltaY = 0, viewY = spotIndex; deltaY < zoom; deltaY++, viewY += viewWidth){
            for(int deltaX = 0, viewX = viewY + columnOffset; deltaX < zoom; deltaX++, viewX += 1){
              scaledFlags[viewX] = pixelFlags;
            }
          }
        }
      }
    }else{
      // Zoomed out: combine the flags of each zoom x zoom block
      zoom = Math.abs(zoom);
      // Zoomed out: zoom is made positive and each view pixel ORs a zoom x zoom block starting at
      // mask row y * zoom and column x * zoom, so a flag survives if any pixel in the block has
      // it. With zoom -2 and x = y = 0, view pixel (3, 1) combines mask rows 2..3 and columns
      // 6..7. A zoom of 0 reads nothing and leaves every entry 0.
      int rowStep = zoom * maskWidth;
      int xStart = x * zoom;
      int imageOffset = 0;
      for(int ySpot = 0, rowOffset = y * maskWidth * zoom; ySpot < viewHeight; ySpot++, rowOffset += rowStep){
        for(int xSpot = 0, xOffset = xStart; xSpot < viewWidth; xSpot++, xOffset += zoom){
          short pixelFlags = 0;
          for(int deltaY = 0, maskIndex = rowOffset; deltaY < zoom; deltaY++, maskIndex += maskWidth){
            for(int deltaX = 0, maskX = maskIndex + xOffset; deltaX < zoom; deltaX++, maskX++){
              pixelFlags |= mask[maskX];
            }
          }
          scaledFlags[imageOffset] = pixelFlags;
          imageOffset++;
        }
      }
    }
    return scaledFlags;
  }

  /**
   * Rebuild the internal mask according to the offset and zoom factor.
   */
  public void rebuildMask(){
    // Resamples spotFlags to the image view's size, offset and scale, giving the maskFlags that
    // paintOverlays indexes with view coordinates; does nothing before the first run.
    if(spotFlags == null)
      return;
    // Scaled mask dimensions
    maskWidth = image.width;
    maskHeight = image.height;
    // Generate a scaled mask for overlays and outlier display
    maskFlags = resampleMask(spotFlags,
                             image.dataImage.getImageWidth(), image.dataImage.getImageHeight(),
                             image.width, image.height,
                             image.offsetX, image.offsetY,
                             image.scale);
  }

  /**
   * The mask is rebuilt before the image is rebuilt and repainted; nothing happens without an
   * image.
   */
  private void refreshMask(){
    if(this.image.dataImage == null)
      return;
    rebuildMask();
    image.rebuildImage();
    image.dataImage.repaint();
  }

  /**
   * @return float[3][] RR, RS and overall quality of every spot
   */
  public float[][] getResultColumns(){
    // Entry k of each row is spot k in results order, e.g. the RR row reads results[k * 42 + 4].
    int nSpots = blockRows * blockCols * spotRows * spotCols;
    float[][] columns = new float[3][nSpots];
    for(int k = 0; k < nSpots; k++){
      columns[0][k] = results[k * valuesPerSpot + colRR];
      columns[1][k] = results[k * valuesPerSpot + colRS];
      columns[2][k] = results[k * valuesPerSpot + colOverallQuality];
    }
    return columns;
  }

  /**
   * A selection counts only with results present and all four coordinates inside the current grid,
   * so coordinates kept from an older, larger grid are rejected.
   */
  private boolean isValidSelection(float[] coord){
    if(!hasResults || coord == null)
      return false;
    int selY = (int)coord[0];
    int selX = (int)coord[1];
    int selRow = (int)coord[2];
    int selCol = (int)coord[3];
    return !(selY < 0 || selY >= blockRows ||
             selX < 0 || selX >= blockCols ||
             selRow < 0 || selRow >= spotRows ||
             selCol < 0 || selCol >= spotCols);
  }

  /**
   * Each toggle stores its state, rebuilds the image and repaints both the image and the close-up.
   */
  void onContoursToggled(ActionEvent e) {
    this.showContours = contoursToggle.isSelected();
    image.rebuildImage();
    image.dataImage.repaint();
    spotView.repaint();
  }

  void onBackContoursToggled(ActionEvent e) {
    this.showBackContours = backContoursToggle.isSelected();
    image.rebuildImage();
    image.dataImage.repaint();
    spotView.repaint();
  }

  void onOutliersToggled(ActionEvent e) {
    this.showOutliers = outliersToggle.isSelected();
    image.rebuildImage();
    image.dataImage.repaint();
    spotView.repaint();
  }

  void onQualityToggled(ActionEvent e) {
    this.showQuality = qualityToggle.isSelected();
    image.rebuildImage();
    image.dataImage.repaint();
    spotView.repaint();
  }

  /**
   * Presets: 0 copies defaultFit, 1 copies savedFit, 2 zeroes every shift; updateSelectedSpot then
   * pushes the values into the spinners and the close-up. Ignored while readState restores the
   * combo.
   */
  public void onFitChanged(ActionEvent e){
    if(!notifyListeners)
      return;
    if(fitCombo.getSelectedIndex() == 0){
      for(int k = 0; k < fitCorrection.length; k++)
        fitCorrection[k] = defaultFit[k];
    }else if(fitCombo.getSelectedIndex() == 1){
      for(int k = 0; k < fitCorrection.length; k++)
        fitCorrection[k] = savedFit[k];
    }else if(fitCombo.getSelectedIndex() == 2){
      for(int k = 0; k < fitCorrection.length; k++)
        fitCorrection[k] = 0;
    }
    updateSelectedSpot();
  }

  /**
   * Copies every block's current shifts for the Saved preset; computeResults gives both arrays the
   * same length.
   */
  public void onSaveFit(ActionEvent e){
    for(int k = 0; k < fitCorrection.length; k++)
      savedFit[k] = fitCorrection[k];
  }

  ////////////////////////////////////////////////////////////////////////
  //
  // Handlers for menu and button clicks
  //
  ////////////////////////////////////////////////////////////////////////
  void onSaveResultsClicked(ActionEvent e) {
    // Saving starts, on a new thread, only when the chooser returns a path.
    if(chooseResultsFile() != null)
      saveResultsAsync(false);
  }

  void onResultsMenuClicked(ActionEvent e) {
    if(chooseResultsFile() != null)
      saveResultsAsync(false);
  }

  /**
   * Only picks the file; the results are written later, for example on exit when the checkbox is
   * set.
   */
  void onAnalysisFileClicked(ActionEvent e) {
    chooseResultsFile();
  }

  /**
   * A cancelled chooser returns null and keeps the previous path; the demo warning appears before
   * the chooser.
   */
  private String chooseResultsFile(){
    if(AppGlobalFrame.demoVersion)
      JOptionPane.showMessageDialog(null, "Demo Version: ~5% randomly chosen genes can be saved!", "Warning", JOptionPane.WARNING_MESSAGE);
    // Open file to hold the results
    String resultsPath = image.chooseFile(image.dataImage.chooseFile(false), "_res", ".txt", null, true);
    if(resultsPath != null){
      this.resultsPath = resultsPath;
    }
    return resultsPath;
  }

  /**
   * headless writes on the calling thread; otherwise a new thread writes while the Swing thread
   * shows the wait cursor.
   */
  private void saveResultsAsync(boolean headless){
    if(headless)
      saveResultsNow(true);
    else{
      new Thread(new Runnable(){
        public void run(){
          saveResultsNow(false);
        }
      }).start();
    }
  }
  
  /**
   * Writes the text results and a .gpr table, using the same busy-lock rule as runQuantification
   * and keeping the image read-only and unwritable meanwhile. A failure in either writer ends both
   * and yields one message; the .gpr is not written when the text file fails.
   */
  private void saveResultsNow(boolean headless){
    if(!hasResults)
      return;
    if(!headless)
      getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    // Disable the View and update status
    boolean viewDisabled = false;
    if(!AppMainFrame.globalFrame.allBusy){
      AppMainFrame.globalFrame.allBusy = true;
      AppMainFrame.globalFrame.controlsEnabled = false;
      AppMainFrame.globalFrame.refreshEnabledState();
      image.readOnly = true;
      ((Model.BaseModel)image).writable = false;
      viewDisabled = true;
    }
    image.refresh();
    try{
      this.sampledSpots = null;
      if(AppGlobalFrame.demoVersion){
        int nSpots = (image.arrayDesign.galTable != null ?
                      image.arrayDesign.galTable.length :
                      blockRows * blockCols * spotRows * spotCols);
        // nSampled draws are made with replacement: 1000 spots give 50 draws, and repeated indices
        // leave fewer distinct spots.
        int nSampled = (int)(nSpots * 0.05); // Demo version saves about 5% of the spots
        this.sampledSpots = new boolean[nSpots];
        for(int k = 0; k < nSpots; k++)
          sampledSpots[k] = false;
        for(int k = 0; k < nSampled; k++)
          sampledSpots[(int)(Math.random() * nSpots)] = true;
      }
      // GAL names are passed only when the design has a GAL table; otherwise both writers number
      // spots sequentially.
      writeSpotResults(resultsPath, image.arrayDesign.withGal ? image.arrayDesign.galTable : null);
      // The .gpr path is derived from resultsPath through FileUtils.replaceSuffix with an empty
      // suffix and the .gpr extension.
      writeGprResults(FileUtils.replaceSuffix(resultsPath, "", ".gpr"), image.arrayDesign.withGal ? image.arrayDesign.galTable : null);
    }catch(Exception ex){
      lastMessage = " * Results File " + resultsPath + " can not be saved." + "\n";
      
      if(!headless)
        JOptionPane.showMessageDialog(null, lastMessage, "Warning", JOptionPane.WARNING_MESSAGE);
    }
    // Released only by the call that took the busy lock.
    if(viewDisabled){
      AppMainFrame.globalFrame.allBusy = false;
      AppMainFrame.globalFrame.controlsEnabled = true;
      AppMainFrame.globalFrame.refreshEnabledState();
      image.readOnly = false;
      ((Model.BaseModel)image).writable = true;
    }
    image.refresh();
    if(!headless)
      getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * One tab-separated line per spot: block, column, row, ID and name, centre X and Y, then every
   * column marked Y in columnSpecs. Values have at most three decimals and no grouping, and NaN is
   * written literally. Spots outside the grid or without coordinates are skipped without notice.
   */
  private void writeSpotResults(String filePath, String[][] names) throws Exception{
    File spotsFile = new File(filePath);
    BufferedWriter fpSpots = new BufferedWriter(new FileWriter(spotsFile));
    try{
    DecimalFormat formatter = new DecimalFormat();
    formatter.setMaximumFractionDigits(3);
    formatter.setGroupingUsed(false);
    // With GAL names the lines follow the table; otherwise every grid spot is visited block by
    // block.
    int nNamed = (names != null ? names.length : blockRows * blockCols * spotRows * spotCols);
    String header = "Block\tColumn\tRow\tID\tName\tX\tY";
    for(int k = 0; k < valuesPerSpot; k++){
      if(columnSpecs[k][1].equals("Y"))
        header += "\t" + columnSpecs[k][0];
    }
    header += "\n";
    // Write header line
    fpSpots.write(header, 0, header.length());
    for(int n = 0; n < nNamed; n++){
      // sampledSpots is indexed by n, the GAL row or sequential spot number.
      if(sampledSpots == null || sampledSpots[n]){
        // Read spot identifiers: annotated order or sequential
        String prefix;
        int block;
        int row;
        int column;
        if(names != null){
          // Text file order: Block Column Row
          block = Integer.valueOf(names[n][0]).intValue() - 1;
          // GAL columns hold 1-based block, column and row, converted to 0-based here.
          row = Integer.valueOf(names[n][2]).intValue() - 1;
          column = Integer.valueOf(names[n][1]).intValue() - 1;
          prefix = names[n][0] + "\t" +
                   names[n][1] + "\t" + names[n][2] + "\t" +
                   names[n][3] + "\t" + names[n][4];
        }else{
          // Sequential order: no ID and no name
          int subOffset = n % (spotRows * spotCols);
          // Sequential numbering: with 10 x 12 spots per block, n = 250 gives block 2 and offset
          // 10, so column 10 and row 0; block 2 then splits into blockY = 2 / blockCols and blockX
          // = 2 % blockCols.
          block = n / (spotRows * spotCols);
          column = subOffset % spotCols;
          row = subOffset / spotCols;
          prefix = String.valueOf(block + 1) + "\t" + String.valueOf(column + 1) + "\t" +
                   String.valueOf(row + 1) + "\t" + "" + "\t" + "";
        }
        int blockY = block / blockCols;
        int blockX = block % blockCols;
        // Positions beyond the current grid, such as GAL rows for a larger layout, are skipped.
        if(blockY >= blockRows || blockX >= blockCols ||
           row >= spotRows || column >= spotCols)
          continue;
        int[] coords = image.localizationPanel.getLineCoords(blockY, blockX, row, column, true, true);
        if(coords == null)
          continue;
        int centerX1 = coords[0];
        int centerX2 = coords[1];
        int centerY1 = coords[2];
        int centerY2 = coords[3];
        // Centre is the integer midpoint of the spot's line coordinates: left 10 and right 21 give
        // 15.
        prefix += "\t" + String.valueOf((centerX2 + centerX1) / 2);
        prefix += "\t" + String.valueOf((centerY2 + centerY1) / 2);
        // Use stride and location of spot
        int row2 = blockY * blockStride + blockX * rowStride + // Block
                   row * colStride + column * spotStride; // Row and column
        for(int k = 0; k < valuesPerSpot; k++){
          if(columnSpecs[k][1].equals("Y")){
            float value = results[row2 + k];
            prefix += "\t" + (Float.isNaN(value) ? "NaN" : formatter.format(value));
          }
        }
        prefix += "\n";
        fpSpots.write(prefix, 0, prefix.length());
      }
    }
    }finally{
      fpSpots.close();
    }
  }

  /**
   * Writes a .gpr-style table with the same spot walk and skipping rules as writeSpotResults. The
   * 635 columns get the Cy5 values and the 532 columns Cy3, with median and mean both filled from
   * the one stored value; Flags carries the overall quality and Normalize the manual score.
   */
  private void writeGprResults(String filePath, String[][] names) throws Exception{
    File spotsFile = new File(filePath);
    BufferedWriter fpSpots = new BufferedWriter(new FileWriter(spotsFile));
    try{
    int nNamed = (names != null ? names.length : blockRows * blockCols * spotRows * spotCols);
    String header = "Block\tColumn\tRow\tName\tID\tX\tY\tDia.\t";
    header += "F635 Median\tF635 Mean\tB635 Median\tB635 Mean\t";
    header += "F532 Median\tF532 Mean\tB532 Median\tB532 Mean\t";
    header += "Flags\tNormalize\n";
    // Write header line
    fpSpots.write(header, 0, header.length());
    for(int n = 0; n < nNamed; n++){
      if(sampledSpots == null || sampledSpots[n]){
        // Read spot identifiers: annotated order or sequential
        String prefix;
        int block;
        int row;
        int column;
        if(names != null){
          // Text file order: Block Column Row
          block = Integer.valueOf(names[n][0]).intValue() - 1;
          row = Integer.valueOf(names[n][2]).intValue() - 1;
          column = Integer.valueOf(names[n][1]).intValue() - 1;
          prefix = names[n][0] + "\t" +
                   names[n][1] + "\t" + names[n][2] + "\t" +
                   names[n][3] + "\t" + names[n][4];
        }else{
          // Sequential order: no ID and no name
          int subOffset = n % (spotRows * spotCols);
          block = n / (spotRows * spotCols);
          column = subOffset % spotCols;
          row = subOffset / spotCols;
          prefix = String.valueOf(block + 1) + "\t" + String.valueOf(column + 1) + "\t" +
                   String.valueOf(row + 1) + "\t" + "" + "\t" + "";
        }
        int blockY = block / blockCols;
        int blockX = block % blockCols;
        if(blockY >= blockRows || blockX >= blockCols ||
           row >= spotRows || column >= spotCols)
          continue;
        int[] coords = image.localizationPanel.getLineCoords(blockY, blockX, row, column, true, true);
        if(coords == null)
          continue;
        int centerX1 = coords[0];
        int centerX2 = coords[1];
        int centerY1 = coords[2];
        int centerY2 = coords[3];
        prefix += "\t" + String.valueOf((centerX2 + centerX1) / 2);
        prefix += "\t" + String.valueOf((centerY2 + centerY1) / 2);
        // Compute the required quantities
        int row2 = blockY * blockStride + blockX * rowStride + // Block
                   row * colStride + column * spotStride; // Row and column
        // Diameter is rounded to whole pixels, with NaN written as 0: 11.6 becomes 12.
        int diameter = Float.isNaN(results[row2 + colDiameter]) ? 0 : Math.round(results[row2 + colDiameter]);
        prefix += "\t" + String.valueOf(diameter);
        // Cy5 spot and background
        prefix += "\t" + String.valueOf(results[row2 + colSCy5]) + "\t" + String.valueOf(results[row2 + colSCy5]);
        prefix += "\t" + String.valueOf(results[row2 + colBCy5]) + "\t" + String.valueOf(results[row2 + colBCy5]);
        // Cy3 spot and background
        prefix += "\t" + String.valueOf(results[row2 + colSCy3]) + "\t" + String.valueOf(results[row2 + colSCy3]);
        prefix += "\t" + String.valueOf(results[row2 + colBCy3]) + "\t" + String.valueOf(results[row2 + colBCy3]);
        // Overall and manual quality
        prefix += "\t" + String.valueOf(results[row2 + colOverallQuality]) + "\t" + String.valueOf(results[row2 + colManual]);
        prefix += "\n";
        fpSpots.write(prefix, 0, prefix.length());
      }
    }
    }finally{
      fpSpots.close();
    }
  }

  /**
   * Undecorated popup with a slider from 1 to 100 that sets manualQualityModel to the value
   * divided by 100; it hides itself when it loses focus.
   */
  private class ManualQualityDialog extends JDialog{
    /**
     * Raised while code moves the slider, so onSliderChanged does not echo the value back into the
     * model.
     */
    private boolean updatingSlider = false;
    private JSlider slider = new JSlider();
    private BorderLayout sliderLayout = new BorderLayout();
    private JLabel label = new JLabel("Manual Quality, x100");

    public ManualQualityDialog(){
      try{
        buildSlider();
      }catch(Exception ex){
        ex.printStackTrace();
      }
    }
    
    private void buildSlider() throws Exception{
      slider.setMinimum(1);
      slider.setMaximum(100);
      slider.setMajorTickSpacing(25);
      slider.setPaintLabels(true);
      slider.setPaintTicks(true);
      slider.setOrientation(JSlider.HORIZONTAL);
      slider.setBorder(null);
      slider.setPreferredSize(new Dimension(14, 60));
      slider.addChangeListener(new ChangeListener(){
        public void stateChanged(ChangeEvent e){
          onSliderChanged(e);
        }
      });
      slider.setBackground(Color.white);
      slider.setBorder(BorderFactory.createLoweredBevelBorder());
      slider.setOpaque(false);
      label.setHorizontalAlignment(SwingConstants.CENTER);
      this.getContentPane().setLayout(sliderLayout);
      this.getContentPane().add(slider, BorderLayout.CENTER);
      this.getContentPane().add(label, BorderLayout.SOUTH);
      this.setSize(new Dimension(200, 60));
      this.setUndecorated(true);
      // Any focus loss, such as a click elsewhere, closes the popup.
      this.addWindowFocusListener(new WindowFocusListener(){
        public void windowGainedFocus(WindowEvent e) {
        }

        public void windowLostFocus(WindowEvent e){
          ManualQualityDialog.this.setVisible(false);
        }
      });
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Implement the manual quality slider for finer control
    //
    ////////////////////////////////////////////////////////////////////////
    public void syncSliderFromModel(){
      // The model score times 100, truncated: 0.5 gives 50. A negative score, such as the -1
      // written by Reset Manual, is replaced in the model by 1.0 and the slider set to 100.
      int sliderValue = (int) (((Double)manualQualityModel.getValue()).doubleValue() * 100);
      if(sliderValue < 0){
        manualQualityModel.setValue(new Double(1.0));
        updatingSlider = true;
        slider.setValue(100);
        updatingSlider = false;
      }else{
        updatingSlider = true;
        slider.setValue(sliderValue);
        updatingSlider = false;
      }
    }

    private void onSliderChanged(ChangeEvent e){
      if(updatingSlider)
        return;
      // Only the value after a drag ends is written, so the spot is refitted once per gesture.
      if(!((JSlider)e.getSource()).getValueIsAdjusting()){
        manualQualityModel.setValue(new Double(((double)slider.getValue()) / 100.0));
      }
    }
  }

  /**
   * Class objects for the resource lookups in jbInit, filled on first use.
   */
  private static Class appStartClass;
  private static Class selfClass;
  private static Class imageCy3Cy5Class;

  /**
   * Turns a missing class into an error, so the icon loading needs no checked-exception handling.
   */
  private static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
