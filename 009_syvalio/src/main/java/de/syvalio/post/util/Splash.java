/*
 * Draws a loading message onto the JVM startup splash screen and closes that screen; each call
 * does nothing when the application started without a splash screen.
 */
package de.syvalio.post.util;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.SplashScreen;

public class Splash {

    private static final SplashScreen splash = SplashScreen.getSplashScreen();
    // no splash screen is configured when started without one
    private static final Rectangle bounds = splash != null ? splash.getBounds() : null;
    /**
     * This is null exactly when splash is null, and update checks it before using bounds.
     */
    private static Graphics2D gsplash = splash != null ? splash.createGraphics() : null;
    private static Color color = new Color(128, 0, 0);
    private static Font font;

    static {
        if (gsplash != null) {
            final Font defaultFont = gsplash.getFont();
            font = defaultFont.deriveFont(defaultFont.getStyle(), 12f);
        }
    }

    public static void update(String message) {
        if (gsplash == null) return;

        // Clearing a 40-pixel strip along the bottom first stops the previous message from showing
        // through the new one.
        gsplash.setComposite(AlphaComposite.Clear);
        gsplash.fillRect(20, bounds.height - 40, bounds.width - 20, 40);
        gsplash.setPaintMode();
        gsplash.setFont(font);
        gsplash.setColor(color);
        gsplash.drawString("Loading " + message + "...", 20, bounds.height - 10);
        // The drawing reaches the screen only once the overlay is pushed here.
        splash.update();
    }

    public static void close() {
        if (splash != null)
            splash.close();
    }
}
