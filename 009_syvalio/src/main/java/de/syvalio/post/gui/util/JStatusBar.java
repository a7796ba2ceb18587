/*
 * A status bar with a status label and a system-info label inside a split pane, plus a small
 * button that fires the caller's action command. A one-thread scheduler runs RuntimeResource once
 * per second; it reads JVM memory and hands the text to the Swing event thread through setInfo.
 * The info area follows the Config setting showSystemInformation, both at construction and through
 * the listener callback: disabling it hides the divider, cancels the periodic task and clears the
 * text. shutdown stops the scheduler for good.
 */
package de.syvalio.post.gui.util;

import de.syvalio.gui.translation.Translator;
import de.syvalio.post.Config;
import de.syvalio.post.ConfigListener;
import de.syvalio.post.data.AxisScaling;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

import org.jetbrains.annotations.Nullable;

/**
 * A statusbar with a status area a info area and an expansion button.
 * All components stretch with the statusbars width.
 */
public final class JStatusBar  extends JPanel implements ConfigListener{
	private static final long serialVersionUID = 7062049745144306583L;

	private final JLabel status = new JLabel(" status");
	private final JLabel info   = new JLabel(" info");
	private final JSplitPane  sp;
	private final String runningOn;
	/**
	 * A single worker thread owned by this bar; only shutdown stops it.
	 */
	private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

	/**
	 * Non-null exactly while the periodic memory task is scheduled, which stops enableInfoArea
	 * from scheduling it twice.
	 */
	@Nullable
	private ScheduledFuture<?> runtimeInfo;

	// *************************************************************
	public JStatusBar(final ActionListener al, final String actionCommand) {
	// *************************************************************
		runningOn = Translator.translate("runningon").formatted(
				System.getProperty("os.name"),
				System.getProperty("os.version"),
				System.getProperty("os.arch"));

		setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		setLayout(new GridBagLayout());

		final Font standard = status.getFont().deriveFont(Font.PLAIN, 10.0f);
		status.setFont(standard);
		info.setFont(standard);

		status.setHorizontalAlignment(SwingConstants.LEFT);
		status.setMinimumSize(new Dimension(120, 15));
		status.setBorder(new EmptyBorder(1, 2, 1, 2));

		info.setHorizontalAlignment(SwingConstants.LEFT);
		info.setPreferredSize(new Dimension(100, 15));
		info.setMinimumSize(new Dimension(80, 15));
		info.setBorder(new EmptyBorder(1, 2, 1, 2));

		// button
		final JButton bt = new JButton();
		bt.setPreferredSize(new Dimension(15, 15));
		bt.setMaximumSize(new Dimension(18, 18));
		bt.setMinimumSize(new Dimension(10, 10));
		bt.setFocusable(false);

		sp = new JSplitPane();
		sp.setDividerSize(2);
		sp.setLeftComponent(status);
		sp.setRightComponent(info);
		// A disabled split pane keeps the user from dragging the divider between status and info.
		sp.setEnabled(false);

		final GridBagConstraints gbcs = new GridBagConstraints();
		// Weights of 100 and 0.1 give almost all extra width to the split pane, so the button
		// stays near its preferred size.
		gbcs.weightx = 100.0;
		gbcs.gridx = 0;
		gbcs.fill = GridBagConstraints.BOTH;
		add(sp, gbcs);

		gbcs.weightx = 0.1;
		gbcs.gridx = 1;
		add(bt, gbcs);

		bt.addActionListener(al);
		bt.setActionCommand(actionCommand);

		// The task starts right away; enableInfoArea then keeps it or cancels it according to the
		// current configuration.
		if (runtimeInfo == null) {
			runtimeInfo = scheduleRuntimeInfo();
		}

		final Config config = Config.getInstance();
		enableInfoArea(config.showSystemInformation());
		config.addConfigListener(this);
	}

	public void setInfo(final String infoText) {
		info.setText(infoText);
		info.invalidate();
	}

	public void enableInfoArea(final boolean enable) {
		if (enable) {
			sp.setDividerSize(2);
			if (runtimeInfo == null) {
				runtimeInfo = scheduleRuntimeInfo();
			}
		} else {
			// A zero divider size hides the divider, and the info text is cleared below.
			sp.setDividerSize(0);
			if (runtimeInfo != null) {
				// cancel(false) does not interrupt a run that is already in progress.
				runtimeInfo.cancel(false);
				runtimeInfo = null;
			}
			setInfo("");
		}
	}

	public void setStatus(final String text) {
		status.setText(text);
		// to update the dividers minimal size for the status bar.
		status.setMinimumSize(status.getPreferredSize());
	}

	@Override
	public void defaultAxisSchemeChanged(AxisScaling axisScaling) {

	}

	@Override
	public void defaultUserHomeChanged(File file) {

	}

	@Override
	public void defaultInteriourL1Changed(Number density) {

	}

	@Override
	public void defaultL1Changed(Number density) {

	}

	@Override
	public void defaultInteriourL2Changed(Number density) {

	}

	@Override
	public void defaultL2Changed(Number density) {

	}

	/**
	 * Of the listener callbacks here, this is the only one that does anything.
	 */
	@Override
	public void showSystemInformation(boolean show) {
		enableInfoArea(show);
	}

	// *************************************************************
	// priv. runtime information routines.
	// *************************************************************

	public void shutdown() {
		// shutdownNow stops future runs and interrupts a running one.
		scheduler.shutdownNow();
	}

	private ScheduledFuture<?> scheduleRuntimeInfo() {
		// Fixed rate with no initial delay, so the first update comes at once and later ones come
		// every second.
		return scheduler.scheduleAtFixedRate(new RuntimeResource(),
				0, 1, TimeUnit.SECONDS);
	}

	private class RuntimeResource implements Runnable {

		private static final long MB = 1024 * 1024;

		@Override
		public void run() {
			// The runtime that is the connection between the jvm and
			// the execution environment. It is mainly used
			// to access the memory.
			final Runtime r = Runtime.getRuntime();
			final long total = r.totalMemory() / MB;
			// Each value is divided by MB separately; for example, 536870912 total bytes gives 512
			// and 209715200 free bytes gives 200, so used is 312 and the share is
			// (int)(312/512*100) = 60, shown as "60%".
			final long used = total - r.freeMemory() / MB;
			final String info = runningOn + " \t" +
					Translator.translate("memoryusage").formatted(
							used, total,
							(int) (((float) used / total) * 100) + "%");

			// The text is built on the scheduler thread, but the label is changed only on the
			// Swing event thread.
			SwingUtilities.invokeLater(() -> setInfo(info));
		}
	}
}
