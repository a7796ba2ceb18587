package org.jfree.chart.swt;

import org.jfree.chart.JFreeChart;

/**
 * Carries a chart and the lifecycle state it just entered. Both are fixed at construction and may
 * be read from any listener.
 */
public class ChartLifecycleEvent {

  public static enum LifecycleState {
    /**
     * The chart was attached to the ChartPanel.
     *
     */
    CREATED,

    /**
     * The chart is about to be detached from the ChartPanel.
     *
     */
    DISPOSED;
  }

  private final JFreeChart chart;

  private final LifecycleState newState;

  public ChartLifecycleEvent(final JFreeChart chart, final LifecycleState newState) {
    this.chart = chart;
    this.newState = newState;
  }

  public JFreeChart getChart() {
    return chart;
  }

  public LifecycleState getNewState() {
    return newState;
  }
}
