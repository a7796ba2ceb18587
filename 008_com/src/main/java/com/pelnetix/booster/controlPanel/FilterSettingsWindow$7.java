package com.pelnetix.booster.controlPanel;

/**
 * This nested class passes the current state of the window's source to the window.
 */
final class FilterSettingsWindow$7 implements Runnable {
	
	/**
	 * The window to update.
	 */
	private FilterSettingsWindow window;
	
	/**
	 * Creates a new object.
	 * @param w The window to update.
	 */
	FilterSettingsWindow$7(FilterSettingsWindow w) {
		window = w;
	}
	
	/**
	 * This method updates the window with the current state.
	 */
	@Override
	public final void run() {
		// The state is read when run executes, not when this object is created, so a delayed run
		// sees the latest state.
		window.updateState(window.source.getState());
	}
	
}
