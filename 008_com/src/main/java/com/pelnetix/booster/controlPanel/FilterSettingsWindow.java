/*
 * Keeps a filter form in step with the booster filter the controller has selected. It shows that
 * filter's values in the form and writes each edit back to it. The controller's observers fire on
 * the notifying thread. The filter observer copies the selected filter into source at once, then
 * queues load on the Swing event thread; the config, state and signal observers only queue a
 * reload or a state refresh. Every edit path ends in updateState, which shows the filter's
 * validation report as tool tips and syncs the enabled box.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.pelnetix.booster.device.AbstractBoosterFilter;
import com.pelnetix.booster.device.BoosterDevice;
import com.pelnetix.booster.device.Profile;
import com.pelnetix.booster.device.Report;
import com.pelnetix.measure.Gain;
import com.pelnetix.measure.Power;
import com.pelnetix.measure.ScaledValue;
import com.pelnetix.measure.TimeSpan;

/**
 * Controller of the filter form: shows the selected filter's settings and hands edits of the form
 * back to the filter. The filter's state is shown in the form's tool tips.
 */
public final class FilterSettingsWindow {

	private final BoosterController controller;
	private final FilterPanel2 form;
	/** The filter shown; read by the state update. */
	BoosterDevice source;
	/**
	 * Set only while load fills the form. JComboBox.setSelectedItem fires action events, so
	 * without this flag loading a filter would send its own values straight back through store.
	 */
	private boolean loading = false;

	public FilterSettingsWindow(BoosterController controller, FilterPanel2 form) {
		this.controller = controller;
		this.form = form;

		// The three selectors list every constant of their enums, so store only has to check the
		// type of the selected item.
		form.getFilterTypeSelector().setModel(new javax.swing.DefaultComboBoxModel(AbstractBoosterFilter.Preset.values()));
		form.getOlcPresetSelector().setModel(new javax.swing.DefaultComboBoxModel(Profile.values()));
		form.getBandSelector().setModel(new javax.swing.DefaultComboBoxModel(AbstractBoosterFilter.Bandwidth.values()));

		controller.addFilterObserver(new Observer() {
			@Override
			public final void update(Observable o, Object arg) {
				// The filter is read here, on the notifying thread, so both the edit listener and
				// load see the newly selected filter.
				source = controller.getStatus();
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public final void run() {
						load();
					}
				});
			}
		});
		Observer stateObserver = new Observer() {
			@Override
			public final void update(Observable o, Object arg) {
				// State and signal changes of other filters are ignored, and so are changes made
				// before any filter has been shown.
				if (source != null && controller.isFilterSelected(arg))
					SwingUtilities.invokeLater(new StateUpdate(FilterSettingsWindow.this));
			}
		};
		controller.addFilterStateObserver(stateObserver);
		controller.addFilterSignalObserver(stateObserver);
		// a filter read from or written to the device is shown again
		controller.addConfigObserver(new Observer() {
			@Override
			public final void update(Observable o, Object arg) {
				if (source != null)
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public final void run() {
							load();
						}
					});
			}
		});

		// the window listener goes on the window once the form is in one
		form.addHierarchyListener(new HierarchyListener() {
			// The last window a listener was added to, so repeated hierarchy events on the same
			// window add no second listener.
			private Window window;

			@Override
			public final void hierarchyChanged(HierarchyEvent e) {
				Window w = SwingUtilities.getWindowAncestor(FilterSettingsWindow.this.form);
				if (w != null && w != window) {
					window = w;
					w.addWindowListener(new DeactivationListener());
				}
			}
		});

		ActionListener edit = new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				// Edits made while nothing is selected, or echoed from load, are dropped.
				if (!loading && source != null)
					store(e.getSource());
			}
		};
		form.getNameField().addActionListener(edit);
		form.getCenterFrequencyField().addActionListener(edit);
		form.getDesiredOutputPowerField().addActionListener(edit);
		form.getCarrierSquelchLevelField().addActionListener(edit);
		form.getOlcPresetSelector().addActionListener(edit);
		form.getOlcHoldField().addActionListener(edit);
		form.getOlcDecayField().addActionListener(edit);
		form.getFilterTypeSelector().addActionListener(edit);
		form.getBandSelector().addActionListener(edit);
		form.getEnabledCheckBox().addActionListener(edit);
	}

	/**
	 * Hands one edited field to the filter.
	 */
	final void store(Object field) {
		// The field is matched by identity, and only the matched setting is written. Selectors
		// whose item is not of the expected enum type write nothing, but they still clear the
		// cached coefficients.
		BoosterDevice f = source;
		try {
			if (field == form.getNameField()) {
				f.setDescription(form.getNameField().getText());
			} else if (field == form.getCenterFrequencyField()) {
				f.setCenterFrequency(TimeSpan.fromMilliseconds(parse(form.getCenterFrequencyField())));
			} else if (field == form.getDesiredOutputPowerField()) {
				f.setOutputPower(Power.fromDbm(parse(form.getDesiredOutputPowerField())));
			} else if (field == form.getCarrierSquelchLevelField()) {
				f.setPowerLimit(Power.fromDbm(parse(form.getCarrierSquelchLevelField())));
			} else if (field == form.getOlcPresetSelector()) {
				Object p = form.getOlcPresetSelector().getSelectedItem();
				if (p instanceof Profile)
					f.setFilterMode((Profile) p);
			} else if (field == form.getOlcHoldField()) {
				f.setLowerEdge(ScaledValue.fromKiloUnits(parse(form.getOlcHoldField())));
			} else if (field == form.getOlcDecayField()) {
				f.setUpperEdge(ScaledValue.fromKiloUnits(parse(form.getOlcDecayField())));
			} else if (field == form.getFilterTypeSelector()) {
				Object p = form.getFilterTypeSelector().getSelectedItem();
				if (p instanceof AbstractBoosterFilter.Preset)
					f.setPreset((AbstractBoosterFilter.Preset) p);
			} else if (field == form.getBandSelector()) {
				Object b = form.getBandSelector().getSelectedItem();
				if (b instanceof AbstractBoosterFilter.Bandwidth)
					f.setBandwidth(((AbstractBoosterFilter.Bandwidth) b).getFrequency());
			} else if (field == form.getEnabledCheckBox()) {
				f.setEnabled(form.getEnabledCheckBox().isSelected());
			}
			// Any accepted edit clears the cached coefficients. A text that fails to parse throws
			// before this line, so the cache and the filter's other values stay as they were.
			f.setCachedCoefficients(null);
		} catch (NumberFormatException ex) {
			((JTextField) field).setToolTipText("Not a number: " + ex.getMessage());
		}
		// Runs on success and on a parse failure alike, so the form's report always reflects the
		// filter after the attempt.
		updateState(f.getState());
	}

	private static double parse(JTextField field) {
		// Surrounding spaces are trimmed first, so " 12.5 " parses as 12.5; an empty field throws
		// NumberFormatException, which store catches.
		return Double.parseDouble(field.getText().trim());
	}

	private static String format(double value) {
		return String.format("%1$.4f", value);
	}

	/**
	 * Shows the filter's settings in the form.
	 */
	final void load() {
		BoosterDevice f = source;
		// Set before the first setter and cleared in the finally block, so it is reset even on an
		// early return or an exception.
		loading = true;
		try {
			if (f == null) {
				// With no filter only the name is cleared. The return skips the state update, so
				// the other fields keep their last values.
				form.getNameField().setText("");
				return;
			}
			form.getNameField().setText(f.getLabel());
			form.getCenterFrequencyField().setText(f.getInput() == null ? "" : format(f.getInput().getMilliseconds()));
			form.getDesiredOutputPowerField().setText(f.getOutput() == null ? "" : String.format("%1$.1f", f.getOutput().getDbm()));
			form.getCarrierSquelchLevelField().setText(f.getPowerLimit() == null ? "" : String.format("%1$.1f", f.getPowerLimit().getDbm()));
			form.getOlcPresetSelector().setSelectedItem(f.getFilterMode());
			// The edges are shown as base units times 1000, so 0.0125 shows as "12.5"; store reads
			// the text back with ScaledValue.fromKiloUnits.
			form.getOlcHoldField().setText(f.getLowerEdge() == null ? "" : String.format("%1$.1f", f.getLowerEdge().getBaseUnits() * 1000));
			form.getOlcDecayField().setText(f.getUpperEdge() == null ? "" : String.format("%1$.1f", f.getUpperEdge().getBaseUnits() * 1000));
			form.getFilterTypeSelector().setSelectedItem(f.getPreset());
			try {
				// If the output port matches no Bandwidth, whether it returns nothing or throws,
				// the selector shows no selection and the form keeps loading.
				form.getBandSelector().setSelectedItem(f.getOutputPort() == null ? null : AbstractBoosterFilter.Bandwidth.fromFrequency(f.getOutputPort()));
			} catch (Exception ex) {
				form.getBandSelector().setSelectedItem(null);
			}
			form.getOccupiedBandwidthField().setText(f.getOutputPort() == null ? "" : String.format("%1$.2f", f.getOutputPort().getMicroseconds()));
			form.getAdjacentChannelOffsetField().setText(f.getSecondary() == null ? "" : String.format("%1$.2f", f.getSecondary().getMicroseconds()));
			Gain ripple = f.getPrimaryRange();
			form.getPassbandRippleField().setText(ripple == null ? "" : String.format("%1$.2f", ripple.getDb()));
			Gain rejection = f.getSecondaryRange();
			// Rejection is shown negated, so a gain of -40 dB reads "40.0".
			form.getAdjacentChannelRejectionField().setText(rejection == null ? "" : String.format("%1$.1f", -rejection.getDb()));
			form.getDelayField().setText(String.valueOf(f.getSampleCount()));
			form.getLinkTypeField().setText(f.getSystem().toString());
			form.getEnabledCheckBox().setSelected(f.isActive());
		} finally {
			loading = false;
		}
		updateState(f.getState());
	}

	/**
	 * Shows the filter's state: the validation messages, or nothing when it is valid.
	 */
	final void updateState(Report state) {
		String text = state == null || state.isEmpty() ? "" : state.toString();
		// An empty report removes the form's tool tip. Otherwise each newline becomes an HTML
		// break, so the report shows one message per line.
		form.setToolTipText(text.isEmpty() ? null : "<html>" + text.replace("\n", "<br>") + "</html>");
		// setSelected fires no action event, so syncing the box here does not call store.
		form.getEnabledCheckBox().setSelected(source != null && source.isActive());
		form.getEnabledCheckBox().setToolTipText(text.isEmpty() ? "Connect to output." : text);
	}

	/**
	 * This nested class is a window listener of the filter settings window.
	 */
	static final class DeactivationListener extends WindowAdapter {
		
		/**
		 * This method handles the window leaving the foreground with the default behaviour.
		 * @param e the window event
		 */
		@Override
		public final void windowDeactivated(WindowEvent e) {
			super.windowDeactivated(e);
		}
		
	}

	/**
	 * This nested class passes the current state of the window's source to the window.
	 */
	static final class StateUpdate implements Runnable {
		
		/**
		 * The window to update.
		 */
		private FilterSettingsWindow window;
		
		/**
		 * Creates a new object.
		 * @param w The window to update.
		 */
		StateUpdate(FilterSettingsWindow w) {
			window = w;
		}
		
		/**
		 * This method updates the window with the current state.
		 */
		@Override
		public final void run() {
			// Reads source when it runs on the event thread, not when it was queued, so it shows
			// the state of whichever filter is selected by then.
			window.updateState(window.source.getState());
		}
		
	}
}
