package com.pelvavel.validation;

import java.util.List;

/**
 * Checks the text of a field.
 */
public abstract class AbstractComponentValidator {

	/**
	 * @return the messages for the value, empty when it is valid
	 */
	public abstract List<String> validate(String fieldValue);
}
