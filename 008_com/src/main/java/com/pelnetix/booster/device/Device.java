/*
 * Declares a device as its users see it. It offers float bounds beside raw double bounds, and
 * mute, visibility, active, polling and auto-refresh switches. It also gives power and correction
 * readings, its channels, and listener calls that take a BoosterDevice. Block calls read and write
 * int arrays by address, alongside flash save and erase calls.
 */
package com.pelnetix.booster.device;

import com.pelnetix.measure.Power;
import com.pelnetix.measure.PowerRatio;
import com.pelnetix.measure.TimeSpan;

public interface Device {

	
	public void setMuted(boolean mute);
	
	public void setVisible(boolean visible);
	
	public float getLow();

	public float getHigh();

	public float getMin();

	public float getMax();

	public double getRawLow();

	public double getRawHigh();

	public double getRawValue();

	public void setActive(boolean active);

	/**
	 * This is the only getter that declares a checked exception, so callers must handle a limit
	 * that has not been set.
	 */
	public Power getMaxPowerLimit() throws Exception;

	public Indicator getIndicator();

	public PowerRatio getPowerRatio();
	
	public LinkInfo getLinkInfo();

	/**
	 * updateListener and the three filter notifications below each receive a BoosterDevice, the
	 * same type that addListener, removeListener and setListener take.
	 */
	public void updateListener(BoosterDevice listener);

	/** A filter's measured state changed. */
	public void statusChanged(BoosterDevice filter);

	/** A filter was read from the device. */
	public void applyState(BoosterDevice filter);

	/** A filter's settings changed. */
	public void scheduleUpdate(BoosterDevice filter);

	public boolean isPolling();

	public void setPolling(boolean polling);

	public boolean isAutoRefresh();

	public void setAutoRefresh(boolean refresh);

	public PowerRatio getRxCorrection();

	public PowerRatio getTxCorrection();

	public double getPowerScale();

	public double getAmplitudeOffset();

	public double getAmplitudeSlope();

	public Channel[] getChannels();

	public void addListener(BoosterDevice listener);
	
	public void removeListener(BoosterDevice listener);
	
	public void setListener(BoosterDevice listener);

	public int getLinkNumber();
	
	public boolean isPresent();
	
	public boolean isOperational();
	
	public String getName();

	public String getDescription();
	
	public int getReadyCount();
	
	public Report getErrors();

	public Power getActiveOutputPower();
	
	public TimeSpan getSampleClock();
	
	public RadioChannel getMode();
	
	public String getUnit();

	public TimeSpan getBandwidth();
	
	public PowerRatio getBuffer();
	
	public String getLabel();
	
	public Power getOutputPower();
	
	/**
	 * readRange and readValues take a start address and a count and return an int array;
	 * writeRange and writeValues take the address first, then the words to send.
	 */
	public int[] readRange(int address, int count);
	
	public void writeRange(int address, int[] data);
	
	public void writeValues(int address, int[] data);
	
	/**
	 * saveFilter and eraseFlashBlock return nothing and declare no exception, so any failure can
	 * only surface as an unchecked exception.
	 */
	public void saveFilter(int address);
	
	public void eraseFlashBlock(int address);
	
	public int[] readValues(int address, int count);
	
	public boolean isBusy();
	
	public boolean isReady();
}
