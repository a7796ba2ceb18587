/*
 * Parses a flash-read reply payload into link, address and the returned data words, in the same
 * order the request writes them.
 */
package com.pelnetix.booster.link;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Reply packet from the command defined by FlashReadCommand
 *
 */
public final class FlashReadResponse extends WordDataPacket
{
	public FlashReadResponse(Message packet)
		throws Exception
	{
		super(packet);
		
		ByteArrayInputStream stream = new ByteArrayInputStream(getPayload());
		DataInputStream reader = new DataInputStream(stream);
		
		link = reader.readByte();
		
		// The mask reads the count as unsigned 0 to 255, so byte 0xC8 gives 200 words, not -56.
		int wordCount = (int) reader.readByte() & 0xFF;
		
		address = reader.readInt();
		
		// If the payload is shorter than 6 + 2 × count bytes, readShort throws EOFException and
		// construction fails.
		data = new short[wordCount];
		
		for (int i = 0; i < data.length; i++)
			data[i] = reader.readShort();
	}
	
	public FlashReadResponse()
	{
		setFunction(Function.CM_FLASH_READ);
	}
}
