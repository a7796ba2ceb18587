/*
 * Pushes the model's current status into the owner's status panel; StatusUpdater runs it through
 * invokeLater.
 */
package com.pelnetix.booster.controlPanel;

final class RefreshTask implements Runnable {

	private StatusUpdater owner;

	RefreshTask(StatusUpdater owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.statusPanel.setStatus(owner.model.getStatus());
	}

}
