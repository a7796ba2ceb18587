/*
 * Dashboard tab that lays the license usage chart and the network statistics chart side by side,
 * and reloads both when the update scheduler notifies it or Refresh is called.
 */
package com.pelvavel;

import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.JPanel;

/**
 * Dashboard tab: the license usage chart and the network statistics chart side by side.
 */
public class JDashboard extends JPanel implements LicserverGUITab {

	private final JLicUsageChart jLicUsageChart = new JLicUsageChart();

	private final JNetworkStatisticsChart jNetworkStatisticsChart = new JNetworkStatisticsChart();

	public JDashboard() {
		// One row with two equal columns, so each chart gets half the width.
		super(new GridLayout(1, 2));
		add(jLicUsageChart);
		add(jNetworkStatisticsChart);
	}

	@Override
	public void update(Observable o, Object arg) {
		if (o instanceof UpdateScheduler) {
			Refresh();
		}
	}

	@Override
	public void Refresh() {
		jLicUsageChart.Reload();
		jNetworkStatisticsChart.Reload();
	}
}
