// Stand-in for org.eclipse.xtext.ui.editor.outline.impl.IOutlineTreeStructureProvider (Xtext UI
// bundle, not served): adds the child nodes of a model element's node.
package org.eclipse.xtext.ui.editor.outline.impl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;

public interface IOutlineTreeStructureProvider {

	void createChildren(IOutlineNode parentNode, EObject modelElement);
}
