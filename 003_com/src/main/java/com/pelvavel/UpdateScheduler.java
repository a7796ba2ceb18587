package com.pelvavel;

import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class description Observable subject for scheduled update task.
 */
public class UpdateScheduler extends Observable {
	private static volatile UpdateScheduler instance = null;
	private volatile Timer timer = null;
	
	public static UpdateScheduler getInstance() {
		// The lazily created singleton relies on the volatile field so that a fully built instance
		// is visible across threads.
		if ( instance == null )
			synchronized ( UpdateScheduler.class ) {
				if ( instance == null )
					instance = new UpdateScheduler();
			}
		return instance;
	}
	private UpdateScheduler() {
	}

	/**
	 * Class description update task
	 */
	class UpdateTask extends TimerTask {
		public void run() {
			// This runs on the Timer's own thread, not the Swing event thread.
			UpdateScheduler.getInstance().notifyAllObservers();
		}
	}
	
	/**
	 * method notifyAllObservers - marks the scheduler as changed and notifies all observers
	 *
	 */
	synchronized void notifyAllObservers() {
		// Without setChanged, notifyObservers does nothing.
		setChanged();
		notifyObservers();
	}

	// Restarts the timer notifying observers every periodSeconds seconds
	public void run(int periodSeconds) {
		synchronized ( UpdateScheduler.class ) {
			// The old timer is cancelled first, so repeated calls never leave two timers firing.
			cancel();
			timer = new Timer();
			// For example, 60 seconds gives a first delay and period of 60000 ms.
			timer.schedule(new UpdateTask(), periodSeconds * 1000, periodSeconds * 1000);
		}
	}

	public void cancel() {
		synchronized ( UpdateScheduler.class ) {
			if ( timer != null )
				timer.cancel();
		}
	}
}
