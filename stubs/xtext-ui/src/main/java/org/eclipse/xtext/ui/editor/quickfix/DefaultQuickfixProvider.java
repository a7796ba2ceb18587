// Stand-in for org.eclipse.xtext.ui.editor.quickfix.DefaultQuickfixProvider (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.editor.quickfix;

public class DefaultQuickfixProvider implements IssueResolutionProvider {
}
