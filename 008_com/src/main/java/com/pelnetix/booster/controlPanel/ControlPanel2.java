/*
 * Binds one booster channel's settings to the Swing controls of a SettingsPanel, in both
 * directions. Observers on the BoosterController queue EnableControlsTask and LoadSettingsTask on
 * the event thread. Those tasks push channel values into the bindings, combos and spinner. The
 * inner binding classes validate user edits and write them back to the controller's current
 * channel. Two flags gate the combo listeners, so items added or selected by code are not written
 * to the channel. The bindings are built at the end of configureListeners, and the queued tasks
 * that use them depend on that having happened.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import com.pelnetix.booster.device.Channel2;
import com.pelnetix.booster.device.ChannelStandard;
import com.pelnetix.booster.device.Device;
import com.pelnetix.booster.device.Latency;
import com.pelnetix.booster.device.Timing;
import com.pelnetix.booster.ui.EntryInputField;
import com.pelnetix.booster.ui.ExclusiveButtonGroup;
import com.pelnetix.booster.ui.FloatInputField;
import com.pelnetix.booster.ui.ValueInputField;
import com.pelnetix.measure.Gain;
import com.pelnetix.measure.Power;
import com.pelnetix.measure.PowerRatio;
import com.pelnetix.measure.ScaledValue;

public final class ControlPanel2 {

	// --------------------------------------------------------------------------
	// My Models
	// --------------------------------------------------------------------------
	BoosterController settings;
	/**
	 * EnableControlsTask and LoadSettingsTask read this directly, as they do settings and the
	 * binding fields below.
	 */
	SettingsPanel panel;
	GroupBinding groupBinding;
	/**
	 * Holds a PowerBinding on the input attenuation field; syncBindingValue and LoadSettingsTask
	 * set its value.
	 */
	FloatInputField powerBinding;
	OffsetBinding offsetBinding;
	MaxBinding maxBinding;
	FilterBinding filterBinding;
	// --------------------------------------------------------------------------
	private SpinnerBinding spinnerBinding;
	// --------------------------------------------------------------------------
	// While false, selections in the matching combo are not applied to the channel
	private boolean ignoreFilterEvents;
	/**
	 * The standard combo uses the same gating: its selections reach the channel only while this is
	 * true.
	 */
	private boolean ignoreDeviceEvents;
	// --------------------------------------------------------------------------

	// --------------------------------------------------------------------------
	// Listeners
	// --------------------------------------------------------------------------
	private void configureListeners() {
		final ControlPanel2 owner = this;
		// State and signal changes only refresh enablement; channel rejections and channel changes
		// reload every control value.
		settings.addStateObserver(new Observer() {
			@Override
			public final void update(Observable o, Object arg) {
				owner.scheduleEnableUpdate();
			}
		});
		settings.addSignalObserver(new Observer() {
			@Override
			public final void update(Observable o, Object arg) {
				owner.scheduleEnableUpdate();
			}
		});
		settings.addChannelRejectionObserver(new Observer() {
			@Override
			public final void update(Observable o, Object arg) {
				owner.scheduleSettingsUpdate();
			}
		});
		settings.addChannelObserver(new Observer() {
			@Override
			public final void update(Observable o, Object arg) {
				// The argument is cast to Channel2, so channel notifications must carry the new
				// channel object.
				final Channel2 channel = (Channel2) arg;
				// The range is applied on the event thread, queued ahead of the settings reload.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						owner.spinnerBinding.configureRange(channel);
					}
				});
				// invokeLater runs tasks in submission order, so this reload, which calls
				// setSpinnerValue, runs after the range above has been configured.
				owner.scheduleSettingsUpdate();
			}
		});
		// ignoreDeviceEvents becomes true at the end of populateDeviceCombo. ignoreFilterEvents
		// stays false until refreshSelections first runs, so decay selections are not applied
		// before the first reload.
		ignoreDeviceEvents = false;
		ignoreFilterEvents = false;
		populateDeviceCombo();		
		panel.getAgcCombo().addItemListener(new ItemListener() {
			@Override
			public final void itemStateChanged(ItemEvent e) {
				if (ignoreDeviceEvents) {
					// 1 is ItemEvent.SELECTED, so the DESELECTED event for the previous item is
					// ignored.
					if (e.getStateChange() == 1) {
						if (e.getItem() instanceof ChannelStandard) {
							settings.getChannel().setStandard((ChannelStandard)e.getItem());
							// Rebuilds the decay list, and the custom-only enablement, for the
							// newly chosen standard.
							refreshSelections(settings.getChannel());
						}
					}
				}
			}
		});
		panel.getAgcDecayCombo().addItemListener(new ItemListener() {
			@Override
			public final void itemStateChanged(ItemEvent e) {
				if (ignoreFilterEvents) {
					if (e.getStateChange() == 1) {
						if (e.getItem() instanceof Latency) {
							settings.getChannel().setLatency((Latency)e.getItem());
						}
					}
				}
			}
		});
		// The bindings are created last, after the standard combo is filled; each one attaches to
		// one panel control.
		groupBinding = new GroupBinding(panel.getButtonGroup());
		offsetBinding = new OffsetBinding(panel.getAgcReferenceLevelField());
		maxBinding = new MaxBinding(panel.getMaxGainField());
		filterBinding = new FilterBinding(panel.getMaxOutputPowerField());
		powerBinding = new PowerBinding(panel.getInputAttenuationField());
		spinnerBinding = new SpinnerBinding(panel.getAgcHoldSpinner());
	}
	// --------------------------------------------------------------------------
	
	// --------------------------------------------------------------------------
	// Lifecycle
	// --------------------------------------------------------------------------
	public ControlPanel2(BoosterController settings, SettingsPanel panel) {
		this.settings = settings;
		this.panel = panel;
		configureListeners();
		
	}
	
	// --------------------------------------------------------------------------

	// --------------------------------------------------------------------------
	// Task scheduling
	// --------------------------------------------------------------------------
	protected final void scheduleEnableUpdate() {
		// Always queued on the event thread, so the observers that call this never touch Swing
		// controls themselves.
		Runnable setEnables = new EnableControlsTask(this);
		SwingUtilities.invokeLater(setEnables);
	}
	protected final void scheduleSettingsUpdate() {
		Runnable loadSettings = new LoadSettingsTask(this);
		SwingUtilities.invokeLater(loadSettings);
	}
	// --------------------------------------------------------------------------
	
	// --------------------------------------------------------------------------
	
	// --------------------------------------------------------------------------
	// GUI actions
	// --------------------------------------------------------------------------
	
	final void syncBindingValue() {
		// In automatic mode, the attenuation field shows the channel's calculated value. In manual
		// mode it is left alone here.
		if (!settings.getChannel().isManual()) powerBinding.setValue(settings.getChannel().getCalculatedAttenuation());
	}
	final void refreshSelections(Channel2 channel) {
		// Cleared while the list is rebuilt, so the selection events fired by removeAllItems and
		// addItem are not written to the channel.
		ignoreFilterEvents = false;
		panel.getAgcDecayCombo().removeAllItems();
		// The items come from the controller's current channel, not the argument; LoadSettingsTask
		// passes that same channel.
		for (Latency c:settings.getChannel().getLatencies()) {
			panel.getAgcDecayCombo().addItem(c);
		}
		ignoreFilterEvents = true;
		ChannelStandard current = channel.getStandard();
		if (current != null) {
			// Hold and decay stay enabled only for a custom standard. This overrides whatever an
			// earlier EnableControlsTask set on these two controls.
			panel.getAgcHoldSpinner().setEnabled(current.isCustom());
			panel.getAgcDecayCombo().setEnabled(current.isCustom());
			ignoreDeviceEvents = false;
			// Matches by getId, not identity. If no entry matches, the current selection is left
			// unchanged.
			for (int i = 0; i < panel.getAgcCombo().getItemCount(); i++) {
				if (
					(panel.getAgcCombo().getItemAt(i) instanceof ChannelStandard) &&
					(((ChannelStandard)(panel.getAgcCombo().getItemAt(i))).getId() == current.getId())
				) {
					panel.getAgcCombo().setSelectedIndex(i);
					break;
				}
			}
			ignoreDeviceEvents = true;
		}
		// If the value differs, the model fires stateChanged, which writes the hold time back to
		// the channel.
		spinnerBinding.setSpinnerValue(channel.getHoldTime());
		Latency dec = channel.getLatency();
		ignoreFilterEvents = false;
		for (int i = 0; i < panel.getAgcDecayCombo().getItemCount(); i++) {
			if (panel.getAgcDecayCombo().getItemAt(i) instanceof Latency) {
				Latency cur = (Latency)(panel.getAgcDecayCombo().getItemAt(i));
				// An entry matches when its filter chain and its sample-rate base units both equal
				// the channel latency's, each compared with ==; the first match is selected.
				boolean isSame = (cur.getFilterChain() == dec.getFilterChain());
				if (isSame) isSame &= (cur.getSampleRate().getBaseUnits() == dec.getSampleRate().getBaseUnits());
				if (isSame) {
					panel.getAgcDecayCombo().setSelectedIndex(i);
					break;
				}
			}
		}
		ignoreFilterEvents = true;
	}
	private void populateDeviceCombo() {
		ignoreDeviceEvents = false;
		panel.getAgcCombo().removeAllItems();
		for (ChannelStandard d:ChannelStandard.values()) {
			panel.getAgcCombo().addItem(d);
		}
		ignoreDeviceEvents = true;
	}
	// --------------------------------------------------------------------------
	
	// --------------------------------------------------------------------------
	// Step Formatter
	// --------------------------------------------------------------------------
	public final class StepFormatter extends NumberFormatter {
		private static final long serialVersionUID = 6819111124840418600L;
		
		private double stepSize = 5.0;
		
		private double roundToStep(double value) {
			// Math.round rounds halves up, so 12.5 becomes 15.0 and -12.5 becomes -10.0.
			return (double)Math.round(value / stepSize) * stepSize;
		}
		
		@Override
		public final Object stringToValue(String text) throws ParseException {
			return roundToStep(((Number)super.stringToValue(text.trim())).doubleValue());
		}
		
		@Override
		public final String valueToString(Object value) throws ParseException {
			return super.valueToString(roundToStep(((Number)value).doubleValue()));
		}
	}
	// --------------------------------------------------------------------------
	
	// --------------------------------------------------------------------------
	// Custom Input Bindings
	// --------------------------------------------------------------------------
	final class SpinnerBinding implements ChangeListener {
		private JSpinner spinner;
		private ControlPanel2 owner;
		public SpinnerBinding(JSpinner spinner) {
			owner = ControlPanel2.this;
			this.spinner = spinner;
			((SpinnerNumberModel)spinner.getModel()).addChangeListener(SpinnerBinding.this);
			// The casts require a SpinnerNumberModel and a NumberEditor. Replacing the editor's
			// formatter makes typed text snap to multiples of 5.
			JFormattedTextField ftf = ((JSpinner.NumberEditor)spinner.getEditor()).getTextField();
			StepFormatter f = new StepFormatter();
			ftf.setFormatterFactory(new DefaultFormatterFactory(f));
		}
		public final void configureRange(Device d) {
			double min = Timing.primary.getKiloUnits();
			double inc = Timing.secondary.getKiloUnits();
			double max = 2235.0; // upper bound used when no device is given
			if (d != null) {
				// Casts to Channel2, so any non-null device passed here must be one.
				max = Timing.forLength(((Channel2)d).getHoldLimit()).getKiloUnits();
			}
			SpinnerNumberModel model = (SpinnerNumberModel)spinner.getModel();
			Number mostRecentValue = (Number)model.getValue();
			// With a device, the channel's own hold time is used; without one, the spinner keeps
			// its current value. Either way the value is still clamped below.
			double nextValue = (d != null)?((Channel2)d).getHoldTime().getKiloUnits():mostRecentValue.doubleValue();
			// The bounds are set before the value so the clamped value fits them. For example, a
			// hold time above max is stored as max, and setValue then fires stateChanged, which
			// writes the clamped value back to the channel.
			model.setMinimum(min);
			model.setMaximum(max);
			model.setStepSize(inc);
			if (nextValue < min) nextValue = min;
			else if (nextValue > max) nextValue = max;
			model.setValue(nextValue);
		}
		public final void setSpinnerValue(ScaledValue value) {
			((SpinnerNumberModel)spinner.getModel()).setValue(value.getKiloUnits());
		}
		@Override
		public final void stateChanged(ChangeEvent e) {
			Number number = (Number)spinner.getValue();
			double nd = number.doubleValue();
			// Values below 1.0 are never written, and nothing is written when there is no current
			// channel.
			if (nd < 1.0) return;
			ScaledValue nextValue = ScaledValue.fromKiloUnits(nd);
			Channel2 channel = owner.settings.getChannel();
			if (channel != null) channel.setHoldTime(nextValue);
		}
	}
	// --------------------------------------------------------------------------
	final class PowerBinding extends FloatInputField {
		
		private ControlPanel2 owner;
		
		public PowerBinding(JTextField textField) {
			super(textField);
			owner = ControlPanel2.this;
		}
		
		@Override
		protected final boolean isValid(JComponent editor) {
			JTextField textField = (JTextField)editor;
			PowerRatio value = parseValue(textField);
			PowerRatio min = owner.settings.getChannel().getMinInputAttenuation();
			owner.settings.getChannel();
			// The accepted range runs from the channel's minimum input attenuation up to a fixed
			// 25 dB, with both ends inclusive.
			PowerRatio max = PowerRatio.fromDb(25.0);
			boolean isValid = true;
			if (value.getDb() < min.getDb()) {
				isValid = false;
				setErrorMessage(String.format("is less than minimum of %1$3.1f", min.getDb()));
			}
			else if (value.getDb() > max.getDb()) {
				isValid = false;
				setErrorMessage(String.format("is greater than maximum of %1$3.1f", max.getDb()));
			}
			return isValid;
		}
		@Override
		protected final void refresh() {
			owner.settings.getChannel().setInputAttenuation(getValue());
		}
	}
	final class FilterBinding extends EntryInputField {
		private ControlPanel2 owner;
		public FilterBinding(JTextField textField) {
			super(textField);
			owner = ControlPanel2.this;
		}
		@Override
		protected final boolean isValid(JComponent editor) {
			JTextField textField = (JTextField)editor;
			Power pwr = parseValue(textField);
			// The entered power must lie between the channel's total filter power and its output
			// limit. It is compared in watts but reported in dBm.
			Power maximum = owner.settings.getChannel().getMaxOutputPowerLimit();
			Power totalFilter = owner.settings.getChannel().getTotalFilterPower();
			boolean isValid = true;
			if (pwr.getWatts() < totalFilter.getWatts()) {
				isValid = false;
				setErrorMessage(String.format("is less than total filter power of %1$3.1f", totalFilter.getDbm()));
			}
			else if (pwr.getWatts() > maximum.getWatts()) {
				isValid = false;
				setErrorMessage(String.format("is over maximum of %1$3.1f", maximum.getDbm()));
			}
			return isValid;
		}
		@Override
		protected final void refresh() {
			// A null value writes nothing. An accepted value re-syncs the attenuation field, since
			// the displayed calculated attenuation is read after the change.
			if (getValue() != null) {
				owner.settings.getChannel().setMaxOutputPower(getValue());
				owner.syncBindingValue();
			}
		}
	}
	final class MaxBinding extends FloatInputField {
		private ControlPanel2 owner;
		public MaxBinding(JTextField textField) {
			super(textField);
			owner = ControlPanel2.this;
		}
		@Override
		protected final boolean isValid(JComponent editor) {
			JTextField textField = (JTextField)editor;
			PowerRatio value = parseValue(textField);
			PowerRatio max = owner.settings.getChannel().getMaxGainLimit();
			boolean isValid = true;
			// Only an upper bound is checked for max gain; there is no lower limit.
			if (value.getDb() > max.getDb()) {
				isValid = false;
				setErrorMessage(String.format("is over maximum of %1$3.1f", max.getDb()));
			}
			return isValid;
		}
		@Override
		protected final void refresh() {
			owner.settings.getChannel().setMaxGain(getValue());
			// Re-reads the calculated attenuation after the gain change, in automatic mode only.
			owner.syncBindingValue();
			
		}
	}

	final class OffsetBinding extends ValueInputField {
		private ControlPanel2 owner;
		public OffsetBinding(JTextField textField) {
			super(textField);
			owner = ControlPanel2.this;
		}
		@Override
		protected final void refresh() {
			owner.settings.getChannel().setAgcReferenceLevel(getValue());
		}
		@Override
		protected final boolean isValid(JComponent editor) {
			JTextField floatField = (JTextField)editor;
			Gain gain = parseValue(floatField);
			// Accepts -30 to -10 dB inclusive. -10 passes, -9.5 is rejected as too high, and -30.5
			// is rejected as too low.
			if (gain.getDb() > -10) {
				setErrorMessage("must not exceed -10.");
				return false;
			}
			if (gain.getDb() < -30) {
				setErrorMessage("must be at least -30.");
				return false;
			}
			return true;
		}
	}
	// --------------------------------------------------------------------------
	final class GroupBinding extends ExclusiveButtonGroup {
		private ControlPanel2 owner;
		public GroupBinding(ButtonGroup buttonGroup) {
			super(buttonGroup);
			owner = ControlPanel2.this;
		}
		@Override
		protected final void onSelectionChanged() {
			// Any selection other than a button named On, including no selection at all, turns the
			// channel off.
			owner.settings.getChannel().setOn(Objects.equals(getSelectedName(), "On"));
		}
	}
	// --------------------------------------------------------------------------
	
}
