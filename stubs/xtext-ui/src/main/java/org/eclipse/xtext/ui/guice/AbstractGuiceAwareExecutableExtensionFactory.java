// Stand-in for org.eclipse.xtext.ui.guice.AbstractGuiceAwareExecutableExtensionFactory (Xtext UI
// bundle, not served): creates the class named in a plugin.xml extension through the language's injector.
package org.eclipse.xtext.ui.guice;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

import com.google.inject.Injector;

public abstract class AbstractGuiceAwareExecutableExtensionFactory implements IExecutableExtensionFactory, IExecutableExtension {

	private IConfigurationElement config;
	private String propertyName;
	private String className;

	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		this.config = config;
		this.propertyName = propertyName;
		this.className = data instanceof String ? (String) data : null;
	}

	@Override
	public Object create() throws CoreException {
		try {
			Class<?> clazz = getBundle().loadClass(className);
			Object result = getInjector().getInstance(clazz);
			if (result instanceof IExecutableExtension)
				((IExecutableExtension) result).setInitializationData(config, propertyName, null);
			return result;
		} catch (Exception e) {
			throw new CoreException(new Status(IStatus.ERROR, getClass().getName(), "cannot create " + className, e));
		}
	}

	protected abstract Bundle getBundle();

	protected abstract Injector getInjector();
}
