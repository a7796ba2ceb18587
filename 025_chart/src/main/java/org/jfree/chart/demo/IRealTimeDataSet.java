/*
 * Contract for a dataset that is given named x and series parameters and then sampled repeatedly
 * through updateValue.
 */
package org.jfree.chart.demo;

public interface IRealTimeDataSet {
	public void setXParam(String paramname, String label);
	public void addSeriesParam(String paramname, String label);
	public void updateValue();
	public void setBufferSize(int size);
	public void startFetch();
	public void endFetch();
}
