/*
 * Copies the session's current channel properties into the frequency info panel's fields and PA
 * indicator. PanelUpdater queues it onto the Swing event thread.
 */
package com.pelnetix.booster.controlPanel;

import com.pelnetix.booster.device.Device;

final class PanelRefreshTask implements Runnable {

	private PanelUpdater owner;
	
	PanelRefreshTask (PanelUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Device channel = owner.session.getChannel();

		// Appends "link" with no space, so the description is joined directly to it.
		owner.panel.getDownlinkField().setText(channel.getDescription() + "link");
		owner.panel.getBandField().setText(channel.getName());
		owner.panel.getMicroprocessorField().setText(channel.getUnit());
		owner.panel.getFpgaField().setText(channel.getLabel());
		owner.panel.getFilterCountField().setText(String.valueOf(channel.getChannels().length));
		owner.panel.setPaPresent(channel.isPresent());
	}
}
