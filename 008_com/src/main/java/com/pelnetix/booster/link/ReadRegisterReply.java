/*
 * Register reply marked READ_REGISTER; wrapping a received Message parses its link, address and
 * words as RegisterReply does.
 */
package com.pelnetix.booster.link;

public final class ReadRegisterReply extends RegisterReply {

	public ReadRegisterReply(Message message) throws Exception {
		super(message);
	}

	public ReadRegisterReply() {
		super();
		setFunction(Function.READ_REGISTER);
	}

}
