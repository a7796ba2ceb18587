/*
 * Lays out the spectrum tab: a chart column on the left that takes all extra width, and a
 * fixed-width control column on the right. Controls in the right column are placed by absolute
 * bounds on a JDesktopPane rather than by the grid. The panel only builds and exposes its
 * components; SpectrumController and PanelLayoutListener attach the behaviour and re-place the
 * charts.
 */
package com.pelnetix.booster.controlPanel.spectrum;

import com.pelnetix.booster.ui.GraphPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

@SuppressWarnings("deprecation")
public final class SpectrumPanel extends JPanel
{
	private static final long serialVersionUID = 6631838040011151799L;
	
	private JComboBox linkCombo;
	private GraphPanel inputChart;
	private GraphPanel outputChart;
	private JCheckBox showPassbandBox;
	private JButton updateButton;
	private JCheckBox continuousBox;
	private JCheckBox secondPanelBox;
	private JCheckBox highResBox;
	private JLabel waitLabel;
	private JLabel messageLabel;
	private JCheckBox bothDisplaysBox;
	
	public SpectrumPanel()
	{
		// Column widths of 362 and 165 pixels, with weight only on column 0, so resizing widens
		// just the charts. Rows 0 and 1 split extra height equally, so the two charts share it
		// evenly in second-panel mode.
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[] {362, 165};
		gridBagLayout.rowHeights = new int[] {201, 200, 0, 0};
		gridBagLayout.columnWeights = new double[]{1.0, 0.0};
		gridBagLayout.rowWeights = new double[]{1.0, 1.0, 0.0, Double.MIN_VALUE};
		this.setLayout(gridBagLayout);
		
		this.inputChart = new GraphPanel("Input/Output Spectrum", "Frequency (Hz)", "Power (dB)");
		// The input chart starts spanning both rows; PanelLayoutListener removes and re-adds both
		// charts while SpectrumController is built, so these placements only hold until then.
		GridBagConstraints gbc_inputChart = new GridBagConstraints();
		gbc_inputChart.fill = GridBagConstraints.BOTH;
		gbc_inputChart.insets = new Insets(0, 0, 5, 5);
		gbc_inputChart.gridx = 0;
		gbc_inputChart.gridy = 0;
		gbc_inputChart.gridheight = 2;
		gbc_inputChart.gridwidth = 1;
		this.add(this.inputChart, gbc_inputChart);
		
		// Controls from top to bottom: link label and combo, high resolution, second panel, show
		// passband, both displays (indented under show passband), update button, wait and message
		// labels, and continuous mode.
		JDesktopPane desktopPane = new JDesktopPane();
		desktopPane.setBackground(new Color(238, 238, 238));
		GridBagConstraints gbc_desktopPane = new GridBagConstraints();
		gbc_desktopPane.gridheight = 2;
		gbc_desktopPane.fill = GridBagConstraints.BOTH;
		gbc_desktopPane.insets = new Insets(0, 0, 5, 0);
		gbc_desktopPane.gridx = 1;
		gbc_desktopPane.gridy = 0;
		this.add(desktopPane, gbc_desktopPane);
		
		this.showPassbandBox = new JCheckBox("Show Filter Passband");
		// Starts selected to match PassbandController's initial showPassband of true.
		this.showPassbandBox.setSelected(true);
		this.showPassbandBox.setBounds(0, 111, 159, 23);
		desktopPane.add(this.showPassbandBox);
		
		this.secondPanelBox = new JCheckBox("Use Second Panel");
		this.secondPanelBox.setBounds(0, 85, 159, 23);
		desktopPane.add(this.secondPanelBox);
		
		this.continuousBox = new JCheckBox("Continuous Mode");
		this.continuousBox.setBounds(0, 300, 159, 23);
		desktopPane.add(this.continuousBox);
		
		this.updateButton = new JButton("Update Spectrum");
		this.updateButton.setBounds(0, 211, 142, 23);
		desktopPane.add(this.updateButton);
		
		JLabel labellabel = new JLabel("Link:");
		labellabel.setBounds(6, 11, 28, 14);
		desktopPane.add(labellabel);
		
		this.linkCombo = new JComboBox();
		this.linkCombo.setBounds(6, 32, 115, 20);
		desktopPane.add(this.linkCombo);
		
		this.highResBox = new JCheckBox("High Resolution");
		this.highResBox.setBounds(0, 59, 142, 23);
		desktopPane.add(this.highResBox);
		
		this.waitLabel = new JLabel("Please Wait, Loading Data");
		this.waitLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.waitLabel.setBounds(0, 245, 155, 23);
		desktopPane.add(this.waitLabel);
		
		// Starts empty and is filled through getMessageLabel.
		this.messageLabel = new JLabel("");
		this.messageLabel.setFont(new Font("Courier New", Font.BOLD, 18));
		this.messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.messageLabel.setBounds(0, 279, 142, 14);
		desktopPane.add(this.messageLabel);
		
		this.bothDisplaysBox = new JCheckBox("On Both Displays");
		this.bothDisplaysBox.setBounds(24, 137, 135, 23);
		desktopPane.add(this.bothDisplaysBox);
		
		// Sits in row 1 below the input chart; once SpectrumController has wired the tab it stays
		// in the panel only in second-panel mode.
		this.outputChart = new GraphPanel("Output Chart", "Frequency (MHz)", "Power (dB)");
		GridBagConstraints gbc_outputChart = new GridBagConstraints();
		gbc_outputChart.fill = GridBagConstraints.BOTH;
		gbc_outputChart.insets = new Insets(0, 0, 5, 5);
		gbc_outputChart.gridx = 0;
		gbc_outputChart.gridy = 1;
		this.add(this.outputChart, gbc_outputChart);
	}
	
	@Override protected final void paintComponent(Graphics g)
	{
		super.paintComponent(g);
	}
	
	public final JComboBox getLinkCombo()
	{
		return this.linkCombo;
	}
	
	public final GraphPanel getInputChart()
	{
		return this.inputChart;
	}
	
	public final JCheckBox getShowPassbandBox()
	{
		return this.showPassbandBox;
	}
	
	public final JButton getUpdateButton()
	{
		return this.updateButton;
	}
	
	public final JCheckBox getContinuousBox()
	{
		return this.continuousBox;
	}
	
	public final JCheckBox getSecondPanelBox()
	{
		return this.secondPanelBox;
	}
	
	public final GraphPanel getOutputChart()
	{
		return this.outputChart;
	}
	
	public final JCheckBox getHighResBox()
	{
		return this.highResBox;
	}
	
	public final JLabel getWaitLabel()
	{
		return this.waitLabel;
	}
	
	public final JLabel getMessageLabel()
	{
		return this.messageLabel;
	}
	
	public final JCheckBox getBothDisplaysBox()
	{
		return this.bothDisplaysBox;
	}
}
