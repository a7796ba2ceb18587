package com.pelvavel;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Keeps the license server's last known state and shows it in a label of the bottom banner. When
 * no request runs any more it hides the glass pane.
 */
public class ServerStateMonitor {

	private static final ServerStateMonitor instance = new ServerStateMonitor();

	private final JLabel stateLabel = new JLabel();

	public static ServerStateMonitor getInstance() {
		return instance;
	}

	private ServerStateMonitor() {
	}

	public JLabel getStateLabel() {
		return stateLabel;
	}

	/**
	 * @param up   the last request got a reply
	 * @param busy requests are still running
	 */
	public void setState(final boolean up, final boolean busy) {
		if (!busy)
			JGlassPane.getInstance().show(null, false);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				String state = !up ? "server.state.down" : busy ? "server.state.busy" : "server.state.up";
				stateLabel.setText(ApplicationResourcesBundle.getText(state, BrowserWindow.getServerAddress()));
				stateLabel.setForeground(up ? new Color(0, 128, 0) : Color.RED);
			}
		});
	}
}
