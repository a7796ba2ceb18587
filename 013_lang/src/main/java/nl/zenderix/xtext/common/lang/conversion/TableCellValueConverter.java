package nl.zenderix.xtext.common.lang.conversion;

import org.eclipse.xtext.conversion.IValueConverter;
import org.eclipse.xtext.conversion.ValueConverterException;
import org.eclipse.xtext.nodemodel.INode;

/**
 * A TABLE_CELL token is "|" followed by the cell text up to the next "|" or line end; the value is
 * that text without the bar and the surrounding spaces.
 */
public class TableCellValueConverter implements IValueConverter<String> {

    private static final String SEPARATOR = "|";

    @Override
    public String toValue(final String string, final INode node) throws ValueConverterException {
        if (string == null) {
            return null;
        }

        if (!string.startsWith(SEPARATOR)) {
            throw new ValueConverterException("Expected table cell to start with |", node, null);
        }

        return string.substring(SEPARATOR.length()).trim();
    }

    @Override
    public String toString(final String value) throws ValueConverterException {
        if (value == null) {
            throw new ValueConverterException("Table cell may not be null", null, null);
        }

        if (value.contains(SEPARATOR) || value.contains("\n") || value.contains("\r")) {
            throw new ValueConverterException("Invalid table cell '" + value + "'", null, null);
        }

        return SEPARATOR + " " + value + " ";
    }
}
