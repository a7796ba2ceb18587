package com.pelnetix.booster.controlPanel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * This anonymous class is a window listener of the filter settings window.
 */
final class FilterSettingsWindow$6 extends WindowAdapter {
	
	/**
	 * This method handles the window leaving the foreground with the default behaviour.
	 * @param e the window event
	 */
	@Override
	public final void windowDeactivated(WindowEvent e) {
		// Only deactivation is overridden; every other window event keeps WindowAdapter's empty
		// default.
		super.windowDeactivated(e);
	}
	
}
