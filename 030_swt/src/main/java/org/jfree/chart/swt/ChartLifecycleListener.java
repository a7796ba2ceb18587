package org.jfree.chart.swt;

/**
 * Receives the CREATED and DISPOSED events that PlotComposite fires, and only for non-null charts.
 */
public interface ChartLifecycleListener {

  /**
   * Callback called each time the chart state changed
   *
   * @param event the state changed event
   */
  void stateChanged(ChartLifecycleEvent event);
}
