package com.pelnetix.booster.link;

public class IntField extends BufferField
{
	public final int getInt() { return buffer().getInt(offset); }
	/**
	 * Only the low 32 bits are stored, so 0x100000001 becomes 1.
	 */
	public void setInt(long value) { buffer().putInt(offset, (int) value); }
	
	/**
	 * Constructor
	 * @param packet Packet that contains the buffer and which may be resized
	 * @param offset Offset within the buffer
	 */
	public IntField(Message packet, int offset)
	{
		super(packet, offset, 4);
	}
	
	public IntField(Message packet)
	{
		// This form places the int at offsets 5 to 8.
		super(packet, 5, 4);
	}
	

}
