/*
 * Builds the license management panel. A description and refresh button sit on top, the server's
 * license files table in the middle, and a key activation row below. Activating trims the entered
 * key and sends it through LicenseManagementUtils on a SwingWorker thread. On the event thread, it
 * then shows a green success message or, in red, the status text left in the ActivationKey object.
 * Only a successful activation reloads the table. A scheduler update, the refresh button and
 * Refresh all reload the files table.
 */
package com.pelvavel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

/**
 * License management: the license files of the server and the activation of a license key.
 */
public class JLicenseManagement extends JPanel implements LicserverGUITab {

	private final JLicenseFilesTable jLicenseFilesTable = new JLicenseFilesTable();

	private final JTextField jActivationKeyTextField = new JTextField(30);

	/**
	 * Shows the outcome of the latest activation; it is cleared when a new attempt starts.
	 */
	private final JLabel jActivationStatusLabel = new JLabel();

	public JLicenseManagement() {
		super(new BorderLayout(5, 5));
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		JButton jRefreshButton = new JButton(ApplicationResourcesBundle.getText("button.refresh"));
		jRefreshButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The refresh button does exactly what a scheduler update does.
				Refresh();
			}
		});
		JPanel jTopPanel = new JPanel(new BorderLayout());
		jTopPanel.add(new JLabel(ApplicationResourcesBundle.getText("tab.licenseFilesTable.desc")), BorderLayout.CENTER);
		jTopPanel.add(jRefreshButton, BorderLayout.EAST);

		JButton jActivateButton = new JButton(ApplicationResourcesBundle.getText("button.activate"));
		jActivateButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				activate();
			}
		});
		JPanel jActivationKeyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jActivationKeyPanel.add(new JLabel(ApplicationResourcesBundle.getText("tab.licenseManagement.label.activationKey")));
		jActivationKeyPanel.add(jActivationKeyTextField);
		jActivationKeyPanel.add(jActivateButton);
		JPanel jActivationPanel = new JPanel(new BorderLayout());
		jActivationPanel.add(jActivationKeyPanel, BorderLayout.WEST);
		jActivationPanel.add(jActivationStatusLabel, BorderLayout.CENTER);

		add(jTopPanel, BorderLayout.NORTH);
		add(new JScrollPane(jLicenseFilesTable), BorderLayout.CENTER);
		add(jActivationPanel, BorderLayout.SOUTH);
	}

	/**
	 * Activates the entered key off the event thread and shows the outcome.
	 */
	private void activate() {
		final ActivationKey activationKey = new ActivationKey();
		// Surrounding spaces are removed before the key is sent.
		activationKey.activationKey = jActivationKeyTextField.getText().trim();
		jActivationStatusLabel.setText("");
		new SwingWorker<Boolean, Void>() {
			@Override
			protected Boolean doInBackground() {
				// This runs off the event thread, so the window stays responsive while the server
				// answers.
				return LicenseManagementUtils.activateKey(activationKey);
			}

			@Override
			protected void done() {
				// activated stays false when the worker failed or was interrupted, so those cases
				// show as a failed activation.
				boolean activated = false;
				try {
					activated = get();
				} catch (InterruptedException | ExecutionException ex) {
					Logger.getLogger(JLicenseManagement.class.getName()).log(Level.SEVERE, null, ex);
				}
				jActivationStatusLabel.setForeground(activated ? new Color(0, 128, 0) : Color.RED);
				// On failure, the label shows the activationStatus field of the same ActivationKey
				// object sent to activateKey.
				jActivationStatusLabel.setText(activated
						? ApplicationResourcesBundle.getText("tab.licenseManagement.activationMsg.activated")
						: activationKey.activationStatus);
				// Only a successful activation reloads the files table.
				if (activated)
					Refresh();
			}
		}.execute();
	}

	@Override
	public void update(Observable o, Object arg) {
		if (o instanceof UpdateScheduler) {
			Refresh();
		}
	}

	@Override
	public void Refresh() {
		jLicenseFilesTable.updateTable();
	}
}
