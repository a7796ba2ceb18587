package nl.zenderix.xtext.expressions;

import com.google.inject.Binder;

import nl.zenderix.xtext.common.lang.conversion.BaseValueConverterService;
import nl.zenderix.xtext.expressions.formatting2.ExpressionFormatter;
import nl.zenderix.xtext.expressions.scoping.ExpressionsImportUriGlobalScopeProvider;

import org.eclipse.xtext.conversion.IValueConverterService;
import org.eclipse.xtext.formatting2.FormatterPreferenceValuesProvider;
import org.eclipse.xtext.formatting2.FormatterPreferences;
import org.eclipse.xtext.formatting2.IFormatter2;
import org.eclipse.xtext.preferences.IPreferenceValuesProvider;
import org.eclipse.xtext.scoping.IGlobalScopeProvider;

/**
 * Use this class to register components to be used at runtime / without the Equinox extension registry.
 */
public class ExpressionRuntimeModule extends AbstractExpressionRuntimeModule {

    /**
     * Import-URI based global scoping, with the basic types and the function libraries visible in
     * every file.
     */
    @Override
    public Class<? extends IGlobalScopeProvider> bindIGlobalScopeProvider() {
        return ExpressionsImportUriGlobalScopeProvider.class;
    }

    /**
     * The terminals inherited from Base (TABLE_CELL, ANNOTATION_ID) keep Base's converters.
     */
    public Class<? extends IValueConverterService> bindIValueConverterService() {
        return BaseValueConverterService.class;
    }

    public Class<? extends IFormatter2> bindIFormatter2() {
        return ExpressionFormatter.class;
    }

    public void configureFormatterPreferences(Binder binder) {
        binder
            .bind(IPreferenceValuesProvider.class)
            .annotatedWith(FormatterPreferences.class)
            .to(FormatterPreferenceValuesProvider.class);
    }

}
