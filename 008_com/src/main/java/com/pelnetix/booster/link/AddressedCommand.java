/*
 * A command whose payload is its link number and address, rebuilt from the current fields each
 * time it is encoded.
 */
package com.pelnetix.booster.link;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class AddressedCommand extends AddressedPacket
{

	@Override
	public final void setLink(int link) { this.link = link; }
	@Override
	public final void setAddress(int address) { this.address = address; }

	/**
	 * Encodes the command contents into a byte array 
	 */
	@Override
	public final byte[] encode() throws Exception
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		DataOutputStream writer = new DataOutputStream(stream);
		
		// The payload is five bytes: the low 8 bits of link, then address as a four-byte
		// big-endian int.
		writer.writeByte(link);
		writer.writeInt(address);
		
		// This is stored before delegating, so the parent encode sees the payload just built.
		super.setPayload(stream.toByteArray());
		
		return super.encode();
	}
}
