// Stand-in for org.eclipse.xtext.ui.editor.contentassist.antlr.DelegatingContentAssistContextFactory (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.editor.contentassist.antlr;

import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;

public class DelegatingContentAssistContextFactory implements ContentAssistContext.Factory {
}
