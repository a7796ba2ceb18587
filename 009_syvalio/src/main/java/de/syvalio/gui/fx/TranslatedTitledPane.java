/*
 * A titled pane whose title is held at a translation and which can show a tooltip on its title
 * bar. Each new translatable first cancels the subscription of the previous one, so a single set
 * of enforcement listeners drives the text. The tooltip sits in a lazily created property and is
 * installed on the skin's title node, which exists only once a skin is set, hence the re-install
 * whenever the skin property is invalidated.
 */
package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.Node;
import javafx.scene.control.TitledPane;
import javafx.scene.control.Tooltip;
import javafx.util.Subscription;

public class TranslatedTitledPane extends TitledPane implements HasTextProperty {

    private Translatable translatable;
    private ObjectProperty<Tooltip> titleTooltip;
    private Subscription skinSubscription;
    /**
     * Starts empty so the first setTranslatable can unsubscribe without a null check.
     */
    private Subscription translationSubscription = Subscription.EMPTY;

    public TranslatedTitledPane() {
    }

    public TranslatedTitledPane(String key) {
        this(key, (Node) null);
    }

    public TranslatedTitledPane(ObservableTranslatable translatable) {
        this(translatable, null);
    }

    public TranslatedTitledPane(String key, Node node) {
        this(new TranslationKey(key), node);
    }

    public TranslatedTitledPane(Translatable translatable, Node node) {
        this(TranslationHelper.asObservable(translatable), node);
    }

    public TranslatedTitledPane(ObservableTranslatable translatable, Node node) {
        setContent(node);
        setTranslatable(translatable);
    }

    public void setTranslatable(ObservableTranslatable translatable) {
        // The listeners of the previous translatable are removed, so they stop forcing its title.
        translationSubscription.unsubscribe();
        this.translatable = translatable;
        translationSubscription = TranslationHelper.enforceTranslation(this, translatable);
    }

    public void setTranslatable(Translatable translatable) {
        setTranslatable(TranslationHelper.asObservable(translatable));
    }

    public final void setTitleTooltip(String htmlText) {
        if (titleTooltip == null) {
            // The string goes to the key constructor of TranslatedTooltip, so it is translated
            // like any other key.
            titleTooltip = new SimpleObjectProperty<>(this, "titleTooltip", new TranslatedTooltip(htmlText));
        } else {
            titleTooltip.set(new TranslatedTooltip(htmlText));
        }


        if (skinSubscription != null) {
            // Dropping the old subscription keeps repeated calls from stacking skin listeners.
            skinSubscription.unsubscribe();
        }
        // A no-arg method reference subscribes to invalidation. The tooltip is placed now and
        // whenever the skin property is invalidated.
        skinSubscription = skinProperty().subscribe(this::updateTitleTooltip);
        updateTitleTooltip();
    }

    public final String getTitleTooltip() {
        // Returns the tooltip's current text, which is the translation, not the string passed to
        // setTitleTooltip.
        return titleTooltip == null ? null : titleTooltip.get().getText();
    }

    private void updateTitleTooltip() {
        var skin = getSkin();

        if (skin != null) {
            // Without a skin or a node with style class title nothing is installed; the skin
            // subscription tries again when the skin property changes.
            var titleNode = skin.getNode().lookup(".title");

            if (titleNode != null) {
                Tooltip.uninstall(titleNode, null);
                Tooltip.install(titleNode, titleTooltip.get());
            }
        }
    }

    public void setTranslation(String key) {
        setTranslatable(new TranslationKey(key));
    }

    public String getTranslation() {
        return getText();
    }
}
