/*
 * Builds the flash-read request payload: a link byte, a length byte and a four-byte big-endian
 * address, six bytes in all.
 */
package com.pelnetix.booster.link;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Command to read the flash memory of the board.
 */
public final class FlashReadCommand extends FramedPacket
{
	public FlashReadCommand()
	{
		setFunction(Function.CM_FLASH_READ);
	}
	
	@Override
	protected final byte[] encodePayload() throws IOException
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		DataOutputStream writer = new DataOutputStream(stream);
		
		writer.writeByte(link);
		
		// writeByte keeps only the low 8 bits, so a length of 260 is sent as 4.
		writer.writeByte(length);
		writer.writeInt(address);
		
		return stream.toByteArray();
	}
}
