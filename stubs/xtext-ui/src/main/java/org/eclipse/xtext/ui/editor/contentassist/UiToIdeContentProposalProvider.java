// Stand-in for org.eclipse.xtext.ui.editor.contentassist.UiToIdeContentProposalProvider (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.editor.contentassist;

public class UiToIdeContentProposalProvider implements IContentProposalProvider {
}
