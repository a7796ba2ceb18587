package com.pelvavel;

/**
 * Class description license activation key and the status of its activation
 */
public class ActivationKey {

	/** Field activationKey */
	public String activationKey;

	/** Field activationStatus */
	public String activationStatus;
}
