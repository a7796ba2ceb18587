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
	protected final byte[] encode2() throws IOException
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		DataOutputStream writer = new DataOutputStream(stream);
		
		writer.writeByte(function);
		
		writer.writeByte(length);
		writer.writeInt(flashAddress);
		
		return stream.toByteArray();
	}
}
