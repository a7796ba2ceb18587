/*
 * Holds the link, address, length and int words shared by register requests and replies;
 * subclasses either fill these fields from a payload or encode them into one.
 */
package com.pelnetix.booster.link;

/**
 * A Register Request or Reply
 * 
 */
public class RegisterMessage extends Message {

	/**
	 * Target link
	 */
	protected int link = 0x00;

	/**
	 * Register address
	 */
	protected int address = 0x00;

	/**
	 * Number of 4-byte words
	 */
	protected int length = 0x00;

	/**
	 * Payload array
	 */
	protected int[] data = null;

	public RegisterMessage() {
		super();
	}

	/**
	 * Shares the given message's buffer; the register fields keep their defaults until a subclass
	 * parses them.
	 */
	public RegisterMessage(Message message) throws Exception {
		super(message);
	}
	
	public final void setLength(int length) {
		this.length = length;
	}

	public final int[] getData() {
		return data;
	}

	public void setData(int[] data) {
		this.data = data;
	}

	
	/**
	 * Returns 0 instead of failing when no data is set.
	 */
	public final int getDataCount() {
		return data != null ? data.length : 0;
	}

	public String toString() {
		StringBuilder n = new StringBuilder();
		n.append(describeHeader());
		n.append(String.format(", Link=0x%1$02x, Address=0x%2$08x, Length=0x%3$02x", link, address, length));
		for (int i = 0; i < getDataCount(); i++) {
			// Each word is labelled with address plus its index, so the printed addresses step by
			// one per word.
			n.append(String.format("\n\t%1$08x: %2$08x", (address + i), data[i]));
		}
		return n.toString();
	}
}
