/*
 * Hosts a chart whose plot is an XYPlot in a scrollable SWT composite and ties the scroll bars to
 * the plot's zoom through an XYPlotScrollbarHandler. The handler is built once per composite, gets
 * the current plot after each setChart and is detached before a chart panel is disposed. Each
 * chart panel gets a remove-annotation action at the top of its popup menu, and a right click
 * stores the annotation under the pointer, or null, in that action.
 */
package org.jfree.chart.swt;

import javax.swing.SwingUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.jfree.chart.ChartMouseAdapter;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYAnnotationEntity2;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;

public class XYPlotComposite extends PlotComposite {
	private final XYPlotScrollbarHandler scrollBarHandler;

	protected XYPlotComposite(final Composite parent, final int style) {
		super(parent, style);
		// Created after super so the scroll bars asked for by the style bits already exist when
		// the handler registers on them.
		this.scrollBarHandler = new XYPlotScrollbarHandler(this);
	}

	public XYPlotComposite(final Composite parent, final boolean horizontalScroll, final boolean verticalScroll) {
		this(parent, (horizontalScroll ? SWT.H_SCROLL : 0) | (verticalScroll ? SWT.V_SCROLL : 0));
	}

	public XYPlotComposite(final Composite parent, final JFreeChart chart) {
		this(parent, getStyle(chart));
		setChart(chart);
	}

	/**
	 * Vertical orientation puts the domain on the horizontal bar and the range on the vertical
	 * one, and horizontal orientation swaps them; a horizontal plot that is only domain-zoomable
	 * gets just V_SCROLL.
	 */
	protected static final int getStyle(final JFreeChart chart) {
		if (!(chart.getPlot() instanceof XYPlot)) {
			throw new IllegalArgumentException("Expected chart with XYPlot");
		}

		final XYPlot plot = chart.getXYPlot();
		final PlotOrientation orientation = plot.getOrientation();

		int style = 0;
		if (plot.isDomainZoomable()) {
			style |= orientation.isVertical() ? SWT.H_SCROLL : SWT.V_SCROLL;
		}
		if (plot.isRangeZoomable()) {
			style |= orientation.isVertical() ? SWT.V_SCROLL : SWT.H_SCROLL;
		}
		return style;
	}

	@Override
	protected void disposeChartPanel(final ChartPanel cp) {
		// Detached first so the handler stops listening to the plot of the panel being removed.
		this.scrollBarHandler.setXYPlot(null);
		super.disposeChartPanel(cp);
	}

	public XYPlot getXYPlot() {
		return (XYPlot) getPlot();
	}

	/** {@inheritDoc} */
	@Override
	public void setChart(final JFreeChart chart) {
		if (chart != null && !(chart.getPlot() instanceof XYPlot)) {
			throw new IllegalArgumentException("Expected chart with XYPlot");
		}
		super.setChart(chart);
		// Runs after super.setChart so getXYPlot already returns the new chart's plot.
		this.scrollBarHandler.setXYPlot(getXYPlot());
	}

	@Override
	protected ChartPanel createChartPanel(final JFreeChart chart) {
		final ChartPanel cp = super.createChartPanel(chart);

		final RemoveAnnotationAction action = new RemoveAnnotationAction(cp);
		cp.getPopupMenu().insert(action, 0);

		cp.addChartMouseListener(new ChartMouseAdapter() {
			@Override
			public void chartMouseClicked(final ChartMouseEvent event) {
				// Only right clicks update the action; other clicks leave the last annotation in
				// place.
				if (SwingUtilities.isRightMouseButton(event.getTrigger())) {
					final ChartEntity chartEntity = event.getEntity();
					if (chartEntity instanceof XYAnnotationEntity2) {
						action.setAnnotation(((XYAnnotationEntity2) chartEntity).getXYAnnotation());
					} else {
						action.setAnnotation(null);
					}
				}
			}
		});
		return cp;
	}
}
