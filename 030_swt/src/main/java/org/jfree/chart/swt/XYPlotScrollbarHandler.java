/*
 * Keeps the scroll bars of an SWT scrollable in step with an XYPlot's axes and moves the axes when
 * the user drags a bar. Once setXYPlot attaches a plot, each plot change recomputes every axis's
 * auto range, the range it would show with all data in view, and maps the visible range onto a bar
 * of fixed length: the thumb is the visible share of the auto range and the selection its offset.
 * A bar selection does the inverse mapping for every domain or range axis. Orientation decides
 * which bar serves the domain, and vertical bars are mirrored so the top stands for high values.
 */
package org.jfree.chart.swt;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import nl.zenderix.jfree.eclipse.JFreeChartEclipsePlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Scrollable;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.event.PlotChangeListener;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotUtilities;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;

public class XYPlotScrollbarHandler extends SelectionAdapter implements PlotChangeListener {
	/** Length of scrollbar (0..5*10^7), in no of steps */
	private static int SCROLLBAR_LENGTH = 50_000_000;

	/**
	 * Auto range per axis, refreshed by cacheAutoRanges; weak keys let an axis dropped from the
	 * plot leave the cache without explicit removal.
	 */
	private final Map<ValueAxis, Range> axesAutoRanges = Collections.synchronizedMap(new WeakHashMap<>());
	private final Scrollable scrollable;

	/**
	 * Arrow step as a share of the thumb: with a 5,000,000-step thumb, 0.1 gives an increment of
	 * 500,000. pageIncrementFactor does the same for page steps.
	 */
	private double incrementFactor = 0.1d;
	private double pageIncrementFactor = 0.9d;

	private XYPlot xyPlot;
	/**
	 * Last ranges pushed to the bars, so plot changes that leave an axis range and all auto ranges
	 * alone skip the UI update.
	 */
	private Range lastDomainRange, lastRangeRange;

	public XYPlotScrollbarHandler(final Scrollable plotComposite) {
		this.scrollable = plotComposite;

		// A bar is absent when the composite was made without the matching SWT.H_SCROLL or
		// SWT.V_SCROLL style.
		if (plotComposite.getHorizontalBar() != null) {
			plotComposite.getHorizontalBar().addSelectionListener(this);
		}

		if (plotComposite.getVerticalBar() != null) {
			plotComposite.getVerticalBar().addSelectionListener(this);
		}
	}

	public void setXYPlot(final XYPlot plot) {
		if (xyPlot != null) {
			xyPlot.removeChangeListener(this);
		}

		xyPlot = plot;

		if (xyPlot != null) {
			xyPlot.addChangeListener(this);
		}

		// A null plot clears the cache.
		cacheAutoRanges();
	}

	public double getIncrementFactor() {
		return incrementFactor;
	}

	/**
	 * @param incrementFactor The incrementFactor to set.
	 */
	public void setIncrementFactor(final double incrementFactor) {
		this.incrementFactor = incrementFactor;
	}

	/**
	 * @return Returns the pageIncrementFactor.
	 */
	public double getPageIncrementFactor() {
		return pageIncrementFactor;
	}

	/**
	 * @param pageIncrementFactor The pageIncrementFactor to set.
	 */
	public void setPageIncrementFactor(final double pageIncrementFactor) {
		this.pageIncrementFactor = pageIncrementFactor;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void plotChanged(final PlotChangeEvent event) {
		// Events from a plot that is not the attached one are ignored.
		if (event.getPlot() != xyPlot) {
			return;
		}

		final boolean autoRangesChanged = cacheAutoRanges();
		final ValueAxis domainAxis = xyPlot.getDomainAxis();
		if (domainAxis != null) {
			final Range domainRange = domainAxis.getRange();
			if (autoRangesChanged || !Objects.equals(domainRange, lastDomainRange)) {
				lastDomainRange = domainRange;

				final Range domainAutoRange = axesAutoRanges.get(domainAxis);
				if (domainAutoRange != null) {
					// syncExec runs the update on the display thread and waits for it, since SWT
					// widgets may only be touched there.
					Display.getDefault().syncExec(() -> updateScrollBar(getDomainBar(), domainRange, domainAutoRange));
				} else {
					final IStatus status = new Status(IStatus.WARNING, "nl.zenderix.jfreechart.eclipse", //$NON-NLS-1$
							"Skipped update: Unknown auto range for domain axis");
					JFreeChartEclipsePlugin.getDefault().getLog().log(status);
				}
			}
		} else {
			// Without a domain axis the bar is disabled rather than left showing stale values.
			disableScrollBar(this::getDomainBar);
		}

		final ValueAxis rangeAxis = xyPlot.getRangeAxis();
		if (rangeAxis != null) {
			final Range rangeRange = rangeAxis.getRange();
			if (autoRangesChanged || !Objects.equals(rangeRange, lastRangeRange)) {
				lastRangeRange = rangeRange;

				final Range rangeAutoRange = axesAutoRanges.get(rangeAxis);
				if (rangeAutoRange != null) {
					Display.getDefault().syncExec(() -> updateScrollBar(getRangeBar(), rangeRange, rangeAutoRange));
				} else {
					final IStatus status = new Status(IStatus.WARNING, "nl.zenderix.jfreechart.eclipse", //$NON-NLS-1$
							"Skipped update: Unknown auto range for range axis");
					JFreeChartEclipsePlugin.getDefault().getLog().log(status);
				}
			}
		} else {
			disableScrollBar(this::getRangeBar);
		}
	}

	private void disableScrollBar(final Supplier<ScrollBar> scrollBarSupplier) {
		Display.getDefault().syncExec(() -> {
			final ScrollBar scrollBar = scrollBarSupplier.get();
			if (scrollBar != null && !scrollBar.isDisposed()) {
				if (scrollBar.isEnabled()) {
					scrollBar.setEnabled(false);
				}
			}
		});
	}

	private void updateScrollBar(final ScrollBar scrollBar, final Range viewRange, final Range autoRange) {
		if (scrollBar == null || scrollBar.isDisposed()) {
			return;
		}

		// Scrollbar size is fixed
		SCROLLBAR_LENGTH = 50_000_000;

		// Example: auto range 0 to 100 and view 20 to 30 give a thumb of 0.1 * 50,000,000 =
		// 5,000,000 steps.
		final double thumbPercentage = (viewRange.getLength() / autoRange.getLength());
		final double thumb = thumbPercentage * SCROLLBAR_LENGTH;

		// Enabled only while the view is at least one step wide and smaller than the auto range; a
		// view covering the whole auto range or more needs no scrolling.
		boolean enabled = thumb >= 1;
		enabled = enabled && thumb < SCROLLBAR_LENGTH;
		scrollBar.setEnabled(enabled);

		if (!enabled) {
			// No scroll bar required
			return;
		}

		// At least one step each, so a tiny thumb still scrolls.
		final double increment = Math.max(thumb*incrementFactor, 1d);
		final double pageIncrement = Math.max(thumb*pageIncrementFactor, 1d);

		// In the example (20 - 0) / 100 = 0.2 gives a selection of 10,000,000; a view reaching
		// outside the auto range is clamped to the bar's ends.
		final double selectionPercentage = (viewRange.getLowerBound() - autoRange.getLowerBound()) / autoRange.getLength();
		double selection = selectionPercentage * SCROLLBAR_LENGTH;
		if (selection < 0.0d) {
			// Make sure selection is non-negative
			selection = 0.0d;
		} else if (selection > SCROLLBAR_LENGTH) {
			selection = SCROLLBAR_LENGTH;
		}

		if ((scrollBar.getStyle()&SWT.VERTICAL)!=0) {
			// Vertical bars grow downward, so the value is mirrored: 50,000,000 - 10,000,000 -
			// 5,000,000 = 35,000,000 puts the thumb near the bottom for low values.
			selection = SCROLLBAR_LENGTH-selection-thumb;
		}

		scrollBar.setValues(round(selection), 0, SCROLLBAR_LENGTH, round(thumb), round(increment), round(pageIncrement));
	}

	private int round(final double value) {
		// Values passed here stay within the bar length, which fits an int.
		return (int) Math.round(value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void widgetSelected(final SelectionEvent event) {
		// Scrolling is ignored while no plot is attached or the plot has notification switched
		// off.
		if (xyPlot == null || !xyPlot.isNotify()) {
			return;
		}

		// process event
		final Object source = event.getSource();

		// All axes on the scrolled side follow the same bar, each mapped against its own auto
		// range.
		if (source == getDomainBar()) {
			for (int i=0; i<xyPlot.getDomainAxisCount(); i++) {
				final ValueAxis domainAxis = xyPlot.getDomainAxis(i);
				if (domainAxis != null) {
					updateAxisRange((ScrollBar) source, domainAxis);
				}
			}
		} else if (source == getRangeBar()) {
			for (int i=0; i< xyPlot.getRangeAxisCount(); i++) {
				final ValueAxis rangeAxis = xyPlot.getRangeAxis(i);
				if (rangeAxis != null) {
					updateAxisRange((ScrollBar) source, rangeAxis);
				}
			}
		}
	}

	/**
	 * Updates the range for the given axis based on the scrollbar selection
	 *
	 * @param scrollBar
	 *            the scrollbar to use
	 * @param axis
	 *            the axis to update
	 */
	private void updateAxisRange(final ScrollBar scrollBar, final ValueAxis axis) {
		if (scrollBar == null || scrollBar.isDisposed()) {
			return;
		}

		final Range autoRange = axesAutoRanges.get(axis);
		if (autoRange == null) {
			final IStatus status = new Status(IStatus.WARNING, "nl.zenderix.jfreechart.eclipse", //$NON-NLS-1$
					String.format("Skipped update: Unknown auto range for axis: %s (type: %s)", axis.getLabel(),  axis.getClass().getName() //$NON-NLS-1$
			));
			JFreeChartEclipsePlugin.getDefault().getLog().log(status);
			return;
		}

		final double length = scrollBar.getMaximum();
		double selection = scrollBar.getSelection();
		final double thumb = scrollBar.getThumb();
		// Undoes the vertical mirroring: selection 35,000,000 with thumb 5,000,000 on a 50,000,000
		// bar gives 10,000,000, hence shares 0.2 and 0.1, and with auto range 0 to 100 the axis
		// becomes 20 to 30.
		if ((scrollBar.getStyle()&SWT.VERTICAL)!=0) {
			selection = length-(selection+thumb);
		}
		final double selectionPercentage = selection / length;
		final double thumbPercentage = thumb / length;

		final double lower = autoRange.getLowerBound() + selectionPercentage * autoRange.getLength();
		final double upper = lower + thumbPercentage * autoRange.getLength();
		final Range v = new Range(lower, upper);
		// Setting the range switches the axis's auto range off and notifies listeners, which
		// brings plotChanged back to resync the bars.
		axis.setRange(v, true, true);
	}

	/**
	 * Caches the known auto ranges for all axes
	 *
	 * @return <code>true</code> iff one or more cached entries changed
	 */
	protected boolean cacheAutoRanges() {
		if (xyPlot == null) {
			axesAutoRanges.clear();
			return false;
		}

		boolean changed = false;
		// The result is true when any axis gets a new auto range or is seen for the first time;
		// cached axes that left the plot are not removed here.
		for (final ValueAxis axis : PlotUtilities.getAllAxes(xyPlot)) {
			final Range newRange = calculateAutoRange(axis);
			final Range oldRange = axesAutoRanges.put(axis, newRange);
			changed |= !Objects.equals(oldRange, newRange);
		}
		return changed;
	}

	/**
	 * The range the axis takes when it fits itself to the plot's data: the data range with the
	 * axis margins, for a {@link NumberAxis} taking in zero where it is set to and keeping its
	 * margins from crossing zero where that is sticky.
	 */
	private Range calculateAutoRange(final ValueAxis axis) {
		Range data = xyPlot.getDataRange(axis);
		if (data == null) {
			return axis.getDefaultAutoRange();
		}
		final NumberAxis numberAxis = axis instanceof NumberAxis ? (NumberAxis) axis : null;
		if (numberAxis != null && numberAxis.getAutoRangeIncludesZero()) {
			data = Range.expandToInclude(data, 0.0);
		}
		final Range auto = Range.expand(data, axis.getLowerMargin(), axis.getUpperMargin());
		if (numberAxis == null || !numberAxis.getAutoRangeStickyZero()) {
			return auto;
		}
		// Sticky zero keeps a margin from pushing past zero: data 0 to 10 with 5% margins expands
		// to -0.5 to 10.5 and is cut to 0 to 10.5.
		return new Range(data.getLowerBound() >= 0 ? Math.max(0, auto.getLowerBound()) : auto.getLowerBound(),
				data.getUpperBound() <= 0 ? Math.min(0, auto.getUpperBound()) : auto.getUpperBound());
	}

	/**
	 * Returns the {@link ScrollBar} used to scroll the domain (x) axis of the corresponding plot
	 *
	 * @return the domain {@link ScrollBar}
	 */
	protected ScrollBar getDomainBar() {
		if (xyPlot == null) {
			return null;
		}

		// A vertical plot runs its domain across, so the horizontal bar scrolls it, and a
		// horizontal plot uses the vertical bar; either bar may be null when the composite lacks
		// it.
		return xyPlot.getOrientation() == PlotOrientation.VERTICAL
				? scrollable.getHorizontalBar()
				: scrollable.getVerticalBar();
	}

	/**
	 * Returns the {@link ScrollBar} used to scroll the range (y) axis of the corresponding plot
	 *
	 * @return the range {@link ScrollBar}
	 */
	protected ScrollBar getRangeBar() {
		if (xyPlot == null) {
			return null;
		}

		return xyPlot.getOrientation() == PlotOrientation.VERTICAL
				? scrollable.getVerticalBar()
				: scrollable.getHorizontalBar();
	}
}
