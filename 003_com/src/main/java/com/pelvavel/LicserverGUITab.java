package com.pelvavel;

import java.util.Observer;

/**
 * A tab of the main panel. The visible tab observes the UpdateScheduler and is refreshed when it
 * is shown and on every scheduled update.
 */
public interface LicserverGUITab extends Observer {

	/** Reloads the tab's data from the license server */
	void Refresh();
}
