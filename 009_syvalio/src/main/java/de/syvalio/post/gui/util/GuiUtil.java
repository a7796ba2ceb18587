package de.syvalio.post.gui.util;

import de.syvalio.gui.translation.Translator;
import de.syvalio.post.gui.ImageLoader;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Window;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import jiconfont.IconCode;
import jiconfont.swing.IconFontSwing;

import org.jetbrains.annotations.Nullable;

/**
 * Generic Gui Util methods.
 *
 */
public class GuiUtil {

	/**
	 * These values are the indices into dialogOptions. showOptionDialog returns -1 when the dialog
	 * is closed without a choice.
	 */
	public final static int APPROVE_OPTION = 0;
	public final static int NO_OPTION = 1;
	public final static int CANCEL_OPTION = 2;
	public final static int ERROR_OPTION = -1;

	public static final String iconPath      = "../res/icon32.png";
	private static final String oldIconPath  = "../res/icon32.png";
	private static final int DEFAULT_ICON_SIZE = 16;

	private static ImageIcon imageIcon;

	/**
	 * The labels are read once when the class loads, so later look-and-feel or locale changes do
	 * not reach them.
	 */
	private final static Object[] dialogOptions = new Object[]{
			UIManager.getString("OptionPane.yesButtonText"), //approveOption
			UIManager.getString("OptionPane.noButtonText"),  //noOption
			UIManager.getString("OptionPane.cancelButtonText") //cancelOption
	};

	private static final Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	private static final Cursor DEFAULT_CURSOR = Cursor.getDefaultCursor();


	/**
	 * Private Constructor.
	 */
	private GuiUtil() {
		// nothing to do here
	}

	/**
	 * Returns the application icon.
	 * Falls back to the bundled image if the icon resource is not found.
	 */
	public synchronized static ImageIcon getIcon() {

		// The two paths are equal, so after the first load the cached icon is returned. A null
		// icon is loaded again on every call.
		if ((imageIcon != null) && oldIconPath.equals(iconPath)) {
			return imageIcon;
		}

		URL iconURL;
		try {
			// A missing resource gives a null URL, and ImageIcon then throws NullPointerException,
			// which selects the fallback image below.
			iconURL = GuiUtil.class.getResource(iconPath);
			imageIcon = new ImageIcon(iconURL);
		} catch (NullPointerException npe) {
			imageIcon = ImageLoader.loadIcon("res/wufi32.png");
		}


		return imageIcon;
	}

	/**
	 * Sets the post icon for the given window.
	 *
	 * @param window The window to set the image for.
	 */
	public static void setIconImage(final Window window){
		// getIcon only tests that an icon exists; the window gets its images from
		// ImageLoader.getIcons().
		if (getIcon() != null) {
			// only change icon if there is one available
			window.setIconImages(ImageLoader.getIcons());
		}
	}

	/**
	 * Function displays a Confirm Dialog for file overwriting.
	 *
	 * @param parent the parent component
	 * @return the index of the option the user chose.
	 */
	public static int showOverwriteDialog(final Component parent) {
		// No is the initial selection, so a quick confirm does not overwrite the file.
		return showOptionsDialog(parent,
				Translator.translate("file.overwrite"),
				Translator.translate("confirm"), NO_OPTION);
	}

	public static int showOptionsDialog(final Component parent,
			final Object message,
			final String title) {
		return showOptionsDialog(parent, message, title, APPROVE_OPTION);
	}

	/**
	 * defaultOption must be 0, 1 or 2, the index into dialogOptions; anything else throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int showOptionsDialog(final Component parent,
			final Object message,
			final String title,
			final int defaultOption) {
		return JOptionPane.showOptionDialog(parent, message, title,
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE, null,
				dialogOptions, dialogOptions[defaultOption]);
	}

	/**
	 * Sets the cursors of the supplied components to {@link #DEFAULT_CURSOR}.
	 *
	 * @param comps The components to set the cursor for.
	 */
	public static void setDefaultCursor(final Component... comps) {
		// A null array or a null element throws NullPointerException.
		for (final Component c : comps) c.setCursor(DEFAULT_CURSOR);
	}

	/**
	 * Sets the cursors of the supplied components to {@link #WAIT_CURSOR}.
	 *
	 * @param comps The components to set the cursor for.
	 */
	public static void setWaitCursor(final Component... comps) {
		for (final Component c : comps) c.setCursor(WAIT_CURSOR);
	}

	/**
	 * Set the font for all standard swing components. <br>
	 * This setter takes the given font as template and applies its settings
	 * to all fonts used in swing and derives a new font from each default font in swing. <br>
	 * This allows the usage of a supplied font as default font.
	 *
	 * @param font The font to set for all swing components.
	 */
	public static void setFont(final Font font) {
		// A null font leaves all defaults unchanged.
		if (font != null) {
			final Enumeration<Object> keys = UIManager.getDefaults().keys();
			while (keys.hasMoreElements()) {
				final Object key = keys.nextElement();
				final Object value = UIManager.get(key);
				// Only UI resource fonts are replaced. Each keeps its own style and size, so a
				// bold 12 pt default becomes bold 12 pt in the given family.
				if (value instanceof FontUIResource ui) {
					final FontUIResource f = ui;
					UIManager.put(key, font.deriveFont(f.getStyle(), f.getSize()));
				}
			}
		}
	}

	/**
	 * Returns the locale mapped to the given {@code languageCode}.
	 *
	 * @param languageCode The language code like "en", case insensitive.
	 * @return The matching locale, or null if there is none.
	 */
	@Nullable
	public static Locale getLocale(@Nullable final String languageCode) {
		// Keys are lower-cased with the root locale, so "EN_GB" finds the "en_gb" entry.
		return languages.get(languageCode == null ? null : languageCode.toLowerCase(Locale.ROOT));
	}

	/**
	 * Mapping of the various language codes to their locals where available
	 */
	private static final Map<String, Locale> languages;

	static {
		// de, en, fr, es and pt take the country of the default locale, e.g. CH gives de_CH; the
		// others use fixed countries. "cz" and "jp" are aliases.
		String c = Locale.getDefault().getCountry();
		languages = Map.ofEntries(
				Map.entry("de", Locale.of("de", c)),
				Map.entry("en", Locale.of("en", c)),
				Map.entry("fi", Locale.of("fi", "FI")),
				Map.entry("pl", Locale.of("pl", "PL")),
				Map.entry("fr", Locale.of("fr", c)),
				Map.entry("no", Locale.of("no", "NO")),
				Map.entry("sv", Locale.of("sv", "SE")),
				Map.entry("es", Locale.of("es", c)),
				Map.entry("it", Locale.ITALY),
				Map.entry("pt", Locale.of("pt", c)),
				Map.entry("cs", Locale.of("cs", "CZ")),
				Map.entry("cz", Locale.of("cs", "CZ")),
				Map.entry("ja", Locale.JAPAN),
				Map.entry("jp", Locale.JAPAN),
				Map.entry("ko", Locale.KOREA),
				Map.entry("da", Locale.of("da", "DK")),
				Map.entry("en_au", Locale.of("en", "AU")),
				Map.entry("en_nz", Locale.of("en", "AU")),
				Map.entry("en_gb", Locale.UK)
		);
	}

	/**
	 * Create an {@link Icon Icon-object} from a {@link IconCode IconCode-Object}.<br>
	 * The size of the icon is the default size of {@value #DEFAULT_ICON_SIZE}.
	 *
	 * @param iconCode the {@link IconCode Icon-Character}
	 * @return the {@link Icon} for the Icon Character.
	 */
	public static Icon fromIconCode(final IconCode iconCode) {
		// A null code fails at once with this message; every icon is built at size 16.
		return IconFontSwing.buildIcon(Objects.requireNonNull(iconCode, "iconCode must not be null"), DEFAULT_ICON_SIZE);
	}
}
