/*
 * Component that reports its validation state and notifies registered listeners.
 */
package de.syvalio.gui.validator;

public interface Validatable {

    boolean isValidated();

    void addValidationListener(ValidationListener listener);

    void removeValidationListener(ValidationListener listener);

}
