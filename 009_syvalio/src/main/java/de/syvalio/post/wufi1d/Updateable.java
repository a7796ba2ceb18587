package de.syvalio.post.wufi1d;

/**
 * Something whose calculation reports to update listeners.
 */
public interface Updateable {

	void addUpdateListener(UpdateListener listener);

	void removeUpdateListener(UpdateListener listener);

	void removeUpdateListeners();
}
