/*
 * Encodes the register fields, including the length set by setLength, into the payload just before
 * Message.encode adds the length byte and checksum.
 */
package com.pelnetix.booster.link;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class RegisterRequest extends RegisterMessage {

	public RegisterRequest() {
		super();
	}

	@Override
	public byte[] encode() throws Exception {

		// Encode the payload.
		java.io.ByteArrayOutputStream s = new ByteArrayOutputStream();
		java.io.DataOutputStream d = new DataOutputStream(s);
		// Two words give a payload of 1 + 1 + 4 + 8 = 14 bytes. setPayload adds four header and
		// two checksum bytes, which makes a 20-byte message.
		d.writeByte(link);
		d.writeByte(length);
		d.writeInt(address);
		for (int i = 0; i < this.getDataCount(); i++) {
			d.writeInt(data[i]);
		}
		super.setPayload(s.toByteArray());
		return super.encode();
	}

	public final void setLink(int link) {
		this.link = link;
	}

	public final void setAddress(int address) {
		this.address = address;
	}

	@Override
	public final void setData(int[] data) {
		this.data = data;
	}

}
