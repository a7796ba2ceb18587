/*
 * Turns a JavaFX Color into an eight-digit lowercase hex RGBA string, each channel scaled from
 * 0..1 to 0..255 and rounded; toString prefixes 0x and web prefixes #, so opaque red gives
 * "0xff0000ff" and "#ff0000ff". A null color fails with NullPointerException.
 */
package de.syvalio.gui.util;

import java.util.Objects;

import javafx.scene.paint.Color;

import org.jetbrains.annotations.NotNull;

public final class ColorHelper {

	private ColorHelper() {
	}

	public static String toString(@NotNull Color color) {
		int r = (int) Math.round(Objects.requireNonNull(color, "color must not be null").getRed() * 255);
		int g = (int) Math.round(color.getGreen() * 255);
		int b = (int) Math.round(color.getBlue() * 255);
		int a = (int) Math.round(color.getOpacity() * 255);
		return String.format("0x%02x%02x%02x%02x", r, g, b, a);
	}

	public static String web(@NotNull Color color) {
		int r = (int) Math.round(Objects.requireNonNull(color, "color must not be null").getRed() * 255);
		int g = (int) Math.round(color.getGreen() * 255);
		int b = (int) Math.round(color.getBlue() * 255);
		int a = (int) Math.round(color.getOpacity() * 255);
		return String.format("#%02x%02x%02x%02x", r, g, b, a);
	}

}
