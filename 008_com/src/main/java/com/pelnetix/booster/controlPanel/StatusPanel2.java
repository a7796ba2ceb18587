/*
 * Builds a read-only Swing status panel: a titled grid with LED-style indicator labels in the top
 * four rows, then rows of caption label, non-editable text field and unit label for readings such
 * as temperatures, currents, power, attenuation and input level. The constructor first runs
 * initialize, which creates every component and places it with its own GridBagConstraints, and
 * only then wraps the indicator labels in LED bindings, so no binding receives a null label.
 * Callers such as a presenter take the text fields from the public getters to attach value
 * bindings, switch indicators through the boolean setters, and show or hide the PA rows through
 * the PA getters. Because every public member touches Swing components, Swing's single-thread rule
 * means they should be called on the event dispatch thread.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.Color;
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

import com.pelnetix.booster.ui.IntegerLedBinding;
import com.pelnetix.booster.ui.RedLedBinding;

/**
 * Status panel to display various device status items.
 *
 */
public final class StatusPanel2 extends JPanel
{
	/**
	 * JPanel is Serializable, so a fixed version id keeps the serialized form's id from being
	 * derived from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Caption labels for the column-0 reading rows, created in initialize; agcAttenuationLabel is
	 * the only caption whose text can be replaced later, through setAgcAttenuationLabelText.
	 */
	private JLabel moduleTemperatureLabel;
	private JLabel moduleCurrentLabel;
	private JLabel agcAttenuationLabel;
	private JLabel inputPowerLabel;
	private JLabel outputPowerLabel;
	/**
	 * Reading fields are created lazily by their getters, and initialize calls every getter, so
	 * after construction each getter returns the same instance that sits in the grid.
	 */
	private JTextField moduleTemperatureField;

	private JTextField moduleCurrentField;
	private JTextField agcAttenuationField;
	private JTextField inputPowerField;
	private JTextField outputPowerField;
	/**
	 * Unit labels sit in column 2, to the right of their reading field, and only carry fixed unit
	 * text.
	 */
	private JLabel moduleTemperatureUnitLabel;
	private JLabel moduleCurrentUnitLabel;

	private JLabel agcAttenuationUnitLabel;
	private JLabel inputPowerUnitLabel;
	private JLabel outputPowerUnitLabel;
	/**
	 * PA temperature and current occupy rows 6 and 7 and start visible; callers hide them through
	 * the getters at the end of the class, and GridBagLayout skips invisible components, so hidden
	 * rows take no height.
	 */
	private JLabel paTemperatureLabel;
	private JLabel paCurrentLabel;

	private JLabel paTemperatureUnitLabel;
	private JLabel paCurrentUnitLabel;
	private JTextField paTemperatureField;
	private JTextField paCurrentField;

	/**
	 * Indicator labels fill rows 0 to 3, four in column 0 and three spanning columns 1 and 2; each
	 * starts with the inactive LED icon.
	 */
	private JLabel enabledLabel;
	private JLabel alarmLabel;
	private JLabel extRefLabel;
	private JLabel adcOverflowLabel;
	private JLabel dacOverflowLabel;
	private JLabel downLoLockLabel;
	private JLabel upLoLockLabel;

	/**
	 * The LNA and PreAmp rows (8 and 11) start hidden, caption and field alike, so they collapse
	 * out of the layout.
	 */
	private JLabel lnaLabel;
	private JLabel preAmpLabel;
	private JTextField lnaField;
	private JTextField preAmpField;

	/**
	 * The output attenuation row (13) starts hidden in all three of its cells.
	 */
	private JLabel outputAttenuationLabel;
	private JLabel outputAttenuationUnitLabel;
	private JTextField outputAttenuationField;

	/**
	 * These four indicators are driven through IntegerLedBinding.
	 */
	private IntegerLedBinding enabledLed;
	private IntegerLedBinding extRefLed;
	private IntegerLedBinding downLoLed;
	private IntegerLedBinding upLoLed;

	/**
	 * Alarm, ADC overflow and DAC overflow are driven through RedLedBinding instead of
	 * IntegerLedBinding.
	 */
	private RedLedBinding alarmLed;
	private RedLedBinding adcOverflowLed;
	private RedLedBinding dacOverflowLed;

	/**
	 * Input level uses row 15 and stays visible, with a dBFS unit.
	 */
	private JLabel inputLevelLabel;
	private JTextField inputLevelField;
	private JLabel inputLevelUnitLabel;

	/**
	 * initialize must come first: the bindings below receive the labels it creates, and before it
	 * runs those fields are still null.
	 */
	public StatusPanel2() {
		initialize();
		enabledLed = new IntegerLedBinding(enabledLabel);
		extRefLed = new IntegerLedBinding(extRefLabel);
		downLoLed = new IntegerLedBinding(downLoLockLabel);
		upLoLed = new IntegerLedBinding(upLoLockLabel);
		alarmLed = new RedLedBinding(alarmLabel);
		adcOverflowLed = new RedLedBinding(adcOverflowLabel);
		dacOverflowLed = new RedLedBinding(dacOverflowLabel);
	}

	/**
	 * Lays out three columns: captions in column 0, indented 26 pixels from the border; fields in
	 * column 1, whose weightx of 1.0 takes all extra width; units in column 2. Rows in use are 0-3
	 * indicators, 4 module temperature, 5 module current, 6-7 PA, 8 LNA, 9 input power, 11 PreAmp,
	 * 12 AGC attenuation, 13 output attenuation, 15 input level and 16 output power; rows 10 and
	 * 14 hold nothing and take no height. The constraints are built in no particular order and
	 * bound only by the add calls at the end, where gridx and gridy, not add order, fix each
	 * position.
	 */
	private void initialize() {
		GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
		gridBagConstraints24.gridx = 2;
		gridBagConstraints24.anchor = GridBagConstraints.WEST;
		gridBagConstraints24.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints24.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints24.gridy = 15;
		// Unit for the input level row, in column 2 of row 15.
		inputLevelUnitLabel = new JLabel();
		inputLevelUnitLabel.setText("dBFS");
		
		GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
		gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints23.gridy = 15;
		// Giving the column-1 cells weightx 1.0 while columns 0 and 2 keep 0 means that when the
		// panel widens, only the reading fields stretch.
		gridBagConstraints23.weightx = 1.0;
		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints23.gridx = 1;
		
		GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
		gridBagConstraints22.gridx = 0;
		gridBagConstraints22.anchor = GridBagConstraints.WEST;
		gridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;
		// The 26-pixel left inset is shared by every column-0 cell, so captions and left-hand
		// indicators line up on one indent.
		gridBagConstraints22.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints22.gridy = 15;
		inputLevelLabel = new JLabel();
		inputLevelLabel.setText("Input Level");

		GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
		// No row has a vertical weight, so fill BOTH here only lets the field take the height of
		// its row's tallest cell.
		gridBagConstraints18.fill = GridBagConstraints.BOTH;
		gridBagConstraints18.gridy = 13;
		gridBagConstraints18.weightx = 1.0;
		gridBagConstraints18.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints18.gridx = 1;

		GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
		gridBagConstraints17.gridx = 2;
		gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints17.anchor = GridBagConstraints.WEST;
		gridBagConstraints17.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints17.gridy = 13;
		outputAttenuationUnitLabel = new JLabel();
		outputAttenuationUnitLabel.setText("dB");
		// Hidden from the start together with its caption and field; the caption and unit have no
		// accessor, so only the field can be shown again from outside this class.
		outputAttenuationUnitLabel.setVisible(false);
		
		GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
		gridBagConstraints15.gridx = 0;
		gridBagConstraints15.anchor = GridBagConstraints.WEST;
		gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints15.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints15.gridy = 13;
		outputAttenuationLabel = new JLabel();
		outputAttenuationLabel.setText("Output Attenuation");
		// Part of the hidden row 13.
		outputAttenuationLabel.setVisible(false);
		
		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints12.gridy = 11;
		gridBagConstraints12.weightx = 1.0;
		gridBagConstraints12.anchor = GridBagConstraints.WEST;
		gridBagConstraints12.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints12.gridx = 1;

		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.fill = GridBagConstraints.BOTH;
		gridBagConstraints7.gridy = 8;
		gridBagConstraints7.weightx = 1.0;
		gridBagConstraints7.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints7.gridx = 1;
		
		GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
		gridBagConstraints20.gridx = 0;
		gridBagConstraints20.anchor = GridBagConstraints.WEST;
		gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints20.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints20.gridy = 11;
		preAmpLabel = new JLabel();
		preAmpLabel.setText("PreAmp");
		// The PreAmp caption starts hidden and has no accessor; its field is reachable through
		// getPreAmpField.
		preAmpLabel.setVisible(false);
		
		GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
		gridBagConstraints19.gridx = 0;
		gridBagConstraints19.anchor = GridBagConstraints.WEST;
		gridBagConstraints19.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints19.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints19.gridy = 8;
		lnaLabel = new JLabel();
		lnaLabel.setText("LNA");
		// The LNA caption starts hidden and has no accessor; its field is reachable through
		// getLnaField.
		lnaLabel.setVisible(false);
		
		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		gridBagConstraints10.gridx = 0;
		gridBagConstraints10.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints10.gridy = 3;
		upLoLockLabel = new JLabel();
		// Every indicator gets the same starting icon, loaded from the absolute classpath path
		// /images/inactiveLed.png through getClass().getResource.
		upLoLockLabel.setIcon(new ImageIcon(getClass().getResource("/images/inactiveLed.png")));
		upLoLockLabel.setText("Up LO Lock");

		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.gridx = 0;
		gridBagConstraints9.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints9.gridy = 2;
		downLoLockLabel = new JLabel();
		downLoLockLabel.setIcon(new ImageIcon(getClass().getResource("/images/inactiveLed.png")));
		downLoLockLabel.setText("Down LO Lock");

		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		gridBagConstraints8.gridx = 1;
		// gridwidth 2 spans columns 1 and 2, so a right-hand indicator takes the width of the
		// field and unit columns together.
		gridBagConstraints8.gridwidth = 2;
		gridBagConstraints8.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints8.gridy = 2;
		dacOverflowLabel = new JLabel();
		dacOverflowLabel.setIcon(new ImageIcon(getClass().getResource("/images/inactiveLed.png")));
		dacOverflowLabel.setText("DAC Overflow");

		// Places ADC Overflow on row 1, right of Ext Ref.
		GridBagConstraints gridBagConstraints7_inner = new GridBagConstraints();
		gridBagConstraints7_inner.gridx = 1;
		gridBagConstraints7_inner.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints7_inner.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints7_inner.gridwidth = 2;
		gridBagConstraints7_inner.gridy = 1;
		adcOverflowLabel = new JLabel();
		adcOverflowLabel.setIcon(new ImageIcon(getClass().getResource("/images/inactiveLed.png")));
		adcOverflowLabel.setText("ADC Overflow");

		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints6.gridy = 1;
		extRefLabel = new JLabel();
		extRefLabel.setIcon(new ImageIcon(getClass().getResource("/images/inactiveLed.png")));
		extRefLabel.setText("Ext Ref");

		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 1;
		gridBagConstraints5.gridwidth = 2;
		// Alarm sits on row 0, right of Enabled, again spanning columns 1 and 2.
		gridBagConstraints5.anchor = GridBagConstraints.EAST;
		gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints5.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints5.gridy = 0;
		alarmLabel = new JLabel();
		alarmLabel.setIcon(new ImageIcon(getClass().getResource("/images/inactiveLed.png")));
		alarmLabel.setText("Alarm");

		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.gridy = 0;
		enabledLabel = new JLabel();
		enabledLabel.setText("Enabled");
		// Enabled is the only label given a fixed tooltip; the alarm tooltip is set at runtime
		// through setAlarmLabelToolTip.
		enabledLabel.setToolTipText("Green:  Link is enabled");
		enabledLabel.setIcon(new ImageIcon(getClass().getResource(
				"/images/inactiveLed.png")));

		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.fill = GridBagConstraints.BOTH;
		gridBagConstraints3.gridy = 7;
		gridBagConstraints3.weightx = 1.0;
		gridBagConstraints3.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints3.gridx = 1;

		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.fill = GridBagConstraints.BOTH;
		gridBagConstraints2.gridy = 6;
		gridBagConstraints2.weightx = 1.0;
		gridBagConstraints2.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints2.gridx = 1;
		// Places the PA current unit in column 2 of row 7.
		GridBagConstraints gridBagConstraints1m1 = new GridBagConstraints();
		gridBagConstraints1m1.gridx = 2;
		gridBagConstraints1m1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1m1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1m1.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints1m1.gridy = 7;
		paCurrentUnitLabel = new JLabel();
		paCurrentUnitLabel.setText("mA");
		
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints1.gridy = 6;
		paTemperatureUnitLabel = new JLabel();
		paTemperatureUnitLabel.setText("°C");
		
		// Places the PA Current caption on row 7, column 0.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints.gridy = 7;
		paCurrentLabel = new JLabel();
		paCurrentLabel.setText("PA Current");
		
		// Places the PA Temperature caption on row 6, column 0.
		GridBagConstraints gridBagConstraints_inner = new GridBagConstraints();
		gridBagConstraints_inner.gridx = 0;
		gridBagConstraints_inner.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints_inner.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints_inner.gridy = 6;
		paTemperatureLabel = new JLabel();
		paTemperatureLabel.setText("PA Temperature");
	
		GridBagConstraints gridBagConstraints_m1 = new GridBagConstraints();
		gridBagConstraints_m1.gridx = 2;
		gridBagConstraints_m1.anchor = GridBagConstraints.WEST;
		// Row 16 is the last row; a 16-pixel bottom inset on each of its three cells leaves the
		// same gap above the lower border across the whole row.
		gridBagConstraints_m1.insets = new Insets(3, 3, 16, 0);
		gridBagConstraints_m1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints_m1.gridy = 16;
		outputPowerUnitLabel = new JLabel();
		outputPowerUnitLabel.setText("dBm");
		GridBagConstraints gridBagConstraints_m2 = new GridBagConstraints();
		gridBagConstraints_m2.gridx = 2;
		gridBagConstraints_m2.anchor = GridBagConstraints.WEST;
		gridBagConstraints_m2.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints_m2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints_m2.gridy = 9;
		inputPowerUnitLabel = new JLabel();
		inputPowerUnitLabel.setText("dBm");
		GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
		gridBagConstraints16.gridx = 2;
		gridBagConstraints16.anchor = GridBagConstraints.WEST;
		gridBagConstraints16.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints16.gridy = 12;
		agcAttenuationUnitLabel = new JLabel();
		agcAttenuationUnitLabel.setText("dB");
		GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
		gridBagConstraints13.gridx = 2;
		gridBagConstraints13.anchor = GridBagConstraints.WEST;
		gridBagConstraints13.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints13.gridy = 5;
		moduleCurrentUnitLabel = new JLabel();
		moduleCurrentUnitLabel.setText("mA");
		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		gridBagConstraints11.gridx = 2;
		gridBagConstraints11.anchor = GridBagConstraints.WEST;
		// A column is as wide as its widest cell plus insets, so this 26-pixel right inset on one
		// unit label reserves a right margin for the whole unit column, matching the 26-pixel
		// indent on the left.
		gridBagConstraints11.insets = new Insets(3, 3, 0, 26);
		gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints11.gridy = 4;
		moduleTemperatureUnitLabel = new JLabel();
		moduleTemperatureUnitLabel.setText("°C");
		// The output power field takes the same 16-pixel bottom inset as the rest of row 16, so it
		// lines up with its caption and unit.
		GridBagConstraints gridBagConstraints_m3 = new GridBagConstraints();
		gridBagConstraints_m3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints_m3.gridy = 16;
		gridBagConstraints_m3.weightx = 1.0;
		gridBagConstraints_m3.anchor = GridBagConstraints.WEST;
		gridBagConstraints_m3.insets = new Insets(3, 3, 16, 0);
		gridBagConstraints_m3.gridx = 1;
		GridBagConstraints gridBagConstraints_m4 = new GridBagConstraints();
		gridBagConstraints_m4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints_m4.gridy = 9;
		gridBagConstraints_m4.weightx = 1.0;
		gridBagConstraints_m4.anchor = GridBagConstraints.WEST;
		gridBagConstraints_m4.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints_m4.gridx = 1;
		GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
		gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints14.gridy = 12;
		gridBagConstraints14.weightx = 1.0;
		gridBagConstraints14.anchor = GridBagConstraints.WEST;
		gridBagConstraints14.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints14.gridx = 1;
		GridBagConstraints gridBagConstraints1m = new GridBagConstraints();
		gridBagConstraints1m.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1m.gridy = 5;
		gridBagConstraints1m.weightx = 1.0;
		gridBagConstraints1m.anchor = GridBagConstraints.WEST;
		gridBagConstraints1m.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints1m.gridx = 1;
		GridBagConstraints gridBagConstraints_m8 = new GridBagConstraints();
		gridBagConstraints_m8.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints_m8.gridy = 4;
		gridBagConstraints_m8.weightx = 1.0;
		gridBagConstraints_m8.anchor = GridBagConstraints.WEST;
		gridBagConstraints_m8.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints_m8.gridx = 1;
		GridBagConstraints gridBagConstraints_m5 = new GridBagConstraints();
		gridBagConstraints_m5.gridx = 0;
		gridBagConstraints_m5.anchor = GridBagConstraints.WEST;
		gridBagConstraints_m5.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints_m5.insets = new Insets(3, 26, 16, 0);
		gridBagConstraints_m5.gridy = 16;
		outputPowerLabel = new JLabel();
		outputPowerLabel.setText("Output Power");
		GridBagConstraints gridBagConstraints_m6 = new GridBagConstraints();
		gridBagConstraints_m6.gridx = 0;
		gridBagConstraints_m6.anchor = GridBagConstraints.WEST;
		gridBagConstraints_m6.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints_m6.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints_m6.gridy = 9;
		inputPowerLabel = new JLabel();
		inputPowerLabel.setText("Input Power");
		GridBagConstraints gridBagConstraints17_m = new GridBagConstraints();
		gridBagConstraints17_m.gridx = 0;
		gridBagConstraints17_m.anchor = GridBagConstraints.WEST;
		gridBagConstraints17_m.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints17_m.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints17_m.gridy = 12;
		agcAttenuationLabel = new JLabel();
		agcAttenuationLabel.setText("AGC Attenuation");
		GridBagConstraints gridBagConstraints23_m = new GridBagConstraints();
		gridBagConstraints23_m.gridx = 0;
		gridBagConstraints23_m.anchor = GridBagConstraints.WEST;
		gridBagConstraints23_m.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints23_m.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints23_m.gridy = 5;
		moduleCurrentLabel = new JLabel();
		moduleCurrentLabel.setText("Module Current");
		GridBagConstraints gridBagConstraints_m7 = new GridBagConstraints();
		gridBagConstraints_m7.gridx = 0;
		gridBagConstraints_m7.anchor = GridBagConstraints.WEST;
		gridBagConstraints_m7.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints_m7.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints_m7.gridy = 4;
		moduleTemperatureLabel = new JLabel();
		moduleTemperatureLabel.setText("Module Temperature");

		// setSize only gives a starting size; once the panel sits in a container with a layout
		// manager, that manager sets its bounds, based on the preferred size GridBagLayout
		// reports.
		this.setSize(289, 377);
		this.setLayout(new GridBagLayout());
		// Passing a null border makes the titled border fall back to the look-and-feel's default
		// border; the title Status is drawn in bold 12-point Dialog in dark grey (51, 51, 51).
		this.setBorder(BorderFactory.createTitledBorder(null, "Status",
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD,
						12), new Color(51, 51, 51)));
		// Each add binds a component to its constraints object; since the cells do not overlap,
		// add order does not affect the layout.
		add(moduleTemperatureLabel, gridBagConstraints_m7);
		add(moduleCurrentLabel, gridBagConstraints23_m);
		add(agcAttenuationLabel, gridBagConstraints17_m);
		add(inputPowerLabel, gridBagConstraints_m6);
		add(outputPowerLabel, gridBagConstraints_m5);
		// Each getter called here creates its field on first use, so every reading field exists
		// once the constructor returns.
		add(getModuleTemperatureField(), gridBagConstraints_m8);
		add(getModuleCurrentField(), gridBagConstraints1m);
		add(getAgcAttenuationField(), gridBagConstraints14);
		add(getInputPowerField(), gridBagConstraints_m4);
		add(getOutputPowerField(), gridBagConstraints_m3);
		add(moduleTemperatureUnitLabel, gridBagConstraints11);
		add(moduleCurrentUnitLabel, gridBagConstraints13);
		add(agcAttenuationUnitLabel, gridBagConstraints16);
		add(inputPowerUnitLabel, gridBagConstraints_m2);
		add(outputPowerUnitLabel, gridBagConstraints_m1);
		add(paTemperatureLabel, gridBagConstraints_inner);
		add(paCurrentLabel, gridBagConstraints);
		add(paTemperatureUnitLabel, gridBagConstraints1);
		add(paCurrentUnitLabel, gridBagConstraints1m1);
		add(getPaTemperatureField(), gridBagConstraints2);
		add(getPaCurrentField(), gridBagConstraints3);
		// Indicator labels go in after the reading rows; their row and column come only from their
		// constraints.
		add(enabledLabel, gridBagConstraints4);
		add(alarmLabel, gridBagConstraints5);
		add(extRefLabel, gridBagConstraints6);
		add(adcOverflowLabel, gridBagConstraints7_inner);
		add(dacOverflowLabel, gridBagConstraints8);
		add(downLoLockLabel, gridBagConstraints9);
		add(upLoLockLabel, gridBagConstraints10);
		add(lnaLabel, gridBagConstraints19);
		add(preAmpLabel, gridBagConstraints20);
		add(getLnaField(), gridBagConstraints7);
		add(getPreAmpField(), gridBagConstraints12);
		add(outputAttenuationLabel, gridBagConstraints15);
		add(outputAttenuationUnitLabel, gridBagConstraints17);
		// The output attenuation field comes from getOutputAttenuationField, which creates it
		// hidden.
		add(getOutputAttenuationField(), gridBagConstraints18);
		add(inputLevelLabel, gridBagConstraints22);
		add(getInputLevelField(), gridBagConstraints23);
		add(inputLevelUnitLabel, gridBagConstraints24);

	}
	
	/**
	 * Lazy getter: creates the field on the first call and returns the same one afterwards;
	 * setEditable(false) keeps the user from typing into a field that only shows readings.
	 */
	public final JTextField getModuleTemperatureField() {
		if (moduleTemperatureField == null) {
			moduleTemperatureField = new JTextField();
			moduleTemperatureField.setEditable(false);
		}
		return moduleTemperatureField;
	}

	public final JTextField getModuleCurrentField() {
		if (moduleCurrentField == null) {
			moduleCurrentField = new JTextField();
			moduleCurrentField.setEditable(false);
		}
		return moduleCurrentField;
	}

	public final JTextField getAgcAttenuationField() {
		if (agcAttenuationField == null) {
			agcAttenuationField = new JTextField();
			agcAttenuationField.setEditable(false);
		}
		return agcAttenuationField;
	}

	public final JTextField getInputPowerField() {
		if (inputPowerField == null) {
			inputPowerField = new JTextField();
			inputPowerField.setEditable(false);
		}
		return inputPowerField;
	}

	public final JTextField getOutputPowerField() {
		if (outputPowerField == null) {
			outputPowerField = new JTextField();
			outputPowerField.setEditable(false);
		}
		return outputPowerField;
	}

	/**
	 * The presenter wraps this field in a binding and also toggles its visibility with the PA
	 * rows.
	 */
	public final JTextField getPaTemperatureField() {
		if (paTemperatureField == null) {
			paTemperatureField = new JTextField();
			paTemperatureField.setEditable(false);
		}
		return paTemperatureField;
	}

	public final JTextField getPaCurrentField() {
		if (paCurrentField == null) {
			paCurrentField = new JTextField();
			paCurrentField.setEditable(false);
		}
		return paCurrentField;
	}
	
	/**
	 * Unlike most fields, this one is also created hidden, so its row stays collapsed together
	 * with its hidden caption.
	 */
	public final JTextField getLnaField() {
		if (lnaField == null) {
			lnaField = new JTextField();
			lnaField.setEditable(false);
			lnaField.setVisible(false);
		}
		return lnaField;
	}
	
	/**
	 * Created hidden, like the LNA field, to match its hidden caption on row 11.
	 */
	public final JTextField getPreAmpField() {
		if (preAmpField == null) {
			preAmpField = new JTextField();
			preAmpField.setEditable(false);
			preAmpField.setVisible(false);
		}
		return preAmpField;
	}
	
	/**
	 * Created visible, unlike the other fields added after the PA rows; its row is the input level
	 * row.
	 */
	public final JTextField getInputLevelField() {
		if (inputLevelField == null) {
			inputLevelField = new JTextField();
			inputLevelField.setEditable(false);
		}
		return inputLevelField;
	}
	
	/**
	 * Created hidden, to match its hidden caption and unit on row 13.
	 */
	public final JTextField getOutputAttenuationField() {
		if (outputAttenuationField == null) {
			outputAttenuationField = new JTextField();
			outputAttenuationField.setEditable(false);
			outputAttenuationField.setVisible(false);
		}
		return outputAttenuationField;
	}

	/**
	 * Replaces the row-12 caption; the presenter uses it to switch between Input Attenuation and
	 * AGC Attenuation.
	 */
	public final void setAgcAttenuationLabelText(final String text) {
		agcAttenuationLabel.setText(text);
	}

	/**
	 * Each LED setter delegates to the binding built in the constructor, so it can only be called
	 * once construction is complete.
	 */
	public final void setEnabledLed(final boolean status) {
		enabledLed.setLed(status);
	}

	public final void setExtRefLed(final boolean status) {
		extRefLed.setLed(status);
	}

	public final void setDownLoLed(final boolean status) {
		downLoLed.setLed(status);
	}

	public final void setUpLoLed(final boolean status) {
		upLoLed.setLed(status);
	}

	/**
	 * The alarm uses a RedLedBinding, as do the two overflow indicators.
	 */
	public final void setAlarmLed(final boolean status) {
		alarmLed.setLed(status);
	}

	public final void setAdcOverflowLed(final boolean status) {
		adcOverflowLed.setLed(status);
	}

	public final void setDacOverflowLed(final boolean status) {
		dacOverflowLed.setLed(status);
	}
	
	/**
	 * Replaces the alarm label's tooltip; the presenter writes the alarm description here when the
	 * alarm is active.
	 */
	public final void setAlarmLabelToolTip(final String text) {
		alarmLabel.setToolTipText(text);
	}
	
	/**
	 * The PA label getters let callers hide or show the PA caption and unit labels together with
	 * the PA fields, since initialize gives those labels no other outside access.
	 */
	public final JLabel getPaTemperatureLabel() {
		return paTemperatureLabel;
	}

	public final JLabel getPaCurrentLabel() {
		return paCurrentLabel;
	}

	public final JLabel getPaCurrentUnitLabel() {
		return paCurrentUnitLabel;
	}

	public final JLabel getPaTemperatureUnitLabel() {
		return paTemperatureUnitLabel;
	}
}
