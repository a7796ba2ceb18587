/*
 * Adds a link number and a register address, both 0 until set, to a Message; toString appends them
 * in hex after the message header.
 */
package com.pelnetix.booster.link;

/** 
 * Message addressed to a link and a register address.
 */
public class AddressedPacket extends Message
{
	protected int   link = 0;
	protected int   address = 0;
		
	public AddressedPacket() {
	}
	
	public AddressedPacket(Message message) throws Exception {
		super( message );
	}

	public void setLink(int link) {
		this.link = link;
	}
	public void setAddress(int address) {
		this.address = address;	}


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		builder.append( describeHeader() );

		// Link 3 with address 0x100 prints as ", Link=0x03, Address=0x00000100".
		builder.append( String.format(", Link=0x%1$02x, Address=0x%2$08x", link, address) );
		
		return builder.toString();
	}

}
