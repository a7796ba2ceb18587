// Stand-in for org.eclipse.xtext.ui.editor.model.XtextDocument (Xtext UI bundle, not served): the
// editor's document over a parsed resource; readers see the resource parsed from the current text.
package org.eclipse.xtext.ui.editor.model;

import org.eclipse.jface.text.Document;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.util.concurrent.IUnitOfWork;

public class XtextDocument extends Document {

	private final XtextResource resource;

	public XtextDocument(XtextResource resource) {
		super(resource.getParseResult().getRootNode().getText());
		this.resource = resource;
	}

	public <T> T readOnly(IUnitOfWork<T, XtextResource> work) {
		synchronized (resource) {
			try {
				if (!get().equals(resource.getParseResult().getRootNode().getText()))
					resource.reparse(get());
				return work.exec(resource);
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
}
