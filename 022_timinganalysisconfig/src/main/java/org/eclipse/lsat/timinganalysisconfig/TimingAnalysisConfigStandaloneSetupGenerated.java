/*
 * Sets up the TimingAnalysisConfig language without an Eclipse runtime.
 * createInjectorAndDoEMFRegistration first initializes the Setting language and then builds a
 * Guice injector from the runtime module. Through register, it then publishes the EMF package and
 * the "tac" resource factory and service provider in global registries. These registries are
 * process-wide, so a second call replaces the "tac" entries with objects from the newer injector.
 */
package org.eclipse.lsat.timinganalysisconfig;

import com.google.inject.Guice;
import com.google.inject.Injector;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.lsat.setting.teditor.SettingStandaloneSetup;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigPackage;
import org.eclipse.xtext.ISetup;
import org.eclipse.xtext.resource.IResourceFactory;
import org.eclipse.xtext.resource.IResourceServiceProvider;

/**
 * Initialization support for running Xtext languages without Equinox extension registry.
 */
@SuppressWarnings("all")
public class TimingAnalysisConfigStandaloneSetupGenerated implements ISetup {

    @Override
    public Injector createInjectorAndDoEMFRegistration() {
        // The Setting language is set up before this one, because a configuration can hold a
        // Settings override.
        SettingStandaloneSetup.doSetup();

        Injector injector = createInjector();
        register(injector);
        return injector;
    }
    
    public Injector createInjector() {
        return Guice.createInjector(new TimingAnalysisConfigRuntimeModule());
    }
    
    public void register(Injector injector) {
        // Guarded so that a package already registered under this namespace URI is kept, not
        // replaced.
        if (!EPackage.Registry.INSTANCE.containsKey("http://www.eclipse.org/lsat/timinganalysisconfig/TimingAnalysisConfig")) {
            EPackage.Registry.INSTANCE.put("http://www.eclipse.org/lsat/timinganalysisconfig/TimingAnalysisConfig", TimingAnalysisConfigPackage.eINSTANCE);
        }
        IResourceFactory resourceFactory = injector.getInstance(IResourceFactory.class);
        IResourceServiceProvider serviceProvider = injector.getInstance(IResourceServiceProvider.class);
        Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("tac", resourceFactory);
        IResourceServiceProvider.Registry.INSTANCE.getExtensionToFactoryMap().put("tac", serviceProvider);
    }
}
