package de.syvalio.util.singleinstance;

/**
 * Told when a further start of the program handed its arguments to this, the first instance.
 */
public interface SingleInstanceListener {

	void newActivation(String[] args);
}
