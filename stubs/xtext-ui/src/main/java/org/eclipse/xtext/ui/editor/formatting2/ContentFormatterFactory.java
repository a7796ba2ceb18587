// Stand-in for org.eclipse.xtext.ui.editor.formatting2.ContentFormatterFactory (Xtext UI bundle, not
// served): the editor's formatter runs the language's formatter (IFormatter2) on the document.
package org.eclipse.xtext.ui.editor.formatting2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.text.formatter.IFormattingStrategy;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.xtext.formatting2.FormatterRequest;
import org.eclipse.xtext.formatting2.IFormatter2;
import org.eclipse.xtext.formatting2.regionaccess.ITextReplacement;
import org.eclipse.xtext.formatting2.regionaccess.TextRegionAccessBuilder;
import org.eclipse.xtext.ui.editor.formatting.IContentFormatterFactory;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.util.TextRegion;

import com.google.inject.Inject;
import com.google.inject.Provider;

/**
 * Formatting reads the resource under the document's read lock, asks a fresh IFormatter2 for
 * replacements in the given region, then applies them from the highest offset down, so each edit
 * leaves the offsets still to apply unchanged.
 */
public class ContentFormatterFactory implements IContentFormatterFactory {

	@Inject
	private Provider<IFormatter2> formatterProvider;

	@Inject
	private Provider<FormatterRequest> requestProvider;

	@Inject
	private Provider<TextRegionAccessBuilder> regionAccessBuilder;

	@Override
	public IContentFormatter createConfiguredFormatter(SourceViewerConfiguration configuration, ISourceViewer sourceViewer) {
		return new ContentFormatter();
	}

	public class ContentFormatter implements IContentFormatter {

		@Override
		public void format(IDocument document, IRegion region) {
			List<ITextReplacement> replacements = ((XtextDocument) document).readOnly(resource -> {
				FormatterRequest request = requestProvider.get();
				request.setTextRegionAccess(regionAccessBuilder.get().forNodeModel(resource).create());
				request.addRegion(new TextRegion(region.getOffset(), region.getLength()));
				return new ArrayList<>(formatterProvider.get().format(request));
			});
			replacements.sort(Comparator.comparingInt(ITextReplacement::getOffset).reversed());
			try {
				for (ITextReplacement replacement : replacements)
					document.replace(replacement.getOffset(), replacement.getLength(), replacement.getReplacementText());
			} catch (BadLocationException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public IFormattingStrategy getFormattingStrategy(String contentType) {
			return null;
		}
	}
}
