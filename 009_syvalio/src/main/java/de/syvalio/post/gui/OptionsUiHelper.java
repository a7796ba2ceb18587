package de.syvalio.post.gui;

import de.syvalio.gui.translation.Translator;
import de.syvalio.post.data.SignalModel;
import de.syvalio.post.gui.util.SignalDotPainter;
import de.syvalio.post.util.help.JavaHelp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;

import org.jetbrains.annotations.Nullable;

/**
 * Shared Swing helpers used by the options tabs so that their panels share the
 * same layout constraints, signal-light block and bottom button bar.
 */
public final class OptionsUiHelper {

	public static final Color SIGNAL_GREEN = new Color(39, 174, 96);
	public static final Color SIGNAL_ORANGE = new Color(243, 156, 18);
	public static final Color SIGNAL_RED = new Color(231, 76, 60);
	public static final Color SIGNAL_GREY = new Color(160, 160, 160);

	/** Smaller label font used in the signal-light block. */
	public static final Font SIGNAL_LIGHT_FONT = UIManager.getFont("Label.font").deriveFont(11f);

	private static final Color SEPARATOR_COLOR = new Color(200, 200, 200);

	/** Uniform 4 px gutter around each row component. */
	private static final Insets ROW_INSETS = new Insets(4, 4, 4, 4);

	private OptionsUiHelper() {
		// static utility only
	}

	/**
	 * Creates a left-aligned bold heading with a grey line filling the rest of the width.
	 */
	public static JComponent createSectionHeader(final String text) {
		final JPanel panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);

		final GridBagConstraints cons = new GridBagConstraints();
		cons.gridx = 0;
		cons.gridy = 0;
		cons.weightx = 0.0;
		cons.fill = GridBagConstraints.NONE;
		cons.anchor = GridBagConstraints.LINE_START;

		final JLabel header = new JLabel(Translator.translate(text));
		header.setFont(header.getFont().deriveFont(Font.BOLD));
		panel.add(header, cons);

		cons.gridx = 1;
		cons.weightx = 1.0;
		cons.fill = GridBagConstraints.HORIZONTAL;
		// 8 px gap after the text. weightx 1 makes the line take all spare width.
		cons.insets = new Insets(0, 8, 0, 0);

		final JSeparator sep = new JSeparator();
		sep.setForeground(SEPARATOR_COLOR);
		panel.add(sep, cons);

		return panel;
	}

	/**
	 * Constraints for a section header spanning a two-column tab body. Top gap
	 * reduced when {@code first} is true.
	 */
	public static GridBagConstraints sectionHeaderConstraints(final int row,
			final boolean first) {
		final GridBagConstraints cons = new GridBagConstraints();
		cons.gridx = 0;
		cons.gridy = row;
		cons.gridwidth = 2;
		cons.weightx = 1.0;
		cons.fill = GridBagConstraints.HORIZONTAL;
		cons.anchor = GridBagConstraints.LINE_START;
		// Example: the first section gets a 4 px top gap, every later one 16 px.
		cons.insets = new Insets(first ? 4 : 16, 4, 4, 4);
		return cons;
	}

	/** As {@link #sectionHeaderConstraints(int, boolean)} with normal top gap. */
	public static GridBagConstraints sectionHeaderConstraints(final int row) {
		return sectionHeaderConstraints(row, false);
	}

	// ----------------------------------------------------------------- row builders

	/** Left column: flush label. */
	public static GridBagConstraints labelConstraints(final int row) {
		final GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = row;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = ROW_INSETS;
		return c;
	}

	/** Right column: field stretches across the width. */
	public static GridBagConstraints controlConstraints(final int row) {
		final GridBagConstraints c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = row;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = ROW_INSETS;
		return c;
	}

	/** Full-width component spanning both columns. */
	public static GridBagConstraints spanConstraints(final int row) {
		final GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = row;
		c.gridwidth = 2;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = ROW_INSETS;
		return c;
	}

	/** Right column without top gap, for a component placed below a row field. */
	public static GridBagConstraints indentedConstraints(final int row) {
		final GridBagConstraints c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = row;
		c.gridwidth = 1;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.LINE_START;
		// Top inset 0 places the component directly under the field in the row above.
		c.insets = new Insets(0, 4, 4, 4);
		return c;
	}

	/** Indented checkbox with standard top inset. */
	public static GridBagConstraints checkboxConstraints(final int row) {
		final GridBagConstraints c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = row;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.LINE_START;
		// Left inset 0, unlike ROW_INSETS, with no fill so the checkbox keeps its natural width.
		c.insets = new Insets(4, 0, 4, 4);
		return c;
	}

	// ----------------------------------------------------------------- signal light

	/** Solid-disc coloured dot. */
	public static JPanel createSignalDot(final Color color) {
		// A fixed 14 px square: preferred, minimum and maximum sizes all match, so layouts neither
		// stretch nor squash the dot.
		final int size = 14;
		final JPanel dot = new JPanel() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void paintComponent(final Graphics graphics) {
				super.paintComponent(graphics);
				SignalDotPainter.paintDot((Graphics2D) graphics, 0.0, 0.0, size - 1.0,
						color);
			}
		};
		// Not opaque, so the parent background shows around the disc.
		dot.setOpaque(false);
		dot.setPreferredSize(new Dimension(size, size));
		dot.setMinimumSize(new Dimension(size, size));
		dot.setMaximumSize(new Dimension(size, size));
		return dot;
	}

	public static void updateSignalLight(final JPanel lightPanel, final SignalModel model,
			final Function<Double, String> valueToString) {
		updateSignalLight(lightPanel, model, valueToString, null);
	}

	/**
	 * Populates a signal-light block (GridBagLayout panel) from a signal model:
	 * three coloured markers, each with a translated label describing its range.
	 *
	 * @param lightPanel    panel using {@code GridBagLayout}
	 * @param model         signal limits; {@code null} clears
	 * @param valueToString formatter for the limit values
	 * @param rangeToString optional override for orange band
	 */
	public static void
			updateSignalLight(final JPanel lightPanel, final SignalModel model,
					final Function<Double, String> valueToString,
					@Nullable final BiFunction<Double, Double, String> rangeToString) {
		updateSignalLight(lightPanel, model, valueToString, rangeToString, null);
	}

	public static void updateSignalLight(final JPanel lightPanel, final SignalModel model,
			final Function<Double, String> valueToString,
			@Nullable final BiFunction<Double, Double, String> rangeToString,
			@Nullable final String prefix) {
		// A null prefix is treated as empty. The prefix goes into the green and red labels only,
		// never the orange one.
		final String pre = (prefix == null) ? "" : prefix;
		// Clears first, so repeated calls replace the rows rather than append to them.
		lightPanel.removeAll();
		// Without a model the panel stays empty. Revalidate and repaint are still needed after
		// removeAll.
		if (model == null) {
			lightPanel.revalidate();
			lightPanel.repaint();
			return;
		}

		final double optimum = model.l1();
		final double lowerWarn = model.l2();
		final String optStr = valueToString.apply(optimum);
		final String lowStr = valueToString.apply(lowerWarn);
		// An l2 of Double.MAX_VALUE marks "no red range": the red dot turns grey and the label
		// reads not applicable.
		final boolean redPossible = lowerWarn != Double.MAX_VALUE;

		final GridBagConstraints rc = new GridBagConstraints();
		rc.gridx = 0;
		rc.gridy = 0;
		rc.weightx = 0.0;
		rc.weighty = 0.0;
		rc.fill = GridBagConstraints.NONE;
		rc.anchor = GridBagConstraints.LINE_START;
		// Rows 0, 1 and 2 hold green, orange and red; column 0 is the dot, with an 8 px gap before
		// column 1.
		rc.insets = new Insets(2, 0, 2, 8);
		lightPanel.add(createSignalDot(SIGNAL_GREEN), rc);

		rc.gridx = 1;
		rc.weightx = 1.0;
		rc.fill = GridBagConstraints.HORIZONTAL;
		final JLabel greenLbl = new JLabel(Translator
				.translate("options.assessment.green")
				+ " (" + pre + (Double.compare(optimum, 0.0) == 0 ? "= " : "< ") + optStr + ")");
		greenLbl.setFont(SIGNAL_LIGHT_FONT);
		lightPanel.add(greenLbl, rc);

		// Equal l1 and l2 leave no orange band, so the dot is grey and the label reads not
		// applicable.
		final boolean orangePossible = Double.compare(optimum, lowerWarn) != 0;
		rc.gridy++;
		rc.gridx = 0;
		rc.weightx = 0.0;
		rc.fill = GridBagConstraints.NONE;
		lightPanel.add(createSignalDot(
				orangePossible ? SIGNAL_ORANGE : SIGNAL_GREY), rc);

		rc.gridx = 1;
		rc.weightx = 1.0;
		rc.fill = GridBagConstraints.HORIZONTAL;
		JLabel orangeLbl;
		if (!orangePossible) {
			orangeLbl = new JLabel(Translator
					.translate("options.assessment.not.applicable"));
			orangeLbl.setForeground(SIGNAL_GREY);
		} else {
			final String suffix;
			// Only reachable when red is impossible but l1 differs from l2.
			if (lowerWarn == Double.MAX_VALUE) {
				// No upper limit: orange covers everything from the optimum up.
				suffix = " (\u2265 " + optStr + ")";
			} else if (rangeToString != null) {
				// The override receives the raw limits, not the strings from valueToString.
				final String range = rangeToString.apply(model.l1(), model.l2());
				suffix = " (" + range + ")";
			} else {
				// Default: band between l1 and l2.
				suffix = " (" + optStr + " \u2013 " + lowStr + ")";
			}
			orangeLbl = new JLabel(Translator
					.translate("options.assessment.orange") + suffix);
		}
		orangeLbl.setFont(SIGNAL_LIGHT_FONT);
		lightPanel.add(orangeLbl, rc);

		rc.gridy++;
		rc.gridx = 0;
		rc.weightx = 0.0;
		rc.fill = GridBagConstraints.NONE;
		lightPanel.add(createSignalDot(redPossible
				? SIGNAL_RED
				: SIGNAL_GREY), rc);

		rc.gridx = 1;
		rc.weightx = 1.0;
		rc.fill = GridBagConstraints.HORIZONTAL;
		JLabel redLbl;
		if (!redPossible) {
			redLbl = new JLabel(Translator
					.translate("options.assessment.not.applicable"));
			redLbl.setForeground(SIGNAL_GREY);
		} else {
			redLbl = new JLabel(Translator
					.translate("options.assessment.red") + " (" + pre + "\u2265 " + lowStr
					+ ")");
		}
		redLbl.setFont(SIGNAL_LIGHT_FONT);
		lightPanel.add(redLbl, rc);

		// Revalidate lays out the new children; repaint clears what the removed ones covered.
		lightPanel.revalidate();
		lightPanel.repaint();
	}

	// ----------------------------------------------------------------- bottom toolbar

	/**
	 * Builds the shared {@code [Reset defaults] ...glue ... [OK] [Cancel] [Help]} bar.
	 *
	 * @param onOk     run when OK pressed
	 * @param onCancel run when Cancel pressed
	 * @param helpId   java help target key
	 * @param onReset  if non-{@code null}, adds a leading "Reset defaults" button
	 *                 prompting for confirmation before calling onReset
	 * @param okHost   dialog whose default button becomes OK; may be {@code null}
	 */
	public static Box createBottomButtons(final Runnable onOk, final Runnable onCancel,
			final String helpId, final Runnable onReset, final JDialog okHost) {
		final Box toolbar = Box.createHorizontalBox();
		toolbar.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

		if (onReset != null) {
			final JButton reset = new JButton(Translator
					.translate("options.defaults.reset"));
			reset
					.setToolTipText(Translator
							.translate("options.defaults.reset.tooltip"));
			// The confirmation is shown over okHost. With a null okHost JOptionPane falls back to
			// its default frame.
			reset.addActionListener(e -> confirmResetDefaults(okHost, onReset));
			toolbar.add(reset);
		}

		// The glue pushes OK, Cancel and Help to the right edge, keeping Reset at the left.
		toolbar.add(Box.createHorizontalGlue());

		final JButton ok = new JButton(Translator.translate("ok"));
		ok.addActionListener(e -> onOk.run());
		toolbar.add(ok);
		if (okHost != null) {
			// Makes Enter in the dialog trigger OK.
			okHost.getRootPane().setDefaultButton(ok);
		}
		toolbar.add(Box.createHorizontalStrut(4));

		final JButton cancel = new JButton(Translator
				.translate("cancel"));
		cancel.addActionListener(e -> onCancel.run());
		toolbar.add(cancel);
		toolbar.add(Box.createHorizontalStrut(4));

		final JButton help = new JButton(Translator
				.translate("help"));
		JavaHelp.enableHelpButton(help, helpId);
		toolbar.add(help);

		return toolbar;
	}

	/** Shows a confirmation dialog for resetting to defaults. */
	public static void confirmResetDefaults(final Component parent,
			final Runnable onConfirm) {
		final int answer = JOptionPane.showConfirmDialog(
				parent,
				Translator
						.translate("options.defaults.reset.confirm"),
				Translator.translate("options.defaults.reset"),
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Only Yes runs the reset. No or closing the dialog does nothing.
		if (answer == JOptionPane.YES_OPTION) {
			onConfirm.run();
		}
	}

	/** Expands {@code window} when its preferred size exceeds the current bounds. */
	public static void growIfNeeded(final Window window) {
		final Dimension pref = window.getPreferredSize();
		final Dimension size = window.getSize();
		// Only grows, never shrinks: each dimension keeps the larger of its preferred and current
		// size.
		if (pref.width <= size.width && pref.height <= size.height) {
			return;
		}
		window.setSize(Math.max(pref.width, size.width),
				Math.max(pref.height, size.height));
		// After growing, the new size becomes the minimum, so the user cannot shrink the window
		// below the content.
		window.setMinimumSize(window.getSize());
	}
}
