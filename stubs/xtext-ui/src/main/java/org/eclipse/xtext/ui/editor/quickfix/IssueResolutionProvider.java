// Stand-in for org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.editor.quickfix;

public interface IssueResolutionProvider {
}
