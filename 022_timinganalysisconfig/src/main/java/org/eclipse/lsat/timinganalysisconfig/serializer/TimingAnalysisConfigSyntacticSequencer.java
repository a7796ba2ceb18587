/*
 * Decides how the serializer writes grammar elements that the model alone cannot decide: four
 * optional empty keyword blocks and repeated opening parentheses. `init` runs on injection and
 * builds one alias object per ambiguous construct from the grammar access. During serialization
 * `emitUnassignedTokens` receives each transition, compares its ambiguous syntaxes with those
 * aliases and routes a match to its emit method. Every emit method, and the fallback for unmatched
 * syntaxes, passes the collected nodes straight to `acceptNodes`.
 */
package org.eclipse.lsat.timinganalysisconfig.serializer;

import com.google.inject.Inject;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.lsat.timinganalysisconfig.services.TimingAnalysisConfigGrammarAccess;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.AbstractElementAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.GroupAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.TokenAlias;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynNavigable;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynTransition;
import org.eclipse.xtext.serializer.sequencer.AbstractSyntacticSequencer;

public class TimingAnalysisConfigSyntacticSequencer extends AbstractSyntacticSequencer {

    /**
     * Set in `init`; all of the alias fields below are built from it.
     */
    protected TimingAnalysisConfigGrammarAccess           grammarAccess;
    /**
     * The alias fields are compared by `equals` against the ambiguous syntaxes of each transition,
     * so they must describe exactly the same keyword groups the grammar analysis produces.
     */
    protected AbstractElementAlias                                           match_MotionSettings___DistancesKeyword_6_0_LeftCurlyBracketKeyword_6_1_RightCurlyBracketKeyword_6_3__q;
    protected AbstractElementAlias                                           match_MotionSettings___PositionsKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q;
    protected AbstractElementAlias                                           match_PhysicalSettings___MoveAdjustmentsKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q;
    protected AbstractElementAlias                                           match_PhysicalSettings___TimingsKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q;
    protected AbstractElementAlias                                           match_Primary_LeftParenthesisKeyword_0_0_a;
    protected AbstractElementAlias                                           match_Primary_LeftParenthesisKeyword_0_0_p;

    /**
     * Must run before any emission; until it does the alias fields are null and the dispatch below
     * cannot match.
     */
    @Inject
    protected void init(IGrammarAccess access) {
        grammarAccess = (TimingAnalysisConfigGrammarAccess) access;
        // `GroupAlias(false, true, ...)` marks the keyword, '{', '}' sequence as not repeated but
        // optional, matching the '?' suffix in the field name.
        match_MotionSettings___DistancesKeyword_6_0_LeftCurlyBracketKeyword_6_1_RightCurlyBracketKeyword_6_3__q = new GroupAlias(false, true,
                new TokenAlias(false, false, grammarAccess.getMotionSettingsAccess().getDistancesKeyword_6_0()),
                new TokenAlias(false, false, grammarAccess.getMotionSettingsAccess().getLeftCurlyBracketKeyword_6_1()),
                new TokenAlias(false, false, grammarAccess.getMotionSettingsAccess().getRightCurlyBracketKeyword_6_3()));
        // The positions block reuses the same shape: the positions keyword followed by '{' and
        // '}'.
        match_MotionSettings___PositionsKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q = new GroupAlias(false, true,
                new TokenAlias(false, false, grammarAccess.getMotionSettingsAccess().getPositionsKeyword_5_0()),
                new TokenAlias(false, false, grammarAccess.getMotionSettingsAccess().getLeftCurlyBracketKeyword_5_1()),
                new TokenAlias(false, false, grammarAccess.getMotionSettingsAccess().getRightCurlyBracketKeyword_5_3()));
        match_PhysicalSettings___MoveAdjustmentsKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q = new GroupAlias(false, true,
                new TokenAlias(false, false, grammarAccess.getPhysicalSettingsAccess().getMoveAdjustmentsKeyword_7_0()),
                new TokenAlias(false, false, grammarAccess.getPhysicalSettingsAccess().getLeftCurlyBracketKeyword_7_1()),
                new TokenAlias(false, false, grammarAccess.getPhysicalSettingsAccess().getRightCurlyBracketKeyword_7_3()));
        // The physical-settings timings and move-adjustments blocks use the same optional group
        // pattern.
        match_PhysicalSettings___TimingsKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q = new GroupAlias(false, true,
                new TokenAlias(false, false, grammarAccess.getPhysicalSettingsAccess().getTimingsKeyword_5_0()),
                new TokenAlias(false, false, grammarAccess.getPhysicalSettingsAccess().getLeftCurlyBracketKeyword_5_1()),
                new TokenAlias(false, false, grammarAccess.getPhysicalSettingsAccess().getRightCurlyBracketKeyword_5_3()));
        // Both flags true make the '(' token repeatable and optional, the "zero or more" form.
        match_Primary_LeftParenthesisKeyword_0_0_a = new TokenAlias(true, true, grammarAccess.getPrimaryAccess().getLeftParenthesisKeyword_0_0());
        // Repeatable but not optional: the "one or more" form of the same '(' keyword.
        match_Primary_LeftParenthesisKeyword_0_0_p = new TokenAlias(true, false, grammarAccess.getPrimaryAccess().getLeftParenthesisKeyword_0_0());
    }

    /**
     * Each unassigned rule call, such as a terminal or data type rule not bound to a feature, is
     * written as empty text.
     */
    @Override
    protected String getUnassignedRuleCallToken(EObject semanticObject, RuleCall ruleCall, INode node) {
        return "";
    }
    
    
    @Override
    protected void emitUnassignedTokens(EObject semanticObject, ISynTransition transition, INode fromNode, INode toNode) {
        // Transitions without ambiguity need no decision here and return at once.
        if (transition.getAmbiguousSyntaxes().isEmpty()) return;
        // The nodes between the previous and next emitted node are gathered once and then narrowed
        // for each ambiguous syntax.
        List<INode> transitionNodes = collectNodes(fromNode, toNode);
        for (AbstractElementAlias syntax : transition.getAmbiguousSyntaxes()) {
            // Only the nodes that belong to this particular syntax are kept, so each emit call
            // sees just its own part of the transition.
            List<INode> syntaxNodes = getNodesFor(transitionNodes, syntax);
            // Dispatch works by alias equality; a syntax matching none of the six fields falls
            // through to the plain `acceptNodes` call at the end.
            if(match_MotionSettings___DistancesKeyword_6_0_LeftCurlyBracketKeyword_6_1_RightCurlyBracketKeyword_6_3__q.equals(syntax))
                emit_MotionSettings___DistancesKeyword_6_0_LeftCurlyBracketKeyword_6_1_RightCurlyBracketKeyword_6_3__q(semanticObject, getLastNavigableState(), syntaxNodes);
            else if(match_MotionSettings___PositionsKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q.equals(syntax))
                emit_MotionSettings___PositionsKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q(semanticObject, getLastNavigableState(), syntaxNodes);
            else if(match_PhysicalSettings___MoveAdjustmentsKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q.equals(syntax))
                emit_PhysicalSettings___MoveAdjustmentsKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q(semanticObject, getLastNavigableState(), syntaxNodes);
            else if(match_PhysicalSettings___TimingsKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q.equals(syntax))
                emit_PhysicalSettings___TimingsKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q(semanticObject, getLastNavigableState(), syntaxNodes);
            else if(match_Primary_LeftParenthesisKeyword_0_0_a.equals(syntax))
                emit_Primary_LeftParenthesisKeyword_0_0_a(semanticObject, getLastNavigableState(), syntaxNodes);
            else if(match_Primary_LeftParenthesisKeyword_0_0_p.equals(syntax))
                emit_Primary_LeftParenthesisKeyword_0_0_p(semanticObject, getLastNavigableState(), syntaxNodes);
            else acceptNodes(getLastNavigableState(), syntaxNodes);
        }
    }

    /**
     * Optional empty distances block: (distances '{' '}')?
     */
    protected void emit_MotionSettings___DistancesKeyword_6_0_LeftCurlyBracketKeyword_6_1_RightCurlyBracketKeyword_6_3__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
        // The matched nodes are accepted as they are, with no preference here for writing or
        // leaving out the empty block.
        acceptNodes(transition, nodes);
    }
    
    /**
     * Optional empty positions block: (positions '{' '}')?
     */
    protected void emit_MotionSettings___PositionsKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
        acceptNodes(transition, nodes);
    }
    
    /**
     * Optional empty move adjustments block: (moveAdjustments '{' '}')?
     */
    protected void emit_PhysicalSettings___MoveAdjustmentsKeyword_7_0_LeftCurlyBracketKeyword_7_1_RightCurlyBracketKeyword_7_3__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
        acceptNodes(transition, nodes);
    }
    
    /**
     * Optional empty timings block: (timings '{' '}')?
     */
    protected void emit_PhysicalSettings___TimingsKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
        // Subclasses can override any of these hooks to force or suppress the empty block.
        acceptNodes(transition, nodes);
    }
    
    
    /**
     * Ambiguous syntax:
     *     '('*
     */
    protected void emit_Primary_LeftParenthesisKeyword_0_0_a(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
        acceptNodes(transition, nodes);
    }
    
    /**
     * Ambiguous syntax:
     *     '('+
     */
    protected void emit_Primary_LeftParenthesisKeyword_0_0_p(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
        // Accepts the nodes unchanged, just like the "zero or more" variant.
        acceptNodes(transition, nodes);
    }
    
}
