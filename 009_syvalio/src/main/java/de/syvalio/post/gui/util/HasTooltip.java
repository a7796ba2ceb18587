package de.syvalio.post.gui.util;

import de.syvalio.gui.translation.Translatable;

/**
 * States that an object may have a tooltip.
 */
public interface HasTooltip extends Translatable {

	/**
	 * Provides a method to supply a tooltip for this object.
	 *
	 * @return The tooltip of this object or null.
	 */
	default String tooltip() {
		// Unless overridden, the tooltip is the same translated text as translate().
		return translate();
	}

}
