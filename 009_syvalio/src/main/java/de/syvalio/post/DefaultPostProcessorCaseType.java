package de.syvalio.post;

import javafx.beans.value.ObservableStringValue;

/**
 * Interface to provide the case description for a case type.
 */
public interface DefaultPostProcessorCaseType
{
	/**
	 * Get the description as a binding.
	 *
	 * @return description as binding
	 */
	ObservableStringValue description();
}
