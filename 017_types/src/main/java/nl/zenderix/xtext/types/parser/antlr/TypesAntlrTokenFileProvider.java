/*
 * Loads the ANTLR token file for the Types grammar from the classpath through this class's own
 * loader, and returns the open stream to the caller.
 */
package nl.zenderix.xtext.types.parser.antlr;

import java.io.InputStream;

import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;

public class TypesAntlrTokenFileProvider implements IAntlrTokenFileProvider {

	public InputStream getAntlrTokenFile() {
		ClassLoader classLoader = getClass().getClassLoader();
		return classLoader.getResourceAsStream("nl/zenderix/xtext/types/parser/antlr/internal/InternalTypes.tokens");
	}
}
