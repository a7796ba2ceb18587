/*
 * Serves result time series to a JFreeChart plot from one list of time values in hours and one
 * value list per series. Other datasets can be attached, and their series follow this dataset's
 * own in a single global numbering. getDataset4Series and getIndexOfSeries turn a global index
 * into the owning dataset and its local index, and every accessor relies on them. Colors go to the
 * chart renderer by global index, so setChart must run before addDataset, removeDataset or
 * setColor can repaint. Change events reach this dataset's listeners and those of each attached
 * dataset.
 */
package de.syvalio.post.gui.model;

import de.syvalio.util.WufiCalendar;

import it.unimi.dsi.fastutil.doubles.DoubleArrayList;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jfree.chart.JFreeChart;
import org.jfree.data.DomainOrder;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.general.DatasetGroup;
import org.jfree.data.xy.XYDataset;

public class ResultsXYDataset implements XYDataset {
	/**
	 * Time values in hours, read as x values; the third constructor can put in a list shared with
	 * other datasets.
	 */
	public List<Double> time;
	/**
	 * One value list per own series, indexed by local series number; the first constructor creates
	 * exactly nSeries of them.
	 */
	public List<List<Double>> data;
	DatasetGroup datasetGroup;
	/**
	 * A concurrent queue lets fireDatasetChanged iterate while listeners are added or removed
	 * without a ConcurrentModificationException.
	 */
	private final Collection<DatasetChangeListener> listeners = new ConcurrentLinkedQueue<>();
	protected JFreeChart chart;
	protected int nSeries;
	protected Color[] seriesColor;
	protected long startTime;
	protected int diff;
	private String[] legend;
	private final String name;
	/**
	 * Attached datasets, in the order their series are numbered after this dataset's own;
	 * addDataset, removeDataset and setColor use it under dataSetLock.
	 */
	protected List<ResultsXYDataset> dataSet = new ArrayList<>();
	protected final Object dataSetLock = new Object();

	public ResultsXYDataset(final int nSeries, final String name, final Color[] seriesColor) {
		time = new DoubleArrayList();
		data = new ArrayList<>();
		datasetGroup = new DatasetGroup();
		this.nSeries = nSeries;
		this.name = name;
		this.seriesColor = seriesColor;
		legend = new String[nSeries];

		// The first series takes the plain name and later ones add their index, so name "T" with
		// three series gives "T", "T 1" and "T 2".
		for (int i = 0; i < nSeries; i++) {
			if (i > 0) {
				legend[i] = name + " " + i;
			} else {
				legend[i] = name;
			}
		}

		for (int i = 0; i < nSeries; i++) {
			data.add(new DoubleArrayList());
		}
	}

	public ResultsXYDataset(final int nSeries, final String name, final long startTime, final Color[] seriesColor, final String[] legendNames) {
		this(nSeries, name, seriesColor);
		this.setStartTime(startTime);
		if (legendNames != null) {
			// At most nSeries names are copied, so a shorter array leaves the remaining default
			// legends in place.
			System.arraycopy(legendNames, 0, this.legend, 0, Math.min(legendNames.length, nSeries));
		}
	}

	public ResultsXYDataset(final int nSeries, final String name, final long startTime, final String[] legendNames, final Color[] seriesColor, final List<Double> time) {
		this(nSeries, name, startTime, seriesColor, legendNames);
		this.time = time;
	}

	/**
	 * Series whose index is in the set keep their values, and a null set clears every series; the
	 * time list is left as is.
	 */
	public void clear(final Set<Integer> set) {
		for(int i = 0 ; i<nSeries ; i++) {
			if(set == null || !set.contains(i))
				data.get(i).clear();
		}
	}

	public String getName() {
		return name;
	}

	@Override
	public DomainOrder getDomainOrder() {
		return DomainOrder.ASCENDING;
	}

	@Override
	public int getItemCount(final int series) {
		// The smallest size among the owning dataset's value lists and its time list, so each item
		// has both x and y; times of 10 with lists of 8 and 12 give 8.
		final ResultsXYDataset dataset4Series = getDataset4Series(series);
		return Stream.concat(dataset4Series.data.stream(), Stream.of(dataset4Series.time))
				.mapToInt(List::size)
				.min()
				.orElse(0);
	}

	@Override
	public Number getX(final int series, final int item) {
		return this.getXValue(series, item);
	}

	@Override
	public double getXValue(final int series, final int item) {
		final ResultsXYDataset resultsDataset4Series = getDataset4Series(series);
		// An item far past the end of the time list resets a splitted dataset's window to start at
		// 0 and span a year of hours, notifies listeners and yields 0 instead of reading.
		if(resultsDataset4Series.time.size() < item-2) {
			if(resultsDataset4Series instanceof ResultsXYDatasetSplitted splAxesDatasets) {
				splAxesDatasets.setStartIndex(0);
				splAxesDatasets.setEndIndex(WufiCalendar.ONE_YEAR_HOURS);
			}
			resultsDataset4Series.fireDatasetChanged();
			return 0.0;
		}
		final double time = resultsDataset4Series.time.get(item).doubleValue();
		// time values are hours; with a start time they are turned into milliseconds after it
		return resultsDataset4Series.startTime == 0 ? time : resultsDataset4Series.startTime + time * 3600 * 1000;
	}

	@Override
	public Number getY(final int series, final int item) {
		return getYValue(series, item);
	}

	@Override
	public double getYValue(final int series, final int item) {
		final ResultsXYDataset resultsDataset4Series = getDataset4Series(series);

		final int indexOf = getIndexOfSeries(series);
		final List<Double> list = resultsDataset4Series.data.get(indexOf);

		// A series shorter than the requested item yields 0.0 instead of throwing.
		if (list.size() <= item)
			return 0.0;
		return list.get(item);
	}

	@Override
	public int getSeriesCount() {
		// Own series plus the series of each attached dataset, skipping null entries.
		int sum = nSeries;

		for (final ResultsXYDataset o : dataSet) {
			if (o != null) {
				sum += o.nSeries;
			}
		}

		return sum;
	}

	@Override
	public Comparable<LegendItem> getSeriesKey(final int series) {
		final ResultsXYDataset dataset4Series = getDataset4Series(series);

		// The key pairs the legend text with the global index, so two series with equal legends
		// still get distinct keys.
		return new LegendItem(dataset4Series.legend[getIndexOfSeries(series)], series);
	}

	@Override
	public int indexOf(final Comparable key) {
		// Strings are matched only against this dataset's own legends and give a local index;
		// Integer and LegendItem keys give their number as is, and anything unmatched gives 0.
		if(key instanceof String) {
			for(int i=0 ; i < legend.length ; i++) {
				if(((String)key).compareTo(legend[i]) == 0) {
					return i;
				}
			}
		}
		if(key instanceof Integer) {
			return (Integer) key;
		}
		if(key instanceof LegendItem li) {
			return li.index;
		}
		return 0;
	}

	protected ResultsXYDataset getDataset4Series(final int index) {
		if (index < nSeries)
			return this;

		// Subtracts each attached dataset's series count until the remainder fits. With nSeries 2
		// and attached A (3 series) and B (1), index 4 leaves 2 and lands in A, and index 5 leaves
		// 0 in B. An index past all of them falls back to this dataset.
		int series = index - nSeries;
		for (final ResultsXYDataset resultsDataset4Series : dataSet) {
			if (series < resultsDataset4Series.nSeries)
				return resultsDataset4Series;

			series -= resultsDataset4Series.nSeries;
		}

		return this;
	}

	public int getIndexOfSeries(final int index) {
		if (index < nSeries)
			return index;

		// Same walk as getDataset4Series, but returns the remainder as the local index in the
		// owning dataset; index 5 in that example gives 0.
		int series = index - nSeries;
		for (final ResultsXYDataset resultsDataset4Series : dataSet) {
			if (series < resultsDataset4Series.nSeries)
				return series;

			series -= resultsDataset4Series.nSeries;
		}

		return series;
	}

	@Override
	public void addChangeListener(final DatasetChangeListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	@Override
	public DatasetGroup getGroup() {
		return datasetGroup;
	}

	@Override
	public void removeChangeListener(final DatasetChangeListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void setGroup(final DatasetGroup group) {
		datasetGroup = group;
	}

	public void fireDatasetChanged() {
		// Every event, including those sent to attached datasets' listeners, names this dataset as
		// its source; attached datasets are reached last-attached first.
		for (final DatasetChangeListener o : listeners) {
			o.datasetChanged(new DatasetChangeEvent(this, this));
		}

		for (int i = dataSet.size() - 1; i >= 0; i--) {
			for (final DatasetChangeListener listener : dataSet.get(i).listeners) {
				listener.datasetChanged(new DatasetChangeEvent(this, this));
			}
		}
	}

	public void addDataset(final ResultsXYDataset resultsXYDataset) {
		if (resultsXYDataset == null) {
			return;
		}

		synchronized (dataSetLock) {
			// A dataset already attached keeps its position instead of being added twice.
			if (!dataSet.contains(resultsXYDataset)) {
				dataSet.add(resultsXYDataset);
			}
			if (chart != null) {
				final int indexOf = dataSet.indexOf(resultsXYDataset);
				// The offset is this dataset's series count plus the counts of all datasets
				// attached before it; with nSeries 2 and one earlier dataset of 3, painting starts
				// at index 5.
				int sum = nSeries;
				for (int i = 0; i < indexOf; i++) {
					sum += dataSet.get(i).nSeries;
				}
				for (int i = 0; i < resultsXYDataset.nSeries; i++) {
					// Series beyond the color array reuse its last color.
					if (i < resultsXYDataset.seriesColor.length) {
						chart.getXYPlot().getRenderer().setSeriesPaint(sum + i, resultsXYDataset.seriesColor[i]);
					} else {
						chart.getXYPlot().getRenderer().setSeriesPaint(sum + i, resultsXYDataset.seriesColor[resultsXYDataset.seriesColor.length - 1]);
					}
				}
			}
		}
	}

	public void removeDataset(final ResultsXYDataset resultsXYDataset) {
		synchronized (dataSetLock) {
			dataSet.remove(resultsXYDataset);
			if (chart != null) {
				// Removing a dataset shifts the global indices of later ones down, so every
				// attached series is repainted at its new index.
				int sum = nSeries;
				for (final ResultsXYDataset resultsDataset : dataSet) {
					for (int j = 0; j < resultsDataset.nSeries; j++) {
						chart.getXYPlot().getRenderer().setSeriesPaint(sum + j, resultsDataset.seriesColor[Math.min(j, resultsDataset.seriesColor.length - 1)]);
					}

					sum += resultsDataset.nSeries;
				}
			}
		}

		// Listeners are notified only after the lock is released.
		fireDatasetChanged();
	}

	public void setChart(final JFreeChart chart) {
		this.chart = chart;

		// Paints as many own series as there are colors; the chart must have an XY plot.
		for (int i = 0; i < seriesColor.length; i++) {
			chart.getXYPlot().getRenderer().setSeriesPaint(i, seriesColor[i]);
		}
	}

	public void setLegend(final String s) {
		for (int i = 0; i < legend.length; i++) {
			legend[i] = s;
		}

		fireDatasetChanged();
	}

	public void setStartTime(final long startTime) {
		this.startTime = startTime;

		// Recomputed only while datasets are attached: diff becomes the whole hours between this
		// start and the earliest attached start, taken as absolute and capped at
		// Integer.MAX_VALUE.
		if (!dataSet.isEmpty()) {
			long earliestStart = Long.MAX_VALUE;
			for (final ResultsXYDataset resultsDataset : dataSet) {
				earliestStart = Math.min(resultsDataset.startTime, earliestStart);
			}

			if(earliestStart == Long.MAX_VALUE)
				this.diff = 0;
			else
				this.diff = (int) Math.min(Math.abs(earliestStart - startTime) / WufiCalendar.MILLIS_ONE_HOUR, Integer.MAX_VALUE);
		}
	}

	public double getStepSize() {
		return getStepSize(0);
	}

	/**
	 * Step is the gap between the first two time values of the owning dataset. The guard checks
	 * the owning dataset's time list, and 1.0 is used when it has fewer than two values.
	 */
	public double getStepSize(final int series) {
		double feeder = 1.0;
		if (getDataset4Series(series).time.size() > 1) {
			final ResultsXYDataset dataset = getDataset4Series(series);
			feeder = dataset.time.get(1).doubleValue() - dataset.time.getFirst().doubleValue();
		}
		return feeder;
	}

	public int getStartDelta(final int series) {
		// Whole hours from the start of series 0's dataset to this series' dataset, truncated
		// toward zero, so a start 90 minutes later gives 1; series 0 and datasets with start time
		// 0 give 0.
		if (series != 0) {
			final ResultsXYDataset seriesDataset = getDataset4Series(series);
			final ResultsXYDataset firstDataset = getDataset4Series(0);
			if (seriesDataset.startTime != 0) {
				final long startDiff = seriesDataset.startTime - firstDataset.startTime;
				final long h = startDiff / WufiCalendar.MILLIS_ONE_HOUR;
				return (int) h;
			}
		}
		return 0;
	}

	public int getDelta(final int series) {
		return getStartDelta(series);
	}

	/**
	 * The chart must already be set, since it is used here without a null check.
	 */
	public void setColor(final Color color) {
		for (int i = 0; i < seriesColor.length; i++) {
			seriesColor[i] = color;
		}

		for (int i = 0; i < seriesColor.length; i++) {
			chart.getXYPlot().getRenderer().setSeriesPaint(i, seriesColor[i]);
		}

		// Each attached dataset receives the call with this dataset as its argument, so the lookup
		// and painting run under that dataset's lock and against its chart.
		for (final ResultsXYDataset resultsDataset : dataSet) {
			resultsDataset.setColor(color, this);
		}
	}

	/**
	 * Stores the color in the given dataset's array and paints its series at their offset in this
	 * dataset's numbering, which is found as in addDataset; without a chart nothing happens.
	 */
	private void setColor(final Color color, final ResultsXYDataset resultsXYDataset) {
		synchronized (dataSetLock) {
			if (chart != null) {
				final int indexOf = dataSet.indexOf(resultsXYDataset);
				int sum = nSeries;
				for (int i = 0; i < indexOf; i++) {
					sum += dataSet.get(i).nSeries;
				}
				for (int i = 0; i < resultsXYDataset.nSeries; i++) {
					if (i < resultsXYDataset.seriesColor.length)
						resultsXYDataset.seriesColor[i] = color;
					chart.getXYPlot().getRenderer().setSeriesPaint(sum + i, color);
				}
			}
		}
	}

	/**
	 * The series key shown in the legend, ordered by global index and then by legend text, and
	 * printed as the legend text or as empty text when that is null.
	 */
	private record LegendItem(String legend, int index) implements Comparable<LegendItem> {
		@Override
		public int compareTo(@NotNull final LegendItem other) {
			if (this.index == other.index)
				return this.legend.compareTo(other.legend);
			return this.index < other.index ? -1 : 1;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) return true;

			if (o instanceof LegendItem li) {
				return this.index == li.index && (this.legend != null ? this.legend.equals(li.legend) : li.legend == null);
			} else {
				return false;
			}
		}

		@Override
		public String toString() {
			if (this.legend == null)
				return "";
			return this.legend;
		}
	}

}
