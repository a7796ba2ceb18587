/*
 * Extends RegisterMessage, not RegisterReply, so a wrapped reply's payload is never parsed into
 * link, address or data.
 */
package com.pelnetix.booster.link;

public final class WriteRegisterReply extends RegisterMessage {

	public WriteRegisterReply(Message message) throws Exception {
		super(message);
	}

	public WriteRegisterReply() {
		super();
		setFunction(Function.WRITE_REGISTER);
	}

}
