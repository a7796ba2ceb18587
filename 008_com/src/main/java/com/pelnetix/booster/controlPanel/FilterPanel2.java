/*
 * Builds a fixed Swing form for one filter's settings: a titled "Filter" panel using
 * GridBagLayout, with a caption, an input and often a unit label on each row. The constructor
 * calls initialize, which makes one GridBagConstraints object per component, installs the layout
 * and then adds every component. The inputs, combo boxes, Design button and Enabled check box come
 * from lazy public getters: each one creates and configures its component on the first call and
 * returns that same instance on later calls. initialize calls every getter, so none of them
 * returns a new object after construction. These getters are the only way outside the class to
 * read or set values, fill the combo boxes (which start empty) or attach listeners, because the
 * panel itself registers no listeners and does no parsing or checking of the text it shows.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * This panel holds fields for configuration of a filter.
 */
public final class FilterPanel2 extends JPanel {

	/**
	 * JPanel is Serializable, so a fixed version id is declared; serialized instances then keep
	 * the same id when the class is recompiled without changes to this value.
	 */
	private static final long serialVersionUID = 1L;

	// filter label
	private JLabel filterLabel = null;

	// occupied bandwidth label
	private JLabel occupiedBandwidthLabel = null;

	// adjacent channel offset label
	private JLabel adjacentChannelOffsetLabel = null;

	// passband ripple label
	private JLabel passbandRippleLabel = null;

	// adjacent channel rejection label
	private JLabel adjacentChannelRejectionLabel = null;

	// delay label
	private JLabel delayLabel = null;

	// filter type filter combo box
	private JComboBox filterTypeSelector = null;
	// occupied bandwidth text box
	private JTextField occupiedBandwidthField = null;
	// adjacent channel offset text box
	private JTextField adjacentChannelOffsetField = null;
	// passband ripple text box
	private JTextField passbandRippleField = null;
	// adjacent channel rejection text box
	private JTextField adjacentChannelRejectionField = null;
	// delay text box
	private JTextField delayField = null;

	// hidden bandwidth unit label
	private JLabel hiddenBandwidthUnitLabel = null;

	// offset unit label
	private JLabel offsetUnitLabel = null;

	// passband ripple unit label
	private JLabel passbandRippleUnitLabel = null;

	// adjacent channel rejection unit label
	private JLabel adjacentChannelRejectionUnitLabel = null;

	// delay unit label
	private JLabel delayUnitLabel = null;

	// Design... button
	private JButton designButton = null;

	// center frequency label
	private JLabel centerFrequencyLabel = null;

	// center frequency text box
	private JTextField centerFrequencyField = null;

	// center frequency unit label
	private JLabel centerFrequencyUnitLabel = null;

	// Desired Output Power label
	private JLabel desiredOutputPowerLabel = null;

	// desired Output Power text box
	private JTextField desiredOutputPowerField = null;

	// desired Output Power unit label
	private JLabel desiredOutputPowerUnitLabel = null;

	// name label
	private JLabel nameLabel = null;

	// name text box
	private JTextField nameField = null;

	// frequency window label
	private JLabel frequencyWindowLabel = null;

	// frequency selector combo box
	private JComboBox bandSelector = null;

	// frequency window unit label
	private JLabel frequencyWindowUnitLabel = null;

	// Link Type text box
	private JTextField linkTypeField = null;

	// Carrier Squelch Level label
	private JLabel carrierSquelchLevelLabel = null;

	// Carrier Squelch Level text box
	private JTextField carrierSquelchLevelField = null;

	// Carrier Squelch Level unit label
	private JLabel carrierSquelchLevelUnitLabel = null;

	// enabled check box
	private JCheckBox enabledCheckBox = null;

	// OLC Hold label
	private JLabel olcHoldLabel = null;

	// OLC Hold text box
	private JTextField olcHoldField = null;

	// OLC Hold unit label
	private JLabel olcHoldUnitLabel = null;

	// OLC Decay label
	private JLabel olcDecayLabel = null;

	// OLC Decay text box
	private JTextField olcDecayField = null;

	// OLC Decay unit label
	private JLabel olcDecayUnitLabel = null;

	// OLC label
	private JLabel olcLabel = null;

	// OLC preset selector combo box
	private JComboBox olcPresetSelector = null;

	/**
	 * This is the default constructor
	 */
	public FilterPanel2() {
		super();
		// An explicit preferred size overrides the size GridBagLayout would compute from the
		// children, so an enclosing layout sees 400 by 380 whatever the fields ask for; initialize
		// later sets the current size to the same value.
		this.setPreferredSize(new java.awt.Dimension(400, 380));
		// initialize must run here, because the getters it calls create the components; every
		// later call to a getter returns an instance already in the layout.
		initialize();
	}

	/**
	 * This method initializes this
	 *
	 */
	private void initialize() {

		// Grid plan used by all constraints below: column 0 holds captions with a 12-pixel left
		// inset, columns 1 and 2 hold inputs, column 3 holds units, and column 4 holds the extras.
		// Rows run from 0 (Name) to 13 (Carrier Squelch Level). The number in a constraints
		// variable's name does not match its row, so read gridx and gridy, not the name.
		GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
		gridBagConstraints38.fill = GridBagConstraints.BOTH;
		gridBagConstraints38.gridy = 4;
		gridBagConstraints38.weightx = 1;
		// The OLC preset selector spans columns 1 and 2 because its caption at column 0 has the
		// default width of 1; most other captions span two columns, which leaves their inputs in
		// column 2 only.
		gridBagConstraints38.gridwidth = 2;
		// Insets are top, left, bottom, right: inputs get 3 pixels above and to their left and
		// none below, so rows sit 3 pixels apart.
		gridBagConstraints38.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints38.gridx = 1;
		GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
		gridBagConstraints37.gridx = 0;
		gridBagConstraints37.anchor = GridBagConstraints.WEST;
		gridBagConstraints37.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints37.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints37.gridy = 4;
		// Labels are only created and given text at this point; none is placed until the add calls
		// at the end, where each is paired with the constraints built just before it.
		olcLabel = new JLabel();
		olcLabel.setText("OLC");
		GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
		gridBagConstraints36.gridx = 3;
		gridBagConstraints36.anchor = GridBagConstraints.WEST;
		gridBagConstraints36.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints36.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints36.gridy = 6;
		olcDecayUnitLabel = new JLabel();
		olcDecayUnitLabel.setText("mS");
		GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
		gridBagConstraints35.fill = GridBagConstraints.BOTH;
		gridBagConstraints35.gridy = 6;
		// weightx 1 on the input cells means extra width goes to the input columns; captions and
		// units have weight 0 and keep their preferred widths. No constraint sets weighty, so
		// extra height goes around the grid rather than into any row.
		gridBagConstraints35.weightx = 1;
		gridBagConstraints35.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints35.gridx = 2;
		GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
		gridBagConstraints34.gridx = 0;
		gridBagConstraints34.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints34.gridwidth = 2;
		gridBagConstraints34.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints34.gridy = 6;
		olcDecayLabel = new JLabel();
		olcDecayLabel.setText("OLC Decay");
		GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
		gridBagConstraints33.gridx = 3;
		gridBagConstraints33.anchor = GridBagConstraints.WEST;
		gridBagConstraints33.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints33.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints33.gridy = 5;
		olcHoldUnitLabel = new JLabel();
		olcHoldUnitLabel.setText("mS");
		GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
		gridBagConstraints32.fill = GridBagConstraints.BOTH;
		gridBagConstraints32.gridy = 5;
		gridBagConstraints32.weightx = 1;
		gridBagConstraints32.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints32.gridx = 2;
		GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
		gridBagConstraints31.gridx = 0;
		gridBagConstraints31.gridwidth = 2;
		gridBagConstraints31.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints31.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints31.gridy = 5;
		olcHoldLabel = new JLabel();
		olcHoldLabel.setText("OLC Hold");
		// The Enabled check box sits in column 4 of the last row with no fill, so it keeps its
		// preferred size and is centred in its cell by the default anchor.
		GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
		gridBagConstraints30.gridx = 4;
		// All row-13 cells use a 3-pixel bottom inset instead of 0, which leaves a gap between the
		// last row and the bottom of the border.
		gridBagConstraints30.insets = new Insets(3, 0, 3, 0);
		gridBagConstraints30.gridy = 13;
		GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
		gridBagConstraints29.gridx = 3;
		gridBagConstraints29.insets = new Insets(3, 0, 3, 0);
		gridBagConstraints29.gridy = 13;
		carrierSquelchLevelUnitLabel = new JLabel();
		carrierSquelchLevelUnitLabel.setText("dBm");
		GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
		// Unlike most inputs, which use BOTH and a 3-pixel left inset, the carrier squelch field
		// fills only horizontally and has no left inset.
		gridBagConstraints28.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints28.gridy = 13;
		gridBagConstraints28.weightx = 1;
		gridBagConstraints28.insets = new Insets(3, 0, 3, 0);
		gridBagConstraints28.gridx = 2;
		GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
		gridBagConstraints27.gridx = 0;
		gridBagConstraints27.gridwidth = 2;
		gridBagConstraints27.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints27.insets = new Insets(3, 12, 3, 0);
		gridBagConstraints27.gridy = 13;
		carrierSquelchLevelLabel = new JLabel();
		carrierSquelchLevelLabel.setText("Carrier Squelch Level");
		// The link-type field shares row 1 with the frequency window selector and its MHz unit,
		// taking column 4 with weight 1, so it also grows when the panel widens.
		GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
		gridBagConstraints26.fill = GridBagConstraints.BOTH;
		gridBagConstraints26.gridy = 1;
		gridBagConstraints26.weightx = 1;
		gridBagConstraints26.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints26.gridx = 4;
		GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
		gridBagConstraints25.gridx = 3;
		gridBagConstraints25.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints25.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints25.gridy = 1;
		frequencyWindowUnitLabel = new JLabel();
		frequencyWindowUnitLabel.setText("MHz");
		GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
		gridBagConstraints24.fill = GridBagConstraints.BOTH;
		gridBagConstraints24.gridy = 1;
		gridBagConstraints24.weightx = 1;
		gridBagConstraints24.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints24.gridx = 2;
		GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
		gridBagConstraints23.gridx = 0;
		gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints23.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints23.gridwidth = 2;
		gridBagConstraints23.gridy = 1;
		frequencyWindowLabel = new JLabel();
		frequencyWindowLabel.setText("Frequency Window");
		GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
		gridBagConstraints22.fill = GridBagConstraints.BOTH;
		gridBagConstraints22.gridy = 0;
		gridBagConstraints22.weightx = 1;
		// The name field starts at column 1 and spans four columns (1 to 4), making it the widest
		// input; its caption keeps gridwidth 1.
		gridBagConstraints22.gridwidth = 4;
		gridBagConstraints22.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints22.gridx = 1;
		GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
		gridBagConstraints21.gridx = 0;
		gridBagConstraints21.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints21.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints21.gridy = 0;
		nameLabel = new JLabel();
		nameLabel.setText("Name");
		// The same length hint is set as a tooltip on both the caption and the field. The field
		// does not itself restrict how many characters can be typed.
		nameLabel.setToolTipText("Up to 31 characters to identify filter.");
		GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
		gridBagConstraints20.gridx = 3;
		gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints20.anchor = GridBagConstraints.WEST;
		gridBagConstraints20.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints20.gridy = 3;
		desiredOutputPowerUnitLabel = new JLabel();
		desiredOutputPowerUnitLabel.setText("dBm");
		GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
		gridBagConstraints19.fill = GridBagConstraints.BOTH;
		gridBagConstraints19.gridy = 3;
		gridBagConstraints19.weightx = 1;
		gridBagConstraints19.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints19.gridx = 2;
		GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
		gridBagConstraints18.gridx = 0;
		gridBagConstraints18.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints18.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints18.gridwidth = 2;
		gridBagConstraints18.gridy = 3;
		desiredOutputPowerLabel = new JLabel();
		desiredOutputPowerLabel.setText("Desired Output Power");
		GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
		gridBagConstraints17.gridx = 3;
		gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints17.anchor = GridBagConstraints.WEST;
		gridBagConstraints17.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints17.gridy = 2;
		centerFrequencyUnitLabel = new JLabel();
		centerFrequencyUnitLabel.setText("MHz");
		GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
		gridBagConstraints16.fill = GridBagConstraints.BOTH;
		gridBagConstraints16.gridy = 2;
		gridBagConstraints16.weightx = 1;
		gridBagConstraints16.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints16.gridx = 2;
		GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
		gridBagConstraints15.gridx = 0;
		gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints15.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints15.gridwidth = 2;
		gridBagConstraints15.gridy = 2;
		centerFrequencyLabel = new JLabel();
		centerFrequencyLabel.setText("Center Frequency");
		GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
		gridBagConstraints14.gridx = 3;
		gridBagConstraints14.insets = new Insets(3, 3, 0, 0);
		// The Design button spans columns 3 and 4 of the filter-type row with no fill, so it stays
		// at its preferred size and is centred across both columns.
		gridBagConstraints14.gridwidth = 2;
		gridBagConstraints14.gridy = 7;
		GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
		gridBagConstraints13.gridx = 3;
		gridBagConstraints13.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints13.anchor = GridBagConstraints.WEST;
		gridBagConstraints13.gridy = 12;
		delayUnitLabel = new JLabel();
		delayUnitLabel.setText("us");
		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.gridx = 3;
		gridBagConstraints12.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints12.anchor = GridBagConstraints.WEST;
		gridBagConstraints12.gridy = 11;
		adjacentChannelRejectionUnitLabel = new JLabel();
		adjacentChannelRejectionUnitLabel.setText("dB");
		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		gridBagConstraints11.gridx = 3;
		gridBagConstraints11.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints11.anchor = GridBagConstraints.WEST;
		gridBagConstraints11.gridy = 10;
		passbandRippleUnitLabel = new JLabel();
		passbandRippleUnitLabel.setText("dB");
		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		gridBagConstraints10.gridx = 3;
		gridBagConstraints10.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints10.anchor = GridBagConstraints.WEST;
		gridBagConstraints10.gridy = 9;
		offsetUnitLabel = new JLabel();
		offsetUnitLabel.setText("kHz");
		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.gridx = 3;
		gridBagConstraints9.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints9.anchor = GridBagConstraints.WEST;
		gridBagConstraints9.gridy = 8;
		hiddenBandwidthUnitLabel = new JLabel();
		// This unit label is invisible, and its cell at column 3, row 8 lies inside the span of
		// the occupied bandwidth field (columns 2 to 4). GridBagLayout leaves invisible components
		// out of its sizing, so only the field shapes that row.
		hiddenBandwidthUnitLabel.setVisible(false);
		hiddenBandwidthUnitLabel.setText("kHz");
		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		gridBagConstraints8.fill = GridBagConstraints.BOTH;
		gridBagConstraints8.gridy = 12;
		gridBagConstraints8.weightx = 1;
		gridBagConstraints8.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints8.gridx = 2;
		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.fill = GridBagConstraints.BOTH;
		gridBagConstraints7.gridy = 11;
		gridBagConstraints7.weightx = 1;
		gridBagConstraints7.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints7.gridx = 2;
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.fill = GridBagConstraints.BOTH;
		gridBagConstraints6.gridy = 10;
		gridBagConstraints6.weightx = 1;
		gridBagConstraints6.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints6.gridx = 2;
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.fill = GridBagConstraints.BOTH;
		gridBagConstraints5.gridy = 9;
		gridBagConstraints5.weightx = 1;
		gridBagConstraints5.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints5.gridx = 2;
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		// The occupied bandwidth field spans columns 2 to 4 (gridwidth 3), so it is wider than the
		// single-column inputs below it, which leave column 3 to their units.
		gridBagConstraints4.gridwidth = 3;
		gridBagConstraints4.fill = GridBagConstraints.BOTH;
		gridBagConstraints4.gridy = 8;
		gridBagConstraints4.weightx = 1;
		gridBagConstraints4.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints4.gridx = 2;
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.fill = GridBagConstraints.BOTH;
		gridBagConstraints3.gridy = 7;
		gridBagConstraints3.weightx = 1;
		gridBagConstraints3.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints3.gridwidth = 2;
		gridBagConstraints3.gridx = 1;
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.anchor = GridBagConstraints.WEST;
		gridBagConstraints2.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.gridwidth = 2;
		gridBagConstraints2.gridy = 12;
		delayLabel = new JLabel();
		delayLabel.setText("Delay");
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.gridy = 11;
		adjacentChannelRejectionLabel = new JLabel();
		adjacentChannelRejectionLabel.setText("Adjacent Ch Rejection");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridy = 10;
		passbandRippleLabel = new JLabel();
		passbandRippleLabel.setText("Passband Ripple");
		// This constraints object places the adjacent channel offset caption on row 9; the unnamed
		// gridBagConstraints places the passband ripple caption on row 10.
		GridBagConstraints gridBagConstraints0 = new GridBagConstraints();
		gridBagConstraints0.gridx = 0;
		gridBagConstraints0.anchor = GridBagConstraints.WEST;
		gridBagConstraints0.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints0.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints0.gridwidth = 2;
		gridBagConstraints0.gridy = 9;
		adjacentChannelOffsetLabel = new JLabel();
		adjacentChannelOffsetLabel.setText("Adjacent Ch Offset");
		// The occupied bandwidth caption is placed with gridBagConstraints_2, which is declared on
		// the next lines at row 8.
		occupiedBandwidthLabel = new JLabel();
		occupiedBandwidthLabel.setText("Occupied Bandwidth");
		GridBagConstraints gridBagConstraints_2 = new GridBagConstraints();
		gridBagConstraints_2.gridx = 0;
		gridBagConstraints_2.anchor = GridBagConstraints.WEST;
		gridBagConstraints_2.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints_2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints_2.gridwidth = 2;
		gridBagConstraints_2.gridy = 8;
		GridBagConstraints gridBagConstraints_1 = new GridBagConstraints();
		gridBagConstraints_1.gridx = 0;
		gridBagConstraints_1.anchor = GridBagConstraints.WEST;
		gridBagConstraints_1.insets = new Insets(3, 12, 0, 0);
		gridBagConstraints_1.fill = GridBagConstraints.HORIZONTAL;
		// The filter caption keeps gridwidth 1, like the OLC caption, so the filter type selector
		// can begin at column 1.
		gridBagConstraints_1.gridy = 7;
		filterLabel = new JLabel();
		filterLabel.setText("Filter");
		// setSize gives the panel a size before any parent lays it out; a parent layout manager
		// may later replace it, while the preferred size set in the constructor is what layouts
		// ask for.
		this.setSize(400, 380);
		// The layout must be installed before the add calls: add passes each constraints object to
		// the current layout manager. The default FlowLayout ignores constraints, so adding first
		// would lose every position.
		this.setLayout(new GridBagLayout());
		// Titled border with a null inner border, default title justification and position, bold
		// 12-point Dialog font and dark grey (51, 51, 51) title text.
		this.setBorder(BorderFactory.createTitledBorder(null, "Filter", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
		// Position comes only from each constraints object's gridx and gridy, not from the order
		// of these calls. The order only sets each child's index, which decides which overlapping
		// component is painted on top.
		this.add(filterLabel, gridBagConstraints_1);
		this.add(occupiedBandwidthLabel, gridBagConstraints_2);
		this.add(adjacentChannelOffsetLabel, gridBagConstraints0);
		this.add(passbandRippleLabel, gridBagConstraints);
		this.add(adjacentChannelRejectionLabel, gridBagConstraints1);
		this.add(delayLabel, gridBagConstraints2);
		// Each getter call here is the first call, so it creates and configures its component
		// before handing it to the layout.
		this.add(getFilterTypeSelector(), gridBagConstraints3);
		this.add(getOccupiedBandwidthField(), gridBagConstraints4);
		this.add(getAdjacentChannelOffsetField(), gridBagConstraints5);
		this.add(getPassbandRippleField(), gridBagConstraints6);
		this.add(getAdjacentChannelRejectionField(), gridBagConstraints7);
		this.add(getDelayField(), gridBagConstraints8);
		this.add(hiddenBandwidthUnitLabel, gridBagConstraints9);
		this.add(offsetUnitLabel, gridBagConstraints10);
		this.add(passbandRippleUnitLabel, gridBagConstraints11);
		this.add(adjacentChannelRejectionUnitLabel, gridBagConstraints12);
		this.add(delayUnitLabel, gridBagConstraints13);
		this.add(getDesignButton(), gridBagConstraints14);
		this.add(centerFrequencyLabel, gridBagConstraints15);
		this.add(getCenterFrequencyField(), gridBagConstraints16);
		this.add(centerFrequencyUnitLabel, gridBagConstraints17);
		this.add(desiredOutputPowerLabel, gridBagConstraints18);
		this.add(getDesiredOutputPowerField(), gridBagConstraints19);
		this.add(desiredOutputPowerUnitLabel, gridBagConstraints20);
		this.add(nameLabel, gridBagConstraints21);
		this.add(getNameField(), gridBagConstraints22);
		this.add(frequencyWindowLabel, gridBagConstraints23);
		this.add(getBandSelector(), gridBagConstraints24);
		this.add(frequencyWindowUnitLabel, gridBagConstraints25);
		this.add(getLinkTypeField(), gridBagConstraints26);
		this.add(carrierSquelchLevelLabel, gridBagConstraints27);
		this.add(getCarrierSquelchLevelField(), gridBagConstraints28);
		this.add(carrierSquelchLevelUnitLabel, gridBagConstraints29);
		this.add(getEnabledCheckBox(), gridBagConstraints30);
		this.add(olcHoldLabel, gridBagConstraints31);
		this.add(getOlcHoldField(), gridBagConstraints32);
		this.add(olcHoldUnitLabel, gridBagConstraints33);
		this.add(olcDecayLabel, gridBagConstraints34);
		this.add(getOlcDecayField(), gridBagConstraints35);
		this.add(olcDecayUnitLabel, gridBagConstraints36);
		this.add(olcLabel, gridBagConstraints37);
		this.add(getOlcPresetSelector(), gridBagConstraints38);
	}

	/**
	 * This method initializes nameField
	 *
	 * @return javax.swing.JTextField
	 */
	public final JTextField getNameField() {
		// Lazy creation: the block runs only while the field is null, so this configuration is
		// applied once, and every call returns the same instance.
		if (nameField == null) {
			nameField = new JTextField();
			nameField.setToolTipText("Up to 31 characters to identify filter");
			// Minimum, preferred and maximum are all 262 by 20. GridBagLayout uses the minimum and
			// preferred sizes but not the maximum, so with fill BOTH and weight 1 the field can
			// grow past 262 pixels in a wider panel.
			nameField.setMaximumSize(new java.awt.Dimension(262, 20));
			nameField.setMinimumSize(new java.awt.Dimension(262, 20));
			nameField.setPreferredSize(new java.awt.Dimension(262, 20));
			// setName sets the component's name, separate from any text shown on screen.
			nameField.setName("Name");
		}
		return nameField;
	}

	/**
	 * This method initializes centerFrequencyField
	 *
	 * @return javax.swing.JTextField
	 */
	public final JTextField getCenterFrequencyField() {
		if (centerFrequencyField == null) {
			centerFrequencyField = new JTextField();
			// The minimum width of 180 comes into play when the panel is narrower than its
			// preferred layout; GridBagLayout then falls back to minimum sizes.
			centerFrequencyField.setMinimumSize(new java.awt.Dimension(180, 19));
			// The initial text is only a starting value; nothing here checks that later input
			// keeps this pattern.
			centerFrequencyField.setText("000.00000");
			// Six columns set the preferred width to roughly six character widths of the field's
			// font, narrower than the nine-character initial text. Fill BOTH and weight 1 can
			// still widen the field.
			centerFrequencyField.setColumns(6);
			centerFrequencyField.setName("Center Frequency");
			centerFrequencyField.setEnabled(true);
		}
		return centerFrequencyField;
	}
	
	/**
	 * This method initializes desiredOutputPowerField
	 *
	 * @return javax.swing.JTextField
	 */
	public final JTextField getDesiredOutputPowerField() {
		if (desiredOutputPowerField == null) {
			desiredOutputPowerField = new JTextField();
			// Starting text only; it stays until replaced, and the field accepts any typed text.
			desiredOutputPowerField.setText("-00.0");
			desiredOutputPowerField.setName("Desired Output Power");
		}
		return desiredOutputPowerField;
	}

	/**
	 * This method initializes olcPresetSelector
	 *
	 * @return javax.swing.JComboBox
	 */
	public final JComboBox getOlcPresetSelector() {
		if (olcPresetSelector == null) {
			// Created with no items, so it shows nothing and its selected item is null until items
			// are added through this getter.
			olcPresetSelector = new JComboBox();
			olcPresetSelector.setName("OLC Preset");
		}
		return olcPresetSelector;
	}

	/**
	 * This method initializes olcHoldField
	 *
	 * @return javax.swing.JTextField
	 */
	public final JTextField getOlcHoldField() {
		if (olcHoldField == null) {
			olcHoldField = new JTextField();
			olcHoldField.setText("000.0");
			olcHoldField.setName("OLC Hold");
			// Not editable: the user can select and copy the text but not type into it; setText
			// still changes it, so OLC hold only changes through code.
			olcHoldField.setEditable(false);
		}
		return olcHoldField;
	}

	/**
	 * This method initializes olcDecayField
	 *
	 * @return javax.swing.JTextField
	 */
	public final JTextField getOlcDecayField() {
		if (olcDecayField == null) {
			olcDecayField = new JTextField();
			olcDecayField.setText("000.0");
			olcDecayField.setName("OLC Decay");
			// Read-only for the same reason as OLC hold; its value only changes through setText
			// calls made by code.
			olcDecayField.setEditable(false);
		}
		return olcDecayField;
	}

	/**
	 * This method initializes filterTypeSelector
	 *
	 * @return javax.swing.JComboBox
	 */
	public final JComboBox getFilterTypeSelector() {
		if (filterTypeSelector == null) {
			// Created empty like the other combo boxes; this class adds no items and no selection
			// listener.
			filterTypeSelector = new JComboBox();
			filterTypeSelector.setName("Filter Type Selector");
		}
		return filterTypeSelector;
	}

	/**
	 * This method initializes occupiedBandwidthField
	 *
	 * @return javax.swing.JTextField
	 */
	public final JTextField getOccupiedBandwidthField() {
		if (occupiedBandwidthField == null) {
			occupiedBandwidthField = new JTextField();
			// setColumns would normally set the preferred width, but the explicit preferred size
			// set a few lines below (200 by 20) takes precedence, so the 40 columns only matter if
			// that preferred size is cleared.
			occupiedBandwidthField.setColumns(40);
			occupiedBandwidthField.setHorizontalAlignment(JTextField.LEFT);
			occupiedBandwidthField.setMinimumSize(new java.awt.Dimension(200, 20));
			// Read-only starting text that states a bandwidth; the tooltip ties any change of it
			// to the Design button.
			occupiedBandwidthField.setText("12.5 kHz (Narrowband)");
			occupiedBandwidthField.setEditable(false);
			occupiedBandwidthField.setName("Occupied Bandwidth");
			occupiedBandwidthField.setPreferredSize(new java.awt.Dimension(200, 20));
			// The 400-pixel maximum is not used by GridBagLayout, which sizes this field from its
			// minimum and preferred sizes and then fills its three-column span.
			occupiedBandwidthField.setMaximumSize(new java.awt.Dimension(400, 20));
			occupiedBandwidthField.setToolTipText("Result of filter design.  Select Design to change.");
		}
		return occupiedBandwidthField;
	}

	/**
	 * This method initializes adjacentChannelOffsetField
	 *
	 * @return javax.swing.JTextField
	 */
	public final JTextField getAdjacentChannelOffsetField() {
		if (adjacentChannelOffsetField == null) {
			adjacentChannelOffsetField = new JTextField();
			// Read-only like the other design results; its starting text only shows a digit
			// pattern.
			adjacentChannelOffsetField.setText("0000.00");
			adjacentChannelOffsetField.setEditable(false);
			adjacentChannelOffsetField.setName("Adjacent Channel Offset");
			adjacentChannelOffsetField.setToolTipText("Result of filter design.  Select Design to change.");
		}
		return adjacentChannelOffsetField;
	}

	/**
	 * This method initializes passbandRippleField
	 *
	 * @return javax.swing.JTextField
	 */
	public final JTextField getPassbandRippleField() {
		if (passbandRippleField == null) {
			passbandRippleField = new JTextField();
			passbandRippleField.setText("0.0");
			// Read-only; text in it changes only through code, for example after the Design button
			// is used.
			passbandRippleField.setEditable(false);
			passbandRippleField.setName("Passband Ripple");
			passbandRippleField.setToolTipText("Result of filter design.  Select Design to change.");
		}
		return passbandRippleField;
	}

	/**
	 * This method initializes adjacentChannelRejectionField
	 *
	 * @return javax.swing.JTextField
	 */
	public final JTextField getAdjacentChannelRejectionField() {
		if (adjacentChannelRejectionField == null) {
			adjacentChannelRejectionField = new JTextField();
			adjacentChannelRejectionField.setText("00.0");
			// Read-only design result, placed on row 11 with its dB unit label in column 3.
			adjacentChannelRejectionField.setEditable(false);
			adjacentChannelRejectionField.setName("Adjacent Channel Rejection");
			adjacentChannelRejectionField.setToolTipText("Result of filter design.  Select Design to change.");
		}
		return adjacentChannelRejectionField;
	}

	/**
	 * This method initializes delayField
	 *
	 * @return javax.swing.JTextField
	 */
	public final JTextField getDelayField() {
		if (delayField == null) {
			delayField = new JTextField();
			delayField.setText("000.0");
			delayField.setEditable(false);
			delayField.setName("Delay");
			// The tooltip says the shown delay combines a fixed system part and the filter's
			// delay; this class only displays whatever text it is given.
			delayField.setToolTipText("Includes system fixed delay and filter delay as a result of filter design.  Select Design to change.");
		}
		return delayField;
	}

	/**
	 * This method initializes designButton
	 *
	 * @return javax.swing.JButton
	 */
	public final JButton getDesignButton() {
		if (designButton == null) {
			designButton = new JButton();
			// Button text and component name are set separately. No action listener is added here,
			// so pressing the button does nothing unless one is attached through this getter.
			designButton.setText("Design");
			designButton.setName("Design");
		}
		return designButton;
	}

	/**
	 * This method initializes bandSelector
	 *
	 * @return javax.swing.JComboBox
	 */
	public final JComboBox getBandSelector() {
		if (bandSelector == null) {
			bandSelector = new JComboBox();
			// The minimum size of 120 by 19 keeps the selector usable when the panel shrinks below
			// its preferred layout.
			bandSelector.setMinimumSize(new java.awt.Dimension(120, 19));
			bandSelector.setEditable(false);
			bandSelector.setName("Band");
		}
		return bandSelector;
	}

	/**
	 * This method initializes linkTypeField
	 *
	 * @return javax.swing.JTextField
	 */
	public final JTextField getLinkTypeField() {
		if (linkTypeField == null) {
			linkTypeField = new JTextField();
			// Read-only, and it starts with the text "Downlink"; six columns give it a narrow
			// preferred width, although weight 1 lets it widen.
			linkTypeField.setEditable(false);
			linkTypeField.setColumns(6);
			linkTypeField.setName("LinkType");
			linkTypeField.setText("Downlink");
		}
		return linkTypeField;
	}

	/**
	 * This method initializes carrierSquelchLevelField
	 *
	 * @return javax.swing.JTextField
	 */
	public final JTextField getCarrierSquelchLevelField() {
		if (carrierSquelchLevelField == null) {
			carrierSquelchLevelField = new JTextField();
			// Editable, starting with a placeholder. Like the Enabled check box, it gets no
			// setName call, unlike every other text field in this panel.
			carrierSquelchLevelField.setText("-00.0");
		}
		return carrierSquelchLevelField;
	}

	/**
	 * This method initializes enabledCheckBox
	 *
	 * @return javax.swing.JCheckBox
	 */
	public final JCheckBox getEnabledCheckBox() {
		if (enabledCheckBox == null) {
			enabledCheckBox = new JCheckBox();
			// The check box starts unselected, and this class attaches no listener to it.
			enabledCheckBox.setText("Enabled");
		}
		return enabledCheckBox;
	}

}
