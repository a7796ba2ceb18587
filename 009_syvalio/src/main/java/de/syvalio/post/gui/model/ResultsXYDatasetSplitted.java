/*
 * Shows a movable window over the series of ResultsXYDataset. startIndex skips leading items, so
 * item 0 maps to the value at startIndex, and each y value is given relative to its series' value
 * there. setStartIndex and setEndIndex take a position in hours of this dataset. They turn it into
 * item indices for this dataset and for each attached splitted dataset, using each one's own step
 * size and start offset, and mark them changed. getXValue and getYValue cast the owning dataset to
 * this class, so every attached dataset must be one.
 */
package de.syvalio.post.gui.model;

import de.syvalio.util.WufiCalendar;

import java.awt.Color;
import java.util.List;

public class ResultsXYDatasetSplitted extends ResultsXYDataset {
	public int startIndex = 0;
	public double startValue = 0;
	private int endIndex = 0;
	public boolean changed = true;

	public ResultsXYDatasetSplitted(final int nSeries, final String name, final Color[] seriesColor) {
		super(nSeries, name, seriesColor);
	}

	public ResultsXYDatasetSplitted(final int nSeries, final String name, final long startTime, final Color[] seriesColor, final String[] legendNames) {
		super(nSeries, name, startTime, seriesColor, legendNames);
	}

	public ResultsXYDatasetSplitted(final int nSeries, final String name, final long startTime, final String[] legendNames, final Color[] seriesColor, final List<Double> time) {
		super(nSeries, name, startTime, legendNames, seriesColor, time);
	}

	@Override
	public int getItemCount(final int series) {
		// Each value list counts only from startIndex on, and the result is capped by the full
		// time list and floored at 0; lists of 100 and 90 with startIndex 10 and 100 times give
		// 80.
		int min = Integer.MAX_VALUE;
		final ResultsXYDataset dataset4Series = getDataset4Series(series);
		for (final List<Double> list : dataset4Series.data) {
			int start = 0;
			if (dataset4Series instanceof ResultsXYDatasetSplitted splAxesDataset)
				start = splAxesDataset.startIndex;

			min = Math.min(list.size() - start, min);
		}
		return Math.max(Math.min(dataset4Series.time.size(), min), 0);
	}

	@Override
	public double getXValue(final int series, final int item) {
		// The item is shifted by the owning dataset's startIndex, so x values follow the window.
		return super.getXValue(series, item + ((ResultsXYDatasetSplitted) getDataset4Series(series)).startIndex);
	}

	@Override
	public double getYValue(final int series, final int item) {
		// Reads run under dataSetLock, the same lock that addDataset and removeDataset take.
		synchronized (dataSetLock) {
			final ResultsXYDatasetSplitted resultsDataset4Series = (ResultsXYDatasetSplitted) getDataset4Series(series);
			final int indexOf = getIndexOfSeries(series);
			final List<Double> list = resultsDataset4Series.data.get(indexOf);

			if (list.size() <= item + resultsDataset4Series.startIndex)
				return 0.0;
			// startValue is cached from the first series read after a window change; each series
			// is shown relative to its own start value. With values 5, 7, 9 and startIndex 1, item 1 reads 2.
			if (resultsDataset4Series.changed) {
				resultsDataset4Series.startValue = list.get(resultsDataset4Series.startIndex);
				resultsDataset4Series.changed = false;
			}
			return list.get(item + resultsDataset4Series.startIndex) - list.get(resultsDataset4Series.startIndex);
		}
	}

	public void setStartIndex(final int startIndex) {
		// Attached indices come first. The position is divided by the attached step size, then
		// shifted by the start-time gap in whole hours over that step. With step 1 and position
		// 48, a dataset starting 3 hours earlier gets startIndex 51, and negative results become
		// 0.
		final double stepSize = getStepSize();
		for (final ResultsXYDataset resultsDataset : dataSet) {
			if (resultsDataset instanceof ResultsXYDatasetSplitted splAxesDataset) {
				int sIdx = startIndex;
				if (!splAxesDataset.time.isEmpty()) {
					final double stepSize2 = splAxesDataset.getStepSize();
					sIdx = (int) (stepSize == 1.0 ? startIndex * stepSize / stepSize2 : startIndex / stepSize2);
					sIdx = (int) Math.max(sIdx + (int) ((startTime - splAxesDataset.startTime) / WufiCalendar.MILLIS_ONE_HOUR) / stepSize2, 0.0);
				}
				splAxesDataset.startIndex = sIdx;
				splAxesDataset.changed = true;
			}
		}
		int startIndex2 = startIndex;
		// Own step size comes from the time list, so with 2-hour steps position 48 becomes item
		// 24; with fewer than two times the position is kept as is.
		if (time.size() > 1)
			startIndex2 = (int) (startIndex / stepSize);
		this.startIndex = startIndex2;
		// Setting changed makes the next getYValue cache the new start value.
		changed = true;
	}

	public void setEndIndex(final int endIndex) {
		final double stepSize = getStepSize();
		for (final ResultsXYDataset resultsDataset : dataSet) {
			if (resultsDataset instanceof ResultsXYDatasetSplitted splAxesDataset) {
				int eIdx = endIndex;
				if (!splAxesDataset.time.isEmpty()) {
					final double d = splAxesDataset.getStepSize();
					eIdx = (int) (stepSize == 1.0 ? endIndex * stepSize / d : endIndex / d);
					eIdx = (int) Math.max(eIdx + (int) ((startTime - splAxesDataset.startTime) / WufiCalendar.MILLIS_ONE_HOUR) / d, 0.0);
				}
				// An end at or below a year's worth of steps is replaced by startIndex plus one
				// year of steps.
				splAxesDataset.endIndex = eIdx <= WufiCalendar.ONE_YEAR_HOURS / splAxesDataset.getStepSize() ? (int) (splAxesDataset.startIndex + WufiCalendar.ONE_YEAR_HOURS / splAxesDataset.getStepSize()) : eIdx;
				splAxesDataset.changed = true;
			}
		}
		int endIndex2 = endIndex;
		if (!time.isEmpty())
			endIndex2 = (int) (endIndex / stepSize);
		this.endIndex = endIndex2;
		changed = true;
	}

	public int getStartIndex() {
		// Both getters clamp to the last item of series 0, counted without the window, so with no
		// items they give -1.
		return Math.min(startIndex, super.getItemCount(0) - 1);
	}

	public int getEndIndex() {
		return Math.min(endIndex, super.getItemCount(0) - 1);
	}

	@Override
	public int getDelta(final int series) {
		if (series != 0) {
			final ResultsXYDataset seriesDataset = getDataset4Series(series);
			final ResultsXYDataset firstDataset = getDataset4Series(0);
			if (firstDataset instanceof ResultsXYDatasetSplitted splAxesDataset) {
				if (seriesDataset.startTime != 0) {
					final long startDiff = seriesDataset.startTime - firstDataset.startTime;
					// Hours stay fractional here before the window start, converted to hours by
					// the step size, is subtracted; a dataset starting 30 hours later, with
					// startIndex 10 and 2-hour steps, gives 10.
					final double h = startDiff / (1000 * 60 * 60.0);
					return (int) (h - splAxesDataset.getStartIndex() * firstDataset.getStepSize());
				}
			}
		}
		return 0;
	}
}
