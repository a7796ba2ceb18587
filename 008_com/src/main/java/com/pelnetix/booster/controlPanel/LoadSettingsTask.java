/*
 * Runnable queued by ControlPanel2.scheduleSettingsUpdate that copies the current channel into the
 * controls on the event thread; it does nothing when there is no channel. It selects the On or Off
 * button and switches between the manual and automatic layouts. It fills the gain, attenuation,
 * reference level and output power fields. It then calls refreshSelections for the combos and the
 * spinner.
 */
package com.pelnetix.booster.controlPanel;

import javax.swing.AbstractButton;

import com.pelnetix.booster.device.Channel2;
import com.pelnetix.booster.ui.ExclusiveButtonGroup;

final class LoadSettingsTask implements Runnable {
	
	private ControlPanel2 owner;
	
	LoadSettingsTask(ControlPanel2 controlPanel) {
		this.owner = controlPanel;
	}
	@Override
	public final void run() {
		Channel2 channel;
		if ((channel = owner.settings.getChannel()) != null) {
			ExclusiveButtonGroup group = owner.groupBinding;
			String buttonName = channel.isOn() ? "On" : "Off";
			AbstractButton match = group.findButton(buttonName);
			if (match != null) {
				// The button is selected only while the group is suppressed, and suppression is
				// lifted right after.
				group.setSuppressed(true);
				match.setSelected(true);
				group.setSuppressed(false);
			}
			boolean isManual = channel.isManual();
			owner.panel.setAgcReferenceLevelVisible(!isManual);
			owner.panel.getInputAttenuationField().setEditable(isManual);
			// This covers automatic mode; in manual mode the lines below then show the channel's
			// stored input attenuation instead.
			owner.syncBindingValue();
			if (isManual) {
					owner.powerBinding.setValue(channel.getInputAttenuation());
			}
			if (!isManual) {
					owner.offsetBinding.setValue(channel.getAgcReferenceLevel());
			}
			owner.panel.setAgcComboVisible(!isManual);
			owner.panel.setAgcHoldVisible(!isManual);
			owner.panel.setAgcDecayVisible(!isManual);
			owner.maxBinding.setValue(channel.getMaxGain());
			try {
				owner.filterBinding.setValue(channel.getMaxOutputPower());
			}
			catch (Exception ex) {
				owner.filterBinding.getTextField().setText("");
				owner.filterBinding.getTextField().setToolTipText(String.format("Exception: %1s", ex.getMessage()));
			}
			owner.refreshSelections(channel);
		}
	}
}
