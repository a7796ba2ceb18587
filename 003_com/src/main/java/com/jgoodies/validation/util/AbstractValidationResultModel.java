package com.jgoodies.validation.util;

import com.jgoodies.common.bean.Bean;
import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;

/**
 * An abstract base class for implementations of ValidationResultModel. Needs to
 * be extended with custom behavior provided by subclasses.
 */
public abstract class AbstractValidationResultModel extends Bean implements
		ValidationResultModel {

	// Interface ***********************************************************

	/**
	 * Returns this model's overall severity, one of {@link Severity#OK},
	 * {@link Severity#INFO}, {@link Severity#WARNING}, or
	 * {@link Severity#ERROR}. This is derived from the current validation
	 * result.
	 *
	 * @return the overall severity
	 */
	@Override
	public final Severity getSeverity() {
		// Nothing is cached here. The value always follows whatever getResult returns at the
		// moment of the call.
		return getResult().getSeverity();
	}

	/**
	 * Fires a change for all standard properties, that is, {@code "result"},
	 * {@code "errors"}, {@code "messages"}, and {@code "severity"},
	 * requested by {@link ValidationResultModel}. This special firing method
	 * avoids redundant comparisons and iterations over the validation results.
	 *
	 * @param oldResult
	 *            the old validation result
	 * @param newResult
	 *            the new validation result
	 */
	protected final void firePropertyChanges(ValidationResult oldResult,
			ValidationResult newResult) {
		// All derived values are read before any event fires. This keeps the old/new pairs fixed,
		// even if a listener reacts to "result" by changing the model.
		Severity oldSeverity = oldResult.getSeverity();
		boolean oldHasErrors = oldResult.hasErrors();
		boolean oldHasMessages = oldResult.hasMessages();

		Severity newSeverity = newResult.getSeverity();
		boolean newHasErrors = newResult.hasErrors();
		boolean newHasMessages = newResult.hasMessages();

		// "result" fires first, then the derived properties. PropertyChangeSupport skips a pair
		// whose old and new values are equal and non-null, so unchanged flags send no event.
		firePropertyChange("result", oldResult,
				newResult);

		firePropertyChange("errors",
				oldHasErrors, newHasErrors);

		firePropertyChange("messages",
				oldHasMessages, newHasMessages);

		firePropertyChange("severity",
				oldSeverity, newSeverity);
	}

}
