package nl.zenderix.xtext.common.lang;

import nl.zenderix.xtext.common.lang.conversion.BaseValueConverterService;
import nl.zenderix.xtext.common.lang.scoping.BaseImportUriGlobalScopeProvider;

import org.eclipse.xtext.conversion.IValueConverterService;
import org.eclipse.xtext.scoping.IGlobalScopeProvider;

/**
 * Use this class to register components to be used at runtime / without the Equinox extension registry.
 */
@SuppressWarnings("restriction")
public class BaseRuntimeModule extends AbstractBaseRuntimeModule {

    /**
     * This override replaces the DefaultGlobalScopeProvider binding of the parent module, so only
     * import-URI based global scoping is bound.
     */
    @Override
    public Class<? extends IGlobalScopeProvider> bindIGlobalScopeProvider() {
        return BaseImportUriGlobalScopeProvider.class;
    }

    /**
     * Converts terminal text to values, and values back to text, using this language's own
     * service.
     */
    public Class<? extends IValueConverterService> bindIValueConverterService() {
        return BaseValueConverterService.class;
    }

}
