/*
 * Connects the framework's ANTLR parsing to the generated internal parser, passing it the injected
 * grammar access and naming the rule that parsing starts from when no other is asked for.
 */
package nl.zenderix.xtext.expressions.parser.antlr;

import com.google.inject.Inject;

import nl.zenderix.xtext.expressions.parser.antlr.internal.InternalExpressionParser;
import nl.zenderix.xtext.expressions.services.ExpressionGrammarAccess;

import org.eclipse.xtext.parser.antlr.AbstractAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;

public class ExpressionParser extends AbstractAntlrParser {

	@Inject
	private ExpressionGrammarAccess grammarAccess;

	@Override
	protected void setInitialHiddenTokens(XtextTokenStream tokenStream) {
		// Whitespace and both kinds of comment are kept hidden from the parser from the first
		// token on.
		tokenStream.setInitialHiddenTokens("RULE_WS", "RULE_ML_COMMENT", "RULE_SL_COMMENT");
	}
	

	@Override
	protected InternalExpressionParser createParser(XtextTokenStream stream) {
		return new InternalExpressionParser(stream, getGrammarAccess());
	}

	@Override 
	protected String getDefaultRuleName() {
		// Used as the entry rule unless another rule is requested.
		return "ExpressionModel";
	}
	

	public ExpressionGrammarAccess getGrammarAccess() {
		return this.grammarAccess;
	}

	public void setGrammarAccess(ExpressionGrammarAccess grammarAccess) {
		this.grammarAccess = grammarAccess;
	}
	
}
