/*
 * WRITE_REGISTER request that sets its length from its data before encoding.
 */
package com.pelnetix.booster.link;

public final class WriteRegisterRequest extends RegisterRequest {

	public WriteRegisterRequest() {
		super();
		setFunction(Function.WRITE_REGISTER);
	}

	/* (non-Javadoc)
	 * @see com.pelnetix.booster.link.RegisterRequest#encode()
	 */
	@Override
	public final byte[] encode() throws Exception {
		// Three data words give a length byte of 3; with no data the length is 0.
		setLength(getDataCount());
		return super.encode();
	}

}
