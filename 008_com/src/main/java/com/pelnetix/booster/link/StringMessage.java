/*
 * Reads its text field as characters up to the first 0x00 or 0xFF byte, or to the end of the
 * field.
 */
package com.pelnetix.booster.link;

public class StringMessage extends Message {

	private ShortField text = new ShortField(this);

	public StringMessage(Message message) {
		super(message);
	}

	public final String getText() {
		StringBuilder n = new StringBuilder();
		for (byte b : text.getBytes()) {
			if (b == (byte) 0xFF || b == 0x00) {
				break;
			}
			n.append((char) b);
		}
		return n.toString();
	}
}
