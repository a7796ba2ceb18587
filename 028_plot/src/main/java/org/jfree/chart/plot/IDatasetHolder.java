/*
 * Contract for holding a single dataset of a chosen Dataset subtype.
 */
package org.jfree.chart.plot;

import org.jfree.data.general.Dataset;

public interface IDatasetHolder<T extends Dataset> {
    
	public void setDataset(T d);

	public T getDataset();
	
}
