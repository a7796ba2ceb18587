package de.syvalio.post;

/**
 * A choice (enum constant) with a value that may be edited when the choice allows it.
 */
public interface EditableDataModel {

	Double getValue();

	void setValue(Double value);

	boolean isEditable();
}
