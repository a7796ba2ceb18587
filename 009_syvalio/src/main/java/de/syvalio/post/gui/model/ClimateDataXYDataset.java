/*
 * Shows a data array as chart series: data[0] holds the x values shared by all series, and series
 * s takes its y values from data[s+1]. setData replaces the array and sends a new event to each
 * registered listener. Each series key is the text form of its y row, and indexOf searches by that
 * same text.
 */
package de.syvalio.post.gui.model;

import de.syvalio.post.gui.WUFIXYDataset;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jfree.data.DomainOrder;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.general.DatasetGroup;

public class ClimateDataXYDataset implements WUFIXYDataset{
	private double[][] data;
	private DatasetGroup datasetGroup;
	
	/**
	 * A concurrent queue lets listeners be added or removed while an event is delivered, without a
	 * ConcurrentModificationException.
	 */
	private Collection<DatasetChangeListener> listeners = new ConcurrentLinkedQueue<>();
	
	@Override
	public void setData(double[][] data) {
		// The caller's array is kept by reference, so later changes made to it are not announced.
		this.data = data;
		fireDatasetChanged();
	}
	
	protected void fireDatasetChanged()
	{
		for(DatasetChangeListener listener : listeners)
		{
			listener.datasetChanged(new DatasetChangeEvent(this, this));
		}
	}

	@Override
	public DomainOrder getDomainOrder() {
		return null;
	}

	@Override
	public int getItemCount(int series) {
		// The array needs at least an x row and one y row. Every series has as many items as the x
		// row, and a null x row gives zero items.
		if (data.length < 2)
		{
			throw new RuntimeException("length of data must be .ge. 2");
		}
		if (data[0] == null)
		{
			return 0;
		}
		return data[0].length;
	}

	@Override
	public Number getX(int series, int item) {
		return data[0][item];
	}

	@Override
	public double getXValue(int series, int item) {
		return data[0][item];
	}

	@Override
	public Number getY(int series, int item) {
		return data[series+1][item];
	}

	@Override
	public double getYValue(int series, int item) {
		return data[series+1][item];
	}

	@Override
	public int getSeriesCount() {
		if (data != null)
		{
			// Each row after the x row is one series, so three rows give two series.
			return data.length-1;
		}
		return 0;
	}

	@Override
	public Comparable<String> getSeriesKey(int series) {
		if (data == null || data.length <= series)
		{
			return toString();
		}
		else		
		{
			if (data[series+1] != null)
			{
				// For data {{0,1},{5,6}}, series 0 gets the key "[5.0, 6.0]", which indexOf maps
				// back to 0.
				return Arrays.toString(data[series+1]);
			}
			else
			{
				return Arrays.deepToString(data);
			}
		}
	}

	@Override
	public int indexOf(Comparable s) {
		for (int i=1; i < data.length; i++)
		{
			if (data[i] != null && (s.compareTo(Arrays.toString(data[i])) == 0))
			{
				// Row i holds series i-1, which removes the offset of the x row.
				return i-1;
			}
		}
		return -1;
	}

	@Override
	public void addChangeListener(DatasetChangeListener listener) {
		listeners.add(listener);		
	}

	@Override
	public void removeChangeListener(DatasetChangeListener listener) {
		listeners.remove(listener);
	}

	@Override
	public DatasetGroup getGroup() {
		return this.datasetGroup;
	}

	@Override
	public void setGroup(DatasetGroup datasetGroup) {
		this.datasetGroup = datasetGroup;
		
	}

}
