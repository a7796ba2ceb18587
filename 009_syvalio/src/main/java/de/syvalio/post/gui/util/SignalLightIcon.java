package de.syvalio.post.gui.util;

import de.syvalio.post.data.SignalLight;
import de.syvalio.post.gui.OptionsUiHelper;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

/**
 * Renders a traffic light style icon for a signal light status.
 */
public final class SignalLightIcon {

	/**
	 * The sizes fit three lamps stacked vertically: 3 + 16 + 3 + 16 + 3 + 16 = 57 plus 3 padding
	 * gives 60, and 3 + 16 + 3 gives 22.
	 */
	public static final int WIDTH = 22;
	public static final int HEIGHT = 60;
	private static final int LAMP_DIAMETER = 16;
	private static final int GAP = 3;
	private static final int PADDING = 3;
	private static final Color HOUSING_FILL = new Color(0x8C, 0x8C, 0x8C);
	private static final Color HOUSING_BORDER = new Color(0x5A, 0x5A, 0x5A);
	private static final Color LAMP_NA = new Color(0xB4, 0xB4, 0xB4);

	/**
	 * Utility class - should not be instantiated.
	 */
	private SignalLightIcon() {
		// not for instances
	}

	/**
	 * Renders a signal light icon for the given status.
	 * Paints 3 dots (red, orange, green) in a grey housing; the active dot is highlighted
	 * using the signal colors, the others are grey. For status NONE all dots use a neutral grey.
	 * 
	 * @param status Signal light status (NONE, RED, ORANGE, GREEN)
	 * @return Rendered icon
	 */
	public static Image render(SignalLight.Status status) {
		// A new image is created on every call. Nothing is cached.
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The size is one pixel smaller than the image so the 1px border stroke stays inside it.
		RoundRectangle2D.Double housing = new RoundRectangle2D.Double(0, 0, WIDTH - 1, HEIGHT - 1, 6, 6);
		// The gradient runs from the brighter top right to the darker bottom left.
		GradientPaint housingPaint = new GradientPaint(
				WIDTH, 0,
				HOUSING_FILL.brighter(),
				0, HEIGHT,
				HOUSING_FILL.darker()
		);
		g.setPaint(housingPaint);
		g.fill(housing);
		g.setColor(HOUSING_BORDER);
		g.setStroke(new BasicStroke(1f));
		g.draw(housing);
		// Despite its name, lampOn is the colour for the lamps that are off. For NONE every lamp
		// uses the neutral grey, because none of the three comparisons below matches.
		Color lampOn = status == SignalLight.Status.NONE ? LAMP_NA : OptionsUiHelper.SIGNAL_GREY;
		Color red = status == SignalLight.Status.RED ? OptionsUiHelper.SIGNAL_RED : lampOn;
		Color orange = status == SignalLight.Status.ORANGE ? OptionsUiHelper.SIGNAL_ORANGE : lampOn;
		Color green = status == SignalLight.Status.GREEN ? OptionsUiHelper.SIGNAL_GREEN : lampOn;
		double lampX = PADDING;
		double redY = PADDING;
		// orangeY = 3 + 16 + 3 = 22 and greenY = 41.
		double orangeY = redY + LAMP_DIAMETER + GAP;
		double greenY = orangeY + LAMP_DIAMETER + GAP;
		SignalDotPainter.paintDot(g, lampX, redY, LAMP_DIAMETER, red);
		SignalDotPainter.paintDot(g, lampX, orangeY, LAMP_DIAMETER, orange);
		SignalDotPainter.paintDot(g, lampX, greenY, LAMP_DIAMETER, green);
		g.dispose();
		return image;
	}
}
