package com.pelvavel;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The program's start: the window holding the license server admin panel. Its one argument is
 * the license server's address, to which "?json=<Command>" is added, e.g. http://127.0.0.1:8765/
 */
public class BrowserWindow extends JFrame {

	private static volatile String serverAddress;

	public static String getServerAddress() {
		return serverAddress;
	}

	static void setServerAddress(String address) {
		serverAddress = address;
	}

	public BrowserWindow(LicserverGUI licserverGUI) {
		super(ApplicationResourcesBundle.getText("window.title"));
		setIconImage(ImageLoader.load(getClass(), "xficon.png"));
		setGlassPane(JGlassPane.getInstance());
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		add(licserverGUI);
		pack();
	}

	public static void main(String[] args) {
		if (args.length != 1) {
			System.err.println(ApplicationResourcesBundle.getText("window.usage"));
			System.exit(2);
		}
		setServerAddress(args[0]);
		// LicserverGUI waits for the event thread while it is built (invokeAndWait), so it is
		// built here, off that thread.
		final LicserverGUI licserverGUI = new LicserverGUI();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new BrowserWindow(licserverGUI).setVisible(true);
			}
		});
	}
}
