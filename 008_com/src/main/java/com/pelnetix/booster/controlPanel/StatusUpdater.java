/*
 * Keeps the status panel in step with the controller: three observers, for filter state, filter
 * signal and filter changes, each ask model.isFilterSelected about the notification argument and,
 * when true, queue a RefreshTask on the Swing event thread.
 */
package com.pelnetix.booster.controlPanel;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

public final class StatusUpdater {

	/**
	 * Package-visible so RefreshTask can read them.
	 */
	StatusPanel statusPanel;

	BoosterController model;

	public StatusUpdater(BoosterController model, StatusPanel statusPanel) {
		this.model = model;
		this.statusPanel = statusPanel;
		model.addFilterStateObserver(new Observer() {
			public void update(Observable o, Object arg) {
				if (model.isFilterSelected(arg)) {
					SwingUtilities.invokeLater(new RefreshTask(
							StatusUpdater.this));
				}
			}
		});
		model.addFilterSignalObserver(new Observer() {
			public void update(Observable o, Object arg) {
				if (model.isFilterSelected(arg)) {
					SwingUtilities.invokeLater(new RefreshTask(
							StatusUpdater.this));
				}
			}

		});
		model.addFilterObserver(new Observer() {
			public void update(Observable o, Object arg) {
				if (model.isFilterSelected(arg)) {
					SwingUtilities.invokeLater(new RefreshTask(
							StatusUpdater.this));
				}
			}
		});
	}
}
