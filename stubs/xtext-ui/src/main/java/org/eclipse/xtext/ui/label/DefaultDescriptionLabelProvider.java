// Stand-in for org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider (Xtext UI bundle, not
// served): labels index entries (exported objects and resources).
package org.eclipse.xtext.ui.label;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.xtext.resource.IEObjectDescription;
import org.eclipse.xtext.resource.IResourceDescription;

public class DefaultDescriptionLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof IEObjectDescription) {
			IEObjectDescription description = (IEObjectDescription) element;
			return description.getName() + " - " + description.getEClass().getName();
		}
		if (element instanceof IResourceDescription)
			return ((IResourceDescription) element).getURI().lastSegment();
		return super.getText(element);
	}
}
