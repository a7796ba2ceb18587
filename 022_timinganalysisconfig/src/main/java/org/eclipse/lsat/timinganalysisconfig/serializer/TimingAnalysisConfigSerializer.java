/*
 * Renders one timing analysis config as formatted DSL text without touching the caller's object.
 * `render` builds a throwaway resource set. In it, a copy of the config sits under a fixed base
 * URI, and empty dispatching and settings stubs sit in their own resources at the given paths
 * resolved against that base. The copy's references are pointed at those stubs before serializing.
 * `getInjector` builds one Guice injector lazily, shared across calls and guarded by `LOCK`, and
 * `render` and `getSerializer` both get their instances from it.
 */
package org.eclipse.lsat.timinganalysisconfig.serializer;

import com.google.inject.Injector;

import dispatching.ActivityDispatching;
import dispatching.DispatchingFactory;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.lsat.timinganalysisconfig.TimingAnalysisConfigStandaloneSetup;
import org.eclipse.lsat.timinganalysisconfig.TimingAnalysisConfigUtil;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigFactory;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs;
import org.eclipse.xtext.resource.SaveOptions;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.serializer.ISerializer;

import setting.SettingFactory;
import setting.Settings;

public class TimingAnalysisConfigSerializer {
    /**
     * Relative paths are resolved against this URI, so a path such as "a.dispatching" becomes
     * lsat-tac:/render/a.dispatching.
     */
    private static final URI       BASE_URI     = URI.createURI("lsat-tac:/render/configuration.tac"); //$NON-NLS-1$
    private static final Object    LOCK         = new Object();
    private static Injector        cachedInjector;

    private TimingAnalysisConfigSerializer() {
		/* Do Nothing. */
    }

    public static String render(final TimingAnalysisConfig cfg, final String dispatchingPath, final String settingPath) {
        Injector injector = getInjector();

        ResourceSetImpl resourceSet = new ResourceSetImpl();
        XtextResource resource = injector.getInstance(XtextResource.class);
        resource.setURI(BASE_URI);
        resourceSet.getResources().add(resource);

		/* Configs */
        TimingAnalysisConfigs root = TimingAnalysisConfigFactory.eINSTANCE.createTimingAnalysisConfigs();
        resource.getContents().add(root);

		/* Config copy */
        TimingAnalysisConfig entry = EcoreUtil.copy(cfg);
        root.getTiminganalysisConfigs().add(entry);
        // The effective folder is taken from the original `cfg`, not from the copy.
        entry.setOutputFolder(TimingAnalysisConfigUtil.effectiveOutputFolder(cfg));

		/* Dispatching */
        entry.setDispatching(
                (ActivityDispatching) stubAt(resourceSet, dispatchingPath, DispatchingFactory.eINSTANCE.createActivityDispatching()));
        
		/* Setting */
        Settings setting = settingPath == null ? null : (Settings) stubAt(resourceSet, settingPath, SettingFactory.eINSTANCE.createSettings());
		// With a null `settingPath` no stub is created and the copy's setting is explicitly
		// cleared.
		entry.setSetting(setting);

		// The format option asks the serializer to lay the text out, and a platform line separator
		// is appended after the last line.
		return getSerializer().serialize(entry, SaveOptions.newBuilder().format().getOptions()) + System.lineSeparator();
    }

    private static ISerializer getSerializer() {
        return getInjector().getInstance(ISerializer.class);
    }

    /**
     * Each call adds a new resource at the resolved URI holding `stub` as its only root, then
     * returns that same `stub`.
     */
    private static EObject stubAt(final ResourceSet resourceSet, final String path, final EObject stub) {
        URI resolved = URI.createURI(path).resolve(BASE_URI);

        ResourceImpl resource = new ResourceImpl(resolved);
        resource.getContents().add(stub);
        resourceSet.getResources().add(resource);

        return stub;
    }

    /**
     * The lock makes concurrent first calls create the injector only once; later calls return the
     * cached one.
     */
    private static Injector getInjector() {
        synchronized (LOCK) {
            if (cachedInjector == null) {
                cachedInjector = new TimingAnalysisConfigStandaloneSetup().createInjector();
            }

            return cachedInjector;
        }
    }
}
