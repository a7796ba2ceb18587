/*
 * Decides the text for tokens the semantic layout leaves open: an optional empty `()` after an
 * annotation and an optional comma in a record declaration. `init` builds one alias for each from
 * the grammar access. `emitUnassignedTokens` matches every ambiguous syntax of a transition
 * against these aliases and passes the parse nodes that cover that span to `acceptNodes`.
 */
package nl.zenderix.xtext.types.serializer;

import com.google.inject.Inject;

import java.util.List;

import nl.zenderix.xtext.types.services.TypesGrammarAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.AbstractElementAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.GroupAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.TokenAlias;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynNavigable;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynTransition;
import org.eclipse.xtext.serializer.sequencer.AbstractSyntacticSequencer;

@SuppressWarnings("all")
public class TypesSyntacticSequencer extends AbstractSyntacticSequencer {

	/**
	 * Set by `init` from the injected grammar access, cast to the types grammar.
	 */
	protected TypesGrammarAccess grammarAccess;
	/**
	 * Alias for the `'(' ')'` pair after an annotation name, treated as a single optional group.
	 */
	protected AbstractElementAlias match_Annotation___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q;
	/**
	 * Alias for the optional comma in a record declaration.
	 */
	protected AbstractElementAlias match_RecordTypeDecl_CommaKeyword_5_1_0_q;
	
	/**
	 * Guice calls this injected method before the sequencer is used; the cast fails if the
	 * injected access is not `TypesGrammarAccess`.
	 */
	@Inject
	protected void init(IGrammarAccess access) {
		grammarAccess = (TypesGrammarAccess) access;
		// The outer `GroupAlias` is optional and not repeated (`false`, `true`), and each
		// `TokenAlias` inside is required, so the parentheses are always emitted or omitted
		// together.
		match_Annotation___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q = new GroupAlias(false, true, new TokenAlias(false, false, grammarAccess.getAnnotationAccess().getLeftParenthesisKeyword_2_0()), new TokenAlias(false, false, grammarAccess.getAnnotationAccess().getRightParenthesisKeyword_2_2()));
		// A single token alias, optional and not repeated.
		match_RecordTypeDecl_CommaKeyword_5_1_0_q = new TokenAlias(false, true, grammarAccess.getRecordTypeDeclAccess().getCommaKeyword_5_1_0());
	}
	
	@Override
	protected String getUnassignedRuleCallToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		// Every unassigned rule call gets an empty token, so such calls add no text of their own.
		return "";
	}
	
	
	@Override
	protected void emitUnassignedTokens(EObject semanticObject, ISynTransition transition, INode fromNode, INode toNode) {
		// A transition with no ambiguous syntax has nothing to decide.
		if (transition.getAmbiguousSyntaxes().isEmpty()) return;
		// The nodes between the two positions are collected once and then split per ambiguous
		// syntax by `getNodesFor`.
		List<INode> transitionNodes = collectNodes(fromNode, toNode);
		for (AbstractElementAlias syntax : transition.getAmbiguousSyntaxes()) {
			List<INode> syntaxNodes = getNodesFor(transitionNodes, syntax);
			// The two named cases and the fallback all end in `acceptNodes`; the named methods
			// exist so that one case can be overridden alone.
			if(match_Annotation___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q.equals(syntax))
				emit_Annotation___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_RecordTypeDecl_CommaKeyword_5_1_0_q.equals(syntax))
				emit_RecordTypeDecl_CommaKeyword_5_1_0_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else acceptNodes(getLastNavigableState(), syntaxNodes);
		}
	}

	/**
	 * Syntax:
	 *     ('(' ')')?
	 */
	protected void emit_Annotation___LeftParenthesisKeyword_2_0_RightParenthesisKeyword_2_2__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Passes the nodes found for the `'(' ')'` group on unchanged, leaving the choice of
		// whether to emit it to `acceptNodes`.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Syntax:
	 *     ','?
	 */
	protected void emit_RecordTypeDecl_CommaKeyword_5_1_0_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Same for the optional comma: the matched nodes decide it through `acceptNodes`.
		acceptNodes(transition, nodes);
	}
	
}
