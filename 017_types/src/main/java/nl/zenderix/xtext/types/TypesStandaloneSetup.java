package nl.zenderix.xtext.types;

import com.google.inject.Injector;

import nl.zenderix.xtext.types.types.TypesPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Initialization support for running Xtext languages without Equinox extension registry.
 */
public class TypesStandaloneSetup extends TypesStandaloneSetupGenerated {

    /**
     * Guarded by the "types" factory entry, so only the first call builds an injector.
     */
    public static synchronized void doSetup() {
        if (!Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().containsKey("types"))
            new TypesStandaloneSetup().createInjectorAndDoEMFRegistration();
    }

    @Override
    public void register(final Injector injector) {
        // The imported Types model must be registered before the parser builds its objects.
        if (!EPackage.Registry.INSTANCE.containsKey(TypesPackage.eNS_URI)) {
            EPackage.Registry.INSTANCE.put(TypesPackage.eNS_URI, TypesPackage.eINSTANCE);
        }
        super.register(injector);
    }

}
