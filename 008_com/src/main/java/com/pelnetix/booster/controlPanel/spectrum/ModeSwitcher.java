package com.pelnetix.booster.controlPanel.spectrum;

import javax.swing.SwingUtilities;

/**
 * Shows on the spectrum panel what the model is doing: the wait label while a spectrum is read, the
 * Update button only when not reading continuously, and the last message.
 */
public final class ModeSwitcher {

	private final SpectrumPanel panel;

	public ModeSwitcher(SpectrumPanel panel) {
		this.panel = panel;
	}

	public final void switchMode(final boolean reading, final boolean continuous, final String message) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public final void run() {
				panel.getWaitLabel().setVisible(reading);
				panel.getUpdateButton().setEnabled(!continuous && !reading);
				panel.getMessageLabel().setText(message == null ? "" : message);
			}
		});
	}
}
