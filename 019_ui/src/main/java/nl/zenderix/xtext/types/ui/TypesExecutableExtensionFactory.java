/*
 * Lets Eclipse extension declarations create Types UI objects through the language's injector: the
 * base factory loads classes via getBundle and builds them via getInjector.
 */
package nl.zenderix.xtext.types.ui;

import com.google.inject.Injector;

import nl.zenderix.xtext.types.ui.internal.TypesActivator;

import org.eclipse.xtext.ui.guice.AbstractGuiceAwareExecutableExtensionFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class TypesExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory {

	@Override
	protected Bundle getBundle() {
		return FrameworkUtil.getBundle(TypesActivator.class);
	}
	
	@Override
	protected Injector getInjector() {
		TypesActivator activator = TypesActivator.getInstance();
		// Returns null when the activator has not started. The name must match the key the
		// activator stores the injector under.
		return activator != null ? activator.getInjector("nl.zenderix.xtext.types.Types") : null;
	}
	
}
