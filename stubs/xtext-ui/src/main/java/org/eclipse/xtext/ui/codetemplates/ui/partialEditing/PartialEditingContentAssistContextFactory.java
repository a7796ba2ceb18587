// Stand-in for org.eclipse.xtext.ui.codetemplates.ui.partialEditing.PartialEditingContentAssistContextFactory (Xtext code templates UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.codetemplates.ui.partialEditing;

public class PartialEditingContentAssistContextFactory implements IPartialEditingContentAssistContextFactory {
}
