// Stand-in for org.eclipse.xtext.ui.editor.templates.XtextTemplatePreferencePage (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.editor.templates;

public class XtextTemplatePreferencePage {
}
