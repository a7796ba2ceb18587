// Stand-in for org.eclipse.xtext.ui.codetemplates.ui.preferences.TemplatesLanguageConfiguration (Xtext code templates UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.codetemplates.ui.preferences;

public class TemplatesLanguageConfiguration {
}
