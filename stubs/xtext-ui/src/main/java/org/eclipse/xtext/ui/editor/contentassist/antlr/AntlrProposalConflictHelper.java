// Stand-in for org.eclipse.xtext.ui.editor.contentassist.antlr.AntlrProposalConflictHelper (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.editor.contentassist.antlr;

import org.eclipse.xtext.ui.editor.contentassist.IProposalConflictHelper;

public class AntlrProposalConflictHelper implements IProposalConflictHelper {
}
