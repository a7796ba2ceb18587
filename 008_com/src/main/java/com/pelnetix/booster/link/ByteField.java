package com.pelnetix.booster.link;

public class ByteField extends BufferField
{	
	public final byte getByte() { return buffer().get(offset); };
	/**
	 * Only this setter grows the packet; the getters read at offset as it stands.
	 */
	public final void setByte(byte value) { ensureCapacity(); buffer().put(offset, value); }
	
	/**
	 * Constructor
	 * @param packet Packet that contains the buffer and which may be resized
	 * @param offset Offset within the buffer
	 */
	public ByteField(Message packet, int offset)
	{
		super(packet, offset, 1);
	}
	
	public ByteField(Message packet)
	{
		super(packet, 4, 1);
	}
	
	/**
	 * Masked to 0 to 255, so byte -1 reads as 255.
	 */
	public int getUnsignedByte() 
	{
		return (buffer().get(offset) & 0xff); 
	};
}
