/*
 * Types an existing Message as a StringMessage that serves as the device-info reply.
 */
package com.pelnetix.booster.link;

public final class OscAckPacket extends StringMessage implements com.pelnetix.booster.core.link.GetDeviceInfoReply
{
	public OscAckPacket(Message message)
	{
		super(message);
	}
}
