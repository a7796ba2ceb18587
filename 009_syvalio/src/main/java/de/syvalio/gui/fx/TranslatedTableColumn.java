/*
 * A table column whose header text is kept at the translation of a translatable, with optional
 * header wrapping. Wrapping listens to the column text: each time it changes, a fresh centred,
 * wrapping label sized to the column width becomes the header graphic, and the header's own text
 * is hidden while that graphic is shown.
 */
package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import javafx.beans.value.ChangeListener;
import javafx.geometry.Pos;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Labeled;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.layout.StackPane;
import javafx.scene.text.TextAlignment;

public class TranslatedTableColumn<S, T> extends TableColumn<S, T> implements HasTextProperty {


    private Translatable translatable;
    /**
     * Created in each constructor that does not chain to another, so the same listener instance
     * can be removed again by setMultiline(false).
     */
    private final ChangeListener<? super String> multiLineListener;

    public TranslatedTableColumn() {
        this.multiLineListener = (obs, o, n) -> makeHeaderWrapAble();
    }

    public TranslatedTableColumn(String key) {
        this(new TranslationKey(key));
    }

    public TranslatedTableColumn(Translatable translatable) {
        this(TranslationHelper.asObservable(translatable));
    }

    public TranslatedTableColumn(ObservableTranslatable translatable) {
        super(Translator.translate(translatable));
        this.multiLineListener = (obs, o, n) -> makeHeaderWrapAble();
        setTranslatable(translatable);
    }

    public void setTranslatable(ObservableTranslatable translatable) {
        this.translatable = translatable;
        TranslationHelper.enforceTranslation(this, translatable);
    }

    public void setTranslatable(Translatable translatable) {
        setTranslatable(TranslationHelper.asObservable(translatable));
    }

    public void setTranslation(String key) {
        setTranslatable(new TranslationKey(key));
    }

    public String getTranslation() {
        return getText();
    }

    // replaces the header text by a wrapping label that follows the column width
    private void makeHeaderWrapAble() {
        Label label = new Label(getText());
        label.setStyle("-fx-padding: 8px;");
        label.setWrapText(true);
        label.setAlignment(Pos.CENTER);
        label.setTextAlignment(TextAlignment.CENTER);
        StackPane stack = new StackPane();
        stack.getChildren().add(label);
        // The stack follows the column width minus 5 pixels; a 120 pixel column gives a 115 pixel
        // label, so its text wraps inside the header.
        stack.prefWidthProperty().bind(widthProperty().subtract(5));
        label.prefWidthProperty().bind(stack.prefWidthProperty());
        // The header label that hosts the graphic shows only the graphic while one is set.
        stack.parentProperty().addListener((obs, oldParent, newParent) -> {
            if (oldParent instanceof Labeled && ((Labeled) oldParent).getGraphic() == null) {
                ((Labeled) oldParent).setContentDisplay(ContentDisplay.LEFT);
            }
            if (newParent instanceof Labeled) {
                ((Labeled) newParent).setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
            }
        });
        setGraphic(stack);
    }

    public void setMultiline(boolean multiline) {
        if (multiline) {
            // Wrapping takes effect at the next text change, not at once, because only the
            // listener builds the graphic.
            textProperty().addListener(multiLineListener);
        } else {
            textProperty().removeListener(multiLineListener);
            // Clearing the graphic detaches the stack, and its parent listener then sets the
            // header, now without a graphic, back to ContentDisplay.LEFT.
            setGraphic(null);
        }
    }
}
