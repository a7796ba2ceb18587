/*
 * Keeps a frequency info panel in step with the session's channel. On every channel notification
 * it queues a refresh onto the Swing event thread, and that refresh reads the channel only when it
 * runs.
 */
package com.pelnetix.booster.controlPanel;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

public final class PanelUpdater {

	/**
	 * Package-visible so that PanelRefreshTask can read both fields.
	 */
	BoosterController session;
	FrequencyInfoPanel panel;

	public PanelUpdater(BoosterController session, FrequencyInfoPanel panel) {
		this.session = session;
		this.panel = panel;
		
		session.addChannelObserver(new Observer(){
			@Override
			public final void update(Observable o, Object arg) {
				SwingUtilities.invokeLater (new PanelRefreshTask(PanelUpdater.this));
			}
		});
	}
}
