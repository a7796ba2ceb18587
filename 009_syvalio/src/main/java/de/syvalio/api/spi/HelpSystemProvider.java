package de.syvalio.api.spi;

import java.util.ServiceLoader;

public interface HelpSystemProvider {
	/**
	 * Shows the help for the given topic
	 *
	 * @param topic topic id
	 */
	void showHelpTopic(int topic);

	/**
	 * The lookup may yield no providers, and callers must allow for that.
	 */
	static ServiceLoader<HelpSystemProvider> resolveServiceLoader() {
		return ServiceLoaderHelper.resolveServiceLoader(HelpSystemProvider.class);
	}
}
