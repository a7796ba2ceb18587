/*
 * Keeps a glass pane visible with a wait cursor from construction until the background task ends;
 * done() runs the customDone hook, then hides the pane even if the hook throws.
 */
package de.syvalio.post.gui;

import de.syvalio.post.gui.util.GuiUtil;

import java.awt.Component;

import javax.swing.SwingWorker;

abstract class GlassPaneWorker<WT> extends SwingWorker<WT, Void> {

	private final Component glassPane;

	protected GlassPaneWorker(final Component glassPane) {
		super();
		this.glassPane = glassPane;

		GuiUtil.setWaitCursor(glassPane);
		glassPane.setVisible(true);
	}

	@Override
	protected final void done() {
		try {
			customDone();
		} finally {
			GuiUtil.setDefaultCursor(glassPane);
			glassPane.setVisible(false);
		}
	}

	protected void customDone() {
	}
}
