/*
 * Static Swing and AWT helpers: yes/no/cancel dialogs, file choosers carrying the application
 * icons, cursor setters, a language-code to Locale lookup and placement of windows on a chosen
 * monitor. One instance, built at class load, owns the language map and remembers the monitor each
 * window was last placed on, so repeated adjustScreen calls for that monitor do nothing. Monitor
 * numbers are the digits of a graphics device's ID string.
 */
package de.syvalio.gui.util;

import de.syvalio.gui.translation.Translator;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GuiUtil {

	/**
	 * These four values line up with what JOptionPane.showOptionDialog returns: the chosen
	 * button's index 0, 1 or 2, or -1 when the dialog is closed without a choice.
	 */
	public static final int APPROVE_OPTION = 0;

	public static final int NO_OPTION = 1;

	public static final int CANCEL_OPTION = 2;

	public static final int ERROR_OPTION = -1;

	public static final Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

	public static final Cursor DEFAULT_CURSOR = Cursor.getDefaultCursor();

	public static final Cursor HAND_CURSOR = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

	/**
	 * Declared after HAND_CURSOR so that handCursor's headless fallback reads an initialised
	 * field.
	 */
	public static final Cursor OPEN_HAND_CURSOR = handCursor("open_hand_32", new Point(6, 3), "openHand");

	public static final Cursor CLOSED_HAND_CURSOR = handCursor("closed_hand_32", new Point(8, 0), "closedHand");

	/**
	 * Labels come from the look-and-feel's UIManager strings at class load; showOptionsDialog
	 * indexes this array with initialValue, so it must be 0, 1 or 2.
	 */
	private static final Object[] dialogOptions = { UIManager.getString("OptionPane.yesButtonText"),
			UIManager.getString("OptionPane.noButtonText"), UIManager.getString("OptionPane.cancelButtonText") };

	/**
	 * Created during class initialisation, after dialogOptions, and captures Locale.getDefault()
	 * at that moment for the language map.
	 */
	private static final GuiUtil instance = new GuiUtil();

	// strips all non-digits from the device ID to get the monitor number
	private static final Pattern DISPLAY_PATTERN = Pattern.compile("[\\D]");

	/**
	 * Keys are lowercase codes; "cz" and "jp" are aliases for the cs and ja entries.
	 */
	private final Map<String, Locale> languages = new HashMap<>(16);

	/**
	 * Last monitor number each window was placed on, used to skip repeated adjustments.
	 */
	private final Map<Component, Integer> monitor = new HashMap<>(16);

	protected GuiUtil() {
		// Several languages take the default locale's country, so "de" under a default locale of
		// country US yields de_US; the others are pinned to one country.
		Locale defaultLocale = Locale.getDefault();
		String country = defaultLocale.getCountry();
		languages.put("de", new Locale("de", country));
		languages.put("en", new Locale("en", country));
		languages.put("fi", new Locale("fi", "FI"));
		languages.put("pl", new Locale("pl", "PL"));
		languages.put("fr", new Locale("fr", country));
		languages.put("no", new Locale("no", "NO"));
		languages.put("sv", new Locale("sv", "SE"));
		languages.put("es", new Locale("es", country));
		languages.put("it", Locale.ITALY);
		languages.put("pt", new Locale("pt", country));
		languages.put("cs", new Locale("cs", "CZ"));
		languages.put("cz", new Locale("cs", "CZ"));
		languages.put("ja", Locale.JAPAN);
		languages.put("jp", Locale.JAPAN);
	}

	public static void setIconImage(Window window) {
		List<? extends Image> icons = ImageLoader.getIcons();
		if (!icons.isEmpty()) {
			window.setIconImages(icons);
		}
	}

	/**
	 * NO_OPTION as initial value preselects the No button in the overwrite prompt.
	 */
	public static int showOverwriteDialog(Component parentComponent) {
		return showOptionsDialog(parentComponent, Translator.translate("file.overwrite"), Translator.translate("confirm"),
				NO_OPTION);
	}

	public static int showOptionsDialog(Component parentComponent, Object message, String title) {
		return showOptionsDialog(parentComponent, message, title, APPROVE_OPTION);
	}

	public static int showOptionsDialog(Component parentComponent, Object message, String title,
										int initialValue) {
		return JOptionPane.showOptionDialog(parentComponent, message, title, JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE, null, dialogOptions, dialogOptions[initialValue]);
	}

	public static JFileChooser getFileChooser(String currentDirectoryPath) {
		return new JFileChooser(currentDirectoryPath) {

			private static final long serialVersionUID = 8490215931443195810L;

			@Override
			protected JDialog createDialog(Component parent) throws HeadlessException {
				// Icons are applied to the parent window as well as to the new dialog.
				if (parent instanceof Window) {
					GuiUtil.setIconImage((Window) parent);
				}

				JDialog dialog = super.createDialog(parent);
				GuiUtil.setIconImage(dialog);

				return dialog;
			}
		};
	}

	public static JFileChooser getFileChooser() {
		// A null path makes JFileChooser start in the user's default directory.
		return getFileChooser(null);
	}

	public static void setDefaultCursor(Component... components) {
		setCursor(DEFAULT_CURSOR, components);
	}

	public static void setWaitCursor(Component... components) {
		setCursor(WAIT_CURSOR, components);
	}

	public static void setHandCursor(Component... components) {
		setCursor(HAND_CURSOR, components);
	}

	public static void setOpenHandCursor(Component... components) {
		setCursor(OPEN_HAND_CURSOR, components);
	}

	public static void setClosedHandCursor(Component... components) {
		setCursor(CLOSED_HAND_CURSOR, components);
	}

	public static void setCursor(Cursor cursor, Component... components) {
		for (Component comp : components) {
			comp.setCursor(cursor);
		}
	}

	@Nullable
	public static Locale getLocale(@Nullable String humLang) {
		// A null or unknown code returns null.
		return instance.languages.get(humLang != null ? humLang.toLowerCase() : null);
	}

	public static void adjustScreen(Window parent) {
		int currentMonitor = getMonitorNumber(parent);
		adjustScreen(currentMonitor, parent);
	}

	public static void adjustScreen(int currentMonitor, Window parent) {
		adjustScreen(currentMonitor, parent, false);
	}

	public static void adjustScreen(int currentMonitor, Window parent, boolean alwaysPackAndCenter) {
		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();

		GraphicsDevice[] devices = env.getScreenDevices();
		Integer oldMonitor = instance.monitor.get(parent);
		// This check runs before the device check, so a window already on that monitor returns
		// early even with no screens; alwaysPackAndCenter forces placement anyway.
		if (!alwaysPackAndCenter && oldMonitor != null && oldMonitor == currentMonitor) {
			return; // no need for adjustments
		}
		if (devices.length == 0) {
			throw new HeadlessException("no screen found to set as display"); // NON-NLS
		}
		for (GraphicsDevice device : devices) {
			String name = device.getIDstring();
			// The first device whose ID contains the number as a substring is chosen, so 1 also
			// matches an ID holding 10; if none matches, the window stays put and nothing is
			// recorded.
			if (name.contains(String.valueOf(currentMonitor))) {
				// An unshown frame on the target device gives setLocationRelativeTo a reference
				// there, centring the window on that screen; it is disposed right away.
				JFrame jFrame = new JFrame(device.getDefaultConfiguration());
				parent.setLocationRelativeTo(jFrame);
				jFrame.dispose();
				instance.monitor.put(parent, currentMonitor);
				return;
			}
		}
	}

	public static int getMonitorNumber(Component parent) {
		try {
			GraphicsConfiguration config = parent.getGraphicsConfiguration();
			String device = config.getDevice().getIDstring();
			// An ID without digits leaves an empty string, which fails to parse and yields 0, as
			// does a digit run too large for int.
			String snumber = DISPLAY_PATTERN.matcher(device).replaceAll("");
			return Integer.parseInt(snumber);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@NotNull
	private static Cursor handCursor(String imageName, Point point, String cursorName) {
		Cursor cursor;
		try {
			// Without a display createCustomCursor throws HeadlessException, and the plain hand
			// cursor is used instead.
			cursor = Toolkit.getDefaultToolkit().createCustomCursor(ImageLoader.getCursorImage(imageName), point, cursorName);
		} catch (HeadlessException e) {
			cursor = HAND_CURSOR;
		}
		return cursor;
	}

}
