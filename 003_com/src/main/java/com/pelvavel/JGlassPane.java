package com.pelvavel;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Glass pane of the window, shown while requests to the server run: it takes the mouse, shows the
 * wait cursor and an optional message. ServerStateMonitor hides it when no request runs.
 */
public class JGlassPane extends JComponent {

	private static final JGlassPane instance = new JGlassPane();

	private String message;

	public static JGlassPane getInstance() {
		return instance;
	}

	private JGlassPane() {
		addMouseListener(new MouseAdapter() {
		});
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	/**
	 * Shows or hides the pane on the event thread.
	 * @param message text shown in the middle, or null
	 * @param visible whether the pane is shown
	 */
	public void show(final String message, final boolean visible) {
		Runnable change = new Runnable() {
			public void run() {
				JGlassPane.this.message = message;
				setVisible(visible);
				repaint();
			}
		};
		if (SwingUtilities.isEventDispatchThread())
			change.run();
		else
			SwingUtilities.invokeLater(change);
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (message != null) {
			int width = g.getFontMetrics().stringWidth(message);
			g.drawString(message, (getWidth() - width) / 2, getHeight() / 2);
		}
	}
}
