package nl.zenderix.xtext.common.lang.ide.contentassist;

import org.eclipse.xtext.ide.editor.contentassist.IdeContentProposalProvider;

/**
 * Content proposals of the Base language, for the editor (through UiToIdeContentProposalProvider)
 * and other ide clients alike.
 */
public class BaseIdeProposalProvider extends IdeContentProposalProvider {

}
