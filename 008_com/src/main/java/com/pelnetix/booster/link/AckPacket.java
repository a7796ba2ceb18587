/*
 * Types an existing Message as an acknowledgement, adding no fields or logic.
 */
package com.pelnetix.booster.link;

public final class AckPacket extends Message
{
	public AckPacket(Message packet)
		throws Exception
	{
		super(packet);
	}
}
