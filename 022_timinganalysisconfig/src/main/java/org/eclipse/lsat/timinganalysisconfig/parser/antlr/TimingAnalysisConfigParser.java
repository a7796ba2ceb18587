/*
 * Adapts the internal ANTLR parser to the Xtext parsing framework. The framework calls
 * createParser for each token stream and passes in the grammar access. Parsing starts at the
 * default rule unless another rule is requested.
 */
package org.eclipse.lsat.timinganalysisconfig.parser.antlr;

import com.google.inject.Inject;

import org.eclipse.lsat.timinganalysisconfig.parser.antlr.internal.InternalTimingAnalysisConfigParser;
import org.eclipse.lsat.timinganalysisconfig.services.TimingAnalysisConfigGrammarAccess;
import org.eclipse.xtext.parser.antlr.AbstractAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;

public class TimingAnalysisConfigParser extends AbstractAntlrParser {

	@Inject
	private TimingAnalysisConfigGrammarAccess grammarAccess;

	@Override
	protected void setInitialHiddenTokens(XtextTokenStream tokenStream) {
		// Whitespace and both kinds of comment are hidden before parsing starts, so the grammar
		// rules never see them.
		tokenStream.setInitialHiddenTokens("RULE_WS", "RULE_ML_COMMENT", "RULE_SL_COMMENT");
	}
	

	@Override
	protected org.eclipse.lsat.timinganalysisconfig.parser.antlr.internal.InternalTimingAnalysisConfigParser createParser(XtextTokenStream stream) {
		// Because this goes through getGrammarAccess, a grammar access set with setGrammarAccess
		// replaces the injected one for any later parser.
		return new org.eclipse.lsat.timinganalysisconfig.parser.antlr.internal.InternalTimingAnalysisConfigParser(stream, getGrammarAccess());
	}

	@Override 
	protected String getDefaultRuleName() {
		// Entry rule used when no rule is named. It must match a rule name in the grammar exactly.
		return "TimingAnalysisConfigs";
	}

	public TimingAnalysisConfigGrammarAccess getGrammarAccess() {
		return this.grammarAccess;
	}

	public void setGrammarAccess(TimingAnalysisConfigGrammarAccess grammarAccess) {
		this.grammarAccess = grammarAccess;
	}
}
