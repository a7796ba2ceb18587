package nl.zenderix.xtext.types.ide.contentassist;

import org.eclipse.xtext.ide.editor.contentassist.IdeContentProposalCreator;

/**
 * Turns the candidates of the Types languages' proposal providers into proposal entries.
 */
public class TypesIdeContentProposalCreator extends IdeContentProposalCreator {

}
