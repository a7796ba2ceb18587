/*
 * Emits the syntax that the semantic sequence leaves open where the grammar allows more than one
 * spelling. `init` takes the injected grammar access and builds one alias, an optional empty `'('
 * ')'` pair on an annotation. `emitUnassignedTokens` then checks each ambiguous syntax of a
 * transition against that alias. Both the matched and unmatched branches accept the nodes found
 * between the transition's two nodes.
 */
package nl.zenderix.xtext.common.lang.serializer;

import com.google.inject.Inject;

import java.util.List;

import nl.zenderix.xtext.common.lang.services.BaseGrammarAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.serializer.analysis.GrammarAlias;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider;
import org.eclipse.xtext.serializer.sequencer.AbstractSyntacticSequencer;

public class BaseSyntacticSequencer extends AbstractSyntacticSequencer {

	protected BaseGrammarAccess grammarAccess;
	protected GrammarAlias.AbstractElementAlias match_Annotation___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q;
	
	@Inject
	protected void init(IGrammarAccess access) {
		grammarAccess = (BaseGrammarAccess) access;
		// `GroupAlias(false, true, ...)` means not repeated and optional. The two keywords
		// together may appear zero times or once, as the `('(' ')')?` comment below states.
		match_Annotation___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q = new GrammarAlias.GroupAlias(false, true, new GrammarAlias.AbstractElementAlias[]{new GrammarAlias.TokenAlias(false, false, grammarAccess.getAnnotationAccess().getLeftParenthesisKeyword_2_0()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getAnnotationAccess().getRightParenthesisKeyword_2_2())});
	}
	
	@Override
	protected String getUnassignedRuleCallToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		// Every unassigned rule call is emitted as an empty string, whatever the rule.
		return "";
	}
	
	
	@Override
	protected void emitUnassignedTokens(EObject semanticObject, ISyntacticSequencerPDAProvider.ISynTransition transition, INode fromNode, INode toNode) {
		// A transition without ambiguous syntaxes needs nothing emitted here.
		if (transition.getAmbiguousSyntaxes().isEmpty()) return;
		List<INode> transitionNodes = collectNodes(fromNode, toNode);
		for (GrammarAlias.AbstractElementAlias syntax : transition.getAmbiguousSyntaxes()) {
			List<INode> syntaxNodes = getNodesFor(transitionNodes, syntax);
			// The alias is matched with equals, because the transition's alias is a separate
			// object from the one built in `init`.
			if(match_Annotation___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q.equals(syntax))
				emit_Annotation___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else acceptNodes(getLastNavigableState(), syntaxNodes);
		}
	}

	/**
	 * Ambiguous syntax:
	 *     ('(' ')')?
	 */
	protected void emit_Annotation___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q(EObject semanticObject, ISyntacticSequencerPDAProvider.ISynNavigable transition, List<INode> nodes) {
		// This does the same as the default branch: the nodes found in the parsed text are
		// accepted as they are.
		acceptNodes(transition, nodes);
	}
}
