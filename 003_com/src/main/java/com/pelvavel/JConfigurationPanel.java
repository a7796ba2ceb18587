/*
 * Builds the configuration tab. A top-right bar with restart and shutdown buttons sits above a
 * tabbed pane holding the license management and pay-per-use panels. Both buttons route through
 * LicenseServerControl's confirmation dialog, each with a new command object. A scheduler update
 * or a direct Refresh call refreshes both child panels.
 */
package com.pelvavel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Configuration tab: license files and key activation, pay-per-use settings, and restart or
 * shutdown of the license server.
 */
public class JConfigurationPanel extends JPanel implements LicserverGUITab {

	/**
	 * Kept as fields so Refresh can reach both panels after they are placed in the tabs.
	 */
	private final JLicenseManagement jLicenseManagement = new JLicenseManagement();

	private final JPayPerUse jPayPerUse = new JPayPerUse();

	public JConfigurationPanel() {
		super(new BorderLayout());

		JButton jRestartButton = new JButton(ApplicationResourcesBundle.getText("button.restartServer"));
		jRestartButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// A new command object is made for each click and handed to the confirmation
				// dialog, which decides whether it runs.
				LicenseServerControl.showConfirmationDialog(new RestartServer());
			}
		});
		JButton jShutdownButton = new JButton(ApplicationResourcesBundle.getText("button.shutdownServer"));
		jShutdownButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				LicenseServerControl.showConfirmationDialog(new ShutdownServer());
			}
		});
		JPanel jServerControlPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jServerControlPanel.add(new JLabel(ApplicationResourcesBundle.getText("tab.config.serverControl")));
		jServerControlPanel.add(jRestartButton);
		jServerControlPanel.add(jShutdownButton);

		JTabbedPane jConfigTabbedPane = new JTabbedPane();
		jConfigTabbedPane.addTab(ApplicationResourcesBundle.getText("tab.config.licenseFiles"), jLicenseManagement);
		jConfigTabbedPane.addTab(ApplicationResourcesBundle.getText("tab.config.payPerUse"), jPayPerUse);

		add(jServerControlPanel, BorderLayout.NORTH);
		add(jConfigTabbedPane, BorderLayout.CENTER);
	}

	@Override
	public void update(Observable o, Object arg) {
		// Only UpdateScheduler notifications trigger a refresh; updates from any other Observable
		// are ignored.
		if (o instanceof UpdateScheduler) {
			Refresh();
		}
	}

	@Override
	public void Refresh() {
		// License files refresh first, then pay-per-use; each child handles its own loading.
		jLicenseManagement.Refresh();
		jPayPerUse.Refresh();
	}
}
