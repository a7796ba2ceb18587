/*
 * Message copy adding nothing; eraseFlash returns its reply as this type.
 */
package com.pelnetix.booster.link;

public final class PacketView extends Message {
	public PacketView(Message msg) throws Exception {
		super( msg );
	}
}
