/*
 * Adds a block of 16-bit words to an addressed packet, with a length field kept apart from the
 * array; getWordCount counts the array and gives 0 while it is null.
 */
package com.pelnetix.booster.link;

/** 
 * Addressed packet carrying a block of 16-bit words.
 */
public class WordDataPacket extends AddressedPacket {
	protected int  length = 0;
	protected short[] data = null;

	public WordDataPacket() {
	}
	
	public WordDataPacket(Message message) throws Exception
	{
		super(message);
	}
	
	public final short[] getData() {
		return data;
	}

	public void setData(short[] words) {
		this.data = words;
	}
	
	public final int getWordCount() {
		if ( data != null ) 
			return data.length;
		return 0;
	}

	
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append( super.toString() );
		buffer.append( String.format(", Length=0x%1$02x", length) );
		for ( int i = 0; i < getWordCount(); i++ )
		{
			// %08x widens a negative short by 2^16, so -1 prints as 0000ffff.
			buffer.append( String.format( "\n\t%1$08x: %2$08x", address + i, data[i] ) ); 
		}
		return buffer.toString();
	}
}
