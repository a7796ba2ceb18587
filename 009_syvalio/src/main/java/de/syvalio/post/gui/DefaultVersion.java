/*
 * Loads version.properties from beside the subclass passed in and derives a full version and a
 * major.minor version, plus a JavaFX title binding. A missing resource or key gives the fallback
 * text for both versions. A load error is logged and handled the same way. The title switches
 * between the name with major.minor and the name alone, following showVersion.
 */
package de.syvalio.post.gui;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DefaultVersion {
    private static final Logger logger = LoggerFactory.getLogger(DefaultVersion.class);
    private static final String MISSING_VERSION_STRING = "Version not found";

    private final String fullVersion;
    private final String majorMinorVersion;
    private final String name;
    private final BooleanProperty showVersion = new SimpleBooleanProperty(true);

    private final StringBinding title;

    protected DefaultVersion(final String theName, final Class<? extends DefaultVersion> clazz) {
        name = theName;
        final Properties versionProps = new Properties();
        // getResourceAsStream resolves the name relative to clazz's package, so the file must sit
        // next to the subclass.
        try (InputStream versionStream = clazz.getResourceAsStream("version.properties")) {
            if (versionStream != null) {
                versionProps.load(versionStream);
            }
        } catch (final IOException exception) {
            logger.error(exception.getMessage(), exception);
        }
        String fullVersion;
        String majorMinorVersion;
        fullVersion = versionProps.getProperty("version", MISSING_VERSION_STRING);
        if (MISSING_VERSION_STRING.equals(fullVersion)) {
            majorMinorVersion = MISSING_VERSION_STRING;
        } else {
            // index is the position of the second dot. "2.3.1" gives major.minor "2.3". "2.3" has
            // no second dot, so it keeps "2.3" and the full version becomes "2.3.0". "7" gives "7"
            // and "7.0".
            final int index = fullVersion.indexOf('.', fullVersion.indexOf('.') + 1);
            if (index == -1) {
                majorMinorVersion = fullVersion;
                fullVersion = fullVersion + ".0";
            } else {
                majorMinorVersion = fullVersion.substring(0, index);
            }
        }
        this.fullVersion = fullVersion;
        this.majorMinorVersion = majorMinorVersion;

        // The version text is fixed at construction; only the showVersion flag changes the title
        // later.
        title = Bindings.when(showVersion).then(name + " " + this.majorMinorVersion).otherwise(name);
    }

    public final boolean getShowVersion() {
        return showVersion.get();
    }

    public final BooleanProperty showVersionProperty() {
        return showVersion;
    }

    public final void setShowVersion(final boolean enabled) {
        showVersion.set(enabled);
    }

    public String fullVersion() {
        return fullVersion;
    }

    public String majorMinorVersion() {
        return majorMinorVersion;
    }

    public String name() {
        return name;
    }

    public String getTitle() {
        return title.get();
    }

    public StringBinding titleProperty() {
        return title;
    }
}
