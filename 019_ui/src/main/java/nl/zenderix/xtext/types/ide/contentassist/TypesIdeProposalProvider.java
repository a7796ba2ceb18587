package nl.zenderix.xtext.types.ide.contentassist;

import org.eclipse.xtext.ide.editor.contentassist.IdeContentProposalProvider;

/**
 * Content proposals of the Types language, for the editor (through UiToIdeContentProposalProvider)
 * and other ide clients alike.
 */
public class TypesIdeProposalProvider extends IdeContentProposalProvider {

}
