/*
 * Loads the generated ANTLR grammar's token definitions from the class path; getResourceAsStream
 * yields null if that resource is absent.
 */
package nl.zenderix.xtext.expressions.parser.antlr;

import java.io.InputStream;

import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;

public class ExpressionAntlrTokenFileProvider implements IAntlrTokenFileProvider {

	@Override
	public InputStream getAntlrTokenFile() {
		ClassLoader classLoader = getClass().getClassLoader();
		return classLoader.getResourceAsStream("nl/zenderix/xtext/expressions/parser/antlr/internal/InternalExpression.tokens");
	}
}
