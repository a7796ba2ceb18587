/*
 * Gives the parser infrastructure the ANTLR token definitions, which it reads from a classpath
 * resource in the internal parser package.
 */
package org.eclipse.lsat.timinganalysisconfig.parser.antlr;

import java.io.InputStream;

import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;

public class TimingAnalysisConfigAntlrTokenFileProvider implements IAntlrTokenFileProvider {

	@Override
	public InputStream getAntlrTokenFile() {
		ClassLoader classLoader = getClass().getClassLoader();
		// getResourceAsStream returns null when the resource is missing; the caller must close the
		// stream.
		return classLoader.getResourceAsStream("org/eclipse/lsat/timinganalysisconfig/parser/antlr/internal/InternalTimingAnalysisConfig.tokens");
	}
}
