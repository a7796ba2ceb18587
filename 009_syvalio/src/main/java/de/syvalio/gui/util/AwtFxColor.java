package de.syvalio.gui.util;

import java.awt.Color;

/**
 * A color available both for AWT/Swing and JavaFX.
 */
public interface AwtFxColor {

	Color awt();

	javafx.scene.paint.Color fx();
}
