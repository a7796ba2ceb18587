/*
 * Runnable queued by ControlPanel2.scheduleEnableUpdate. It enables the on/off buttons, combos and
 * hold spinner, and makes the reference, gain and output power fields editable, only while the
 * booster is connected.
 */
package com.pelnetix.booster.controlPanel;

final class EnableControlsTask implements Runnable {

	private ControlPanel2 owner;
	
	EnableControlsTask(ControlPanel2 owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		boolean enable = owner.settings.getBooster().isConnected();
		owner.panel.getOnButton().setEnabled(enable);
		owner.panel.getOffButton().setEnabled(enable);
		owner.panel.getAgcReferenceLevelField().setEditable(enable);
		owner.panel.getMaxGainField().setEditable(enable);
		owner.panel.getMaxOutputPowerField().setEditable(enable);
		owner.panel.getAgcCombo().setEnabled(enable);
		owner.panel.getAgcHoldSpinner().setEnabled(enable);
		owner.panel.getAgcDecayCombo().setEnabled(enable);
	}
}
