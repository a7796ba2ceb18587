/*
 * Shows a pair of 16-bit channels as one RGB picture and maps mouse input to zoom, pan and
 * subclass hooks. setRasters copies the channels, and rebuildDisplay turns them into a cached
 * image that paintComponent scales by the zoom, starting from the origin. refreshLayout recomputes
 * the visible size, refits the zoom when asked and then calls onZoom, while pan moves the origin
 * and calls onSelection. captureView keeps the view state and restoreView reapplies it, and
 * writeState and readState store that state together with the samples, in that order.
 */
package Algorithms.Panels;

import Algorithms.FileUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.TreeMap;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Two-channel 16-bit image view: the first channel is shown green, the second red. The wheel
 * zooms, the right (or middle) button pans; left-button input goes to the mouse hooks.
 * zoom > 0 magnifies by zoom, zoom < 0 shrinks by |zoom|; models get it as scale, with the
 * view origin in image pixels and the visible part of the view in view pixels.
 */
public class ImageCanvas extends JPanel {
  private String canvasName = "ImageCanvas";
  private String zoomKey = "Zoom";

  /**
   * Cap on the sample values used to stretch a channel; brighter samples show at full intensity.
   */
  protected int maxValue;
  /** the whole image is always fitted into the view */
  protected boolean fitToView;
  public boolean locked = false;

  protected WritableRaster[] rasters = null;
  private BufferedImage display = null;

  /**
   * The wheel and fit steps never set 0 or -1: 0 would divide by zero in toView and toImage, and
   * -1 would mean the same as 1.
   */
  protected int zoom = 1;
  protected int scale = 1;
  /** view origin in image pixels */
  protected int originX = 0, originY = 0;
  protected int viewWidth = 0, viewHeight = 0;
  /** view origin in image pixels and visible view size, as handed to onZoom */
  protected int startX = 0, startY = 0, zoomWidth = 0, zoomHeight = 0;
  /** last pan in image pixels, as handed to onSelection */
  protected int width = 0, height = 0;

  private int savedZoom = 1, savedX = 0, savedY = 0;
  private int panX, panY;
  private boolean panning = false;
  /**
   * Asks the next refreshLayout that has a sized view and an image to fit once, even when
   * fitToView is off.
   */
  private boolean pendingFit = false;

  public ImageCanvas(int maxValue, boolean fitToView) {
    this.maxValue = maxValue;
    this.fitToView = fitToView;
    initCanvas();
  }

  protected void initCanvas() {
    setBackground(Color.black);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        // A left press goes only to the hook; any other button begins a pan, except in fit mode,
        // where the image can't move.
        if (SwingUtilities.isLeftMouseButton(e)) { onMousePressed(e); return; }
        panning = !fitToView;
        panX = e.getX();
        panY = e.getY();
      }
      public void mouseReleased(MouseEvent e) {
        // A release that ends a pan is used up here; every other release reaches onMouseReleased.
        if (panning) { panning = false; return; }
        onMouseReleased(e);
      }
      public void mouseDragged(MouseEvent e) {
        if (panning) {
          // The delta is the previous position minus the current one, so dragging right gives a
          // negative delta and moves the origin left, and the image follows the mouse.
          pan(panX - e.getX(), panY - e.getY());
          panX = e.getX();
          panY = e.getY();
          return;
        }
        onMouseDragged(e);
        // onDrag gets the pointer in image pixels: for example, zoom 2, origin 100 and x 50 give
        // 125.
        onDrag(originX + toImage(e.getX()), originY + toImage(e.getY()));
      }
      public void mouseMoved(MouseEvent e) { onMouseMoved(e); }
      public void mouseClicked(MouseEvent e) { onMouseClicked(e); }
      public void mouseWheelMoved(MouseWheelEvent e) {
        if (fitToView || rasters == null) return;
        int next = zoom - e.getWheelRotation();
        // Skips the zoom values 0 and -1: from 1, one notch down gives 0, which becomes -2 (half
        // size); from -2, one notch up gives -1, which becomes 1.
        if (next == 0 || next == -1) next = e.getWheelRotation() < 0 ? 1 : -2;
        setZoom(next);
      }
    };
    // One adapter serves as the mouse, motion and wheel listener, and each registration is needed
    // for its own kind of event.
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
    addMouseWheelListener(mouse);
    addComponentListener(new ComponentAdapter() {
      // Every size change recomputes the visible area and, in fit mode, the zoom.
      public void componentResized(ComponentEvent e) { refreshLayout(); }
    });
  }

  // image data
  public void setRasters(Raster first, Raster second) {
    // Both channels are copied, so later changes to the caller's rasters don't reach the view.
    rasters = new WritableRaster[] {copy(first), copy(second)};
    rebuildDisplay();
  }
  private static WritableRaster copy(Raster r) {
    WritableRaster w = r.createCompatibleWritableRaster(r.getWidth(), r.getHeight());
    // The offsets move a source with a nonzero origin, such as a child raster, onto the copy's
    // origin at 0,0.
    w.setRect(-r.getMinX(), -r.getMinY(), r);
    return w;
  }
  public void swapChannels() {
    if (rasters == null) return;
    WritableRaster r = rasters[0];
    rasters[0] = rasters[1];
    rasters[1] = r;
    rebuildDisplay();
  }
  public void reset() throws Exception {
    rasters = null;
    display = null;
    repaint();
  }
  public int getImageWidth() { return rasters == null ? 0 : rasters[0].getWidth(); }
  public int getImageHeight() { return rasters == null ? 0 : rasters[0].getHeight(); }
  public int getImageCount() { return rasters == null ? 0 : rasters.length; }
  public DataBufferUShort getBuffer(int channel) {
    // Assumes a loaded image with 16-bit unsigned data.
    return (DataBufferUShort)rasters[channel].getDataBuffer();
  }

  /** green = first channel, red = second, each stretched to its brightest pixel */
  private void rebuildDisplay() {
    int w = getImageWidth(), h = getImageHeight();
    display = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    int[][] v = new int[2][];
    int[] top = new int[2];
    for (int k = 0; k < 2; k++) {
      // Reads band 0 only, in row-major order, sized by the first channel's width and height.
      v[k] = rasters[k].getSamples(0, 0, w, h, 0, (int[])null);
      // Starting at 1 keeps the division below from dividing by zero when a channel is all zero.
      top[k] = 1;
      for (int s : v[k]) top[k] = Math.max(top[k], Math.min(s, maxValue));
    }
    for (int i = 0; i < w * h; i++) {
      // For example, with maxValue 2000 and a brightest sample of 3000, top is 2000, so a sample
      // of 1000 becomes 127 and the sample of 3000 becomes 255.
      int g = (int)(255L * Math.min(v[0][i], top[0]) / top[0]);
      int r = (int)(255L * Math.min(v[1][i], top[1]) / top[1]);
      // Red goes in bits 16 to 23, green in bits 8 to 15, and blue stays 0; index i maps to x = i
      // % w and y = i / w.
      display.setRGB(i % w, i / w, (r << 16) | (g << 8));
    }
    repaint();
  }

  // view geometry
  private int toView(int imagePixels) { return zoom > 0 ? imagePixels * zoom : imagePixels / -zoom; }
  /**
   * The inverse of toView, truncating: at zoom 3, 10 view pixels are 3 image pixels, and at -3
   * they are 30.
   */
  private int toImage(int viewPixels) { return zoom > 0 ? viewPixels / zoom : viewPixels * -zoom; }

  public void resetView() {
    originX = originY = 0;
    // If the view has no size yet, the fit waits in pendingFit for a later refreshLayout.
    pendingFit = true;
    refreshLayout();
  }
  protected void setZoom(int newZoom) {
    zoom = newZoom;
    // scale is set equal to zoom for the models, and the origin is kept as it is.
    scale = zoom;
    refreshLayout();
  }
  private void pan(int dx, int dy) {
    int oldX = originX, oldY = originY;
    // Clamped to the range from 0 to the image width minus the visible image pixels; the inner max
    // keeps the bound at 0 when the image is narrower than the view. For example, with width 1000
    // and a view of 400 at zoom 2, the origin stays within 0..800, and a 100-pixel drag moves it
    // by 50.
    originX = Math.max(0, Math.min(originX + toImage(dx), Math.max(0, getImageWidth() - toImage(viewWidth))));
    originY = Math.max(0, Math.min(originY + toImage(dy), Math.max(0, getImageHeight() - toImage(viewHeight))));
    startX = originX;
    startY = originY;
    // The move actually made after clamping, so a drag against an edge reports 0 and skips
    // onSelection.
    width = originX - oldX;
    height = originY - oldY;
    if (width != 0 || height != 0) onSelection();
    repaint();
  }
  protected void refreshLayout() {
    viewWidth = getWidth();
    viewHeight = getHeight();
    if ((fitToView || pendingFit) && rasters != null && viewWidth > 0 && viewHeight > 0) {
      pendingFit = false;
      int w = getImageWidth(), h = getImageHeight();
      // An image that fits gets the largest whole magnification, at least 1: 200x100 in an 800x600
      // view gives 4. A larger image shrinks by the rounded-up ratio: 2000x1000 in 800x600 gives
      // ceil(2.5) = 3, so the zoom is -3.
      int fit = (w <= viewWidth && h <= viewHeight) ? Math.max(1, Math.min(viewWidth / w, viewHeight / h))
          : -(int)Math.ceil(Math.max((double)w / viewWidth, (double)h / viewHeight));
      zoom = fit == -1 ? 1 : fit;
      scale = zoom;
      originX = originY = 0;
    }
    startX = originX;
    startY = originY;
    // The view pixels the image fills from the origin, at most the view size; for example, an
    // image 300 wide at zoom 2 with origin 100 in a 600-pixel view gives 400.
    zoomWidth = Math.min(viewWidth, toView(getImageWidth() - originX));
    zoomHeight = Math.min(viewHeight, toView(getImageHeight() - originY));
    // onZoom is held back until there is an image and a sized view.
    if (rasters != null && viewWidth > 0 && viewHeight > 0) onZoom();
    repaint();
  }

  // painting
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (display == null) return;
    // One extra image pixel covers a partly shown pixel at the edge: zoom 3 in a 100-pixel view
    // draws 34 image pixels onto 102 view pixels.
    int w = toImage(getWidth()) + 1, h = toImage(getHeight()) + 1;
    // Clipped so the source rectangle stays inside the image beyond the origin.
    w = Math.min(w, display.getWidth() - originX);
    h = Math.min(h, display.getHeight() - originY);
    g.drawImage(display, 0, 0, toView(w), toView(h), originX, originY, originX + w, originY + h, null);
    paintOverlay(g);
  }

  // settings and state
  public void configure(String section, TreeMap map) throws Exception {
    // The kept zoom is read through FileUtils from the section under this canvas's name and the
    // zoom key; restoreView applies it.
    savedZoom = FileUtils.getOrPutInt(map, section, canvasName, zoomKey, savedZoom);
  }
  /** applies the kept view state */
  public void restoreView() {
    // Runs only for a loaded image outside fit mode; the origin is set before setZoom so that
    // refreshLayout sees it.
    if (rasters != null && !fitToView) {
      originX = savedX;
      originY = savedY;
      setZoom(savedZoom);
    }
  }
  /** keeps the current view state */
  public void captureView() {
    savedZoom = zoom;
    savedX = originX;
    savedY = originY;
  }
  /** view state, then the channels' samples (null without an image) */
  public void writeState(ObjectOutputStream s) throws Exception {
    // Takes the current view first, so the zoom and origin written match what is shown.
    captureView();
    // Five ints, in this order: zoom, origin x, origin y, image width and image height; readState
    // reads them in the same order.
    s.writeObject(new int[] {savedZoom, savedX, savedY, getImageWidth(), getImageHeight()});
    short[][] samples = null;
    if (rasters != null) {
      samples = new short[rasters.length][];
      for (int k = 0; k < rasters.length; k++)
        samples[k] = getBuffer(k).getData().clone();
    }
    s.writeObject(samples);
  }
  public void readState(ObjectInputStream s) throws Exception {
    int[] v = (int[])s.readObject();
    savedZoom = v[0];
    savedX = v[1];
    savedY = v[2];
    short[][] samples = (short[][])s.readObject();
    if (samples != null) {
      Raster[] r = new Raster[samples.length];
      for (int k = 0; k < samples.length; k++) {
        // Each channel is rebuilt as a 16-bit gray image of the stored width and height and filled
        // with its samples.
        BufferedImage image = new BufferedImage(v[3], v[4], BufferedImage.TYPE_USHORT_GRAY);
        System.arraycopy(samples[k], 0, ((DataBufferUShort)image.getRaster().getDataBuffer()).getData(), 0, samples[k].length);
        r[k] = image.getRaster();
      }
      // Needs at least two channels. resetView then refits and zeroes the origin, so the zoom and
      // origin just read apply only on a later restoreView.
      setRasters(r[0], r[1]);
      resetView();
    }
  }

  // hooks for subclasses
  protected void onMousePressed(MouseEvent e) { }
  /**
   * The hooks do nothing by default; subclasses override the ones they need.
   */
  protected void onMouseReleased(MouseEvent e) { }
  protected void onMouseDragged(MouseEvent e) { }
  protected void onMouseMoved(MouseEvent e) { }
  protected void onMouseClicked(MouseEvent e) { }
  protected void paintOverlay(Graphics g) { }
  protected void onDrag(int x, int y) { }
  protected void onZoom() { }
  protected void onSelection() { }
  /**
   * Returns true unless a subclass overrides it.
   */
  public boolean onHover(double offX, double offY) { return true; }
}
