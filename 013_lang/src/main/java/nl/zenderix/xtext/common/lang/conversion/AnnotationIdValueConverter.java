/*
 * Converts annotation tokens between source text and model values: parsing strips a leading @ and
 * an optional ^ escape, then checks the rest against an identifier pattern, while serialising
 * checks the name and prepends @. For example, "@^Foo" parses to "Foo", which serialises back as
 * "@Foo".
 */
package nl.zenderix.xtext.common.lang.conversion;

import java.util.regex.Pattern;

import org.eclipse.xtext.conversion.IValueConverter;
import org.eclipse.xtext.conversion.ValueConverterException;
import org.eclipse.xtext.nodemodel.INode;

public class AnnotationIdValueConverter implements IValueConverter<String> {

    private static final String PREFIX = "@";
    private static final String ESCAPE = "^";

    private static final Pattern NAME_PATTERN = Pattern.compile("[a-zA-Z_][a-zA-Z_0-9]*");

    @Override
    public String toValue(final String string, final INode node) throws ValueConverterException {
        if (string == null) {
            return null;
        }

        if (!string.startsWith(PREFIX)) {
            throw new ValueConverterException("Expected annotation to start with @", node, null);
        }

        String value = string.substring(PREFIX.length());
        // Only one ^ is removed, so "@^^x" leaves "^x", which the pattern then rejects.
        if (value.startsWith(ESCAPE)) {
            value = value.substring(ESCAPE.length());
        }

        // A null token returns null above, but a bare "@" yields an empty value and fails here.
        if (!NAME_PATTERN.matcher(value).matches()) {
            throw new ValueConverterException("Invalid annotation name '" + string + "'", node, null);
        }

        return value;
    }

    @Override
    public String toString(final String value) throws ValueConverterException {
        if (value == null) {
            throw new ValueConverterException("Annotation name may not be null", null, null);
        }

        if (!NAME_PATTERN.matcher(value).matches()) {
            throw new ValueConverterException("Invalid annotation name '" + value + "'", null, null);
        }

        return PREFIX + value;
    }
}
