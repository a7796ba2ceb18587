/*
 * Registers value converters with Xtext for the TABLE_CELL and ANNOTATION_ID terminal rules, on
 * top of the default terminal converters; each call returns a new converter instance.
 */
package nl.zenderix.xtext.common.lang.conversion;

import org.eclipse.xtext.common.services.DefaultTerminalConverters;
import org.eclipse.xtext.conversion.IValueConverter;
import org.eclipse.xtext.conversion.ValueConverter;

public class BaseValueConverterService extends DefaultTerminalConverters {

    @ValueConverter(rule = "TABLE_CELL")
    public IValueConverter<String> getIDStringConverter() {
        return new TableCellValueConverter();
    }

    @ValueConverter(rule = "ANNOTATION_ID")
    public IValueConverter<String> getAnnotationIdConverter() {
        return new AnnotationIdValueConverter();
    }

}
