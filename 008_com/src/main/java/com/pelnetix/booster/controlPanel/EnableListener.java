/*
 * Turns filter polling on in the controller while the given panel's tab is active and off when it
 * is deactivated, through TabActivationListener callbacks.
 */
package com.pelnetix.booster.controlPanel;

import javax.swing.JPanel;

import com.pelnetix.booster.ui.TabActivationListener;

final class EnableListener extends TabActivationListener {

	private PanelController owner;

	EnableListener(PanelController owner, JPanel panel) {
		super(panel);
		this.owner = owner;
	}

	@Override
	public final void onActivate() {
		owner.model.setFilterPollEnabled(true);
	}

	@Override
	public final void onDeactivate() {
		owner.model.setFilterPollEnabled(false);
	}

}
