/*
 * Keeps the spectrum tab's chart layout and chart contents in step with three checkboxes: second
 * panel, show passband and both displays. Each action re-reads all three boxes and rebuilds the
 * grid only when the second-panel choice differs from the last layout applied. It then pushes the
 * flags to the PassbandController and has it redraw once.
 */
package com.pelnetix.booster.controlPanel.spectrum;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class PanelLayoutListener implements ActionListener
{
	final SpectrumPanel panel;
	private final PassbandController controller;
	/**
	 * The layout now on screen; it starts false to match the single-chart layout the constructor
	 * applies.
	 */
	private boolean secondPanelOn = false;
	
	public PanelLayoutListener(SpectrumPanel panel, PassbandController controller)
	{
		this.panel = panel;
		this.controller = controller;
		this.refresh();
		// Lays out the charts for secondPanelOn whatever the box says, because refresh skips the
		// layout when the box already matches that flag.
		this.setSecondPanel(this.secondPanelOn);
	}
	
	@Override public final void actionPerformed(ActionEvent e)
	{
		this.refresh();
	}
	
	private void refresh()
	{
		boolean secondPanel = this.panel.getSecondPanelBox().isSelected();
		boolean showPassband = this.panel.getShowPassbandBox().isSelected();
		boolean bothDisplays = this.panel.getBothDisplaysBox().isSelected();
		
		// The both-displays option only matters when the passband is drawn and there is a second
		// chart to draw it on.
		this.panel.getBothDisplaysBox().setVisible((secondPanel && showPassband));
		
		//Layout
		if (secondPanel != this.secondPanelOn)
		{
			this.setSecondPanel(secondPanel);
			this.secondPanelOn = secondPanel;
		}
		
		//Charts
		this.controller.updating = true;
		this.controller.showPassband = showPassband;
		this.controller.setSecondPanel(secondPanel);
		if (bothDisplays != this.controller.bothDisplays)
		{
			this.controller.bothDisplays = bothDisplays;
			if (!this.controller.updating) { this.controller.refreshCharts(); }
		}
		
		this.controller.refreshCharts();
		
		// Cleared last, so later setSecondPanel calls from outside this method redraw on their own
		// again.
		this.controller.updating = false;
	}
	
	private void setSecondPanel(boolean secondPanel)
	{
		this.controller.setSecondPanel(secondPanel);
		
		// Both charts are taken out first so neither keeps its old grid constraints; in single
		// mode the output chart is not added back at all.
		this.panel.remove(this.panel.getOutputChart());
		this.panel.remove(this.panel.getInputChart());
		
		//Add the charts
		if (secondPanel)
		{
			//input chart on top
			GridBagConstraints gbc_inputChart = new GridBagConstraints();
			gbc_inputChart.fill = GridBagConstraints.BOTH;
			gbc_inputChart.insets = new Insets(0, 0, 0, 5);
			gbc_inputChart.gridx = 0;
			gbc_inputChart.gridy = 0;
			gbc_inputChart.gridheight = 1;
			gbc_inputChart.gridwidth = 1;
			this.panel.add(this.panel.getInputChart(), gbc_inputChart);
			
			//output chart on the bottom
			GridBagConstraints gbc_outputChart = new GridBagConstraints();
			gbc_outputChart.fill = GridBagConstraints.BOTH;
			gbc_outputChart.insets = new Insets(0, 0, 0, 5);
			gbc_outputChart.gridx = 0;
			gbc_outputChart.gridy = 1;
			gbc_outputChart.gridheight = 1;
			gbc_outputChart.gridwidth = 1;
			this.panel.add(this.panel.getOutputChart(), gbc_outputChart);
		}
		else
		{
			//Only the input chart, spanning both rows
			GridBagConstraints gbc_inputChart = new GridBagConstraints();
			gbc_inputChart.fill = GridBagConstraints.BOTH;
			gbc_inputChart.insets = new Insets(0, 0, 0, 5);
			gbc_inputChart.gridx = 0;
			gbc_inputChart.gridy = 0;
			gbc_inputChart.gridheight = 2;
			gbc_inputChart.gridwidth = 1;
			this.panel.add(this.panel.getInputChart(), gbc_inputChart);
		}
		
		// Queued on the Swing event thread so the panel picks up its changed children after the
		// current event has been handled.
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override public final void run()
			{
				PanelLayoutListener.this.panel.updateUI();
			}
		});
	}
}
