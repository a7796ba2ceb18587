// Stand-in for org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider (Xtext UI bundle, not
// served): builds the outline view's tree for a document.
package org.eclipse.xtext.ui.editor.outline;

import org.eclipse.xtext.ui.editor.model.XtextDocument;

public interface IOutlineTreeProvider {

	IOutlineNode createRoot(XtextDocument document);
}
