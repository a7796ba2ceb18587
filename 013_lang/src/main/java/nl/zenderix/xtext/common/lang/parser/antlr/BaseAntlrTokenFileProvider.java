/*
 * Supplies the ANTLR token definitions file by loading it from the classpath through this class's
 * loader; the stream is null if the resource is absent.
 */
package nl.zenderix.xtext.common.lang.parser.antlr;

import java.io.InputStream;

import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;

public class BaseAntlrTokenFileProvider implements IAntlrTokenFileProvider {

    @Override
    public InputStream getAntlrTokenFile() {
        final ClassLoader classLoader = this.getClass().getClassLoader();
        return classLoader.getResourceAsStream("nl/zenderix/xtext/common/lang/parser/antlr/internal/InternalBase.tokens");
    }
}
