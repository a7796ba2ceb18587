// Stand-in for org.eclipse.xtext.ui.codetemplates.ui.registry.LanguageRegistry (Xtext code templates
// UI bundle, not served): the languages whose templates the templates editor knows.
package org.eclipse.xtext.ui.codetemplates.ui.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.xtext.ui.codetemplates.ui.preferences.TemplatesLanguageConfiguration;

public class LanguageRegistry {

	private final Map<String, TemplatesLanguageConfiguration> languages = new ConcurrentHashMap<>();

	public void register(String languageName, TemplatesLanguageConfiguration configuration) {
		languages.put(languageName, configuration);
	}
}
