/*
 * Xtext parser entry point that wires the generated InternalBaseParser to the injected grammar
 * access and starts at rule BaseModel by default.
 */
package nl.zenderix.xtext.common.lang.parser.antlr;

import com.google.inject.Inject;

import nl.zenderix.xtext.common.lang.parser.antlr.internal.InternalBaseParser;
import nl.zenderix.xtext.common.lang.services.BaseGrammarAccess;

import org.eclipse.xtext.parser.antlr.AbstractAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;

public class BaseParser extends AbstractAntlrParser {

    @Inject
    private BaseGrammarAccess grammarAccess;

    @Override
    protected void setInitialHiddenTokens(XtextTokenStream tokenStream) {
        // Whitespace and both comment kinds are hidden from the start, so grammar rules need not
        // match them explicitly.
        tokenStream.setInitialHiddenTokens(new String[] { "RULE_WS", "RULE_ML_COMMENT", "RULE_SL_COMMENT" });
    }
    

    @Override
    protected InternalBaseParser createParser(XtextTokenStream stream) {

        // grammarAccess must be injected or set before parsing, because it is handed to each new
        // internal parser.
        return new InternalBaseParser(stream, getGrammarAccess());
    }

    @Override 
    protected String getDefaultRuleName() {
        return "BaseModel";
    }
    public BaseGrammarAccess getGrammarAccess() {
        return this.grammarAccess;
    }

    public void setGrammarAccess(BaseGrammarAccess grammarAccess) {
        this.grammarAccess = grammarAccess;
    }
}
