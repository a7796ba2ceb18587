/*
 * Looks up a font family name in a resource bundle, prints it, then builds fonts from that name
 * and from Helvetica.
 */
package org.jfree;

import java.awt.Font;
import java.util.ResourceBundle;

public class Test {
    /** This part's bundle: JFreeChart's own holds no DEFAULT_TITLE_FONT. */
    static final ResourceBundle localizationResources = ResourceBundle.getBundle("org.jfree.LocalizationBundle");

    public static void main(String[] args) {
        System.out.println(localizationResources.getString("DEFAULT_TITLE_FONT"));
        Font font = new Font(localizationResources.getString("DEFAULT_TITLE_FONT"), Font.BOLD, 18);
        Font base = new Font("Helvetica", Font.BOLD, 12);
        // The int 12 widens to float, selecting deriveFont(int style, float size), which replaces
        // both style and size.
        Font derived = base.deriveFont(Font.ITALIC, 12);

        Font derived2 = base.deriveFont(Font.PLAIN, 14);
    }
}
