/*
 * Gives JFreeChart one series of 86 points at fixed x positions, with y taken from converter
 * applied to the supplier's current value and x. The x grid uses steps of 0.2 from 0 to 5 and from
 * 55 to 60, and coarser steps between. It is mirror-symmetric around 30, so y is computed only for
 * the first half and reflected for the second. Cached y values are reused until the supplier
 * returns a different object.
 */
package de.syvalio.bio.gui;

import java.util.function.BiFunction;
import java.util.function.Supplier;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.jfree.data.xy.DefaultXYDataset;

public class SporeDataset<T> extends DefaultXYDataset  {
	private static final long serialVersionUID = -1300896167982773910L;
	/**
	 * Item i and item 85-i have x values that sum to 60. For example, item 0 (x 0) pairs with item
	 * 85 (x 60), and item 35 (x 15) with item 50 (x 45).
	 */
	private static final double[] xvalue=Stream.of(
		IntStream.rangeClosed(0, 25).mapToDouble(i->0.2*i),
		IntStream.rangeClosed(6, 15).mapToDouble(i->i),
		IntStream.rangeClosed(0, 14).mapToDouble(i->17+2.0*i),
		IntStream.rangeClosed(46, 55).mapToDouble(i->i),
		IntStream.rangeClosed(1, 25).mapToDouble(i->55+0.2*i)
	).flatMapToDouble(i->i).toArray();
	private static final int count=xvalue.length;
	private static final double xmax=xvalue[xvalue.length-1];
	private final double[] y;
	private final Supplier<T> valueSupplier;
	private final BiFunction<T,Double,Double> converter;
	boolean initialized_y;
	T lastSeriesKey;
	
	public SporeDataset(Supplier<T> valueSupplier, BiFunction<T,Double,Double> converter) {
		super();
		this.valueSupplier=valueSupplier;
		this.converter=converter;
		// 44 slots hold items 0 to 42 (x up to 29), the stored half, with one left over.
		this.y=new double[count/2+1];
		initialized_y=false;
		lastSeriesKey=null;

	}
	
	@Override
	public int getItemCount(int series) {
		return count;
	}
	
	@Override
	public Number getX(int series, int item) {
		return getXValue(series, item);
	}
	
	@Override
	public double getXValue(int series, int item) {
		return xvalue[item];
	}
	
	@Override
	public Number getY(int series, int item) {
		return getYValue(series, item);
	}
	
	@Override
	public double getYValue(int series, int item) {
		double x = getXValue(series, item);
		T lastValue=valueSupplier.get();
		
		// Values are compared by identity, so a new object from the supplier clears the cache even
		// if it equals the old one.
		if (lastSeriesKey!=lastValue) {
			initialized_y=false;
			lastSeriesKey=lastValue;
		}

		
		if (initialized_y) {
			int itemAdj=item;
			// For x above 30, item i reads the stored value of item 85-i. For example, item 43 (x
			// 31) reads item 42 (x 29).
			if (x>xmax/2) {
				itemAdj=count-item-1;
			}
			return y[itemAdj];
		} else {
			int itemAdj=item;
			// The first second-half item marks the cache complete without computing anything.
			// After a change, correct values therefore depend on items being requested in
			// ascending order.
			if (x>xmax/2) {
				itemAdj=count-item-1;
				initialized_y=true;
			} else {
				y[itemAdj]=converter.apply(lastValue, x);
			}
			return y[itemAdj];
		}
	}
	
	@Override
	public int getSeriesCount() {
		return 1;
	}
	
	/**
	 * Series keys are the series indices themselves, so indexOf maps an Integer key back to its
	 * index and any other key to -1.
	 */
	@Override
	public Comparable<Integer> getSeriesKey(int series) {
		return series;
	}

	@Override
	public int indexOf(@SuppressWarnings("rawtypes") Comparable seriesKey) {
		if (seriesKey instanceof Integer) {
			return (Integer)seriesKey;
		}
		return -1;
	}
}
