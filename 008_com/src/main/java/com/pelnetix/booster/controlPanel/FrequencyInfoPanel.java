/*
 * Builds a read-only "Link" panel that shows a channel's band, direction, filter count, firmware
 * revision and power-amplifier presence. The constructor lays out labels and text fields on a
 * GridBagLayout grid. It gets each field through a lazy getter, so every field exists once
 * construction ends. Other code fills the fields through the public getters and switches the PA
 * icon through setPaPresent, and no field can be edited by the user. The firmware sub-panel is
 * built as its own nested grid and placed as one cell spanning three columns.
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
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import com.pelnetix.booster.ui.CheckIconBinding;

public final class FrequencyInfoPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private JLabel bandLabel = null;
	private JTextField bandField = null;
	private JLabel mhzLabel = null;
	private JLabel paPresentLabel = null;
	private JLabel filterCountLabel = null;
	private JTextField filterCountField = null;
	private JPanel firmwarePanel = null;
	private JLabel microprocessorLabel = null;
	private JLabel fpgaLabel = null;
	private JTextField microprocessorField = null;
	private JTextField fpgaField = null;
	private JTextField downlinkField = null;
	/**
	 * Wraps paPresentLabel so its check icon can be switched. It is created as the last step of
	 * the constructor, so setPaPresent works only on a fully built panel.
	 */
	private CheckIconBinding paIndicator;

	public FrequencyInfoPanel() {
		super();
		// Constraints are numbered, not ordered by row. The grid they produce is: row 0 holds the
		// band label, band field, "MHz" and the direction field; row 1 holds the firmware panel
		// across columns 0 to 2; row 2 holds the filter count label and field; row 3 holds the PA
		// label starting at column 1.
		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.fill = GridBagConstraints.BOTH;
		gridBagConstraints12.gridy = 0;
		gridBagConstraints12.weightx = 1.0;
		gridBagConstraints12.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints12.gridx = 3;
		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		gridBagConstraints11.gridx = 0;
		gridBagConstraints11.gridwidth = 3;
		gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
		// The left inset of 26 indents the column-0 cells, while the other cells use 3.
		gridBagConstraints11.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints11.gridy = 1;
		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints9.gridy = 2;
		gridBagConstraints9.weightx = 1.0;
		gridBagConstraints9.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints9.gridx = 1;
		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		gridBagConstraints8.gridx = 0;
		gridBagConstraints8.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints8.gridy = 2;
		filterCountLabel = new JLabel();
		filterCountLabel.setText("Number of Filters");
		filterCountLabel.setToolTipText("Number of filters configured.");
		
		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.gridx = 1;
		gridBagConstraints7.anchor = GridBagConstraints.WEST;
		gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints7.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints7.gridwidth = 3;
		gridBagConstraints7.gridy = 3;
		paPresentLabel = new JLabel();
		paPresentLabel.setText("PA Present");
		// If the image resource is absent, getResource returns null and the ImageIcon constructor
		// throws, so the panel cannot be constructed. The label starts showing the checked image
		// until setPaPresent changes it.
		paPresentLabel.setIcon (new ImageIcon(getClass().getResource("/images/checked.png")));
		
		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		gridBagConstraints10.gridx = 2;
		gridBagConstraints10.anchor = GridBagConstraints.WEST;
		gridBagConstraints10.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints10.gridy = 0;
		mhzLabel = new JLabel();
		mhzLabel.setText("MHz");
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.fill = GridBagConstraints.BOTH;
		gridBagConstraints6.gridy = 0;
		gridBagConstraints6.weightx = 1.0;
		gridBagConstraints6.anchor = GridBagConstraints.WEST;
		gridBagConstraints6.insets = new Insets(3, 3, 0, 0);
		gridBagConstraints6.gridx = 1;
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.anchor = GridBagConstraints.WEST;
		gridBagConstraints5.insets = new Insets(3, 26, 0, 0);
		gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints5.gridy = 0;
		bandLabel = new JLabel();
		bandLabel.setText("Frequency Band");
		this.setSize(310, 189);
		this.setLayout(new GridBagLayout());
		this.setBorder(BorderFactory.createTitledBorder(null, "Link", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
		
		this.add(bandLabel, gridBagConstraints5);
		// This first call to getBandField creates the field, and every later call returns the same
		// instance.
		this.add(getBandField(), gridBagConstraints6);
		this.add(mhzLabel, gridBagConstraints10);
		this.add(paPresentLabel, gridBagConstraints7);
		this.add(filterCountLabel, gridBagConstraints8);
		this.add(getFilterCountField(), gridBagConstraints9);
		// The nested firmware panel takes one cell of this grid, and its own rows are laid out
		// inside it.
		this.add(getFirmwarePanel(), gridBagConstraints11);
		this.add(getDownlinkField(), gridBagConstraints12);
		
		paIndicator = new CheckIconBinding(paPresentLabel);
	}

	/**
	 * Delegates to the binding built in the constructor, which switches the PA label's icon to
	 * match the flag.
	 */
	public final void setPaPresent (boolean isPresent) {
		paIndicator.setChecked(isPresent);
	}
	
	/**
	 * Lazily creates a right-aligned, non-editable field. The constructor's call makes it non-null
	 * from then on, so callers always receive the same instance.
	 */
	public final JTextField getBandField() {
		if (bandField == null) {
			bandField = new JTextField();
			bandField.setEditable(false);
			bandField.setText("");
			bandField.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return bandField;
	}

	public final JTextField getFilterCountField() {
		if (filterCountField == null) {
			filterCountField = new JTextField();
			filterCountField.setEditable(false);
		}
		return filterCountField;
	}

	private JPanel getFirmwarePanel() {
		if (firmwarePanel == null) {
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.gridy = 1;
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.insets = new Insets(3, 3, 0, 0);
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridx = 1;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.insets = new Insets(3, 3, 0, 0);
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.anchor = GridBagConstraints.WEST;
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.gridy = 1;
			gridBagConstraints4.insets = new Insets(3, 26, 0, 0);
			fpgaLabel = new JLabel();
			fpgaLabel.setText("FPGA");
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.gridy = 0;
			gridBagConstraints3.insets = new Insets(3, 26, 0, 0);
			microprocessorLabel = new JLabel();
			microprocessorLabel.setText("Microprocessor");
			// GridBagLayout gives no space to hidden components, so row 0 of this sub-panel
			// collapses and only the FPGA row shows. The matching field is hidden the same way in
			// getMicroprocessorField.
			microprocessorLabel.setVisible(false);
			firmwarePanel = new JPanel();
			firmwarePanel.setLayout(new GridBagLayout());
			firmwarePanel.setBorder(BorderFactory.createTitledBorder(null, "Firmware Revision", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			firmwarePanel.add(microprocessorLabel, gridBagConstraints3);
			firmwarePanel.add(fpgaLabel, gridBagConstraints4);
			// The fields come from their own lazy getters, so later calls to
			// getMicroprocessorField or getFpgaField return these same instances.
			firmwarePanel.add(getMicroprocessorField(), gridBagConstraints1);
			firmwarePanel.add(getFpgaField(), gridBagConstraints2);
		}
		return firmwarePanel;
	}

	public final JTextField getMicroprocessorField() {
		if (microprocessorField == null) {
			microprocessorField = new JTextField();
			microprocessorField.setEditable(false);
			// The field stays hidden even when its text is set. Showing it requires making both
			// this field and microprocessorLabel visible.
			microprocessorField.setVisible(false);
		}
		return microprocessorField;
	}

	public final JTextField getFpgaField() {
		if (fpgaField == null) {
			fpgaField = new JTextField();
			fpgaField.setEditable(false);
		}
		return fpgaField;
	}

	public final JTextField getDownlinkField() {
		if (downlinkField == null) {
			downlinkField = new JTextField();
			downlinkField.setEditable(false);
			// Holds "Downlink" until PanelRefreshTask overwrites it with the channel description
			// followed by "link".
			downlinkField.setText("Downlink");
		}
		return downlinkField;
	}
}
