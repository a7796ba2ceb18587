package com.pelnetix.booster.device;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Base of the board and its channel modules: keeps change listeners and hands each change event
 * to them. The nested event types tell the listeners what kind of change it was.
 */
public abstract class ChangeNotifier {

	private final EventListenerList listeners = new EventListenerList();

	/** Set once the object has read its configuration from the device. */
	protected boolean initialized = false;

	/** Adds the listener once; adding it again changes nothing. */
	public final void addListener(ChangeListener listener) {
		for (ChangeListener l : listeners.getListeners(ChangeListener.class)) {
			if (l == listener)
				return;
		}
		listeners.add(ChangeListener.class, listener);
	}

	protected final void dispatchChange(ChangeEvent event) {
		for (ChangeListener l : listeners.getListeners(ChangeListener.class)) {
			l.stateChanged(event);
		}
	}

	/** The object's settings changed. */
	protected final void notifyChange() {
		dispatchChange(new StateChangeEvent(this));
	}

	/** The object was read again from the device. */
	protected final void notifyInvalidated() {
		dispatchChange(new InvalidatedChangeEvent(this));
	}

	/** A change of anything; the source tells what. */
	public static class PlainChangeEvent extends ChangeEvent {
		private static final long serialVersionUID = 1L;

		public PlainChangeEvent(Object source) {
			super(source);
		}
	}

	/** The source's values must be read again. */
	public static final class InvalidatedChangeEvent extends ChangeEvent {
		private static final long serialVersionUID = 1L;

		public InvalidatedChangeEvent(Object source) {
			super(source);
		}
	}

	/** The source's state (enabled, link on/off) changed. */
	public static final class StateChangeEvent extends ChangeEvent {
		private static final long serialVersionUID = 1L;

		public StateChangeEvent(Object source) {
			super(source);
		}
	}

	/** The source's measured values were updated. */
	public static final class UpdatedChangeEvent extends ChangeEvent {
		private static final long serialVersionUID = 1L;

		public UpdatedChangeEvent(Object source) {
			super(source);
		}
	}

	/** The source's signal state (on/off) was reset. */
	public static final class ResetChangeEvent extends ChangeEvent {
		private static final long serialVersionUID = 1L;

		public ResetChangeEvent(Object source) {
			super(source);
		}
	}
}
