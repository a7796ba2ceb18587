package com.pelnetix.booster.device;

/**
 * Read-only view of the fault, alarm and visibility state.
 */
public interface Indicator {

	public boolean isFault();
	public boolean isAlarm();
	public boolean isVisible();
}
