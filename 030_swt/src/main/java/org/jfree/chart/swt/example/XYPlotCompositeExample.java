/*
 * Builds an XY line chart with one removable annotation and shows it in an SWT shell. Eight steps
 * are scheduled on the SWT display thread, two seconds apart. Key, right-click and remove steps
 * post their work to the AWT thread, where the chart panel handles input. The scroll step stays on
 * the SWT thread. Each step prints the axis ranges or the menu state, and the process exits only
 * after the user closes the shell.
 */
package org.jfree.chart.swt.example;

import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JMenuItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.entity.XYAnnotationEntity2;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.swt.XYPlotComposite;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * An SWT shell with an {@link XYPlotComposite} showing an XY chart. It then, a step every two
 * seconds, zooms and pans with the keyboard handler, scrolls, and removes an annotation through
 * its right-click menu, printing the axis ranges after each step. The shell stays open for use.
 */
public class XYPlotCompositeExample {

  /**
   * Step i runs (i + 1) × 2000 ms after scheduling, so the eighth step runs at 16 seconds.
   */
  private static final int STEP_MILLIS = 2000;

  /** A text annotation whose chart entity names it, so that "Remove annotation" can take it. */
  public static class RemovableTextAnnotation extends XYTextAnnotation {

    private static final long serialVersionUID = 1L;

    /**
     * The tooltip is set to the annotation's text, so its entity carries that text too.
     */
    public RemovableTextAnnotation(final String text, final double x, final double y) {
      super(text, x, y);
      setToolTipText(text);
    }

    @Override
    protected void addEntity(final PlotRenderingInfo info, final Shape hotspot, final int rendererIndex,
        final String toolTipText, final String urlText) {
      // When the drawing collects no rendering info, no entity is added and no right-click can
      // find the annotation.
      final EntityCollection entities = info == null ? null : info.getOwner().getEntityCollection();
      if (entities != null) {
        entities.add(new XYAnnotationEntity2(this, hotspot, rendererIndex, toolTipText, urlText));
      }
    }
  }

  public static JFreeChart createChart() {
    final XYSeries sine = new XYSeries("sin(x)");
    final XYSeries damped = new XYSeries("exp(-x/10) cos(x)");
    // x advances by 0.1 added in floating point, so the last sample lies near 20, not exactly on
    // it.
    for (double x = 0; x <= 20; x += 0.1) {
      sine.add(x, Math.sin(x));
      damped.add(x, Math.exp(-x / 10) * Math.cos(x));
    }
    final XYSeriesCollection dataset = new XYSeriesCollection(sine);
    dataset.addSeries(damped);
    // The flags turn on the legend and tooltips and leave URLs off.
    final JFreeChart chart = ChartFactory.createXYLineChart("XYPlotComposite example", "x", "y", dataset,
        PlotOrientation.VERTICAL, true, true, false);
    final XYPlot plot = chart.getXYPlot();
    // Both axes must be pannable, or the arrow-key steps would not move the view.
    plot.setDomainPannable(true);
    plot.setRangePannable(true);
    // Placed at x = π/2, y = 1, the first maximum of sin(x).
    plot.addAnnotation(new RemovableTextAnnotation("first peak", Math.PI / 2, 1.0));
    return chart;
  }

  public static void main(final String[] args) {
    final Display display = new Display();
    final Shell shell = new Shell(display);
    shell.setText("XYPlotComposite example");
    shell.setLayout(new FillLayout());
    final XYPlotComposite composite = new XYPlotComposite(shell, createChart());
    shell.setSize(900, 650);
    shell.open();
    // Prints the starting ranges before any step has run.
    print("start", composite);

    // Ctrl+= zooms both axes. Ctrl+Right zooms the domain. The plain arrows pan. Ctrl+NumPad0
    // restores auto bounds. The right-click must come before the removal, which clicks the menu
    // item the right-click enabled.
    final Runnable[] steps = {
        () -> key(composite, "Ctrl+= (zoom in both)", KeyEvent.VK_EQUALS, InputEvent.CTRL_DOWN_MASK),
        () -> key(composite, "Ctrl+Right (zoom in domain)", KeyEvent.VK_RIGHT, InputEvent.CTRL_DOWN_MASK),
        () -> key(composite, "Left (pan domain)", KeyEvent.VK_LEFT, 0),
        () -> key(composite, "Down (pan range)", KeyEvent.VK_DOWN, 0),
        () -> scroll(composite, composite.getHorizontalBar(), "scroll right a page"),
        () -> key(composite, "Ctrl+NumPad0 (restore auto bounds)", KeyEvent.VK_NUMPAD0, InputEvent.CTRL_DOWN_MASK),
        () -> rightClickAnnotation(composite),
        () -> removeAnnotation(composite), };
    for (int i = 0; i < steps.length; i++) {
      // timerExec runs each step on the display thread, from inside the readAndDispatch loop
      // below.
      display.timerExec(STEP_MILLIS * (i + 1), steps[i]);
    }

    // Standard SWT event loop. Timers and input are served only while it runs.
    while (!shell.isDisposed()) {
      if (!display.readAndDispatch()) {
        display.sleep();
      }
    }
    display.dispose();
    // System.exit ends the process even while AWT threads are still running after the display is
    // disposed.
    System.exit(0);
  }

  /** Sends a key press to the chart panel on the AWT thread, where its keyboard handler runs. */
  private static void key(final XYPlotComposite composite, final String step, final int keyCode, final int modifiers) {
    EventQueue.invokeLater(() -> {
      final ChartPanel panel = composite.getChartPanel();
      // dispatchEvent delivers the key at once, so the print that follows shows the ranges after
      // the key took effect.
      panel.dispatchEvent(new KeyEvent(panel, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, keyCode,
          KeyEvent.CHAR_UNDEFINED));
      print(step, composite);
    });
  }

  /** Moves the scroll bar by a page, as a click in its track does, on the SWT thread. */
  private static void scroll(final XYPlotComposite composite, final ScrollBar bar, final String step) {
    // A page step to the right, the same amount a click in the track moves.
    bar.setSelection(bar.getSelection() + bar.getPageIncrement());
    // Setting the selection in code fires no Selection event, so one is sent here to make the
    // composite move the axis.
    bar.notifyListeners(SWT.Selection, new Event());
    print(step, composite);
  }

  /** Right-clicks the annotation, which opens the chart's menu with "Remove annotation". */
  private static void rightClickAnnotation(final XYPlotComposite composite) {
    EventQueue.invokeLater(() -> {
      final ChartPanel panel = composite.getChartPanel();
      final XYPlot plot = composite.getXYPlot();
      // Index 0 is the annotation added in createChart.
      final XYTextAnnotation annotation = (XYTextAnnotation) plot.getAnnotations().get(0);
      final Rectangle2D area = panel.getScreenDataArea();
      // Converts the annotation's data point to a pixel inside the panel's screen data area, so
      // the click lands on its entity.
      final Point p = new Point(
          (int) plot.getDomainAxis().valueToJava2D(annotation.getX(), area, plot.getDomainAxisEdge()),
          (int) plot.getRangeAxis().valueToJava2D(annotation.getY(), area, plot.getRangeAxisEdge()));
      // Sends press, release and click with button 3. Only the press is marked as the popup
      // trigger.
      for (final int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
        panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, p.x, p.y,
            1, id == MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3));
      }
      // Item 0 of the popup menu is treated as "Remove annotation". The print shows whether the
      // click enabled it.
      final JMenuItem remove = (JMenuItem) panel.getPopupMenu().getComponent(0);
      System.out.println("right click on the annotation: \"" + remove.getText() + "\" enabled " + remove.isEnabled());
    });
  }

  private static void removeAnnotation(final XYPlotComposite composite) {
    EventQueue.invokeLater(() -> {
      final ChartPanel panel = composite.getChartPanel();
      ((JMenuItem) panel.getPopupMenu().getComponent(0)).doClick();
      // The right-click opened the menu, and this closes it.
      panel.getPopupMenu().setVisible(false);
      System.out.println("Remove annotation: " + composite.getXYPlot().getAnnotations().size() + " annotations left");
    });
  }

  private static void print(final String step, final XYPlotComposite composite) {
    final XYPlot plot = composite.getXYPlot();
    // Pads the step name and domain range to fixed widths, so each step's output lines up in
    // columns.
    System.out.printf("%-36s x %-42s y %s%n", step, plot.getDomainAxis().getRange(), plot.getRangeAxis().getRange());
  }
}
