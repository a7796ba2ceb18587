package org.jfree.chart.demo;

import org.jfree.data.DomainInfo;
import org.jfree.data.Range;
import org.jfree.data.xy.AbstractXYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Dataset backed by fixed-size ring buffers, one for the x parameter and one per series.
 */
public class RealTimeXYDataset extends AbstractXYDataset implements IRealTimeDataSet, DomainInfo {
	private static final long serialVersionUID = 8421300815328430497L;
	private double translate = 0.0;
	private IDataSource data;
	private XYSeriesCollection col;
	private int seriescount = 0;
	private int itemcount = 0;
	private ParamBuf xparam = null;
	/**
	 * Room for ten series only; an eleventh addSeriesParam call indexes past this array.
	 */
	private ParamBuf[] yparams = new ParamBuf[10];
	/**
	 * Read only when setXParam or addSeriesParam allocate, so changing it later leaves existing
	 * buffers at their old size.
	 */
	private int bufferSize = 200000;
	/**
	 * False: only the newest two points are reported. True: every buffered point from startIdx on.
	 */
	private boolean restoremode = false;
	/**
	 * -1 marks an empty buffer; otherwise startIdx is the oldest slot and endIdx the newest.
	 */
	private int startIdx = -1;
	private int endIdx = -1;
	class ParamBuf {
	    String name;
	    String units;
		double[] values;
	}

    public RealTimeXYDataset(XYSeries set) {
    	col = new XYSeriesCollection(set);
    }
    public RealTimeXYDataset(IDataSource data) {
    	this.data = data;
    }
    
	/**
     * Returns the translate factor.
     *
     * @return The translate factor.
     * 
     * @see #setTranslate(double).
     */
    public double getTranslate() {
        return this.translate;
    }

	/**
     * Sets the translate factor.
     * <P>
     * The default is 0.0.
     * 
     * @param translate the translate factor.
     * 
     * @see #getTranslate() 
     */
    public void setTranslate(double translate) {
        this.translate = translate;
    }
    
    public void setBufferSize(int size) {
    	this.bufferSize = size;
    }

    /**
     * Returns the x-value for an item within a series.
     *
     * @param series  the series (zero-based index).
     * @param item  the item (zero-based) index.
     *
     * @return The x-value, or <code>null</code> if the item is out of range.
     */
    public Number getX(int series, int item) {
    	// Only the item is range-checked; all series share the single x buffer.
    	if (item < this.itemcount) {
    		double value = 0.0;
    		int idx = 0;
    		if (restoremode == false) {
    			// Live mode: item 0 is the slot before endIdx and item 1 is endIdx. With
    			// bufferSize 100 and endIdx 0 these are slots 99 and 0.
    			idx = endIdx-1+item;
    			if (idx < 0) idx += this.bufferSize; 
    		} else {
    			// Restore mode walks forward from the oldest slot; one wrap is enough because item
    			// < itemcount <= bufferSize.
    			idx = startIdx+item;
    			if (idx >= this.bufferSize) idx -= this.bufferSize;
    		}
    		value = xparam.values[idx];
            return new Double(value);
    	} else {
    		return null;
    	}
    }

    /**
     * Returns the y-value for an item within a series.
     *
     * @param series  the series (zero-based index).
     * @param item  the item (zero-based) index.
     *
     * @return The y-value.
     */
    public Number getY(int series, int item) {
		if (series < this.seriescount &&
				item < this.itemcount ) {
    		double value = 0.0;
    		int idx = 0;
    		if (restoremode == false) {
    			// Same slot arithmetic as getX, so x and y of one item always share a slot.
    			idx = endIdx-1+item;
    			if (idx < 0) idx += this.bufferSize; 
    		} else {
    			idx = startIdx+item;
    			if (idx >= this.bufferSize) idx -= this.bufferSize;
    		}
    		value = yparams[series].values[idx];
            return new Double(value);
    	} else {
    		return null;
    	}
    }
    public void addSeries(XYSeries set) {
        if (set == null) {
            throw new IllegalArgumentException("Null 'series' argument.");
        }
        col.addSeries(set);
    }

    /**
     * Returns the number of series in the dataset.
     * 
     * @return The series count.
     */
    public int getSeriesCount() {
        return seriescount;
    }

    /**
     * Returns the key for the specified series.
     * 
     * @param series  the series (zero-based index).
     * 
     * @return The key.
     */
    public Comparable getSeriesKey(int series) {
        if (series >= 0 && series < this.seriescount) {
        	StringBuilder sb = new StringBuilder(yparams[series].name);
        	if (yparams[series].units != null && !yparams[series].units.isEmpty()) {
        		sb.append(' ');
        		sb.append(yparams[series].units);
        	}
        	return sb.toString();
        } else {
        	// Out-of-range series get this fixed key rather than an exception.
        	return "Error";
        }
    }

    /**
     * Returns the number of items in the specified series in the dataset.
     * 
     * @param series  the series (zero-based index).
     * 
     * @return The item count.
     */
    public int getItemCount(int series) {
        // Live mode exposes two points, one line segment; with fewer than two stored, nothing.
        int count = 2;
        if (restoremode) {
        	count = this.itemcount;
        } else {
        	if (this.itemcount < 2) {
        		count = 0;
        	}
        }
        return count;
    }
    @Override
    public void setXParam(String param, String units) {
    	// The holder is reused, but the buffer is always freshly allocated at the current
    	// bufferSize.
    	if (xparam == null) {
    		xparam = new ParamBuf();
    	}
    	xparam.name = param;
    	xparam.units = units;
    	xparam.values = new double[bufferSize];
    }
    @Override
    public void addSeriesParam(String param, String units) {
    	// seriescount is the next free slot and must stay below 10.
    	if (yparams[this.seriescount] == null) {
    		yparams[this.seriescount] = new ParamBuf();
    	}
    	yparams[this.seriescount].name = param;
    	yparams[this.seriescount].units = units;
    	yparams[this.seriescount].values = new double[bufferSize];
    	this.seriescount++;
    }
    @Override
    public void updateValue() {
    	// Nothing is recorded until an x parameter and at least one series exist.
    	if (xparam == null || seriescount == 0) {
    		System.out.println("PROBLEM1");
    		return;
    	}
    	// The slot is claimed first so x and every y land at the same endIdx.
    	locateInsertPosition();
    	if (data == null) {
    		System.out.println("loadXValue");
    		loadXValue(xparam, this.endIdx);
    	} else {
    		loadParamValue(xparam, this.endIdx);
    	}
    	for(int i=0; i< seriescount; i++) {
    		ParamBuf yparam = yparams[i];
    		if (data == null) {
    			loadYValue(yparam, this.endIdx);
    		} else {
        		loadParamValue(yparam, this.endIdx);
    		}

    	}
    	// Once full, itemcount stays at bufferSize while the oldest point is overwritten.
    	if (itemcount < bufferSize) {
			this.itemcount++;
    	}
    }
    /**
     * Advances the ring buffer end index, dropping the oldest point when full.
     */
    private void locateInsertPosition() {
    	if (this.startIdx == -1) {		// no data point
    		this.startIdx = 0;
    		this.endIdx = 0;
    	} else {
    		this.endIdx++;
    		if (this.endIdx >= this.bufferSize) {
    			this.endIdx -= this.bufferSize;
    		}
    		// Buffer full: the new point overwrites the oldest, so start advances. Size 100, start
    		// 0, end 99 wrapping to 0 moves start to 1.
    		if (this.startIdx == this.endIdx) {
    			this.startIdx++;
    		}
    		if (this.startIdx >= this.bufferSize) {
    			this.startIdx -= this.bufferSize;
    		}
    	}
    }
	private double loadParamValue(ParamBuf param, int idx) {
		double value = data.getParamValue(param.name);
		param.values[idx] = value;
		return value;
	}
	/**
	 * Used when built from an XYSeries: the ring slot doubles as the series item index, and values
	 * are truncated by intValue.
	 */
	private double loadXValue(ParamBuf param, int idx) {
		XYSeries xy = col.getSeries(param.name);
		if (xy != null) {
			param.values[idx] = xy.getX(idx).intValue();
			return xy.getX(idx).intValue();
		} else {
			System.out.println("null series for series: "+param.name);
			return 0.0;
		}
	}
	private double loadYValue(ParamBuf param, int idx) {
		XYSeries xy = col.getSeries(param.name);
		if (xy != null) {
			param.values[idx] = xy.getY(idx).intValue();
			return xy.getY(idx).intValue();
		} else {
			return 0.0;
		}
	}

	@Override
	public void startFetch() {
	}

	@Override
	public void endFetch() {
		// Back to live mode, reporting only the newest two points.
		restoremode = false;
	}

	public void restore() {
		restoremode = true;
	}
	public void refresh() {
		// Resets indexes only; old array contents stay but are not read until rewritten.
		this.itemcount = 0;
		restoremode = false;
    	this.startIdx = -1;
    	this.endIdx = -1;
	}
	@Override
	public Range getDomainBounds(boolean includeInterval) {
    	// Null while empty, and also when the oldest x exceeds the newest.
    	if (startIdx == -1 || endIdx == -1) {
    		return null;
    	}
    	
		double lower = xparam.values[startIdx];
		double upper = xparam.values[endIdx];
    	if (lower > upper) {
    		return null;
    	}
    	return new Range(lower, upper);
	}
	@Override
	public double getDomainLowerBound(boolean includeInterval) {
    	// NaN signals an empty buffer; callers test for it.
    	if (startIdx != -1) {
    		return xparam.values[startIdx];
    	} else {
    		return Double.NaN;
    	}
	}
	@Override
	public double getDomainUpperBound(boolean includeInterval) {
		if (endIdx != -1) {
			return xparam.values[endIdx];
		} else {
			return Double.NaN;
		}
	}
}
