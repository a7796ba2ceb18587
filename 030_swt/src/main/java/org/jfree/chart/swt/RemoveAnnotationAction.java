/*
 * Swing action that removes one chosen XY annotation from the chart shown in a given panel. The
 * annotation is set beforehand, and the action is enabled only while an annotation is set.
 */
package org.jfree.chart.swt;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.eclipse.core.runtime.Assert;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

public class RemoveAnnotationAction extends AbstractAction {

  private static final long serialVersionUID = -2419770732522262924L;

  private final transient ChartPanel chartPanel;

  private transient XYAnnotation annotation;

  public RemoveAnnotationAction(final ChartPanel chartPanel) {
    super("Remove annotation");
    Assert.isNotNull(chartPanel);
    this.chartPanel = chartPanel;
    // Starts disabled because no annotation has been chosen yet.
    setEnabled(false);
  }

  /**
   * Set the annotation to remove
   *
   * @param annotation
   *          the {@link XYAnnotation} to remove
   */
  public void setAnnotation(final XYAnnotation annotation) {
    this.annotation = annotation;
    // Passing null clears the target and disables the action.
    this.setEnabled(annotation != null);
  }

  public XYAnnotation getAnnotation() {
    return annotation;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    if (annotation == null) {
      return;
    }
    // The chart is read when the action runs, so the panel's current chart is used; nothing
    // happens if there is no chart or its plot is not an XYPlot.
    final JFreeChart chart = chartPanel.getChart();
    if (chart == null) {
      return;
    }
    final Plot plot = chart.getPlot();
    if (plot instanceof XYPlot) {
      ((XYPlot) plot).removeAnnotation(annotation);
    }
  }

}
