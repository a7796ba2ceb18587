package com.pelnetix.booster.controlPanel;

/**
 * Runnable which selects the link's current filter in the filter selector.
 * 
 */
final class ModelRefreshTask implements Runnable {
	private FilterPanelController owner;

	ModelRefreshTask(FilterPanelController controller) {
		owner = controller;
	}

	/**
	 * Reads the filter when it runs, not when queued, so it selects the latest filter.
	 */
	@Override
	public final void run() { owner.filterBinder.setSelectedItem(owner.link.getStatus()); }
}
