/*
 * Types an existing Message as an echo packet, adding no fields or logic.
 */
package com.pelnetix.booster.link;

public final class EchoPacket extends Message
{
	public EchoPacket(Message packet)
	{
		super(packet);

	}
}
