package com.jgoodies.validation.message;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationMessage;

import java.io.Serializable;

/**
 * An abstract class that can be used as base class for custom validation
 * messages. Defines a text, a severity and a key. This class can be used to
 * relieve client classes from implementing validation messages.
 *
 */
public abstract class AbstractValidationMessage implements ValidationMessage,
		Serializable {

	// Instance Fields ****************************************************

	/**
	 * The immutable message severity.
	 */
	private final Severity severity;

	/**
	 * Holds the message text.
	 */
	private final String text;

	/**
	 * The message key.
	 */
	private Object key;

	// Constructors *******************************************************

	/**
	 * Constructs a message with the given text, severity and key.
	 *
	 * @param text
	 *            the message text
	 * @param severity
	 *            the message severity, one of
	 *            {@link Severity#ERROR}, {@link Severity#WARNING}, or
	 *            {@link Severity#INFO}.
	 * @param key
	 *            an immutable object that can be used to filter messages
	 * @throws IllegalArgumentException
	 *             if the severity is {@link Severity#OK}
	 */
	protected AbstractValidationMessage(String text, Severity severity, Object key) {
		// OK is rejected before any field is assigned, so no message can ever carry severity OK.
		Preconditions
				.checkArgument(severity != Severity.OK,
						"Validation messages must have a severity other than OK.");
		this.text = text;
		this.severity = severity;
		// setKey is final, so no subclass code runs here while the object is still being
		// constructed.
		setKey(key);
	}

	// Getters and Setters ***************************************************

	@Override
	public final Severity severity() {
		return severity;
	}

	@Override
	public String formattedText() {
		// By default the raw text is returned. toString calls this method, so a subclass override
		// also changes the technical string.
		return text();
	}

	protected final String text() {
		return text;
	}

	public Object key() {
		return key;
	}

	protected final void setKey(Object key) {
		this.key = key;
	}

	// Override Behavior ****************************************************

	/**
	 * Returns the object's technical representation as string. This string will
	 * <b>not</b> appear at the user's UI. Contains the class name and the
	 * formatted text.
	 * 
	 * @return a technical representation as string
	 */
	@Override
	public String toString() {
		// Example output: "com.example.MyMessage: Name is mandatory".
		return getClass().getName() + ": " + formattedText();
	}

}
