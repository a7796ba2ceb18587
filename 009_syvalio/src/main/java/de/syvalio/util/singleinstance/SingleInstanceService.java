package de.syvalio.util.singleinstance;

/**
 * Keeps a program to one running instance: a later start hands its arguments to the first one.
 */
public interface SingleInstanceService {

	/**
	 * @return true if another instance runs; it has then been handed args
	 */
	boolean isAlreadyRunning(String... args);

	void addListener(SingleInstanceListener listener);

	void removeListener(SingleInstanceListener listener);

	void close();
}
