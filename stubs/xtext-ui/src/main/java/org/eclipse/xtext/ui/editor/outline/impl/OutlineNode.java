// Stand-in for the outline node classes of the Xtext UI bundle (not served): a labelled node that
// joins its parent's children.
package org.eclipse.xtext.ui.editor.outline.impl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.xtext.ui.editor.outline.IOutlineNode;

public class OutlineNode implements IOutlineNode {

	private final IOutlineNode parent;
	private final String text;
	private final List<IOutlineNode> children = new ArrayList<>();

	public OutlineNode(IOutlineNode parent, String text) {
		this.parent = parent;
		this.text = text;
		if (parent instanceof OutlineNode)
			((OutlineNode) parent).children.add(this);
	}

	@Override
	public IOutlineNode getParent() {
		return parent;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public List<IOutlineNode> getChildren() {
		return children;
	}

	@Override
	public String toString() {
		return text;
	}
}
