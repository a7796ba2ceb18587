/*
 * Register request whose function byte is READ_REGISTER.
 */
package com.pelnetix.booster.link;

public final class ReadRegisterRequest extends RegisterRequest {

	public ReadRegisterRequest() {
		super();
		setFunction(Function.READ_REGISTER);
	}

}
