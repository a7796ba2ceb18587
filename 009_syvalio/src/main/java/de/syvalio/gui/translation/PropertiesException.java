package de.syvalio.gui.translation;

import java.io.Serial;

/**
 * A translation key is missing, or a properties file holds no plain key and value.
 */
public class PropertiesException extends Exception {

    @Serial
    private static final long serialVersionUID = 1L;

    public PropertiesException(String message) {
        super(message);
    }
}
