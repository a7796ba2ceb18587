// Stand-in for org.eclipse.xtext.ui.editor.hyperlinking.DefaultHyperlinkDetector (Xtext UI bundle,
// not served): a cross-reference under the mouse links to the element it refers to.
package org.eclipse.xtext.ui.editor.hyperlinking;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.hyperlink.AbstractHyperlinkDetector;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.eclipse.xtext.naming.QualifiedName;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.resource.EObjectAtOffsetHelper;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.util.TextRegion;

import com.google.inject.Inject;

/**
 * Links only a cross-reference that resolves to a non-proxy element, labelled by its qualified
 * name or else its EClass name; opening such a link throws here, whereas Xtext's hyperlinks open
 * their target in an editor.
 */
public class DefaultHyperlinkDetector extends AbstractHyperlinkDetector {

	@Inject
	private EObjectAtOffsetHelper eObjectAtOffsetHelper;

	@Inject
	private IQualifiedNameProvider qualifiedNameProvider;

	@Override
	public IHyperlink[] detectHyperlinks(ITextViewer textViewer, IRegion region, boolean canShowMultipleHyperlinks) {
		if (!(textViewer.getDocument() instanceof XtextDocument))
			return null;
		return ((XtextDocument) textViewer.getDocument()).readOnly(resource -> {
			INode node = eObjectAtOffsetHelper.getCrossReferenceNode(resource, new TextRegion(region.getOffset(), region.getLength()));
			EObject target = node == null ? null : eObjectAtOffsetHelper.getCrossReferencedElement(node);
			if (target == null || target.eIsProxy())
				return null;
			QualifiedName name = qualifiedNameProvider.getFullyQualifiedName(target);
			return new IHyperlink[] { new Hyperlink(new Region(node.getOffset(), node.getLength()),
					name != null ? name.toString() : target.eClass().getName(), EcoreUtil.getURI(target)) };
		});
	}

	/** A link to a model element, named by its qualified name. */
	public static class Hyperlink implements IHyperlink {

		private final IRegion region;
		private final String text;
		private final URI targetURI;

		public Hyperlink(IRegion region, String text, URI targetURI) {
			this.region = region;
			this.text = text;
			this.targetURI = targetURI;
		}

		@Override
		public IRegion getHyperlinkRegion() {
			return region;
		}

		@Override
		public String getTypeLabel() {
			return null;
		}

		@Override
		public String getHyperlinkText() {
			return text;
		}

		public URI getTargetURI() {
			return targetURI;
		}

		/** Opening needs an editor of the workbench to reveal the target in. */
		@Override
		public void open() {
			throw new UnsupportedOperationException("no workbench editor to open " + targetURI);
		}
	}
}
