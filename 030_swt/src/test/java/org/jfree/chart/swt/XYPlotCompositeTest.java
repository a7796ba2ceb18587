/*
 * Runs a real XYPlotComposite in an SWT shell and checks three behaviours: scroll bars and axes
 * update each other, the keyboard handler zooms and pans, and a right-click on an annotation
 * enables a menu action that removes it. The test thread is the SWT UI thread. Work for the chart
 * panel is posted to the AWT thread, and the test pumps SWT events until that work reports it is
 * done, never blocking outright.
 */
package org.jfree.chart.swt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.swing.Action;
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
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.swt.example.XYPlotCompositeExample.RemovableTextAnnotation;
import org.jfree.data.Range;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** An XYPlotComposite in a shell, over x 0..100 and y 0..10 with no axis margins. */
class XYPlotCompositeTest {

  /**
   * The scroll bar length the test expects. Thumb and selection are shares of it: 2 of 10 visible
   * gives a thumb of LENGTH / 5.
   */
  private static final int LENGTH = 50_000_000;

  /**
   * Created once on the test thread, which becomes the SWT UI thread for all the tests.
   */
  private static Display display;
  private Shell shell;
  private XYPlotComposite composite;
  private ChartPanel panel;
  private ValueAxis x;
  private ValueAxis y;

  @BeforeAll
  static void createDisplay() {
    display = new Display();
  }

  @AfterAll
  static void disposeDisplay() {
    display.dispose();
  }

  @BeforeEach
  void open() {
    final XYSeries series = new XYSeries("s");
    series.add(0, 0);
    // The data run over x 0..100 and y 0..10. Zeroing the margins makes the auto ranges exactly
    // these bounds.
    series.add(100, 10);
    final JFreeChart chart = ChartFactory.createXYLineChart("t", "x", "y", new XYSeriesCollection(series),
        PlotOrientation.VERTICAL, false, false, false);
    final XYPlot plot = chart.getXYPlot();
    plot.setDomainPannable(true);
    plot.setRangePannable(true);
    x = plot.getDomainAxis();
    y = plot.getRangeAxis();
    for (final ValueAxis axis : new ValueAxis[] {x, y}) {
      axis.setLowerMargin(0);
      axis.setUpperMargin(0);
    }
    // Placed at the centre of the data, where the right-click test aims.
    plot.addAnnotation(new RemovableTextAnnotation("note", 50, 5));

    shell = new Shell(display);
    shell.setLayout(new FillLayout());
    composite = new XYPlotComposite(shell, chart);
    shell.setSize(600, 400);
    shell.open();
    panel = composite.getChartPanel();
    // the panel maps screen points to the chart once it has been painted
    pumpUntil(() -> panel.getScaleX() > 0);
  }

  @AfterEach
  void close() {
    shell.dispose();
  }

  /** Runs SWT's event loop until the condition holds (the AWT thread may wait on it). */
  private void pumpUntil(final BooleanSupplier condition) {
    // Ten seconds before the assertion below fails the test.
    final long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      assertTrue(System.currentTimeMillis() < end, "timed out");
      if (!display.readAndDispatch()) {
        // A 10 ms no-op timer wakes sleep, so the condition is checked again even when no SWT
        // event arrives, for example when the AWT thread sets the flag.
        display.timerExec(10, () -> { });
        display.sleep();
      }
    }
  }

  /** Runs the task on the AWT thread, as input reaches the panel, and waits for it. */
  private void onAwt(final Runnable task) {
    // Set only after the task has run on the AWT thread, so pumpUntil returns after the task's
    // effects.
    final AtomicBoolean done = new AtomicBoolean();
    EventQueue.invokeLater(() -> {
      task.run();
      done.set(true);
    });
    pumpUntil(done::get);
  }

  private void key(final int keyCode, final int modifiers) {
    // dispatchEvent on the AWT thread handles the key before the task completes.
    onAwt(() -> panel.dispatchEvent(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, modifiers, keyCode,
        KeyEvent.CHAR_UNDEFINED)));
  }

  private static void assertRange(final double lower, final double upper, final ValueAxis axis) {
    assertEquals(lower, axis.getLowerBound(), 1e-9);
    assertEquals(upper, axis.getUpperBound(), 1e-9);
  }

  @Test
  void scrollBarsFollowTheAxesAndTheAxesFollowTheBars() {
    final ScrollBar h = composite.getHorizontalBar();
    final ScrollBar v = composite.getVerticalBar();

    // the vertical bar runs top down: its selection is counted from the upper end
    y.setRange(2, 4);
    assertTrue(v.isEnabled());
    // 2..4 shows 2 of the 10 units, so the thumb is LENGTH / 5.
    assertEquals(LENGTH / 5, v.getThumb());
    // From the top, the upper bound 4 is 6 units below 10, which is 3/5 of LENGTH, written here as
    // LENGTH minus two fifths.
    assertEquals(LENGTH - LENGTH / 5 - LENGTH / 5, v.getSelection());
    v.setSelection(0);
    v.notifyListeners(SWT.Selection, new Event());
    // Selection 0 is the top of the bar, so the 2-unit window moves to 8..10.
    assertRange(8, 10, y);
    // back to the whole data: nothing to scroll
    y.setAutoRange(true);
    assertRange(0, 10, y);
    assertFalse(v.isEnabled());

    x.setRange(25, 50);
    assertTrue(h.isEnabled());
    // 25..50 is a quarter of 0..100, so both thumb and selection are LENGTH / 4, counted from the
    // lower end.
    assertEquals(LENGTH / 4, h.getThumb());
    assertEquals(LENGTH / 4, h.getSelection());
    // Half the bar puts the window's lower end at 50, which gives 50..75.
    h.setSelection(LENGTH / 2);
    h.notifyListeners(SWT.Selection, new Event());
    assertRange(50, 75, x);
    x.setAutoRange(true);
    assertRange(0, 100, x);
    assertFalse(h.isEnabled());
  }

  @Test
  void keysZoomAndPanAsTheHandlerSays() {
    // Ctrl+= zooms both axes in by 0.8: x from 100 to 80 units, y from 10 to 8.
    key(KeyEvent.VK_EQUALS, InputEvent.CTRL_DOWN_MASK);
    assertEquals(80, x.getRange().getLength(), 1e-9);
    assertEquals(8, y.getRange().getLength(), 1e-9);

    // without Ctrl the zoom keys do nothing
    final Range before = x.getRange();
    key(KeyEvent.VK_EQUALS, 0);
    assertEquals(before, x.getRange());

    // arrows pan by the default pan factor, a tenth of the view
    key(KeyEvent.VK_RIGHT, 0);
    // A tenth of the 80-unit view is 8.
    assertRange(before.getLowerBound() + 8, before.getUpperBound() + 8, x);
    final Range yBefore = y.getRange();
    key(KeyEvent.VK_DOWN, 0);
    // A tenth of the 8-unit view is 0.8, and Down moves both bounds lower.
    assertRange(yBefore.getLowerBound() - 0.8, yBefore.getUpperBound() - 0.8, y);

    // Ctrl with left and right zooms the domain out and in, by 1.25 and 0.8
    key(KeyEvent.VK_LEFT, InputEvent.CTRL_DOWN_MASK);
    // 80 × 1.25 = 100. Only the domain changes.
    assertEquals(100, x.getRange().getLength(), 1e-9);
    assertEquals(yBefore.getLength(), y.getRange().getLength(), 1e-9);

    // Restores the auto bounds, which are the data bounds because the margins are zero.
    key(KeyEvent.VK_NUMPAD0, InputEvent.CTRL_DOWN_MASK);
    assertRange(0, 100, x);
    assertRange(0, 10, y);

    // in a horizontal plot the domain runs up and down
    composite.getXYPlot().setOrientation(PlotOrientation.HORIZONTAL);
    // In this orientation Up pans the domain by a tenth of 100 toward higher values, giving
    // 10..110. y is unchanged.
    key(KeyEvent.VK_UP, 0);
    assertRange(10, 110, x);
    assertRange(0, 10, y);
  }

  @Test
  void rightClickOnAnAnnotationLetsTheMenuRemoveIt() {
    final XYPlot plot = composite.getXYPlot();
    // Item 0 is the remove entry. Its action starts disabled because no annotation has been
    // right-clicked.
    final JMenuItem remove = (JMenuItem) panel.getPopupMenu().getComponent(0);
    final Action action = remove.getAction();
    assertFalse(action.isEnabled());

    onAwt(() -> {
      final java.awt.geom.Rectangle2D area = panel.getScreenDataArea();
      // The pixel of the annotation's point (50, 5) within the screen data area.
      final int px = (int) x.valueToJava2D(50, area, plot.getDomainAxisEdge());
      final int py = (int) y.valueToJava2D(5, area, plot.getRangeAxisEdge());
      // A single MOUSE_CLICKED with button 3, without press or release, is enough to enable the
      // action.
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON3_DOWN_MASK, px, py, 1,
          false, MouseEvent.BUTTON3));
    });
    assertTrue(action.isEnabled());

    onAwt(remove::doClick);
    // The action removes the annotation from the plot's annotation list.
    assertTrue(plot.getAnnotations().isEmpty());

    // a right click beside any annotation disables the action again
    onAwt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON3_DOWN_MASK,
        5, 5, 1, false, MouseEvent.BUTTON3)));
    assertFalse(action.isEnabled());
  }
}
