/*
 * Enumerates three axis scalings, each with a numeric id used by ofId and a translation key
 * resolved through Translator.
 */
package de.syvalio.post.data;

import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.Translator;
import de.syvalio.util.Identifiable;

public enum AxisScaling implements Identifiable, Translatable {

    HOURS(0,"hours"),
    QUARTERS(1,"quarters"),
    MONTHS(2,"months");

    private final int id;
    private final String key;

    AxisScaling(int id, String key) {this.id = id;this.key = key;}

    @Override
    public String translate() {
        return Translator.translate(key);
    }

    public static AxisScaling ofId(int id) {
        // Passes QUARTERS to Identifiable.of as the fallback.
        return Identifiable.of(AxisScaling.class, id, QUARTERS);
    }

    @Override
    public int id() {
        return this.id;
    }

}
