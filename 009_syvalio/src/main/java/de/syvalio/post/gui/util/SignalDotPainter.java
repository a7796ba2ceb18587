package de.syvalio.post.gui.util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

public final class SignalDotPainter {


	private SignalDotPainter() {
		// not for instances
	}

	/**
	 * Paints a single signal dot (red, orange or green) at the specified position.
	 * 
	 * @param g Graphics object
	 * @param x x position of the dot
	 * @param y y position
	 * @param diameter diameter of the dot
	 * @param baseColor base color of the dot
	 */
	public static void paintDot(Graphics2D g, double x, double y, double diameter, Color baseColor) {
		// Drawing happens on a copy so the hint, paint and stroke set here do not leak into the
		// caller's Graphics. The copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Ellipse2D.Double dot = new Ellipse2D.Double(x, y, diameter, diameter);
		// The highlight sits toward the upper right. For example, diameter 16 at (3, 3) puts the
		// centre at (13.88, 7.48).
		Point2D.Double center = new Point2D.Double(x + diameter * 0.68, y + diameter * 0.28);
		// The radius is the full diameter, not half, so the shadow colour is reached only toward
		// the far edge of the dot.
		float radius = (float) diameter;
		Color highlight = lighten(baseColor, 0.7f);
		Color shadow = baseColor.darker();
		RadialGradientPaint radialGradientPaint = new RadialGradientPaint(
				center,
				radius,
				new float[] { 0.0f, 0.55f, 1.0f },
				new Color[] { highlight, baseColor, shadow }
		);
		g2.setPaint(radialGradientPaint);
		g2.fill(dot);
		g2.setColor(baseColor.darker());
		g2.setStroke(new BasicStroke(1f));
		g2.draw(dot);
		g2.dispose();
	}

	/**
	 * Lightens a color by moving it toward white.
	 * 
	 * @param color Color to lighten
	 * @param factor Amount to lighten (0.0 = no change, 1.0 = white)
	 * @return Lightened color
	 */
	private static Color lighten(Color color, float factor) {
		// For example, red 200 at factor 0.7 gives 200 + 55 * 0.7 = 238.5, truncated to 238. The
		// cap only matters for factors above 1.
		int r = Math.min(255, (int) (color.getRed() + (255 - color.getRed()) * factor));
		int gCol = Math.min(255, (int) (color.getGreen() + (255 - color.getGreen()) * factor));
		int b = Math.min(255, (int) (color.getBlue() + (255 - color.getBlue()) * factor));
		return new Color(r, gCol, b);
	}
}
