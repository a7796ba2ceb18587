package org.jfree.chart.swt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.event.InputEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Stack;

import javax.swing.JApplet;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import nl.zenderix.jfree.eclipse.JFreeChartEclipsePlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.DoubleBufferedChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.swt.ChartLifecycleEvent.LifecycleState;
import org.jfree.chart.util.EventQueueUtil;

/**
 * SWT composite that embeds an AWT frame holding a JApplet, and the current ChartPanel sits inside
 * that applet. Work on the AWT side runs on the Event Dispatch Thread.
 */
public class PlotComposite extends Composite {

  private static final String BUNDLE_NAME = "com.asml.jfreechart.extensions"; //$NON-NLS-1$

  /**
   * Chart panel that reports chart swaps to the lifecycle listeners and paints while holding the
   * chart's monitor.
   */
  protected class NotifyingDoubleBufferedChartPanel extends DoubleBufferedChartPanel {

    private static final long serialVersionUID = -4312267328153508423L;

    private NotifyingDoubleBufferedChartPanel(final JFreeChart chart) {
      super(chart, 680, 420, 300, 200, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, true, true, true, true);
    }

    @Override
    public void setChart(final JFreeChart chart) {
      // DISPOSED for the outgoing chart always precedes CREATED for the incoming one. A null chart
      // on either side fires nothing.
      PlotComposite.this.fireChartLifecycleEvent(getChart(), LifecycleState.DISPOSED);
      super.setChart(chart);
      PlotComposite.this.fireChartLifecycleEvent(chart, LifecycleState.CREATED);
    }

    @Override
    protected void paintChart(final Graphics2D g2, final Dimension size, final Point2D anchor, final ChartRenderingInfo info) {
      // This uses the same monitor that PlotContentViewer.refresh holds around updateChart, so a
      // paint never sees a half-updated chart.
      synchronized (getChart()) {
        super.paintChart(g2, size, anchor, info);
      }
    }

    @Override
    protected void displayPopupMenu(final int x, final int y) {
      // The one-element array lets the lambda report back. syncExec blocks this AWT thread until
      // the SWT thread has run the lambda, so the flag is settled when it is read.
      final boolean[] swtMenuAvailable = new boolean[1];
      PlotComposite.this.getDisplay().syncExec(() -> {
        final Menu swtMenu = PlotComposite.this.getMenu();
        if (swtMenu == null) {
          return;
        }
        swtMenuAvailable[0] = true;
        swtMenu.setVisible(true);
      });
      // If there's no SWT menu, fall-back to the default implementation
      // (the AWT-based JFreeChart menu).
      if (!swtMenuAvailable[0]) {
        super.displayPopupMenu(x, y);
      }
    }
  }

  /**
   * SWT listeners for 'lifecycle' events of the chart.
   */
  private final ListenerList<ChartLifecycleListener> lifecycleListeners = new ListenerList<>(ListenerList.IDENTITY);

  /**
   * The frame that contains the {@link ChartPanel}.
   */
  private Frame baseFrame;

  /**
   * The embedded {@link JApplet} which the {@link ChartPanel} is attached to.
   */
  private JApplet chartApplet;

  /**
   * The {@link ChartPanel} this {@link PlotComposite} displays.
   */
  private ChartPanel chartPanel = null;

  /**
   * Constructs a new {@link PlotComposite}.
   *
   * @param parent
   *          the parent container
   * @param style
   *          styles to apply to the native widget.
   */
  public PlotComposite(final Composite parent, final int style) {
    // SWT.EMBEDDED is required for SWT_AWT.new_Frame to accept this composite.
    super(parent, SWT.EMBEDDED | style);
    baseFrame = SWT_AWT.new_Frame(this);

    try {
      // invokeAndWait blocks until the applet exists on the EDT. A failure is logged and not
      // rethrown.
      EventQueue.invokeAndWait(() -> createAWTComponent(baseFrame));
    } catch (InvocationTargetException | InterruptedException e) {
      final IStatus status = new Status(
          Status.ERROR,
          BUNDLE_NAME,
          "Failed to create AWT component: " + e.getLocalizedMessage(), //$NON-NLS-1$
          e);
      JFreeChartEclipsePlugin.getDefault().getLog().log(status);
    }
  }

  static {
    try {
      // This runs once when the class loads, before any Swing component here is built, so the
      // applet and panels get the platform look and feel. If it fails, the failure is logged and
      // Swing keeps its default.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (ClassNotFoundException
        | InstantiationException
        | IllegalAccessException
        | UnsupportedLookAndFeelException e) {
      final IStatus status = new Status(
          Status.ERROR,
          BUNDLE_NAME,
          "Failed to install system look-and-feel: " + e.getLocalizedMessage(), //$NON-NLS-1$
          e);
      JFreeChartEclipsePlugin.getDefault().getLog().log(status);
    }
  }

  /**
   * Constructs the AWT component.
   */
  private void createAWTComponent(final Frame baseFrame) {
    // Chart panels are added to and removed from this applet, never added directly to the frame.
    chartApplet = new JApplet();
    baseFrame.add(chartApplet);
    chartApplet.setBackground(Color.WHITE);
    activateParentControlsOnFrameActivation(baseFrame, this);
  }

  @Override
  public void dispose() {
    // Delay disposing and ensure the disposal is performed
    // safely on the Event Dispatch Thread
    EventQueue.invokeLater(() -> disposeAWTComponent());

    super.dispose();
  }

  /**
   * disposes the AWT component on the EDT
   */
  private void disposeAWTComponent() {
    // The field chartPanel is read here on the EDT and is null once this method returns.
    baseFrame.dispose();
    disposeChartPanel(chartPanel);
  }

  /**
   * Helper to dispose the AWT ChartPanel
   * <li>Remove all listeners (to prevent memory leaks)
   * <li>notify the lifecycle listeners
   * <li>clear references
   */
  protected void disposeChartPanel(final ChartPanel cp) {
    // Returns early when no panel is current. Callers here always pass the current panel.
    if (chartPanel == null) {
      return;
    }
    // remove all listeners
    Arrays.stream(cp.getMouseListeners()).forEach(cp::removeMouseListener);
    Arrays.stream(cp.getMouseMotionListeners()).forEach(cp::removeMouseMotionListener);
    Arrays.stream(cp.getMouseWheelListeners()).forEach(cp::removeMouseWheelListener);
    Arrays.stream(cp.getKeyListeners()).forEach(cp::removeKeyListener);
    if (cp.getChart() != null) {
      cp.getChart().removeChangeListener(cp);
      cp.getChart().removeProgressListener(cp);
    }
    // notify the lifecycle listeners
    fireChartLifecycleEvent(cp.getChart(), LifecycleState.DISPOSED);
    // clear references
    chartPanel = null;
  }

  public boolean isNotify() {
    // Requires a chart to be set. setNotify, by contrast, does nothing when there is none.
    return getChart().isNotify();
  }

  public void setNotify(final boolean notify) {
    final JFreeChart chart = getChart();
    if (chart != null) {
      // Plot and chart are both switched so that neither fires change events during batched
      // updates. Setting notify back to true lets the chart redraw once.
      chart.getPlot().setNotify(notify);
      chart.setNotify(notify);
    }
  }

  @Override
  public boolean setFocus() {
    // Focus is requested on the EDT. The panel is preferred, and the applet is used while no chart
    // is set. The method always returns true.
    super.setFocus();
    if (chartPanel != null) {
      EventQueue.invokeLater(() -> chartPanel.requestFocus());
      return true;
    }
    EventQueue.invokeLater(() -> chartApplet.requestFocus());
    return true;
  }

  /**
   * @return the active plot (i.e. the plot of the current chart)
   */
  public Plot getPlot() {
    final JFreeChart chart = getChart();
    return chart == null ? null : chart.getPlot();
  }

  /**
   * @return the current chart
   */
  public JFreeChart getChart() {
    return chartPanel == null ? null : chartPanel.getChart();
  }

  /**
   * @return the current ChartPanel
   */
  public ChartPanel getChartPanel() {
    return chartPanel;
  }

  /**
   * Add a ChartLifecycleListener to listen to {@link ChartLifecycleEvent}s.
   *
   * @param listener
   *          the listener to be notified when a Chart is set on this
   *          {@link PlotComposite}
   *
   */
  public void addChartLifecycleListener(final ChartLifecycleListener listener) {
    // With IDENTITY, adding the same instance twice keeps a single entry.
    lifecycleListeners.add(listener);
  }

  /**
   *
   * @param listener
   *          the listener to remove
   * @see #addChartLifecycleListener(ChartLifecycleListener)
   *
   */
  public void removeChartLifecycleListener(final ChartLifecycleListener listener) {
    lifecycleListeners.remove(listener);
  }

  /**
   * @param chart
   *          the {@link JFreeChart} the event refers to
   * @param newState
   *          the new {@link LifecycleState}
   * @see #addChartLifecycleListener(ChartLifecycleListener)
   */
  protected void fireChartLifecycleEvent(final JFreeChart chart, final LifecycleState newState) {
    if (chart == null) {
      return;
    }
    final ChartLifecycleEvent event = new ChartLifecycleEvent(chart, newState);
    // ListenerList iterates over a snapshot, so a listener may add or remove listeners during its
    // callback.
    for (final ChartLifecycleListener listener : lifecycleListeners) {
      listener.stateChanged(event);
    }
  }

  /**
   * Sets the chart in the {@link PlotComposite}
   *
   * @param chart
   *          the {@link JFreeChart} to set
   */
  public void setChart(final JFreeChart chart) {
    try {
      // Blocks until the swap has run, and logs failures rather than throwing them.
      EventQueueUtil.invokeAndWait(() -> doSetChart(chart));
    } catch (InvocationTargetException | InterruptedException e) {
      final IStatus status = new Status(
          Status.ERROR,
          BUNDLE_NAME,
          "Failed to set chart: " + e.getLocalizedMessage(), //$NON-NLS-1$
          e);
      JFreeChartEclipsePlugin.getDefault().getLog().log(status);
    }
  }

  private void doSetChart(final JFreeChart chart) {
    // The old panel is detached and disposed, which fires DISPOSED, before the new panel is
    // created.
    if (chartPanel != null) {
      chartApplet.remove(chartPanel);
      disposeChartPanel(chartPanel);
    }
    chartPanel = createChartPanel(chart);
    chartApplet.add(chartPanel);
    // Revalidating lays out the newly added panel.
    chartApplet.revalidate();

    // Focus moves to the new panel so that its keyboard handler receives key presses.
    chartPanel.requestFocusInWindow();
  }

  /**
   * Create a new chart panel. Subclasses can chose to create a different chart panel and return it.
   * The {@link PlotComposite} will handle registration of the chart panel as the new active one and
   * ensure that the previous chart panel is properly disposed.
   *
   * @return a new chart panel that will be the delegate for chart. This object must not be null.
   */
  protected ChartPanel createChartPanel(final JFreeChart chart) {
    final DoubleBufferedChartPanel cp = new NotifyingDoubleBufferedChartPanel(chart);

    // The zoom factors are reciprocal: 0.8 × 1.25 = 1.0, so one zoom in followed by one zoom out
    // restores the span. A pan factor of 0.1 shifts the view by a tenth per key press, and
    // Alt-drag pans.
    cp.setZoomAroundAnchor(true);
    cp.setZoomOutFactor(1.25);
    cp.setZoomInFactor(0.8);
    cp.setDefaultPanFactor(0.1);
    cp.setPanMask(InputEvent.ALT_MASK);

    // CTRL zooms the domain
    cp.setZoomDomainPredicate(e -> e.isControlDown() && !e.isShiftDown());

    // CTRL+SHIFT zooms the range
    cp.setZoomRangePredicate(e -> e.isControlDown() && e.isShiftDown());

    // Positive rotation zooms out. Wheel events without Ctrl are not handled in this listener.
    cp.addMouseWheelListener(e -> {
      if (e.isControlDown() && e.isShiftDown()) {
        // CTRL+SHIFT: zoom only in the range direction
        if (e.getWheelRotation() > 0) {
          // Zoom out
          cp.zoomOutRange(e.getX(), e.getY());
        } else {
          // Zoom in
          cp.zoomInRange(e.getX(), e.getY());
        }
      } else if (e.isControlDown()) {
        // CTRL: zoom only in the domain direction
        if (e.getWheelRotation() > 0) {
          // Zoom out
          cp.zoomOutDomain(e.getX(), e.getY());
        } else {
          // Zoom in
          cp.zoomInDomain(e.getX(), e.getY());
        }
      }
    });

    // keyboard events
    cp.addKeyListener(new ChartPanelKeyboardHandler(cp));

    return cp;
  }

  /**
   * Works around the embedded composite not activating its parent controls on the Shell when the AWT frame gets
   * activated.
   *
   * @param frame
   *          the parent frame
   * @param embedded
   *          the embedded implementation
   */
  private static final void activateParentControlsOnFrameActivation(final Frame frame, final Composite embedded) {
    // Applied only on Java 1.7 and 1.8. For example, "1.8.0_292" matches and "11.0.2" does not, so
    // later runtimes get no window listener.
    if (System.getProperty("java.version").startsWith("1.7") || System.getProperty("java.version").startsWith("1.8")) { //$NON-NLS-1$ //$NON-NLS-2$
      frame.addWindowListener(new WindowAdapter() {
        @Override
        public void windowActivated(final WindowEvent e) {
          // windowActivated runs on the EDT, so the SWT work is queued onto the display thread.
          embedded.getDisplay().asyncExec(() -> {
            if (Display.getCurrent().getFocusControl() == embedded) {
              /*
               * In case the focus was on the embedded component it won't get properly activated. This needs to be done
               * manually using reflection on the Shell.
               */
              // Search for parent Shell
              final Stack<Control> stack = new Stack<>();
              final Shell shell = embedded.getShell();
              // Pushes each ancestor from the direct parent up to the Shell. Popping then
              // activates them outermost first and ends at the direct parent. The embedded
              // composite itself is never passed.
              for (Control starter = embedded; starter != null && !(starter instanceof Shell); starter = starter.getParent()) {
                stack.push(starter.getParent());
              }
              Method m = null;
              try {
                // setActiveControl is a non-public Shell method reached by reflection. If it is
                // missing, the error is logged and activation is skipped.
                m = shell.getClass().getDeclaredMethod("setActiveControl", Control.class); //$NON-NLS-1$
                m.setAccessible(true);

                while (!stack.isEmpty()) {
                  m.invoke(shell, stack.pop());
                }

              } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
                  | InvocationTargetException e1) {
                final String msg =
                    "Embedded part was not able to set active control on Shell. This will result in other workbench parts not getting activated."; //$NON-NLS-1$
                final IStatus status = new Status(
                    Status.ERROR,
                    BUNDLE_NAME,
                    msg,
                    e1);
                JFreeChartEclipsePlugin.getDefault().getLog().log(status);
              } finally {
                if (m != null) {
                  // Accessibility is switched off again whether or not the calls succeeded.
                  m.setAccessible(false);
                }
              }

            }
          });
        }
      });

    }
  }
}
