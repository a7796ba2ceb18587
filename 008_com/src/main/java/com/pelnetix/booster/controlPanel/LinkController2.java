/*
 * Connects the link control panel's buttons to operations on the selected link's channel or on the
 * whole booster, and shows failures in error dialogs. Each long operation first sets the shared
 * progress model's message and maximum on the calling thread. It then runs the device call on a
 * SwingWorker that schedules and completes that model. A config observer on the link advances the
 * progress value by one per notification. Button enabling follows the state passed to
 * setConnected, and the link itself comes from the ComboBoxController base through getLink.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import app.window.progress.ProgressModel;
import com.pelnetix.booster.device.ControlBoard;
import com.pelnetix.booster.device.Device;
import com.pelnetix.booster.device.Report;

public final class LinkController2 extends ComboBoxController {

	private LinkControlPanel controlPanel;
	/**
	 * Shared by every operation and read directly by LinkToggleWorker, which is why it is
	 * package-visible. Each operation overwrites its message and maximum before starting a worker.
	 */
	ProgressModel progressTracker = new ProgressModel();

	public LinkController2(BoosterController booster, LinkControlPanel panel) {
		super(booster, panel.getLinkCombo());
		controlPanel = panel;
		controlPanel.getClearErrorsButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				clearErrors();
			}
		});
		controlPanel.getEnableLinkButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				setAllFiltersEnabled (true);
			}
		});
		controlPanel.getDisableLinkButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				setAllFiltersEnabled (false);
			}
		});
		controlPanel.getEnableAllButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				applyAllFilters (true);
			}
		});
		controlPanel.getDisableAllButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				applyAllFilters (false);
			}
		});
		controlPanel.getFactoryResetButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				factoryReset();
			}
		});
		controlPanel.getSubmitButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				saveSettings();
			}
		});
		controlPanel.getReloadButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				readSettings();
			}
		});
		// Registered on the link returned by getLink while the controller is being built. Each
		// config notification adds one to the progress value, which rises toward the maximum set
		// before each operation.
		getLink().addConfigObserver(new Observer() {
			@Override
			public final void update (Observable ob, Object obj) {
				progressTracker.setValue(progressTracker.getValue() + 1);
			}
		});
	}
	
	
	@Override
	protected final void setConnected(boolean isConnected) {
		// Concatenating a boolean gives "Control: true" or "Control: false".
		controlPanel.getControlEnabledLabel().setText("Control: " + isConnected);
		controlPanel.getClearErrorsButton().setEnabled(isConnected);
		controlPanel.getEnableLinkButton().setEnabled(isConnected);
		controlPanel.getDisableLinkButton().setEnabled(isConnected);
		controlPanel.getEnableAllButton().setEnabled(isConnected);
		controlPanel.getDisableAllButton().setEnabled(isConnected);
		controlPanel.getFactoryResetButton().setEnabled(isConnected);
		// Reload is left alone here, so it stays usable while disconnected.
		controlPanel.getSubmitButton().setEnabled(isConnected);
	}
	@Override
	protected final void handleError(Exception e) {
		// A NoFilterException gets a fixed message. Any other exception shows its toString, which
		// begins with its class name.
		if(e instanceof BoosterController.NoFilterException) {
			this.showMessage("FPGA Error", "There are no filters programmed on this Link");
		} else {
			this.showMessage("Error", e.toString());
		}
	}
	
	public final void clearErrors() {
		try {
			// Runs on the calling thread with no worker and no progress tracking, and a failure
			// shows only the exception message.
			getLink().getChannel().getBoard().getConnection().clearErrors();
		} catch (Exception e) {
			this.showMessage("An error occurred while attempting to clear errors.", e.getMessage());
		}
	}

	/**
	 * Enables or disables all filters of the current link.
	 * When enabling, the link settings are validated first.
	 */
	private void setAllFiltersEnabled (final boolean isEnabled) {
		Report errors = getLink().getChannel().getErrors();
		// Only enabling is blocked by validation errors. Disabling goes ahead even when the
		// channel reports errors.
		if (isEnabled && !errors.isEmpty()) {
			showMessage("Invalid Link or Filter Settings", errors);
			return;
		}
		progressTracker.setMessage("Updating all filters for link.");
		// The maximum is one step per filter of the current channel.
		progressTracker.setMaximum(getLink().getChannel().getFilters().length);
		
		new LinkToggleWorker(this, isEnabled).execute();
	}
	
	/**
	 * Enables or disables all filters on all links of the booster.
	 * When enabling, every link is validated first.
	 */
	public final void applyAllFilters (final boolean isEnabled) {
		ControlBoard board = getLink().getBooster();

		Report errors = new Report();
		// Each board with errors adds its name and its report to the combined report. For example,
		// a board printing as "B1" with report "x" adds "B1:\nx", and boards without errors add
		// nothing.
		for (Device entity : board.getBoards()) {
			Report entityErrors = entity.getErrors();
			if (!entityErrors.isEmpty())
				errors.append(String.format("%1$s:\n%2$s", entity.toString(), entityErrors.toString()));
		}
		if (isEnabled && !errors.isEmpty()) {
			showMessage("Invalid Link or Filter Settings", errors);
			return;
		}
		progressTracker.setMessage("Updating all filters on all links");
		// The maximum is the filter count across every board, as returned by countFilters.
		progressTracker.setMaximum(getLink().getBooster().countFilters());
		
		new SwingWorker<Object, Object>() {
			@Override
			protected Object doInBackground() throws Exception {
				// Each worker follows the same order: schedule the tracker, run the device call,
				// then complete; if the call throws, the tracker is completed before the error is
				// shown, so the progress dialog cannot cover the message.
				ProgressModel.schedule(progressTracker);
				try {
					getLink().getBooster().setBoardsActive(isEnabled);
					progressTracker.complete();
				}
				catch (Exception ex) {
					progressTracker.complete();
					StringWriter writer = new StringWriter();
					ex.printStackTrace (new PrintWriter (writer));
					showMessage("Error Updating All Links", ex.getMessage() + writer.toString());
				}
				return null;
			}
		}.execute();
	}

	public final void factoryReset() {
		// Get confirmation.
		int action = JOptionPane.showConfirmDialog(controlPanel,
			"All filter configuration for this link will be lost if you select OK.", "Factory Reset", JOptionPane.OK_CANCEL_OPTION);
		// OK_OPTION is 0. Cancel, or closing the dialog, returns another value and abandons the
		// reset before any progress state is touched.
		if (action != 0) {
			return;
		}

		progressTracker.setMessage("Resetting factory defaults for all filters in link.");
		progressTracker.setMaximum(getLink().getChannel().getFilters().length);
		
		new SwingWorker<Object, Object>() {
			@Override
			protected Object doInBackground() throws Exception {
				ProgressModel.schedule(progressTracker);
				try {
					getLink().getChannel().resetFilters();
					progressTracker.complete();
				}
				catch (Exception ex) {
					progressTracker.complete();
					StringWriter writer = new StringWriter();
					ex.printStackTrace (new PrintWriter (writer));
					showMessage("Error Resetting Link Filters", ex.getMessage() + writer.toString());
				}
				return null;
			}
		}.execute();
	}


	/**
	 * JOptionPane displays a non-component message by its toString, so a Report can be passed
	 * directly. The dialog is parented to the control panel.
	 */
	protected final void showMessage (String title, Object message) {
		JOptionPane.showMessageDialog (controlPanel, message, title, JOptionPane.ERROR_MESSAGE);
	}

	public final void saveSettings() {
		progressTracker.setMessage("Saving configuration changes.");
		progressTracker.setMaximum(getLink().getChannel().getFilters().length);
		
		new SwingWorker<Object, Object>() {
			@Override
			protected Object doInBackground() throws Exception {
				ProgressModel.schedule(progressTracker);
				try {
					// complete is called once after the try/catch, whether or not writeSettings
					// throws.
					getLink().getChannel().writeSettings();
				}
				catch (Exception ex) {
					StringWriter writer = new StringWriter();
					ex.printStackTrace (new PrintWriter (writer));
					// The message is the exception message followed by the full stack trace, and a
					// null message appears as "null".
					showMessage("Error Submitting Link Settings", ex.getMessage() + writer.toString());
				}
				progressTracker.complete();
				return null;
			}
		}.execute();
	}

	public final void readSettings () {
		progressTracker.setMessage("Reading link configuration");
		progressTracker.setMaximum(getLink().getChannel().getFilters().length);
		
		new SwingWorker<Object, Object>() {
			@Override
			protected Object doInBackground() throws Exception {
				ProgressModel.schedule(progressTracker);
				try {
					// Reload is never disabled by setConnected, so this read can also start while
					// disconnected.
					getLink().getChannel().readSettings();
					progressTracker.complete();
				}
				catch (Exception ex) {
					progressTracker.complete();
					StringWriter writer = new StringWriter();
					ex.printStackTrace (new PrintWriter (writer));
					showMessage("Error Reading Link Settings", ex.getMessage() + writer.toString());
				}
				return null;
			}
		}.execute();
	}

}
