// Stand-in for org.eclipse.xtext.ui.editor.outline.IOutlineNode (Xtext UI bundle, not served): a node
// of the outline view's tree.
package org.eclipse.xtext.ui.editor.outline;

import java.util.List;

public interface IOutlineNode {

	IOutlineNode getParent();

	String getText();

	List<IOutlineNode> getChildren();
}
