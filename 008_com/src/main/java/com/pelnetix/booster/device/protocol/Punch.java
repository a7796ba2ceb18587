package com.pelnetix.booster.device.protocol;

import com.pelnetix.booster.link.StatusMessage;

/**
 * The readings of one link status reply, as {@link StatusMessage} decodes them.
 */
public interface Punch {

	int getMode();

	StatusMessage.ConditionId getConditionId();

	int getPeriod();

	int getTemperature();

	int getCurrent();

	int getVoltage();

	int getPower();

	int getGain();

	int getOffset();

	int getLimit();

	int getThreshold();

	int getScale();

	boolean isAlarmActive();

	boolean isFaultActive();
}
