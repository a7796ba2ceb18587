// Stand-in for org.eclipse.xtext.ui.codetemplates.ui.preferences.AdvancedTemplatesPreferencePage (Xtext code templates UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.codetemplates.ui.preferences;

import org.eclipse.xtext.ui.editor.templates.XtextTemplatePreferencePage;

public class AdvancedTemplatesPreferencePage extends XtextTemplatePreferencePage {
}
