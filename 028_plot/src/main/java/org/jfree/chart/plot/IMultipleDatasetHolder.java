/*
 * Adds indexed dataset access and a dataset count to the single-dataset holder contract.
 */
package org.jfree.chart.plot;

import org.jfree.data.general.Dataset;

public interface IMultipleDatasetHolder<T extends Dataset> extends IDatasetHolder<T> {

    public T getDataset(int index);
	public void setDataset(int index, T dataset);
	public int getDatasetCount();
	
}
