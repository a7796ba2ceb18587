/*
 * Implements TranslationProvider by forwarding each translate overload, with its arguments
 * unchanged, to the matching static Translator method.
 */
package de.syvalio.gui.translation;

import de.syvalio.api.spi.ITranslatable;
import de.syvalio.api.spi.TranslationProvider;

/**
 * {@link TranslationProvider} that delegates to {@link Translator}.
 */
public class TranslationDelegate implements TranslationProvider {

	@Override
	public String translate(ITranslatable translatable) {
		return Translator.translate(translatable);
	}

	@Override
	public String translate(String key) {
		return Translator.translate(key);
	}

	@Override
	public String translate(String key, Object... args) {
		return Translator.translate(key, args);
	}
}
