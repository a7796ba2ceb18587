// Stand-in for org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider (Xtext UI bundle, not served):
// labels a model element by its name, else by the EMF label of the delegate.
package org.eclipse.xtext.ui.label;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.xtext.util.SimpleAttributeResolver;

public class DefaultEObjectLabelProvider extends LabelProvider {

	private final AdapterFactoryLabelProvider delegate;

	public DefaultEObjectLabelProvider(AdapterFactoryLabelProvider delegate) {
		this.delegate = delegate;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof EObject) {
			String name = SimpleAttributeResolver.NAME_RESOLVER.apply((EObject) element);
			if (name != null)
				return name;
		}
		return delegate.getText(element);
	}
}
