package nl.zenderix.xtext.types.ui.labeling;

import com.google.inject.Inject;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;

/**
 * Provides labels for a EObjects.
 */
public class TypesLabelProvider extends DefaultEObjectLabelProvider {

	/**
	 * Elements without their own label use the delegate's EMF labels (the item providers of
	 * 018_provider).
	 */
	@Inject
	public TypesLabelProvider(AdapterFactoryLabelProvider delegate) {
		super(delegate);
	}
}
