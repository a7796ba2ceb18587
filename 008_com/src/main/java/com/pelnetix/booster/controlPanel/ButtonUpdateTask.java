package com.pelnetix.booster.controlPanel;

/**
 * Runnable which updates the {@link FilterPanel} buttons. This should be executed on the SwingUtilities
 * event-dispatch thread.
 * 
 */
final class ButtonUpdateTask implements Runnable {
	private FilterPanelController owner;

	ButtonUpdateTask(FilterPanelController controller) {
		owner = controller;
	}

	/**
	 * Reads state when run, so every queued update shows the latest state.
	 */
	@Override
	public final void run() { owner.updateButtons(); }
}
