/*
 * Splits a time series into windows of length period and reports each window's minimum, maximum
 * and mean, stamped at its first time plus half the period. A window starts at a sample and takes
 * following samples while they are less than period later. avg holds the running sum until it is
 * divided by count.
 */
package de.syvalio.post.gui;

import java.util.ArrayList;
import java.util.List;

public class StatisticalData {

	private double time;

	private double min;

	private double max;

	private double avg;

	/**
	 * @return time
	 */
	public double getTime() {

		return this.time;
	}

	/**
	 * @return min
	 */
	public double getMin() {

		return this.min;
	}

	/**
	 * @return max
	 */
	public double getMax() {

		return this.max;
	}

	/**
	 * @return avg
	 */
	public double getAvg() {

		return this.avg;
	}

	/**
	 * Both arrays must be non-empty. Example with period 2, times 0 1 2 3 and values 4 2 6 8: the
	 * windows are (time 1, min 2, max 4, avg 3) and (time 3, min 6, max 8, avg 7).
	 */
	public static List<StatisticalData> computeStatistic(final double[] times, final double[] values,
			final double period) {

		StatisticalData statisticalData = new StatisticalData();
		statisticalData.time = times[0];
		statisticalData.min = values[0];
		statisticalData.max = values[0];
		statisticalData.avg = values[0];
		int count = 1;

		final List<StatisticalData> result = new ArrayList<>();
		for (int i = 1; i < times.length; i++) {
			if (times[i] - statisticalData.time < period) {
				if (statisticalData.min > values[i]) {
					statisticalData.min = values[i];
				}
				if (statisticalData.max < values[i]) {
					statisticalData.max = values[i];
				}
				statisticalData.avg += values[i];
				count++;
			} else {
				statisticalData.avg /= count;
				count = 1;
				statisticalData.time += period / 2d;
				result.add(statisticalData);
				statisticalData = new StatisticalData();
				statisticalData.time = times[i];
				statisticalData.min = values[i];
				statisticalData.max = values[i];
				statisticalData.avg = values[i];
			}
		}
		statisticalData.avg /= count;
		statisticalData.time += period / 2d;
		result.add(statisticalData);
		return result;
	}
}
