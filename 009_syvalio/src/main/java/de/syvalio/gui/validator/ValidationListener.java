/*
 * Callback that receives a validation result as a boolean.
 */
package de.syvalio.gui.validator;

public interface ValidationListener {

	void validationChanged(boolean isValid);

}
