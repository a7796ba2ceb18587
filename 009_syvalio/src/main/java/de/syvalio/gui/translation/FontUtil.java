package de.syvalio.gui.translation;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Used to set fonts with system default font familys (like Comic Sans MS etc.)
 *
 */
public final class FontUtil {

	private static final Logger logger = LoggerFactory.getLogger(FontUtil.class);

	private FontUtil() {}

	/**
	 * Sets a font for all fields in {@code UIManager.Defaults} whose value is of type {@link javax.swing.plaf.FontUIResource}.
	 * The font style (e.g. bold, italic, etc.) and font size is preserved
	 * @see UIManager#getLookAndFeelDefaults()
	 * @see javax.swing.UIDefaults#entrySet()
	 */
	public static void setFont(String fontDescription) {
		if(fontDescription == null || fontDescription.isEmpty()) return;

		Font font = Font.decode(fontDescription);
		String fontName = font.getName();
		String[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

		for (String installedFontName : fonts) {
			// Substring match on family names, so "Arial" also matches "Arial Black". The font is
			// applied once on the first hit, and an unmatched name changes nothing.
			if(installedFontName.contains(fontName)) {
				setFont(font);
				break;
			}
		}
	}

	public static void setFont(Font font) {
		if (font == null) return;

		UIManager.getDefaults().entrySet()
				.stream()
				.filter(entry -> entry.getValue() instanceof FontUIResource)
				.forEach(entry -> {
					FontUIResource fontUIResourceValue = (FontUIResource) entry.getValue();
					logger.debug("setting font to {}", fontUIResourceValue);
					// Each entry keeps its own style and size. Only the family comes from the
					// given font.
					UIManager.put(entry.getKey(), font.deriveFont(fontUIResourceValue.getStyle(), fontUIResourceValue.getSize()));
				});

		// defaultFont gets the font exactly as given, including its own size and style.
		UIManager.getLookAndFeelDefaults().put("defaultFont", font);
	}
}
