/*
 * Builds the single-column panel used to pick a link and act on it. It holds a link selector and
 * buttons for clearing errors, enabling or disabling one link or all, factory reset, submit and
 * reload. Each control is created lazily by a public getter, and the constructor calls every
 * getter once, so all controls exist after construction and the getters keep returning the same
 * objects. Every button except Reload starts disabled. The panel wires no listeners and holds no
 * state beyond its components, so both behaviour and enabling are left to a controller such as
 * LinkController2.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public final class LinkControlPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private JComboBox linkCombo = null;
	private JButton clearErrorsButton = null;
	private JButton factoryResetButton = null;
	private JButton enableLinkButton = null;
	private JButton disableLinkButton = null;
	private JButton enableAllButton = null;
	private JButton disableAllButton = null;
	private JButton submitButton = null;
	private JButton reloadButton = null;
	private JLabel linkLabel = null;
	private JLabel controlEnabledLabel;

	public LinkControlPanel() {
		super();
		// Constraints are numbered, not ordered by row. Every cell sits in column 0, and the rows
		// run: 0 label, 1 combo, 3 Clear Errors, 4 Enable Link, 6 control label, 7 Disable Link, 8
		// Enable All, 9 Disable All, 10 Factory Reset, 11 Submit, 12 Reload. Rows 2 and 5 hold
		// nothing and take no height.
		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		gridBagConstraints11.gridx = 0;
		gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints11.insets = new Insets(8, 8, 5, 8);
		gridBagConstraints11.anchor = GridBagConstraints.WEST;
		gridBagConstraints11.gridy = 8;
		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		gridBagConstraints10.gridx = 0;
		gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints10.insets = new Insets(8, 8, 5, 8);
		gridBagConstraints10.anchor = GridBagConstraints.WEST;
		gridBagConstraints10.gridy = 4;
		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.gridx = 0;
		gridBagConstraints9.anchor = GridBagConstraints.WEST;
		gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints9.insets = new Insets(8, 8, 5, 8);
		gridBagConstraints9.gridy = 0;
		linkLabel = new JLabel();
		linkLabel.setText("Link");
		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		gridBagConstraints8.gridx = 0;
		gridBagConstraints8.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints8.insets = new Insets(8, 8, 8, 8);
		gridBagConstraints8.gridy = 12;
		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.gridx = 0;
		gridBagConstraints7.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
		// A top inset of 32 instead of 8 sets Submit and Reload apart from the link actions above
		// them.
		gridBagConstraints7.insets = new Insets(32, 8, 5, 8);
		gridBagConstraints7.gridy = 11;
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.anchor = GridBagConstraints.WEST;
		gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.insets = new Insets(8, 8, 5, 8);
		gridBagConstraints6.gridy = 9;
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.anchor = GridBagConstraints.WEST;
		gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints5.insets = new Insets(8, 8, 5, 8);
		gridBagConstraints5.gridy = 7;
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.anchor = GridBagConstraints.WEST;
		gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.insets = new Insets(8, 8, 5, 8);
		gridBagConstraints4.gridy = 10;
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.anchor = GridBagConstraints.WEST;
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.insets = new Insets(8, 8, 5, 8);
		gridBagConstraints3.gridy = 3;
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.gridy = 1;
		// This is the column's only nonzero weightx, so the column takes any extra width. The
		// HORIZONTAL fill on the other cells then stretches each button to that width.
		gridBagConstraints2.weightx = 1.0;
		gridBagConstraints2.anchor = GridBagConstraints.WEST;
		gridBagConstraints2.insets = new Insets(8, 8, 5, 8);
		gridBagConstraints2.gridx = 0;
		this.setSize(152, 403);
		this.setLayout(new GridBagLayout());
		// The title string is empty, so the border draws without a caption.
		this.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
		
		this.add(getLinkCombo(), gridBagConstraints2);
		this.add(getClearErrorsButton(), gridBagConstraints3);
		// These constraints have no fill or anchor, so the label keeps its preferred width and
		// sits centered in row 6.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 6;
		this.add(getControlEnabledLabel(), gridBagConstraints1);
		this.add(getFactoryResetButton(), gridBagConstraints4);
		this.add(getDisableLinkButton(), gridBagConstraints5);
		this.add(getDisableAllButton(), gridBagConstraints6);
		this.add(getSubmitButton(), gridBagConstraints7);
		this.add(getReloadButton(), gridBagConstraints8);
		this.add(linkLabel, gridBagConstraints9);
		this.add(getEnableLinkButton(), gridBagConstraints10);
		this.add(getEnableAllButton(), gridBagConstraints11);
	}


	/**
	 * The combo is empty until other code adds items. Its raw JComboBox type means items are
	 * untyped Objects.
	 */
	public final JComboBox getLinkCombo() {
		if (linkCombo == null) {
			linkCombo = new JComboBox();
		}
		return linkCombo;
	}

	public final JButton getClearErrorsButton() {
		if (clearErrorsButton == null) {
			clearErrorsButton = new JButton();
			clearErrorsButton.setText("Clear Errors");
			// Disabled at creation, and nothing in this class enables it.
			// LinkController2.setConnected turns it on together with the other action buttons.
			clearErrorsButton.setEnabled(false);
			clearErrorsButton.setToolTipText("Clear errors for this link");
		}
		return clearErrorsButton;
	}

	public final JButton getFactoryResetButton() {
		if (factoryResetButton == null) {
			factoryResetButton = new JButton();
			factoryResetButton.setText("Factory Reset");
			factoryResetButton.setEnabled(false);
			factoryResetButton.setToolTipText("Set all filters to be evenly spaced throughout the band and all turned off.  User settings will be lost.");
		}
		return factoryResetButton;
	}

	public final JButton getDisableLinkButton() {
		if (disableLinkButton == null) {
			disableLinkButton = new JButton();
			disableLinkButton.setText("Disable Link");
			disableLinkButton.setEnabled(false);
			disableLinkButton.setToolTipText("Disable this link");
		}
		return disableLinkButton;
	}

	public final JButton getDisableAllButton() {
		if (disableAllButton == null) {
			disableAllButton = new JButton();
			disableAllButton.setText("Disable All");
			disableAllButton.setEnabled(false);
			disableAllButton.setToolTipText("Disable entire signal booster");
		}
		return disableAllButton;
	}

	public final JButton getSubmitButton() {
		if (submitButton == null) {
			submitButton = new JButton();
			submitButton.setText("Submit");
			submitButton.setEnabled(false);
		}
		return submitButton;
	}

	/**
	 * This is the only button left enabled at creation, and setConnected never changes it, so a
	 * reload can be started at any time.
	 */
	public final JButton getReloadButton() {
		if (reloadButton == null) {
			reloadButton = new JButton();
			reloadButton.setText("Reload");
		}
		return reloadButton;
	}

	public final JButton getEnableLinkButton() {
		if (enableLinkButton == null) {
			enableLinkButton = new JButton();
			enableLinkButton.setText("Enable Link");
			enableLinkButton.setEnabled(false);
		}
		return enableLinkButton;
	}
	
	
	public final JButton getEnableAllButton() {
		if (enableAllButton == null) {
			enableAllButton = new JButton();
			enableAllButton.setText("Enable All");
			enableAllButton.setEnabled(false);
		}
		return enableAllButton;
	}

	/**
	 * LinkController2.setConnected overwrites this starting text with "Control: true" or "Control:
	 * false".
	 */
	public final JLabel getControlEnabledLabel() {
		if (controlEnabledLabel == null) {
			controlEnabledLabel = new JLabel("Is Control Enabled");
		}
		return controlEnabledLabel;
	}
}
