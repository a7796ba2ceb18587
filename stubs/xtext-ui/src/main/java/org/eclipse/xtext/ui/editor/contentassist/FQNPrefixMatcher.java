// Stand-in for org.eclipse.xtext.ui.editor.contentassist.FQNPrefixMatcher (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.editor.contentassist;

public class FQNPrefixMatcher extends PrefixMatcher {
}
