/*
 * Holds the shared AWT action and icon colours and converts between AWT and JavaFX colours. fx
 * maps 0–255 integer channels to JavaFX's 0..1 range, alpha 255 becoming opacity 1.0; awt goes
 * back through AWT's float constructor. The AWT enum stores the AWT colour and converts on each
 * fx() call, while FX converts once at construction and converts back on each awt() call; both
 * expose the same five constants through AwtFxColor.
 */
package de.syvalio.gui.util;

import java.awt.Color;

public final class DefaultColor {

	public final static Color ADD = new Color(0, 100, 0);
	public final static Color REMOVE = new Color(180, 0, 0);
	public final static Color EDIT = new Color(220, 138, 67);
	public final static Color REFRESH = new Color(27, 85, 220);
	public static final Color DEFAULT_ICON_COLOR = new Color(85, 85, 85);

	private DefaultColor() {
	}

	public static javafx.scene.paint.Color fx(Color color) {
		return javafx.scene.paint.Color.rgb(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha() / 255.0);
	}

	public static Color awt(javafx.scene.paint.Color color) {
		return new Color((float) color.getRed(), (float) color.getGreen(), (float) color.getBlue(), (float) color.getOpacity());
	}

	public enum AWT implements AwtFxColor {
		ADD(DefaultColor.ADD), REMOVE(DefaultColor.REMOVE), EDIT(DefaultColor.EDIT), REFRESH(DefaultColor.REFRESH),
		DEFAULT_ICON_COLOR(DefaultColor.DEFAULT_ICON_COLOR);

		private final Color color;

		AWT(Color color) {
			this.color = color;
		}

		@Override
		public Color awt() {
			return color;
		}

		@Override
		public javafx.scene.paint.Color fx() {
			return DefaultColor.fx(color);
		}

	}

	public enum FX implements AwtFxColor {
		ADD(DefaultColor.ADD), REMOVE(DefaultColor.REMOVE), EDIT(DefaultColor.EDIT), REFRESH(DefaultColor.REFRESH),
		DEFAULT_ICON_COLOR(DefaultColor.DEFAULT_ICON_COLOR);

		private final javafx.scene.paint.Color color;

		FX(Color color) {
			this.color = DefaultColor.fx(color);
		}

		@Override
		public Color awt() {
			return DefaultColor.awt(color);
		}

		@Override
		public javafx.scene.paint.Color fx() {
			return color;
		}

	}
}
