/*
 * Single-series XY dataset backed by a two-row array: row 0 holds the x values and row 1 the y
 * values. It offers row editing for a table. setData, deleteRow and insertRow replace or resize
 * the arrays and notify every registered listener. copyRow stores one x/y pair, which each later
 * insertRow places at the new row. Series arguments to the accessors are ignored.
 */
package de.syvalio.post.gui;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jfree.data.DomainOrder;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.general.DatasetGroup;

public class DefaultWUFIXYDataset implements WUFIXYDataset {

  double[][] data;
  /**
   * Holds the pair saved by copyRow. While it is null, inserted rows get NaN.
   */
  double[]   rowcopy;

  DatasetGroup datasetGroup = null;

  private Collection<DatasetChangeListener> listeners;
  
  public DefaultWUFIXYDataset(double[][] data) {
    this.rowcopy = null;
    // The concurrent queue lets listeners be added or removed while fireDatasetChanged iterates.
    this.listeners= new ConcurrentLinkedQueue<DatasetChangeListener>();
    this.setData(data);
  }
  
  @Override
  public void setData(double[][] data) {
      // Only the outer length is checked; the accessors index data[1] using positions taken from
      // data[0]'s length.
      if(data.length<2) {
        throw new RuntimeException("length of data must be .ge. 2");
      }
      this.data=data;
      this.fireDatasetChanged();
  }

  protected void fireDatasetChanged() {
    for(DatasetChangeListener listener : listeners) {
      listener.datasetChanged(new DatasetChangeEvent(this,this));
    }
  }

  public void deleteRow(int row) {
    if(row>=0 && row<data[0].length){
      // Shifts later entries left, then shortens both rows. For example, deleting row 1 of x
      // {1,2,3} gives {1,3}. An out-of-range row changes nothing and fires no event.
      for(int k=row+1;k<data[0].length; k++) {
        data[0][k-1]=data[0][k];
        data[1][k-1]=data[1][k];
      }
      data[0] = Arrays.copyOf(data[0], data[0].length-1);
      data[1] = Arrays.copyOf(data[1], data[1].length-1);
      fireDatasetChanged();
    }
  }

  public void insertRow(int row) {
    data[0] = Arrays.copyOf(data[0], data[0].length+1);
    data[1] = Arrays.copyOf(data[1], data[1].length+1);
    // Grows both rows, then shifts entries after the insert point right. For example, x {1,2,3}
    // with row 1 becomes {1,2,2,3}, then {1,NaN,2,3}, or the copied x value if one exists.
    for(int k=data[0].length-1;k>Math.max(row,0); k--) {
        data[0][k]=data[0][k-1];
        data[1][k]=data[1][k-1];
    }
    if(row>-1 && row<data[0].length){
      if (rowcopy!=null){
        data[0][row]=rowcopy[0];
        data[1][row]=rowcopy[1];
      } else {
        data[0][row] = Double.NaN;
        data[1][row] = Double.NaN;
      }
    }
    fireDatasetChanged();
  }

  public void copyRow(int row) {
    if(row>=0 && row<data[0].length){
      // copyOf only allocates a two-element array here; both entries are overwritten next.
      rowcopy=Arrays.copyOf(data[0],2);
      rowcopy[0] = data[0][row];
      rowcopy[1] = data[1][row];
    }
  }
  
  @Override
  public DomainOrder getDomainOrder() {
    return DomainOrder.NONE;
  }

  @Override
  public int getItemCount(int series) {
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
    return data[1][item];
  }

  @Override
  public double getYValue(int series, int item) {
    return data[1][item];
  }

  @Override
  public int getSeriesCount() {
    return 1;
  }

  @Override
  public Comparable<Integer> getSeriesKey(int series) {
    // The key is the series index itself, and indexOf maps an Integer key straight back to it.
    return series;
  }

  @Override
  public int indexOf(Comparable seriesKey) {
    if (seriesKey instanceof Integer) {
      return (int)seriesKey;
    }
    return -1;
  }

  @Override
  public void addChangeListener(DatasetChangeListener listener) {
    listeners.add(listener);
  }

  @Override
  public DatasetGroup getGroup() {
    return datasetGroup;
  }

  @Override
  public void removeChangeListener(DatasetChangeListener listener) {
    listeners.remove(listener);
  }

  @Override
  public void setGroup(DatasetGroup group) {
    this.datasetGroup=group;
  }
}
