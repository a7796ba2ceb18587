/*
 * Service contract for translating messages, plain keys or keys with format arguments, located
 * through ServiceLoaderHelper.
 */
package de.syvalio.api.spi;

import java.util.ServiceLoader;

public interface TranslationProvider {
	String translate(ITranslatable message);

	String translate(String key);

	String translate(String key, Object... args);

	static ServiceLoader<TranslationProvider> resolveServiceLoader() {
		return ServiceLoaderHelper.resolveServiceLoader(TranslationProvider.class);
	}
}
