// Stand-in for org.eclipse.xtext.ui.editor.formatting.IContentFormatterFactory (Xtext UI bundle, not
// served): makes the editor's formatter.
package org.eclipse.xtext.ui.editor.formatting;

import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

public interface IContentFormatterFactory {

	IContentFormatter createConfiguredFormatter(SourceViewerConfiguration configuration, ISourceViewer sourceViewer);
}
