package com.pelnetix.booster.core.link;

import com.pelnetix.booster.link.Message;

/**
 * The reply to GET_SYSTEM_NAME: its status and the name text.
 */
public interface GetDeviceInfoReply {

	Message.Status getStatus();

	String getText();
}
