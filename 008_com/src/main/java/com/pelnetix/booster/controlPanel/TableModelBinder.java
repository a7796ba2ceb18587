/*
 * Creates the channel table model on the panel's table and keeps it current from controller
 * notifications. A channel notification carrying a Channel2 replaces the displayed device, a
 * channel signal notification repaints only row 0, and filter state or signal notifications
 * carrying a BoosterDevice repaint the row at that device's index.
 */
package com.pelnetix.booster.controlPanel;

import java.util.Observable;
import java.util.Observer;

import com.pelnetix.booster.device.BoosterDevice;
import com.pelnetix.booster.device.Channel2;

public final class TableModelBinder {

	private Observer channelObserver;

	private ChannelTableModel tableModel;

	public TableModelBinder(BoosterController controller, TablePanel panel) {
		tableModel = new ChannelTableModel(panel.getTable());
		controller.addChannelObserver(new Observer() {
			public final void update(Observable o, Object arg) {
				if (arg instanceof Channel2) {
					Channel2 channel = (Channel2) arg;
					tableModel.setData(channel);
				}
			}
		});
		controller.addChannelSignalObserver(new Observer() {
			public final void update(Observable o, Object arg) {
				if (arg instanceof Channel2) {
					tableModel.fireTableRowsUpdated(0, 0);
				}
			}
		});

		// One observer instance is shared by both filter registrations below.
		channelObserver = new Observer() {
			public final void update(Observable o, Object arg) {
				if (arg instanceof BoosterDevice) {
					BoosterDevice channel = (BoosterDevice) (arg);
					tableModel
							.fireTableRowsUpdated(channel.getIndex(), channel.getIndex());
				}
			}
		};
		controller.addFilterStateObserver(channelObserver);
		controller.addFilterSignalObserver(channelObserver);
	}
}
