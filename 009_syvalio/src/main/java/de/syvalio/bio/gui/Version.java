/*
 * Holds the single product version descriptor, created once with the display name and this class,
 * and returned by getInstance.
 */
package de.syvalio.bio.gui;

import de.syvalio.post.gui.DefaultVersion;

public class Version extends DefaultVersion {
    private static final Version instance = new Version("WUFI\u00AE Bio", Version.class);

    private Version(String name, Class<? extends DefaultVersion> clazz) {
        super(name, clazz);
    }

    public static Version getInstance() {
        return instance;
    }
}
