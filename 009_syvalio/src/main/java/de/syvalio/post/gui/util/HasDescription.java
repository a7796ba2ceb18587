package de.syvalio.post.gui.util;

import de.syvalio.gui.translation.Translatable;

/**
 * Provides an easy way to obtain a {@link #describe() description} for a value or class.
 */
public interface HasDescription extends Translatable {

	/**
	 * Provides a method to supply a description for this object.
	 *
	 * @return The description of this object or null.
	 */
	default String describe() {
		// Unless overridden, the description is the same translated text as translate().
		return translate();
	}

}
