/*
 * Lets Eclipse extension points create Base language classes through Guice by supplying this
 * plugin's bundle and the activator's injector.
 */
package nl.zenderix.xtext.common.lang.ui;

import com.google.inject.Injector;

import nl.zenderix.xtext.common.lang.ui.internal.LangActivator;

import org.eclipse.xtext.ui.guice.AbstractGuiceAwareExecutableExtensionFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class BaseExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory {

	@Override
	protected Bundle getBundle() {
		return FrameworkUtil.getBundle(LangActivator.class);
	}

	@Override
	protected Injector getInjector() {
		LangActivator activator = LangActivator.getInstance();
		// Null while the activator is not started; the key must equal the language name the
		// activator stores its injector under.
		return activator != null ? activator.getInjector("nl.zenderix.xtext.common.lang.Base") : null;
	}
	
}
