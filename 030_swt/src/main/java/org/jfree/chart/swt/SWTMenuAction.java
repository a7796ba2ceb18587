/*
 * Base for Swing actions whose work must run on the SWT UI thread. The Swing callback hands the
 * event and the workbench to swtActionPerformed through the workbench display's asyncExec.
 */
package org.jfree.chart.swt;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public abstract class SWTMenuAction extends AbstractAction {

  private static final long serialVersionUID = -4994579505512647976L;

  public SWTMenuAction() {
    super();
  }

  public SWTMenuAction(final String name) {
    super(name);
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    final ActionEvent event = e;
    final IWorkbench workbench = PlatformUI.getWorkbench();
    // asyncExec returns at once, so the Swing thread does not wait for the SWT thread.
    workbench.getDisplay().asyncExec(new Runnable() {
      @Override
      public void run() {
        swtActionPerformed(event, workbench);
      }
    });
  }

  protected abstract void swtActionPerformed(ActionEvent e, IWorkbench workbench);
}
