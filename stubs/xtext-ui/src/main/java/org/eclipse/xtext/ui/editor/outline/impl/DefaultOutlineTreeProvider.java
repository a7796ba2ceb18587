// Stand-in for org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider (Xtext UI bundle,
// not served): the outline follows the model's containment, each node labelled by the label provider.
package org.eclipse.xtext.ui.editor.outline.impl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;

import com.google.inject.Inject;

/**
 * Builds the whole containment tree at once inside one document read, unlike Xtext, whose outline
 * nodes create their children lazily on first request.
 */
public class DefaultOutlineTreeProvider implements IOutlineTreeProvider, IOutlineTreeStructureProvider {

	@Inject
	private ILabelProvider labelProvider;

	@Override
	public IOutlineNode createRoot(XtextDocument document) {
		return document.readOnly(resource -> {
			OutlineNode root = new OutlineNode(null, resource.getURI().lastSegment());
			for (EObject content : resource.getContents())
				createNode(root, content);
			return root;
		});
	}

	@Override
	public void createChildren(IOutlineNode parentNode, EObject modelElement) {
		for (EObject child : modelElement.eContents())
			createNode(parentNode, child);
	}

	protected void createNode(IOutlineNode parentNode, EObject modelElement) {
		createChildren(new OutlineNode(parentNode, labelProvider.getText(modelElement)), modelElement);
	}
}
