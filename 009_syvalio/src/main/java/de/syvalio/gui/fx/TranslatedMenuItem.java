package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.StringBinding;
import javafx.beans.binding.StringExpression;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.Node;
import javafx.scene.control.MenuItem;

/**
 * Represents an {@link MenuItem} which automatically translates the {@link MenuItem#textProperty() text} when the {@link #translatable translatable property}, the unit or the locale is changed.
 */
public class TranslatedMenuItem extends MenuItem implements HasTextProperty {

	private static final String DOTS = "...";

	private final BooleanProperty displayDots = new SimpleBooleanProperty(this, "displayDots");

	private final ObjectProperty<Translatable> translatable = new SimpleObjectProperty<>(this, "translatable");

	/**
	 * Recomputed when displayDots, the translatable, or the unit or locale of the Translator
	 * change.
	 */
	private final StringBinding translationBinding = Bindings.createStringBinding(
		this::asText,
		displayDots, translatable, Translator.unitProperty(), Translator.localeProperty()
	);

	public TranslatedMenuItem() {
		// Starts with a null translatable. The text then comes from translating null.
		initialize(null);
	}

	public TranslatedMenuItem(String translation) {
		this(new TranslationKey(translation), null);
	}

	public TranslatedMenuItem(String translation, Node graphic) {
		this(new TranslationKey(translation), graphic);
	}

	public TranslatedMenuItem(Translatable translatable, Node graphic) {
		this(
			TranslationHelper.asObservable(translatable),
			graphic
		);
	}

	public TranslatedMenuItem(ObservableTranslatable translatable, Node graphic) {
		setGraphic(graphic);
		initialize(translatable);
	}

	@Override
	public void setTranslatable(final Translatable translatable) {
		// Setting the same instance again fires no change, so the text is not recomputed.
		this.translatable.set(translatable);
	}

	private void initialize(final ObservableTranslatable translatable) {
		setTranslatable(translatable);
		if (translatable != null) {
			translatable.observableTranslation().addListener((observable, oldValue, newValue) -> translationBinding.invalidate());
		}
		// The text is driven by a wrapper around translationBinding, not by the given
		// translatable. This way the dots and the unit and locale changes reach the text. Changes
		// to the given translatable's own observable translation invalidate the binding.
		TranslationHelper.enforceTranslation(this, new ObservableTranslatable() {

			@Override
			public StringExpression observableTranslation() {
				return translationBinding;
			}

			@Override
			public String translate() {
				return observableTranslation().get();
			}
		});
	}

	private String asText() {
		// For example, "Save" with displayDots becomes "Save...". The dots are appended even if
		// the translation already ends with them.
		return Translator.translate(this.translatable.get()) + (isDisplayDots() ? DOTS : "");
	}

	@Override
	public void setTranslation(final String translation) {
		setTranslatable(new TranslationKey(translation));
	}

	@Override
	public String getTranslation() {
		return getText();
	}

	/**
	 * Sets value of {@link #displayDotsProperty()}.
	 *
	 * @param display true if the dots should be appended
	 */
	public final void setDisplayDots(final boolean display) {
		displayDotsProperty().set(display);
	}

	/**
	 * Gets value of {@link #displayDotsProperty()}.
	 *
	 * @return true if the dots are appended
	 */
	public final boolean isDisplayDots() {
		return displayDots != null && displayDots.get();
	}

	/**
	 * A value indicating whether {@link #DOTS three dots} should be appended to the {@link #getText() text}.
	 *
	 * @return {@link #displayDots}
	 */
	public final BooleanProperty displayDotsProperty() {
		return displayDots;
	}

}
