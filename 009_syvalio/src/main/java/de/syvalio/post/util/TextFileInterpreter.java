package de.syvalio.post.util;

import de.syvalio.post.types.WUFIPostType;
import de.syvalio.time.WufiLocalDateTime;
import de.syvalio.types.wufi1d.ClimateDataType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tries to interpret the colums of the text file.
 *
 *
 */
public class TextFileInterpreter {
	
	/**
	 * Scales percent humidity to [-], e.g. 85 becomes 0.85.
	 */
	private final static double HUMIDITY_IN_PERCENT = 0.01;
	
	private final static int HUMIDITY = 1;

	/**
	 * the text file scanner which holds the data.
	 */
	private final TextFileScanner tfs;
	
	/** column index for time or -1 */
	private int colTime = -1;
	
	/** column index for teta (temperature) or -1*/
	private int colTeta = -1;
	
	/** column index for fi (humidity) or -1*/
	private int colFi = -1;
	
	/** number of columns in tfs */
	private int nCols = -1;
	
	/** factor to get fi in [-] */
	private double fiFactor = 1.0;
	
	/** true if the data was found */
	private boolean detected = false;
	
	/** true if the data is invalid (a column minimum greater than its maximum) */
	private boolean invalid = false;
	
	/** the data found (if detected is true) */
	private List<ClimateDataType> data = new ArrayList<ClimateDataType>();
	
	private double[] min = null;
	
	private double[] max = null;
	
	/**
	 * creates a new text file interpreter
	 * @param tfs the text file scanner
	 */
	public TextFileInterpreter(TextFileScanner tfs) {
		this(tfs, null);
	}
	
	/**
	 * creates a new text file interpreter
	 * @param tfs the text file scanner
	 */
	public TextFileInterpreter(TextFileScanner tfs, WUFIPostType opt) {
		
		// Column indices from opt are used only for exactly three columns, and only when all three
		// are non-negative. A humidity maximum up to 1 is read as [-], anything above as percent.
		// nCols stays -1 on this path.
		this.tfs = tfs;
		
		// if there are exactly three columns take the right ones (from .opt)
		if (opt!=null && tfs.getNumberOfColumns()==3
				&& opt.getColumnIndexRH() >= 0 
				&& opt.getColumnIndexTemp() >= 0
				&& opt.getColumnIndexTime() >= 0) {
			this.colTime = opt.getColumnIndexTime();
			this.colTeta = opt.getColumnIndexTemp();
			this.colFi = opt.getColumnIndexRH();
			
			//is fi given in % or [-]?
			if (tfs.getMaxima().get(this.colFi) <= 1)
				this.fiFactor = 1.0;
			else
				this.fiFactor = HUMIDITY_IN_PERCENT;
			
			readData();
		} else {
			tryToInterpret();
		}
	}
	
	
	/**
	 * returns the index of the remaining column. the arguments define
	 * the positions of other columns.
	 */
	private int remainingIndex(int i, int j) {
		// For two different indices out of 0..2 this returns the third, e.g. (0, 2) gives 1. Equal
		// or out-of-range arguments give -1.
		int ret = -1;
		
		switch (i) {
			case 0:
				switch (j) {
					case 1: ret = 2; break;
					case 2: ret = 1; break;
				}
			break;
			case 1:
				switch (j) {
					case 0: ret = 2; break;
					case 2: ret = 0; break;
				}
			break;
			case 2:
				switch (j) {
					case 0: ret = 1; break;
					case 1: ret = 0; break;
				}
		}
		return ret;
	}
	
	/**
	 * tries to interpret the data by some rules
	 */
	private void tryToInterpret() {
		// Only three-column files are interpreted; otherwise nothing is detected and only nCols is
		// set.
		this.nCols = tfs.getNumberOfColumns();
		
		if (nCols == 3) {
			for (int i = 0; i < nCols; i++) {
				// The first ascending column is time. For the other columns, a minimum above the
				// maximum marks the data invalid and stops without reading. A range within [0, 1],
				// or non-negative with a maximum above 70, is humidity and ends the scan, so later
				// columns stay unexamined. A negative minimum means temperature. Example: ranges
				// 0..8760 ascending, -10..30 and 20..95 give time 0, temperature 1 and humidity 2
				// with factor 0.01.
				if (colTime < 0 && tfs.isColAscending(i)) { // i is the time col
					colTime = i;
				} else {
					double min = tfs.getMinima().get(i).doubleValue();
					double max = tfs.getMaxima().get(i).doubleValue();
					
					if (min > max) {
						invalid = true; // that cant be possible
						return;
					}
					
					// is the data given in percent or [-]
					if (min >= 0.0 && max <= 1.0) {
						this.colFi = i;
						this.fiFactor = 1.0;
						break;
					}
					if (min >= 0.0 && max > (100 - 30) && this.colFi < 0) {
						this.colFi = i;
						this.fiFactor = HUMIDITY_IN_PERCENT;
						break;
					}
					
					// negative values can only be the temperature
					if (min < 0.0) {
						this.colTeta = i;						
					}
				}
			}
			
			// A role still missing gets the leftover index.
			if (colTime > -1 && colFi > -1 && colTeta < 0) {
				colTeta = remainingIndex(colTime, colFi);
			}
			if (colTime > -1 && colTeta > -1 && colFi < 0) {
				colFi = remainingIndex(colTime, colTeta);
			}

			readData();
		}
	}
	
	/**
	 * reads the data from the text file scanner - depending
	 * on the cols 
	 */
	private void readData() {
		// Results exist only when all three columns are known; until then getData() is empty and
		// getMinima()/getMaxima() return null. The arrays hold time, temperature and humidity,
		// with humidity already scaled by fiFactor.
		if (colTime > -1 && colFi > -1 && colTeta > -1) {
			this.data = tfs.getAsClimateData(colTime, colTeta, colFi, fiFactor);
			
			min = new double[3];
			List<Double> _min = tfs.getMinima();
			min[0] = _min.get(colTime);
			min[1] = _min.get(colTeta);
			min[2] = _min.get(colFi) * fiFactor;
			
			max = new double[3];
			List<Double> _max = tfs.getMaxima();
			max[0] = _max.get(colTime);
			max[1] = _max.get(colTeta);
			max[2] = _max.get(colFi) * fiFactor;
			
			this.detected = true;
		}
	}
	
	public boolean isDetected() {
		return this.detected;
	}
	
	public boolean isInvalid() {
		return this.invalid;
	}

	public int getNCols() {
		return nCols;
	}

	public List<ClimateDataType> getData() {
		return data;
	}
	
	public WufiLocalDateTime getDate() {
		return tfs.getDate();
	}

	public double getFiFactor() {
		return fiFactor;
	}
	
	public int getColTime() {
		return this.colTime;
	}

	public int getColFi() {
		return this.colFi;
	}
	
	public int getColTeta() {
		return this.colTeta;
	}

	public double[] getMinima() {
		return min;
	}

	public double[] getMaxima() {
		return max;
	}
	
	
}
