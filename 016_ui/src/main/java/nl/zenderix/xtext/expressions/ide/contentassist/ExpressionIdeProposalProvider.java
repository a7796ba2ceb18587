package nl.zenderix.xtext.expressions.ide.contentassist;

import org.eclipse.xtext.ide.editor.contentassist.IdeContentProposalProvider;

/**
 * Content proposals of the Expression language, for the editor (through
 * UiToIdeContentProposalProvider) and other ide clients alike.
 */
public class ExpressionIdeProposalProvider extends IdeContentProposalProvider {

}
