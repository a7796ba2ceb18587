/*
 * Declares a single source of the current BoosterDevice status.
 */
package com.pelnetix.booster.controlPanel;

import com.pelnetix.booster.device.BoosterDevice;

public interface StateProvider {

	public abstract BoosterDevice getStatus();

}
