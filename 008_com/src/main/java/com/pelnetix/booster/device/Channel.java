/*
 * Declares a numbered, labelled channel: an enable switch, active, ready, locked and inverted
 * flags, a Report state, TimeSpan and Power readings with a low and high power range, a scale
 * function and a reset.
 */
package com.pelnetix.booster.device;

import com.pelnetix.measure.Power;
import com.pelnetix.measure.TimeSpan;

public interface Channel {

	public int getIndex();

	public String getLabel();

	public TimeSpan getHandle();

	public void setEnabled(boolean enabled);

	public boolean isActive();

	public boolean isReady();

	public Report getState();

	public TimeSpan getInput();

	public Power getOutput();

	public TimeSpan getOutputPort();

	public boolean isLocked();

	public Power getRangeLow();

	public Power getRangeHigh();

	public boolean isInverted();

	public double scale(double n);

	public void reset();



}
