package com.pelnetix.booster.core.link;

import com.pelnetix.booster.link.FaultMessage;
import com.pelnetix.booster.link.Message;

/**
 * The reply to GET_OSC_ACTION: its status, the action, the retry count and the retry delay.
 */
public interface GetOscActionReply {

	Message.Status getStatus();

	FaultMessage.FaultAction getFaultAction();

	byte getRetryCount();

	short getDelay();
}
