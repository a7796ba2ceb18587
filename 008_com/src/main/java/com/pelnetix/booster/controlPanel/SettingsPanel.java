/*
 * Builds a Swing panel titled "Settings" that shows read-only text fields, an On/Off radio pair,
 * two combo boxes and a spinner, each beside its caption and unit label, on a GridBagLayout grid.
 * The constructor creates the caption and unit labels directly and gets each input widget through
 * its getter. Each getter creates its component on the first call and returns that same instance
 * afterwards, so the constructor and outside callers work on one shared set of widgets. The
 * visibility setters show or hide a whole row at once and use labels that exist only after the
 * constructor has run. Text fields are created non-editable and the radio buttons disabled, so
 * their values and enabled state are set from outside this class.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * This class defines the GUI for the settings panel.
 */
public final class SettingsPanel extends JPanel {
  /**
   * Fixed serial version for the serializable Swing superclass, so serialized instances stay
   * compatible while the fields keep their shape.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Caption and unit labels are created in the constructor and are never rebuilt; the visibility
   * setters dereference them directly.
   */
  private JLabel maxOutputPowerLabel = null;
  private JLabel inputAttenuationLabel = null;
  private JLabel extReferenceLabel = null;
  /**
   * The input widgets below stay null until their getter first runs, so code in this class reaches
   * them through the getters.
   */
  private JTextField maxOutputPowerField = null;
  private JRadioButton onButton = null;
  private JRadioButton offButton = null;
  private JLabel dbmLabel = null;
  private JLabel attenuationUnitLabel = null;
  private JLabel agcRefLevelLabel = null;
  private JLabel dbfsLabel = null;
  private JTextField agcReferenceLevelField = null;
  /**
   * Groups the On and Off buttons so that selecting one clears the other; it is created on first
   * use by getButtonGroup.
   */
  private ButtonGroup buttonGroup = null;
  private JLabel maxGainLabel = null;
  private JTextField maxGainField = null;
  private JLabel maxGainUnitLabel = null;
  private JTextField inputAttenuationField = null;
  private JLabel agcHoldLabel = null;
  private JLabel agcDecayLabel = null;
  private JLabel msLabel = null;
  private JComboBox agcDecayCombo = null;
  private JLabel agcLabel = null;
  private JComboBox agcCombo = null;
  private JSpinner agcHoldSpinner = null;

  /**
   * Constructs a new settings panel.
   */
  public SettingsPanel() {
    super();

    // Row 0 holds the external reference caption in columns 0 and 1, the On button in column 3 and
    // the Off button in column 4.
    GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
    gridBagConstraints17.gridx = 3;
    // NORTHWEST keeps the radio button pinned to the top-left of its cell if the row grows taller
    // than the button.
    gridBagConstraints17.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints17.insets = new Insets(3, 0, 5, 5);
    gridBagConstraints17.gridy = 0;

    GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
    gridBagConstraints16.gridx = 4;
    gridBagConstraints16.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints16.insets = new Insets(3, 3, 5, 0);
    // HORIZONTAL fill with the zero left inset of the On button places the Off button directly
    // after it in the same row.
    gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints16.gridy = 0;

    GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
    gridBagConstraints15.gridx = 4;
    gridBagConstraints15.anchor = GridBagConstraints.WEST;
    gridBagConstraints15.insets = new Insets(3, 3, 5, 0);
    gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints15.gridy = 5;

    dbmLabel = new JLabel();
    dbmLabel.setText("dBm");

    GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
    gridBagConstraints14.gridx = 4;
    gridBagConstraints14.anchor = GridBagConstraints.WEST;
    gridBagConstraints14.insets = new Insets(3, 3, 5, 0);
    gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints14.gridy = 7;

    attenuationUnitLabel = new JLabel();
    attenuationUnitLabel.setText("dB");

    GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
    gridBagConstraints13.gridx = 0;
    gridBagConstraints13.anchor = GridBagConstraints.WEST;
    gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
    // The 26-pixel left inset indents every caption in column 0 away from the titled border; the
    // 3-pixel top and 5-pixel bottom insets set the row spacing.
    gridBagConstraints13.insets = new Insets(3, 26, 5, 5);
    gridBagConstraints13.gridwidth = 2;
    gridBagConstraints13.gridy = 3;

    agcRefLevelLabel = new JLabel();
    agcRefLevelLabel.setText("AGC Ref Level");
    agcRefLevelLabel.setHorizontalAlignment(SwingConstants.LEADING);
    agcRefLevelLabel.setHorizontalTextPosition(SwingConstants.TRAILING);

    GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
    gridBagConstraints12.gridx = 4;
    gridBagConstraints12.anchor = GridBagConstraints.WEST;
    gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints12.insets = new Insets(3, 3, 5, 0);
    gridBagConstraints12.gridy = 3;

    dbfsLabel = new JLabel();
    dbfsLabel.setText("dBFS");

    GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
    // weightx 1.0 lets the value field absorb extra panel width, so captions and unit labels keep
    // their natural width when the panel widens.
    gridBagConstraints11.fill = GridBagConstraints.BOTH;
    gridBagConstraints11.gridy = 3;
    gridBagConstraints11.weightx = 1.0;
    // Spanning two columns puts the field in columns 2 and 3, leaving column 4 free for the dBFS
    // unit label in the same row.
    gridBagConstraints11.gridwidth = 2;
    gridBagConstraints11.anchor = GridBagConstraints.WEST;
    gridBagConstraints11.insets = new Insets(3, 3, 5, 5);
    gridBagConstraints11.gridx = 2;

    GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
    gridBagConstraints10.fill = GridBagConstraints.BOTH;
    gridBagConstraints10.gridy = 5;
    gridBagConstraints10.weightx = 1.0;
    gridBagConstraints10.anchor = GridBagConstraints.WEST;
    gridBagConstraints10.insets = new Insets(3, 3, 0, 0);
    gridBagConstraints10.gridwidth = 2;
    gridBagConstraints10.gridx = 1;

    GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
    gridBagConstraints9.gridx = 0;
    gridBagConstraints9.insets = new Insets(3, 26, 5, 5);
    gridBagConstraints9.anchor = GridBagConstraints.WEST;
    gridBagConstraints9.gridwidth = 2;
    gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints9.gridy = 4;

    maxGainLabel = new JLabel();
    maxGainLabel.setText("Max Gain");

    GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
    gridBagConstraints8.fill = GridBagConstraints.BOTH;
    gridBagConstraints8.gridy = 4;
    gridBagConstraints8.weightx = 1.0;
    gridBagConstraints8.anchor = GridBagConstraints.WEST;
    gridBagConstraints8.gridwidth = 2;
    gridBagConstraints8.insets = new Insets(3, 3, 5, 5);
    gridBagConstraints8.gridx = 2;

    GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
    gridBagConstraints7.gridx = 4;
    gridBagConstraints7.anchor = GridBagConstraints.WEST;
    gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints7.insets = new Insets(3, 3, 5, 0);
    gridBagConstraints7.gridy = 4;

    maxGainUnitLabel = new JLabel();
    maxGainUnitLabel.setText("dB");

    GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
    gridBagConstraints6.fill = GridBagConstraints.BOTH;
    gridBagConstraints6.gridy = 7;
    gridBagConstraints6.weightx = 1.0;
    gridBagConstraints6.anchor = GridBagConstraints.WEST;
    gridBagConstraints6.insets = new Insets(3, 3, 5, 5);
    gridBagConstraints6.gridwidth = 2;
    gridBagConstraints6.gridx = 2;

    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.gridx = 0;
    gridBagConstraints5.anchor = GridBagConstraints.WEST;
    gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints5.insets = new Insets(3, 26, 5, 5);
    gridBagConstraints5.gridwidth = 2;
    gridBagConstraints5.gridy = 9;

    agcHoldLabel = new JLabel();
    agcHoldLabel.setText("AGC Hold");

    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.anchor = GridBagConstraints.WEST;
    gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints4.insets = new Insets(3, 26, 0, 5);
    gridBagConstraints4.gridwidth = 2;
    gridBagConstraints4.gridy = 10;

    agcDecayLabel = new JLabel();
    agcDecayLabel.setText("AGC Decay");

    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 4;
    gridBagConstraints3.insets = new Insets(3, 3, 5, 0);
    gridBagConstraints3.anchor = GridBagConstraints.WEST;
    gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints3.gridy = 9;

    msLabel = new JLabel();
    msLabel.setText("mS");

    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.gridy = 10;
    gridBagConstraints2.weightx = 1.0;
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    gridBagConstraints2.insets = new Insets(3, 3, 0, 0);
    gridBagConstraints2.gridwidth = 3;
    gridBagConstraints2.gridx = 2;

    // gridwidth is left at its default of 1, so the AGC caption takes only column 0 and the AGC
    // combo can start in column 1.
    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.anchor = GridBagConstraints.WEST;
    gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints1.insets = new Insets(3, 26, 5, 5);
    gridBagConstraints1.gridy = 8;

    agcLabel = new JLabel();
    agcLabel.setText("AGC");

    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(3, 3, 5, 0);
    // Starting at column 1 and spanning 4 columns, the AGC combo covers columns 1 to 4 of row 8,
    // wider than the other controls, with no unit label beside it.
    gridBagConstraints.gridwidth = 4;
    gridBagConstraints.gridx = 1;

    GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
    gridBagConstraints18.fill = GridBagConstraints.BOTH;
    gridBagConstraints18.gridy = 5;
    gridBagConstraints18.weightx = 1.0;
    gridBagConstraints18.anchor = GridBagConstraints.WEST;
    gridBagConstraints18.insets = new Insets(3, 3, 5, 5);
    gridBagConstraints18.gridwidth = 2;
    // Row 5 pairs the Max Output Power caption with this field in columns 2 and 3 and the dBm
    // label in column 4.
    gridBagConstraints18.gridx = 2;

    GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
    gridBagConstraints19.gridx = 0;
    gridBagConstraints19.anchor = GridBagConstraints.WEST;
    gridBagConstraints19.insets = new Insets(3, 26, 5, 5);
    gridBagConstraints19.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints19.gridwidth = 2;
    gridBagConstraints19.gridy = 0;

    extReferenceLabel = new JLabel();
    extReferenceLabel.setText("Ext 10 MHz Reference");

    GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
    gridBagConstraints20.gridx = 0;
    gridBagConstraints20.anchor = GridBagConstraints.WEST;
    gridBagConstraints20.insets = new Insets(3, 26, 5, 5);
    gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints20.gridwidth = 2;
    gridBagConstraints20.gridy = 7;

    inputAttenuationLabel = new JLabel();
    inputAttenuationLabel.setText("Input Attenuation");

    GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
    gridBagConstraints21.gridx = 0;
    gridBagConstraints21.anchor = GridBagConstraints.WEST;
    gridBagConstraints21.insets = new Insets(3, 26, 5, 5);
    gridBagConstraints21.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints21.gridwidth = 2;
    gridBagConstraints21.gridy = 5;

    maxOutputPowerLabel = new JLabel();
    maxOutputPowerLabel.setText("Max Output Power");

    // setSize sets only the current bounds; a parent container with its own layout manager resizes
    // the panel according to the grid.
    this.setSize(286, 341);
    // The layout must be installed before the add calls below so that each component is registered
    // with its GridBagConstraints.
    this.setLayout(new GridBagLayout());
    // Passing null as the border argument makes the titled border use the look and feel's default
    // border around the "Settings" title.
    this.setBorder(BorderFactory.createTitledBorder(null, "Settings", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
        new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
    // Each component's cell comes from its constraints, not from the order of these add calls; the
    // getters here create the widgets on first use.
    this.add(maxOutputPowerLabel, gridBagConstraints21);
    this.add(inputAttenuationLabel, gridBagConstraints20);
    this.add(extReferenceLabel, gridBagConstraints19);
    this.add(getMaxOutputPowerField(), gridBagConstraints18);
    this.add(getOnButton(), gridBagConstraints17);
    this.add(getOffButton(), gridBagConstraints16);
    this.add(dbmLabel, gridBagConstraints15);
    this.add(attenuationUnitLabel, gridBagConstraints14);
    this.add(agcRefLevelLabel, gridBagConstraints13);
    this.add(dbfsLabel, gridBagConstraints12);
    this.add(getAgcReferenceLevelField(), gridBagConstraints11);
    this.add(maxGainLabel, gridBagConstraints9);
    this.add(getMaxGainField(), gridBagConstraints8);
    this.add(maxGainUnitLabel, gridBagConstraints7);
    this.add(getInputAttenuationField(), gridBagConstraints6);
    this.add(agcHoldLabel, gridBagConstraints5);

    // These constraints give the spinner no weightx, so it takes no extra width; with columns 2
    // and 3 it sits beside the mS label in column 4 of row 9.
    GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
    gridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints22.gridwidth = 2;
    gridBagConstraints22.insets = new Insets(0, 0, 5, 5);
    gridBagConstraints22.gridx = 2;
    gridBagConstraints22.gridy = 9;
    this.add(getAgcHoldSpinner(), gridBagConstraints22);
    this.add(agcDecayLabel, gridBagConstraints4);
    this.add(msLabel, gridBagConstraints3);
    this.add(getAgcDecayCombo(), gridBagConstraints2);
    this.add(agcLabel, gridBagConstraints1);
    this.add(getAgcCombo(), gridBagConstraints);

    // The getters return the instances already added to the panel, so the group and the layout
    // hold the same two buttons. Neither button starts selected.
    getButtonGroup().add(getOnButton());
    getButtonGroup().add(getOffButton());
  }

  /**
   * This method initialises buttonGroup.
   * 
   * @return ButtonGroup buttonGroup.
   */
  public final ButtonGroup getButtonGroup() {
    // Lazy creation: the first call builds the group and later calls return that instance, so
    // every caller adds to one group.
    if (buttonGroup == null) {
      buttonGroup = new ButtonGroup();
    }
    return buttonGroup;
  }

  /**
   * This method initialises maxOutputPowerField.
   * 
   * @return JTextField maxOutputPowerField.
   */
  public final JTextField getMaxOutputPowerField() {
    // Created non-editable so the user cannot type into it; the value is shown only through
    // setText from elsewhere. The name set here identifies the component through getName.
    if (maxOutputPowerField == null) {
      maxOutputPowerField = new JTextField();
      maxOutputPowerField.setEditable(false);
      maxOutputPowerField.setName("Max Output Power");
    }
    return maxOutputPowerField;
  }

  /**
   * This method initialises onButton.
   * 
   * @return JRadioButton onButton.
   */
  public final JRadioButton getOnButton() {
    if (onButton == null) {
      onButton = new JRadioButton();
      onButton.setText("On");
      // Disabled when created, so the user cannot click it until another part of the program
      // enables it.
      onButton.setEnabled(false);
      onButton.setName("On");
    }
    return onButton;
  }

  /**
   * This method initialises offButton.
   * 
   * @return JRadioButton offButton.
   */
  public final JRadioButton getOffButton() {
    if (offButton == null) {
      offButton = new JRadioButton();
      offButton.setText("Off");
      // Disabled like the On button; both must be enabled before the user can switch between them.
      offButton.setEnabled(false);
      offButton.setName("Off");
    }
    return offButton;
  }

  /**
   * This method initialises agcReferenceLevelField.
   * 
   * @return JTextField agcReferenceLevelField.
   */
  public final JTextField getAgcReferenceLevelField() {
    if (agcReferenceLevelField == null) {
      agcReferenceLevelField = new JTextField();
      // Read-only display of the reference level; the dBFS label beside it gives the unit.
      agcReferenceLevelField.setEditable(false);
      agcReferenceLevelField.setName("AGC Reference Level");
    }
    return agcReferenceLevelField;
  }

  /**
   * This method initialises maxGainField.
   * 
   * @return JTextField maxGainField.
   */
  public final JTextField getMaxGainField() {
    if (maxGainField == null) {
      maxGainField = new JTextField();
      // Read-only display of the maximum gain, shown with the dB label in row 4.
      maxGainField.setEditable(false);
      maxGainField.setName("Max Gain");
    }
    return maxGainField;
  }

  /**
   * This method initialises inputAttenuationField.
   * 
   * @return JTextField inputAttenuationField.
   */
  public final JTextField getInputAttenuationField() {
    if (inputAttenuationField == null) {
      inputAttenuationField = new JTextField();
      // Read-only display of the input attenuation, placed in row 7 beside its dB unit label.
      inputAttenuationField.setEditable(false);
    }
    return inputAttenuationField;
  }

  /**
   * This method initialises agcDecayCombo.
   * 
   * @return JComboBox agcDecayCombo.
   */
  public final JComboBox getAgcDecayCombo() {
    if (agcDecayCombo == null) {
      // Created with no items, so getSelectedItem returns null until a caller fills the list.
      agcDecayCombo = new JComboBox<>();
    }
    return agcDecayCombo;
  }

  /**
   * This method initialises agcCombo.
   * 
   * @return JComboBox agcCombo.
   */
  public final JComboBox getAgcCombo() {
    if (agcCombo == null) {
      // Created empty like the decay combo; the items and any selection listener are supplied by
      // the caller.
      agcCombo = new JComboBox<>();
    }
    return agcCombo;
  }

  /**
   * Set the AGC Reference Level visibility.
   * 
   * @param d visible.
   */
  public final void setAgcReferenceLevelVisible(boolean d) {
    // Shows or hides the caption, the dBFS unit and the field of row 3 together according to d.
    // GridBagLayout skips invisible components, so a hidden row takes no height. The labels must
    // already exist, which holds once the constructor has finished.
    agcRefLevelLabel.setVisible(d);
    dbfsLabel.setVisible(d);
    getAgcReferenceLevelField().setVisible(d);
  }

  /**
   * Set the AGC drop down box visibility.
   * 
   * @param d visible.
   */
  public final void setAgcComboVisible(boolean d) {
    // Toggles only the AGC caption and combo in row 8; this row has no unit label to hide.
    agcLabel.setVisible(d);
    getAgcCombo().setVisible(d);
  }

  /**
   * Set the AGC Hold visibility.
   * 
   * @param d visible.
   */
  public final void setAgcHoldVisible(boolean d) {
    // Hides or shows the caption, the spinner and the mS unit of row 9 together, so no orphaned
    // unit label remains visible when d is false.
    agcHoldLabel.setVisible(d);
    getAgcHoldSpinner().setVisible(d);
    msLabel.setVisible(d);
  }

  /**
   * Set the AGC Decay drop down box visibility.
   * 
   * @param d visible.
   */
  public final void setAgcDecayVisible(boolean d) {
    // Toggles the caption and combo of row 10; the constructor gives both a zero bottom inset, so
    // no extra spacing is left below the last row.
    agcDecayLabel.setVisible(d);
    getAgcDecayCombo().setVisible(d);
  }

  /**
   * This method initialises agcHoldSpinner.
   * 
   * @return JSpinner agcHoldSpinner.
   */
  public final JSpinner getAgcHoldSpinner() {
    if (agcHoldSpinner == null) {
      // The no-argument JSpinner uses an unbounded integer number model that starts at 0 with a
      // step of 1; any limits must be set by replacing the model.
      agcHoldSpinner = new JSpinner();
    }
    return agcHoldSpinner;
  }
}
