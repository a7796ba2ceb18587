package de.syvalio.post.data;

import de.syvalio.post.gui.util.HasTooltip;
import de.syvalio.util.Identifiable;

/**
 * A class of exposure, with an id, a name and a tooltip, and the two thresholds of the signal light: from l1 orange, from l2 red.
 */
public interface ExpositionClass extends Identifiable, HasTooltip {

    double l1();

    double l2();

    /**
     * @return the translation key of the title "exposition class"
     */
    static String translationKey() {
        return "signal.expositionClass";
    }
}
