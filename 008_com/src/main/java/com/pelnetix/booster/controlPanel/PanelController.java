/*
 * Connects a BoosterController to MainPanel2 by building a helper for the panel itself and for
 * each sub-panel; EnableListener reads the model field.
 */
package com.pelnetix.booster.controlPanel;

public final class PanelController {

	BoosterController model;

	public PanelController(BoosterController model, MainPanel2 mainPanel) {
		this.model = model;

		new EnableListener(this, mainPanel);

		new FilterPanelController(model, mainPanel.getChannelList());
		new FilterSettingsWindow(model, mainPanel.getGraphView());
		new StatusUpdater(model, mainPanel.getStatusPanel());
	}
}
