/*
 * Lets Eclipse extension points create their classes through the Expression language's Guice
 * injector, so those instances receive the bindings from the UI module.
 */
package nl.zenderix.xtext.expressions.ui;

import com.google.inject.Injector;

import nl.zenderix.xtext.expressions.ui.internal.ExpressionsActivator;

import org.eclipse.xtext.ui.guice.AbstractGuiceAwareExecutableExtensionFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class ExpressionExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory {

	@Override
	protected Bundle getBundle() {
		// The bundle is the one containing the activator, so extension classes load from this
		// plugin.
		return FrameworkUtil.getBundle(ExpressionsActivator.class);
	}
	
	@Override
	protected Injector getInjector() {
		ExpressionsActivator activator = ExpressionsActivator.getInstance();
		// Returns null when the activator has not been started; otherwise the injector is looked
		// up under the language's full name.
		return activator != null ? activator.getInjector("nl.zenderix.xtext.expressions.Expression") : null;
	}

}
