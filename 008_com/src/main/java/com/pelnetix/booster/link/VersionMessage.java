/*
 * Reads an ID reply: an unsigned version byte, and a build timestamp whose type byte is at offset
 * 5 and whose length byte is at offset 6.
 */
package com.pelnetix.booster.link;

public class VersionMessage extends Message {
	
	private ByteField version = new ByteField(this);
	private ByteField timeStampType = new ByteField(this, 5);
	private ByteField length = new ByteField(this, 6);
	private ShortField text = new ShortField(this, (byte) 0);

	public VersionMessage(Message message) throws Exception {
		super(message);
	}

	public final String getBuildTimestamp() {
		assert timeStampType.getByte() == 1 : "Type is not TextTimeStamp";
		// Decodes length bytes with the platform default charset; the type check runs only when
		// assertions are enabled.
		return new String(text.getBytesOfLength(length.getByte()));
	}

	@Override
	public String toString() {
		StringBuilder n = new StringBuilder();
		n.append(String.format("ID version: %1$d build: %2$s", version.getUnsignedByte(), getBuildTimestamp()));
		return n.toString();
	}

}
