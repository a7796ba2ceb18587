/*
 * Standalone entry point that sets the Base language up once and registers its EPackage before the
 * parent's resource registrations.
 */
package nl.zenderix.xtext.common.lang;

import com.google.inject.Injector;

import nl.zenderix.xtext.common.lang.base.BasePackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Initialization support for running Xtext languages without Equinox extension registry.
 */
public class BaseStandaloneSetup extends BaseStandaloneSetupGenerated {

    public static synchronized void doSetup() {
        // Being synchronized and checking for base_lang make repeated or concurrent calls skip
        // setup once the extension is registered.
        if (!Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().containsKey("base_lang"))
            new BaseStandaloneSetup().createInjectorAndDoEMFRegistration();
    }

    @Override
    public void register(final Injector injector) {
        // An EPackage already registered under this namespace URI is kept.
        if (!EPackage.Registry.INSTANCE.containsKey("http://www.zenderix.nl/xtext/common/lang/Base")) {
            EPackage.Registry.INSTANCE.put("http://www.zenderix.nl/xtext/common/lang/Base", BasePackage.eINSTANCE);
        }
        super.register(injector);
    }

}
