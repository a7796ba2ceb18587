/*
 * Provides an HTMLLabel whose text is owned entirely by a TranslatedSymbol built from a
 * translation key, a unit value, and colon and padding flags. The translate overloads only forward
 * to that delegate. The label changes once the delegate's observable translation fires, and its
 * listener applies the new text on the event dispatch thread. Setting non-empty text directly is
 * refused, so the delegate stays the single source of the label's text.
 */
package de.syvalio.gui;

import de.syvalio.unit.helper.GuiUnitValue;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JTranslatedSymbolLabel extends HTMLLabel {
    private static final long serialVersionUID = 8721306365201703235L;
    private static final Logger logger = LoggerFactory.getLogger(JTranslatedSymbolLabel.class);
    private final TranslatedSymbol delegate;

    public JTranslatedSymbolLabel() {
        this(new TranslatedSymbol());
    }

    public JTranslatedSymbolLabel(@NotNull String translationKey, @NotNull GuiUnitValue<?> guiUnitValue) {
        this(translationKey, guiUnitValue, false);
    }

    public JTranslatedSymbolLabel(String translationKey, GuiUnitValue<?> guiUnitValue, boolean colon) {
        // Right padding defaults to true here, and the colon defaults to false in the two-argument
        // constructor.
        this(translationKey, guiUnitValue, colon, true);
    }

    public JTranslatedSymbolLabel(String translationKey, GuiUnitValue<?> guiUnitValue, boolean colon, boolean rightPadding) {
        this(new TranslatedSymbol(translationKey, guiUnitValue, colon, rightPadding));
    }

    private JTranslatedSymbolLabel(TranslatedSymbol delegate) {
        // super.setText skips this class's override, which would throw on any non-empty text.
        super.setText(delegate.translate());
        this.delegate = delegate;

        this.delegate.observableTranslation().addListener((observable, oldValue, newValue) -> {
            // Updates can come from other threads; the label is changed at once on the event
            // dispatch thread, otherwise queued with invokeLater.
            if (SwingUtilities.isEventDispatchThread()) {
                super.setText(newValue);
            } else {
                logger.trace("1: translation changed from {} to {}", oldValue, newValue);
                SwingUtilities.invokeLater(() -> {
                    super.setText(newValue);
                    logger.trace("2: translation changed from {} to {}", oldValue, newValue);
                });
            }
        });
    }

    public void translate(@NotNull String newKey, @NotNull GuiUnitValue<?> guiUnitValue) {
        // Returns without touching the label; the text changes only when the delegate's observable
        // reports a new translation.
        delegate.translate(newKey, guiUnitValue);
    }

    public void translate(GuiUnitValue<?> guiUnitValue) {
        delegate.translate(guiUnitValue);
    }

    public void translate(boolean addColon) {
        delegate.translate(addColon);
    }

    public void translate(GuiUnitValue<?> guiUnitValue, boolean addColon) {
        delegate.translate(guiUnitValue, addColon);
    }

    @Override
    public void setText(String text) {
        // Empty text passes and changes nothing; any other text throws, so only the delegate's
        // listener can change the label.
        if (!text.isEmpty()) {
            throw new IllegalStateException("do not set me directly");
        }
    }
}
