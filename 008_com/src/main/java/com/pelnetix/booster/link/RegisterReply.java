/*
 * Parses a register reply's payload into its link, address and words.
 */
package com.pelnetix.booster.link;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public class RegisterReply extends RegisterMessage {

	public RegisterReply(Message message) throws Exception {
		super(message);
		byte[] bytes = getPayload();
		java.io.ByteArrayInputStream s = new ByteArrayInputStream(bytes);
		java.io.DataInputStream d = new DataInputStream(s);
		// Payload layout: link byte, unsigned count byte, big-endian address, then count
		// big-endian ints; a payload that is too short makes readInt throw EOFException.
		link = d.readByte();
		int count = d.readByte() & 0xFF;
		address = d.readInt();
		data = new int[count];
		for (int i = 0; i < data.length; i++) {
			data[i] = d.readInt();
		}
	}

	public RegisterReply() {
		super();
	}

}
