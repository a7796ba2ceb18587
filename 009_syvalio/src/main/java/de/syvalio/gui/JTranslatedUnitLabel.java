/*
 * Provides an HTMLLabel whose text mirrors a TranslatedUnit: it shows the unit's current
 * translation once, then listens to the unit's observable translation. Each change is applied at
 * once on the event dispatch thread, or queued with SwingUtilities.invokeLater when it comes from
 * another thread.
 */
package de.syvalio.gui;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JTranslatedUnitLabel extends HTMLLabel {
    private static final long serialVersionUID = -7001118091601532688L;
    private static final Logger logger = LoggerFactory.getLogger(JTranslatedUnitLabel.class);
    private final TranslatedUnit translatedUnit;

    JTranslatedUnitLabel(@NotNull TranslatedUnit translatedUnit) {
        this.translatedUnit = translatedUnit;
        // The initial text is set directly, because the listener below only reports later changes.
        super.setText(translatedUnit.translate());

        translatedUnit.observableTranslation().addListener((observable, oldValue, newValue) -> {
            if (SwingUtilities.isEventDispatchThread()) {
                // Unlike JTranslatedSymbolLabel, setText is not overridden here, so the inherited
                // setter is used.
                setText(newValue);
            } else {
                logger.trace("1: changed translation from {} to {}", oldValue, newValue);
                SwingUtilities.invokeLater(() -> {
                    setText(newValue);
                    logger.trace("2: changed translation from {} to {}", oldValue, newValue);
                });
            }
        });
    }
}
