/*
 * Keeps validation listeners in registration order and passes each reported state to all of them.
 */
package de.syvalio.gui.validator;

import java.util.ArrayList;
import java.util.List;

public class ValidationListenerHandler {

	private final List<ValidationListener> listeners;

	public ValidationListenerHandler() {
		this.listeners = new ArrayList<>();
	}

	/**
	 * Null is ignored; duplicates are kept, so a listener added twice is called twice.
	 */
	public void addValidationListener(ValidationListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public void removeValidationListener(ValidationListener listener) {
		if (listener != null) {
			// Removes only the first matching registration.
			listeners.remove(listener);
		}
	}

	public void fireValidationChanged(boolean isValidated) {
		for (ValidationListener listener : listeners) {
			listener.validationChanged(isValidated);
		}
	}

}
