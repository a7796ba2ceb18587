// Stand-in for org.eclipse.xtext.ui.compare.DefaultViewerCreator (Xtext UI bundle, not served):
// creates the text compare viewer, titled with the language's compare viewer title.
package org.eclipse.xtext.ui.compare;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IViewerCreator;
import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

import com.google.inject.Inject;
import com.google.inject.name.Named;

public class DefaultViewerCreator implements IViewerCreator {

	public static final String COMPARE_VIEWER_TITLE = "org.eclipse.xtext.ui.compare.DefaultViewerCreator.COMPARE_VIEWER_TITLE";

	@Inject
	@Named(COMPARE_VIEWER_TITLE)
	private String title;

	@Override
	public Viewer createViewer(Composite parent, CompareConfiguration configuration) {
		return new TextMergeViewer(parent, configuration) {
			@Override
			public String getTitle() {
				return title;
			}
		};
	}
}
