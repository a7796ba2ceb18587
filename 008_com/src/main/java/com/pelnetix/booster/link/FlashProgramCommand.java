/*
 * Builds the flash-program payload: the link and length bytes, a big-endian address, then the data
 * words.
 */
package com.pelnetix.booster.link;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Command to program the flash memory with the given data words.
 */
public final class FlashProgramCommand extends FramedPacket
{
	@Override
	public final void setData(short[] data) { this.data = data; }
	
	public FlashProgramCommand()
	{
		setFunction(Function.CM_FLASH_PROGRAM);
	}

	@Override
	protected final byte[] encodePayload() throws IOException
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		DataOutputStream writer = new DataOutputStream(stream);
		
		// With 3 words the layout is 1 link + 1 length + 4 address + 3 × 2 data = 12 bytes.
		writer.writeByte(link);
		
		// Only the low 8 bits of length are written.
		writer.writeByte(length);
		writer.writeInt(address);
		
		// The loop runs to getWordCount(), not data.length, so data must hold at least that many
		// words or indexing throws.
		for (int i = 0; i < getWordCount(); i++)
			writer.writeShort(data[i]);
				
		return stream.toByteArray();
	}
}
