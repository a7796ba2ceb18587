package com.pelvavel;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingWorker;

import com.google.gson.Gson;

/**
 * The administrator login asked before a change on the server (remove, save). The server checks
 * the password (Login request). A login holds while the user is active; after LOGIN_TIMEOUT
 * without a key or mouse press it is asked again.
 */
public class JLoginPane extends JPanel {

	private static final long LOGIN_TIMEOUT = 10 * 60 * 1000;

	private static JLoginPane instance;

	private final JPasswordField jPasswordField = new JPasswordField(20);

	private volatile boolean loggedIn;

	private volatile long lastActivityTime;

	public static synchronized JLoginPane getInstance() {
		if (instance == null)
			instance = new JLoginPane();
		return instance;
	}

	private JLoginPane() {
		add(new JLabel(ApplicationResourcesBundle.getText("login.label.password")));
		add(jPasswordField);
	}

	public boolean isLogIn() {
		return loggedIn && System.currentTimeMillis() - lastActivityTime < LOGIN_TIMEOUT;
	}

	public void updateLastActivityTime() {
		lastActivityTime = System.currentTimeMillis();
	}

	/**
	 * Asks for the password unless logged in, then runs afterLogin on the event thread, also
	 * when the login was cancelled or failed: afterLogin checks isLogIn() itself.
	 */
	public void login(final Runnable afterLogin) {
		if (isLogIn()) {
			afterLogin.run();
			return;
		}
		loggedIn = false;
		jPasswordField.setText("");
		if (JOptionPane.showConfirmDialog(null, this, ApplicationResourcesBundle.getText("login.title"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
			afterLogin.run();
			return;
		}
		final String password = new String(jPasswordField.getPassword());
		new SwingWorker<Boolean, Void>() {
			@Override
			protected Boolean doInBackground() {
				return JSONRequest.get(Boolean.class, "Login", "password=" + new Gson().toJson(password));
			}

			@Override
			protected void done() {
				try {
					loggedIn = Boolean.TRUE.equals(get());
				} catch (InterruptedException | ExecutionException ex) {
					Logger.getLogger(JLoginPane.class.getName()).log(Level.WARNING, null, ex);
				}
				updateLastActivityTime();
				if (!loggedIn)
					JOptionPane.showMessageDialog(null, ApplicationResourcesBundle.getText("login.msg.failed"),
							ApplicationResourcesBundle.getText("login.title"), JOptionPane.ERROR_MESSAGE);
				afterLogin.run();
			}
		}.execute();
	}
}
