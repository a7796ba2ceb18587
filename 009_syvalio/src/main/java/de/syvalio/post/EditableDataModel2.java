package de.syvalio.post;

/**
 * A choice with a main and a second value that may be edited when the choice allows it.
 */
public interface EditableDataModel2 extends EditableDataModel {

	Double getValue2();

	void setValue2(Double value);
}
