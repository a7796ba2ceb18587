/*
 * Copies an XYPlotContentViewer's current selection into the Content Outline view. The action
 * listens to the viewer's selection and is enabled only while that selection is not empty.
 */
package org.jfree.chart.swt;

import java.awt.event.ActionEvent;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.views.contentoutline.ContentOutline;

/**
 * Action to set the current selection of the {@link XYPlotContentViewer} to the {@link ContentOutline} view.
 */
public final class SelectInOutlineAction extends SWTMenuAction implements ISelectionChangedListener {

  private static final long serialVersionUID = 1L;

  private final XYPlotContentViewer contentViewer;

  public SelectInOutlineAction(final XYPlotContentViewer xyPlotContentViewer) {
    super("Select in Outline"); //$NON-NLS-1$
    this.contentViewer = xyPlotContentViewer;
    // The enabled state is set once from the current selection, then kept current by
    // selectionChanged through the listener registered next.
    setEnabled(!contentViewer.getSelection().isEmpty());
    contentViewer.addSelectionChangedListener(this);
    putValue(SHORT_DESCRIPTION, "Sets this viewer's selection in the Outline view"); //$NON-NLS-1$
  }

  @Override
  public void selectionChanged(final SelectionChangedEvent event) {
    // Each selection event re-derives the enabled state, so an empty selection disables the
    // action.
    setEnabled(!event.getSelection().isEmpty());
  }

  @Override
  protected void swtActionPerformed(final ActionEvent event, final IWorkbench workbench) {
    final IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
    final IWorkbenchPage page = workbenchWindow.getActivePage();
    // This runs on the SWT thread through the base class; if the outline view is not open on the
    // active page, findView returns null and nothing is set.
    final ContentOutline contentOutline = (ContentOutline) page.findView("org.eclipse.ui.views.ContentOutline"); //$NON-NLS-1$
    if (contentOutline != null) {
      contentOutline.setSelection(contentViewer.getSelection());
    }
  }
}
