package com.pelvavel;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * Banner at the bottom of the window: the license server's state.
 */
public class JBottomBanner extends JPanel {

	public JBottomBanner() {
		super(new FlowLayout(FlowLayout.LEFT, 5, 0));
		add(ServerStateMonitor.getInstance().getStateLabel());
	}
}
