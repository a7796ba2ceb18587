package com.pelnetix.booster.link;

public class ShortField extends BufferField
{
	/**
	 * Neither accessor calls ensureCapacity, so the offset must already fit in the buffer.
	 */
	public final short getShort() { return buffer().getShort(offset); }
	public final void setShort(short value) { buffer().putShort(offset, value); }
	
	/**
	 * Constructor
	 * @param packet Packet that contains the buffer and which may be resized
	 * @param offset Offset within the buffer
	 */
	public ShortField(Message packet, int offset)
	{
		super(packet, offset, 2);
	}
	
	public ShortField(Message packet)
	{
		// This form spans 32 bytes from offset 4, and only getBytes uses that length.
		super(packet, 4, 32);
	}
	public ShortField(Message packet, byte test)
	{

		// Zero-length field at offset 7, so getBytes returns an empty array.
		super(packet, 7, 0);
		
	}
	public byte[] getBytes()
	{
		byte[] data = new byte[length];
		
		// Moves the shared buffer's position past the bytes read.
		buffer().position(offset);
		buffer().get(data);
		
		return data;
	}
	public byte[] getBytesOfLength(int size)
	{
		byte[] data = new byte[size];
		
		buffer().position(offset);
		buffer().get(data);
		
		return data;
	}

}
