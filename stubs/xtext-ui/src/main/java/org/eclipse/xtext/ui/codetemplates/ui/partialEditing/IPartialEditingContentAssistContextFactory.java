// Stand-in for org.eclipse.xtext.ui.codetemplates.ui.partialEditing.IPartialEditingContentAssistContextFactory (Xtext code templates UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.codetemplates.ui.partialEditing;

public interface IPartialEditingContentAssistContextFactory {
}
