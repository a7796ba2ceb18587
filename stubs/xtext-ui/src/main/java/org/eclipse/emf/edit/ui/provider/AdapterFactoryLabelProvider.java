// Stand-in for org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider (EMF edit UI bundle, not
// served): labels objects through the item label providers of an adapter factory.
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;

import com.google.inject.Inject;

public class AdapterFactoryLabelProvider extends LabelProvider {

	private final AdapterFactory adapterFactory;

	@Inject
	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	@Override
	public String getText(Object object) {
		Object adapter = adapterFactory.adapt(object, IItemLabelProvider.class);
		if (adapter instanceof IItemLabelProvider)
			return ((IItemLabelProvider) adapter).getText(object);
		if (object instanceof EObject)
			return ((EObject) object).eClass().getName();
		return object == null ? "" : object.toString();
	}
}
