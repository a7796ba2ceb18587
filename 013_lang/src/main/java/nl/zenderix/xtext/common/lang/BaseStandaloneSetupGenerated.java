/*
 * Builds the injector from BaseRuntimeModule and publishes the language's resource factory and
 * service provider in the global registries under the base_lang extension.
 */
package nl.zenderix.xtext.common.lang;

import com.google.inject.Guice;
import com.google.inject.Injector;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.ISetup;
import org.eclipse.xtext.common.TerminalsStandaloneSetup;
import org.eclipse.xtext.resource.IResourceFactory;
import org.eclipse.xtext.resource.IResourceServiceProvider;

/**
 * Initialization support for running Xtext languages without Equinox extension registry.
 */
@SuppressWarnings("all")
public class BaseStandaloneSetupGenerated implements ISetup {

    @Override
    public Injector createInjectorAndDoEMFRegistration() {
        // The Terminals language is set up before this injector is created.
        TerminalsStandaloneSetup.doSetup();
        Injector injector = createInjector();
        // Dynamic dispatch runs BaseStandaloneSetup's override here, which adds the EPackage
        // first.
        register(injector);
        return injector;
    }

    public Injector createInjector() {
        // Uses the subclass so that its overriding bindings take effect.
        return Guice.createInjector(new BaseRuntimeModule());
    }

    public void register(Injector injector) {
        IResourceFactory resourceFactory = injector.getInstance(IResourceFactory.class);
        IResourceServiceProvider serviceProvider = injector.getInstance(IResourceServiceProvider.class);
        // Putting into these maps replaces any earlier base_lang entry.
        Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("base_lang", resourceFactory);
        IResourceServiceProvider.Registry.INSTANCE.getExtensionToFactoryMap().put("base_lang", serviceProvider);
    }

}
