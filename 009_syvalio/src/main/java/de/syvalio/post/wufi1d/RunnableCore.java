package de.syvalio.post.wufi1d;

/**
 * A calculation core that runs in the background and reports to its update listeners.
 */
public interface RunnableCore extends Runnable, Updateable {

	void execute();

	void stop();

	void delete();
}
