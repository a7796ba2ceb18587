/*
 * Background task that enables or disables every filter of the controller's current link channel.
 * It drives the controller's shared progress model and reports failures through the controller's
 * error dialog.
 */
package com.pelnetix.booster.controlPanel;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.SwingWorker;

import app.window.progress.ProgressModel;

final class LinkToggleWorker extends SwingWorker<Object,Object> {

	/**
	 * Captured at construction. The channel itself is looked up only when the task runs.
	 */
	private boolean enable;
	private LinkController2 owner;
	
	LinkToggleWorker (LinkController2 owner, boolean enable) {
		super();
		this.owner = owner;
		this.enable = enable;
	}
	
	@Override
	protected final Object doInBackground() throws Exception {
		ProgressModel.schedule(owner.progressTracker);
		try {
			owner.getLink().getChannel().setFiltersEnabled(enable);
			owner.progressTracker.complete();
		}
		catch (Exception ex) {
			// Completed before the error is shown, so the progress dialog cannot cover the message.
			owner.progressTracker.complete();
			StringWriter writer = new StringWriter();
			ex.printStackTrace (new PrintWriter (writer));
			owner.showMessage("Error Updating Link Filters", ex.getMessage() + writer.toString());
		}
		return null;
	}
}
