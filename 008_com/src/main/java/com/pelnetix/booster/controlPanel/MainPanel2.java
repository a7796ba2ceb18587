/*
 * Lays out three areas side by side in one GridBagLayout row: the channel list on the left, a
 * center panel holding the graph view, and a right panel holding the status panel. Each sub-panel
 * is created lazily on the first call to its getter and cached, so the public getters return the
 * same instances placed on screen, which PanelController uses to attach its helpers. The panel's
 * own size is pinned at 800 by 460.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * This is the main user interface panel class. This panel holds each of the
 * major sub-components, arranges them visually, and provides a public access
 * method for some of these components.
 * 
 */
public final class MainPanel2 extends JPanel {

	private static final long serialVersionUID = 1L;

	private JPanel centerPanel = null;

	private JPanel rightPanel = null;

	private FilterPanel channelList = null;

	private FilterPanel2 graphView = null;

	private StatusPanel statusPanel = null;

	/**
	 * This is the default constructor
	 */
	public MainPanel2() {
		super();
		this.setPreferredSize(new Dimension(800, 460));
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.anchor = GridBagConstraints.NORTH;
		gridBagConstraints2.gridy = 0;
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.gridy = 0;
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
		// The 8-pixel top inset drops the channel list slightly below the top edge of the other
		// columns.
		gridBagConstraints1.insets = new Insets(8, 0, 0, 0);
		gridBagConstraints1.gridy = 0;
		this.setSize(800, 460);
		this.setLayout(new GridBagLayout());
		this.setMaximumSize(new Dimension(800, 460));
		// Adding through the getters creates each child here, so later getter calls return these
		// same instances rather than new, unplaced ones.
		this.add(getChannelList(), gridBagConstraints1);
		this.add(getCenterPanel(), gridBagConstraints);
		this.add(getRightPanel(), gridBagConstraints2);
	}

	/**
	 * This method initializes centerPanel
	 * 
	 */
	private JPanel getCenterPanel() {
		if (centerPanel == null) {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.NORTH;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridy = 0;
			centerPanel = new JPanel();
			centerPanel.setPreferredSize(new Dimension(400, 380));
			GridBagLayout gridBagLayout6 = new GridBagLayout();
			// A single column weight of 1 lets the graph view take all spare width in the center
			// panel, filling horizontally.
			gridBagLayout6.columnWeights = new double[] { 1.0 };
			centerPanel.setLayout(gridBagLayout6);
			centerPanel.add(getGraphView(), gridBagConstraints);
		}
		return centerPanel;
	}

	/**
	 * This method initializes rightPanel
	 * 
	 */
	private JPanel getRightPanel() {
		if (rightPanel == null) {
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.anchor = GridBagConstraints.NORTHEAST;
			gridBagConstraints1.gridy = 1;
			rightPanel = new JPanel();
			rightPanel.setLayout(new GridBagLayout());
			rightPanel.setMaximumSize(new Dimension(164, 115));
			rightPanel.add(getStatusPanel(), gridBagConstraints1);
		}
		return rightPanel;
	}

	/**
	 * This method initializes channelList
	 * 
	 */
	public final FilterPanel getChannelList() {
		if (channelList == null) {
			channelList = new FilterPanel();
			channelList.setMaximumSize(new Dimension(154, 301));
		}
		return channelList;
	}

	/**
	 * This method initializes graphView
	 * 
	 */
	public final FilterPanel2 getGraphView() {
		if (graphView == null) {
			graphView = new FilterPanel2();
			// The minimum size keeps the graph at least 322 by 366 when the layout shrinks; the
			// maximum is effectively unbounded.
			graphView.setMinimumSize(new Dimension(322, 366));
			graphView.setMaximumSize(new Dimension(32767, 32767));
		}
		return graphView;
	}

	/**
	 * This method initializes statusPanel
	 * 
	 */
	public final StatusPanel getStatusPanel() {
		// Created once and shared; StatusUpdater pushes device state into this same instance.
		if (statusPanel == null) {
			statusPanel = new StatusPanel();
		}
		return statusPanel;
	}

}
