// Stand-in for org.eclipse.xtext.ui.codetemplates.ui.registry.LanguageRegistrar (Xtext code templates
// UI bundle, not served): registers the injector's language with the templates registry.
package org.eclipse.xtext.ui.codetemplates.ui.registry;

import org.eclipse.xtext.Constants;
import org.eclipse.xtext.ui.codetemplates.ui.preferences.TemplatesLanguageConfiguration;

import com.google.inject.Inject;
import com.google.inject.name.Named;

public class LanguageRegistrar {

	@Inject
	public void register(LanguageRegistry registry, TemplatesLanguageConfiguration configuration,
			@Named(Constants.LANGUAGE_NAME) String languageName) {
		registry.register(languageName, configuration);
	}
}
