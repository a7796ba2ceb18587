/*
 * Parser front end for the Types language. It builds the internal ANTLR parser over an Xtext token
 * stream and hands it the injected grammar access. Parsing starts at the TypesModel rule unless
 * another rule is requested.
 */
package nl.zenderix.xtext.types.parser.antlr;

import com.google.inject.Inject;

import nl.zenderix.xtext.types.services.TypesGrammarAccess;

import org.eclipse.xtext.parser.antlr.AbstractAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;

public class TypesParser extends AbstractAntlrParser {

	@Inject
	private TypesGrammarAccess grammarAccess;

	@Override
	protected void setInitialHiddenTokens(XtextTokenStream tokenStream) {
		// Whitespace and both comment kinds are hidden from the first token on, so grammar rules
		// never need to mention them between tokens.
		tokenStream.setInitialHiddenTokens("RULE_WS", "RULE_ML_COMMENT", "RULE_SL_COMMENT");
	}
	

	@Override
	protected nl.zenderix.xtext.types.parser.antlr.internal.InternalTypesParser createParser(XtextTokenStream stream) {
		return new nl.zenderix.xtext.types.parser.antlr.internal.InternalTypesParser(stream, getGrammarAccess());
	}

	@Override 
	protected String getDefaultRuleName() {
		return "TypesModel";
	}

	public TypesGrammarAccess getGrammarAccess() {
		return this.grammarAccess;
	}

	public void setGrammarAccess(TypesGrammarAccess grammarAccess) {
		this.grammarAccess = grammarAccess;
	}
}
