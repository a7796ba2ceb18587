// Stand-in for org.eclipse.xtext.ui.editor.contentassist.IProposalConflictHelper (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.editor.contentassist;

public interface IProposalConflictHelper {
}
