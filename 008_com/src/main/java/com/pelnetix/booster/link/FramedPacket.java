package com.pelnetix.booster.link;

import java.io.IOException;

/** 
 * Word data packet whose payload is built by the subclass before encoding.
 */
public abstract class FramedPacket extends WordDataPacket
{

	/**
	 * Called on every encode, so each resend rebuilds the payload from the current fields.
	 */
	protected abstract byte[] encodePayload() throws IOException;
	
	@Override
	final public void setLink(int link) {
		super.link  = link;
	}
	
	@Override
	final public void setAddress(int address)
	{
		super.address = address;
	}

	
	public final void setLength( int length ) {
		super.length = length;
	}

	@Override
	public final byte[] encode() throws Exception
	{
		// The payload must be set before the base encode, which frames it.
		super.setPayload( encodePayload() );
		return super.encode();
	}

}
