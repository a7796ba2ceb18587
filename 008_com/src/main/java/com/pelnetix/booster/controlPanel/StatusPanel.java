/*
 * Shows a titled Status box with LED-style labels for enabled, test signal and carrier squelch,
 * and read-only fields for input and output power in dBm. Each label or field is wrapped by a
 * binding object, and setStatus feeds one BoosterDevice reading through all of them. The two power
 * views hide their whole row, meaning label, field and unit, whenever their value is null. Rows
 * sit on a three-column grid, with full-width LED rows on top and then label, field and unit rows
 * for power.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import com.pelnetix.booster.device.BoosterDevice;
import com.pelnetix.booster.ui.DecimalFieldBinding;
import com.pelnetix.booster.ui.IntegerLedBinding;
import com.pelnetix.booster.ui.RedLedBinding;
import com.pelnetix.measure.Power;

public final class StatusPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private JLabel filterOutputLabel = null;

	private JTextField outputPowerField = null;

	private JLabel outputUnitLabel = null;

	private JLabel testSignalLabel = null;

	private JLabel carrierSquelchLabel = null;

	private JLabel ctcssSquelchLabel = null;

	private JLabel enabledLabel = null;

	private EnabledLed enabledLed;

	private TestSignalLed testLed;

	private CarrierSquelchLed carrierSquelchLed;

	private OutputPowerView outputPowerView;

	private JLabel inputPowerLabel = null;

	private JLabel inputUnitLabel = null;

	private InputPowerView inputPowerView;

	private JTextField inputPowerField = null;

	/**
	 * Builds the components in grid rows: enabled at row 0, test signal 1, carrier squelch 2,
	 * CTCSS 3, input power 5 and output power 6.
	 */
	public StatusPanel() {
		super();

		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		// Spanning two columns lets LED labels use the width of the label and field columns below.
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new Insets(3, 12, 5, 5);
		gridBagConstraints1.gridy = 0;
		enabledLabel = new JLabel();
		enabledLabel.setText("Enabled");
		enabledLabel.setToolTipText("Green:  Filter is enabled");
		// Enabled starts with the green image, while the other LEDs start with the inactive one.
		enabledLabel.setIcon(new ImageIcon(getClass().getResource(
				"/images/greenLed.png")));
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints5.insets = new Insets(3, 12, 5, 5);
		gridBagConstraints5.gridwidth = 2;
		gridBagConstraints5.gridy = 3;
		ctcssSquelchLabel = new JLabel();
		ctcssSquelchLabel.setToolTipText("Red:  Channel is squelched");
		ctcssSquelchLabel.setText("CTCSS/DCS Squelch");
		ctcssSquelchLabel.setIcon(new ImageIcon(getClass().getResource(
				"/images/inactiveLed.png")));
		ctcssSquelchLabel.setVisible(false);
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.insets = new Insets(3, 12, 5, 5);
		gridBagConstraints2.gridwidth = 2;
		gridBagConstraints2.gridy = 2;
		carrierSquelchLabel = new JLabel();
		carrierSquelchLabel.setToolTipText("Red:  Channel is squelched");
		carrierSquelchLabel.setText("Carrier Squelch");
		carrierSquelchLabel.setIcon(new ImageIcon(getClass().getResource(
				"/images/inactiveLed.png")));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(3, 12, 5, 5);
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridy = 1;
		testSignalLabel = new JLabel();
		testSignalLabel.setToolTipText("Red:  Test signal is on");
		testSignalLabel.setText("Test Signal");
		testSignalLabel.setIcon(new ImageIcon(getClass().getResource(
				"/images/inactiveLed.png")));
		this.setSize(212, 216);
		GridBagLayout gbl_this = new GridBagLayout();
		// Column weights give all spare width to column 1, the power fields, leaving the label and
		// unit columns at their natural width.
		gbl_this.columnWeights = new double[] { 0, 1, 0 };
		this.setLayout(gbl_this);
		setBorder(BorderFactory.createTitledBorder(null, "Status",
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12),
				new Color(51, 51, 51)));
		this.add(testSignalLabel, gridBagConstraints);
		this.add(carrierSquelchLabel, gridBagConstraints2);
		this.add(ctcssSquelchLabel, gridBagConstraints5);
		this.add(enabledLabel, gridBagConstraints1);

		// Bindings are built after the labels and fields exist, since each wraps one of them; the
		// getters create the fields on first use.
		enabledLed = new EnabledLed(enabledLabel);
		testLed = new TestSignalLed(testSignalLabel);
		carrierSquelchLed = new CarrierSquelchLed(carrierSquelchLabel);
		// getOutputPowerField is called again when adding to the layout and returns this same
		// field, so the view and the visible component match.
		outputPowerView = new OutputPowerView(getOutputPowerField());
		inputPowerView = new InputPowerView(getInputPowerField());

		// Input power row, grid row 5: label in column 0, field in column 1, unit in column 2.
		inputPowerLabel = new JLabel("Module Input Power");
		GridBagConstraints gbc_inputPowerLabel = new GridBagConstraints();
		gbc_inputPowerLabel.fill = GridBagConstraints.HORIZONTAL;
		gbc_inputPowerLabel.anchor = GridBagConstraints.WEST;
		gbc_inputPowerLabel.insets = new Insets(3, 12, 0, 5);
		gbc_inputPowerLabel.gridx = 0;
		gbc_inputPowerLabel.gridy = 5;
		this.add(inputPowerLabel, gbc_inputPowerLabel);
		inputUnitLabel = new JLabel("dBm");
		GridBagConstraints gbc_inputUnitLabel = new GridBagConstraints();
		gbc_inputUnitLabel.insets = new Insets(3, 3, 0, 0);
		gbc_inputUnitLabel.gridx = 2;
		gbc_inputUnitLabel.gridy = 5;
		this.add(inputUnitLabel, gbc_inputUnitLabel);
		GridBagConstraints gbc_inputPowerField = new GridBagConstraints();
		gbc_inputPowerField.fill = GridBagConstraints.HORIZONTAL;
		gbc_inputPowerField.gridy = 5;
		gbc_inputPowerField.weightx = 1.0;
		gbc_inputPowerField.anchor = GridBagConstraints.WEST;
		gbc_inputPowerField.insets = new Insets(3, 3, 0, 5);
		gbc_inputPowerField.gridx = 1;
		this.add(getInputPowerField(), gbc_inputPowerField);
		// Output power row, grid row 6, mirrors the input row.
		filterOutputLabel = new JLabel();
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.anchor = GridBagConstraints.WEST;
		gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.insets = new Insets(3, 12, 0, 5);
		gridBagConstraints4.gridy = 6;
		filterOutputLabel.setText("Filter Output Power");
		this.add(filterOutputLabel, gridBagConstraints4);
		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints12.gridy = 6;
		gridBagConstraints12.weightx = 1.0;
		gridBagConstraints12.anchor = GridBagConstraints.WEST;
		gridBagConstraints12.insets = new Insets(3, 3, 0, 5);
		gridBagConstraints12.gridx = 1;
		this.add(getOutputPowerField(), gridBagConstraints12);
		GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
		gridBagConstraints13.gridx = 2;
		gridBagConstraints13.anchor = GridBagConstraints.WEST;
		gridBagConstraints13.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints13.gridy = 6;
		outputUnitLabel = new JLabel();
		outputUnitLabel.setText("dBm");
		this.add(outputUnitLabel, gridBagConstraints13);
	}

	/**
	 * Pushes one device reading into every binding; status must not be null, since each getter is
	 * called on it directly.
	 */
	public final void setStatus(BoosterDevice status) {
		enabledLed.setLed(status.isActive());
		testLed.setLed(status.isLocked());
		carrierSquelchLed.setLed(status.isInverted());
		// Output power comes from getRangeHigh; a null there hides the whole output row.
		outputPowerView.setValue(status.getRangeHigh());
		// The same isLocked flag that lights the test LED also hides the input power row, by
		// handing the view null instead of getRangeLow.
		if (status.isLocked()) {
			inputPowerView.setValue(null);
		} else {
			inputPowerView.setValue(status.getRangeLow());
		}
	}

	/**
	 * Named subclasses that only pass their label to the parent binding; enabled and carrier
	 * squelch use IntegerLedBinding, test signal uses RedLedBinding.
	 */
	final class EnabledLed extends IntegerLedBinding {
		public EnabledLed(JLabel label) {
			super(label);
		}
	}

	final class TestSignalLed extends RedLedBinding {
		public TestSignalLed(JLabel label) {
			super(label);
		}
	}

	final class CarrierSquelchLed extends IntegerLedBinding {
		public CarrierSquelchLed(JLabel label) {
			super(label);
		}
	}

	/**
	 * Inner (non-static) so setValue can reach the outer panel's labels and field.
	 */
	final class OutputPowerView extends DecimalFieldBinding {
		public OutputPowerView(JTextField field) {
			super(field);
		}

		/**
		 * After the parent updates the field, shows the output label, field and unit only when a
		 * value is present, hiding all three together for null.
		 */
		@Override
		public final void setValue(Power value) {
			super.setValue(value);
			boolean visible = (value != null);
			filterOutputLabel.setVisible(visible);
			outputUnitLabel.setVisible(visible);
			outputPowerField.setVisible(visible);
		}
	}
	
	final class InputPowerView extends DecimalFieldBinding {
		public InputPowerView(JTextField field) {
			super(field);
		}

		/**
		 * Same show-or-hide rule for the input row's field, label and unit.
		 */
		@Override
		public final void setValue(Power value) {
			super.setValue(value);
			boolean visible = (value != null);
			inputPowerField.setVisible(visible);
			inputPowerLabel.setVisible(visible);
			inputUnitLabel.setVisible(visible);
		}
	}

	/**
	 * This method initializes outputPowerField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getOutputPowerField() {
		// Created once on first call and reused; read-only, with 44 by 20 as its minimum and
		// preferred size and placeholder text until a value is written.
		if (outputPowerField == null) {
			outputPowerField = new JTextField();
			outputPowerField.setEditable(false);
			outputPowerField.setMinimumSize(new Dimension(44, 20));
			outputPowerField.setMaximumSize(new Dimension(44, 20));
			outputPowerField.setPreferredSize(new Dimension(44, 20));
			outputPowerField.setText("-000.0");
		}
		return outputPowerField;
	}

	/**
	 * This method initializes inputPowerField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getInputPowerField() {
		// Same lazy, read-only setup as the output field.
		if (inputPowerField == null) {
			inputPowerField = new JTextField();
			inputPowerField.setEditable(false);
			inputPowerField.setMinimumSize(new Dimension(44, 20));
			inputPowerField.setMaximumSize(new Dimension(44, 20));
			inputPowerField.setPreferredSize(new Dimension(44, 20));
			inputPowerField.setText("-000.0");
		}
		return inputPowerField;
	}

}
