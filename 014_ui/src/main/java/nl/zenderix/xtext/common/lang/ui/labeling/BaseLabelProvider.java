/*
 * Labels EMF model objects using Xtext's default label rules, passing an injected EMF
 * adapter-factory label provider to the base class.
 */
package nl.zenderix.xtext.common.lang.ui.labeling;

import com.google.inject.Inject;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;

/**
 * Provides labels for a EObjects.
 */
public class BaseLabelProvider extends DefaultEObjectLabelProvider {

	/**
	 * Guice builds and supplies the delegate.
	 */
	@Inject
	public BaseLabelProvider(AdapterFactoryLabelProvider delegate) {
		super(delegate);
	}
}
