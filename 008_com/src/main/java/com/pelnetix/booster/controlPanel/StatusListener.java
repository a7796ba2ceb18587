/*
 * Callback interface receiving StatusEvent notifications through handleEvent.
 */
package com.pelnetix.booster.controlPanel;

import java.util.EventListener;

public interface StatusListener extends EventListener {

	public abstract void handleEvent(StatusEvent event);

}
