package com.pelnetix.booster.device;

/**
 * Read-only view of the ready, alarm and Class B state.
 */
public interface Indicator {

	public boolean isReady();
	public boolean isAlarm();
	public boolean isClassBEnabled();
}
