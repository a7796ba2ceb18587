package com.pelvavel;

/**
 * An action the license server carries out on request (restart, shut down), sent after the user
 * confirms it (LicenseServerControl).
 */
abstract class ServerAction {

	/** @return the command sent to the server */
	public abstract String getAction();

	/** @return the question shown before the action is sent */
	public abstract String getConfirmationMessage();
}
