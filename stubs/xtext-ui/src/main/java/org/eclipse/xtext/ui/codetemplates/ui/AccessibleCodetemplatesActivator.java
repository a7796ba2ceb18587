// Stand-in for org.eclipse.xtext.ui.codetemplates.ui.AccessibleCodetemplatesActivator (Xtext code
// templates UI bundle, not served): the templates bundle's shared registry and language configuration.
package org.eclipse.xtext.ui.codetemplates.ui;

import org.eclipse.xtext.ui.codetemplates.ui.preferences.TemplatesLanguageConfiguration;
import org.eclipse.xtext.ui.codetemplates.ui.registry.LanguageRegistry;

import com.google.inject.Provider;

public class AccessibleCodetemplatesActivator {

	private static final LanguageRegistry LANGUAGE_REGISTRY = new LanguageRegistry();

	public static Provider<TemplatesLanguageConfiguration> getTemplatesLanguageConfigurationProvider() {
		return TemplatesLanguageConfiguration::new;
	}

	public static Provider<LanguageRegistry> getLanguageRegistry() {
		return () -> LANGUAGE_REGISTRY;
	}
}
