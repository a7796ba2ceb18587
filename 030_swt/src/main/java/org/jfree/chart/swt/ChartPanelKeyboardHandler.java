/*
 * Translates key presses on a double-buffered chart panel into zoom, pan and auto-range commands
 * on that panel, anchored at the center of the panel's bounds. Plus/equals, minus and numpad 0 act
 * only while Control is held. Arrow keys zoom when Control is held and the plot is Zoomable, and
 * otherwise pan when the plot is Pannable. For the arrow keys, the plot orientation decides
 * whether a key moves the range axis or the domain axis, so each key follows its on-screen
 * direction.
 */
package org.jfree.chart.swt;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.jfree.chart.DoubleBufferedChartPanel;
import org.jfree.chart.plot.Pannable;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.Zoomable;

public class ChartPanelKeyboardHandler extends KeyAdapter {

  /**
   * Receives every zoom and pan call, and supplies the chart, the bounds and the pan factor on
   * each key press.
   */
  private final DoubleBufferedChartPanel chartPanel;

  public ChartPanelKeyboardHandler(final DoubleBufferedChartPanel chartPanel) {
    this.chartPanel = chartPanel;
  }

  @Override
  public void keyPressed(final KeyEvent e) {
    // The anchor for zooming and panning is the center of the panel's bounds, not the mouse
    // position.
    final double centerX = chartPanel.getBounds().getCenterX();
    final double centerY = chartPanel.getBounds().getCenterY();

    final Plot plot = chartPanel.getChart().getPlot();
    // The plot is tested for each capability separately; a null here makes the matching arrow
    // branch below do nothing.
    final Pannable pannable = plot instanceof Pannable ? (Pannable) plot : null;
    final Zoomable zoomable = plot instanceof Zoomable ? (Zoomable) plot : null;

    // Keys not listed here fall through the switch with no effect.
    switch (e.getKeyCode()) {
      case KeyEvent.VK_ADD:
      case KeyEvent.VK_EQUALS:
        // Zoom in (both)
        if (!e.isControlDown()) {
          break;
        }
        chartPanel.zoomInBoth(centerX, centerY);
        break;
      case KeyEvent.VK_MINUS:
      case KeyEvent.VK_SUBTRACT:
        // Zoom out (both)
        if (!e.isControlDown()) {
          break;
        }
        chartPanel.zoomOutBoth(centerX, centerY);
        break;
      case KeyEvent.VK_NUMPAD0:
        if (!e.isControlDown()) {
          break;
        }
        // Control plus numpad 0 restores automatic axis bounds.
        chartPanel.restoreAutoBounds();
        break;
      case KeyEvent.VK_NUMPAD2:
      case KeyEvent.VK_DOWN:
      case KeyEvent.VK_KP_DOWN:
        // If Control is held but the plot is not Zoomable, control goes to the pan branch, so the
        // arrow pans instead.
        if (e.isControlDown() && zoomable != null) {
          // Zoom out range
          if (zoomable.getOrientation() == PlotOrientation.VERTICAL
              && zoomable.isRangeZoomable()) {
            // Down zooms out the range axis in a vertical plot when range zoom is allowed; in
            // other cases it zooms out the domain.
            chartPanel.zoomOutRange(centerX, centerY);
          } else if (zoomable.isDomainZoomable()) {
            chartPanel.zoomOutDomain(centerX, centerY);
          }
        } else {
          if (pannable != null) {
            if (pannable.getOrientation() == PlotOrientation.VERTICAL && pannable.isRangePannable()) {
              // Down pans by the negated default factor: with a factor of 0.1 this call receives
              // -0.1, while Up passes +0.1.
              chartPanel.panRange(-chartPanel.getDefaultPanFactor(), centerX, centerY);
            } else if (pannable.isDomainPannable()) {
              chartPanel.panDomain(-chartPanel.getDefaultPanFactor(), centerX, centerY);
            }
          }
        }
        break;
      case KeyEvent.VK_NUMPAD4:
      case KeyEvent.VK_LEFT:
      case KeyEvent.VK_KP_LEFT:
        if (e.isControlDown() && zoomable != null) {
          // Zoom out domain
          if (zoomable.getOrientation() == PlotOrientation.HORIZONTAL
              && zoomable.isRangeZoomable()) {
            // Left and Right follow the horizontal screen axis, which is the range axis only in a
            // horizontal plot.
            chartPanel.zoomOutRange(centerX, centerY);
          } else if (zoomable.isDomainZoomable()) {
            chartPanel.zoomOutDomain(centerX, centerY);
          }
        } else {
          if (pannable != null) {
            if (pannable.getOrientation() == PlotOrientation.HORIZONTAL && pannable.isRangePannable()) {
              chartPanel.panRange(-chartPanel.getDefaultPanFactor(), centerX, centerY);
            } else if (pannable.isDomainPannable()) {
              chartPanel.panDomain(-chartPanel.getDefaultPanFactor(), centerX, centerY);
            }
          }
        }
        break;
      case KeyEvent.VK_NUMPAD8:
      case KeyEvent.VK_UP:
      case KeyEvent.VK_KP_UP:
        if (e.isControlDown() && zoomable != null) {
          // Zoom in range
          if (zoomable.getOrientation() == PlotOrientation.VERTICAL && zoomable.isRangeZoomable()) {
            // Up mirrors Down, using zoom-in and a positive pan factor.
            chartPanel.zoomInRange(centerX, centerY);
          } else if (zoomable.isDomainZoomable()) {
            chartPanel.zoomInDomain(centerX, centerY);
          }
        } else {
          if (pannable != null) {
            if (pannable.getOrientation() == PlotOrientation.VERTICAL && pannable.isRangePannable()) {
              chartPanel.panRange(chartPanel.getDefaultPanFactor(), centerX, centerY);
            } else if (pannable.isDomainPannable()) {
              chartPanel.panDomain(chartPanel.getDefaultPanFactor(), centerX, centerY);
            }
          }
        }
        break;
      case KeyEvent.VK_NUMPAD6:
      case KeyEvent.VK_RIGHT:
      case KeyEvent.VK_KP_RIGHT:
        if (e.isControlDown() && zoomable != null) {
          // Zoom in domain
          if (zoomable.getOrientation() == PlotOrientation.HORIZONTAL
              && zoomable.isRangeZoomable()) {
            // Right mirrors Left, using zoom-in and a positive pan factor.
            chartPanel.zoomInRange(centerX, centerY);
          } else if (zoomable.isDomainZoomable()) {
            chartPanel.zoomInDomain(centerX, centerY);
          }
        } else {
          if (pannable != null) {
            if (pannable.getOrientation() == PlotOrientation.HORIZONTAL && pannable.isRangePannable()) {
              chartPanel.panRange(chartPanel.getDefaultPanFactor(), centerX, centerY);
            } else if (pannable.isDomainPannable()) {
              chartPanel.panDomain(chartPanel.getDefaultPanFactor(), centerX, centerY);
            }
          }
        }
        break;
    }
  }
}
