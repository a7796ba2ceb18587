/*
 * Types an existing Message as a reply packet, adding no fields or logic.
 */
package com.pelnetix.booster.link;

public final class ReplyPacket extends Message
{
	public ReplyPacket(Message packet)
		throws Exception
	{
		super(packet);
	}
}
