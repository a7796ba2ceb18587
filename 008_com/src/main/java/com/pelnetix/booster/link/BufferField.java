/*
 * Gives a fixed-size view, set by offset and length, onto a Message's buffer. Subclasses read and
 * write through whatever buffer the packet holds at the time of the call.
 */
package com.pelnetix.booster.link;

import java.nio.ByteBuffer;

public class BufferField
{
	protected int offset;
	protected int length;
	
	private Message packet;
	
	public BufferField(Message packet, int offset, int length)
	{
		this.packet = packet;
		this.offset = offset;
		this.length = length;
	}
	
	public final int end()
	{
		return offset + length;
	}
	
	/**
	 * The buffer is asked of the packet on every call rather than cached.
	 */
	protected final ByteBuffer buffer()
	{
		return packet.getBuffer();
	}
	
	/**
	 * Grows the packet when this field's end reaches the two reserved trailing bytes. For example,
	 * end 5 with capacity 6 gives 6 - 2 = 4 < 5, so resize(5) is called.
	 */
	protected final void ensureCapacity()
	{
		int extra = end();
		int size = packet.getCapacity();

		/**
		 * The last two bytes of the buffer stay reserved
		 */
		if ((size - 2) < extra)
			packet.resize(extra);
	}
}
