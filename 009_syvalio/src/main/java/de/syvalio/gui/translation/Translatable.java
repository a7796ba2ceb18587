/*
 * Redeclares translate as the base type for GUI translatable objects.
 */
package de.syvalio.gui.translation;

import de.syvalio.api.spi.ITranslatable;

public interface Translatable extends ITranslatable {

    @Override
    String translate();
}
