/*
 * Paints up to two images inside the top corners of a chart panel's chart area, the left image at
 * the top-left and the right image at the top-right, each inset by MARGIN pixels. Setting either
 * image fires an overlay change so the panel repaints. The two bounds rectangles are rewritten
 * only during paintOverlay, so they describe where the images were last drawn, and a null image
 * leaves a zero-size rectangle at its corner.
 */
package de.syvalio.post.gui.util;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.panel.AbstractOverlay;
import org.jfree.chart.panel.Overlay;

public class DualSignalLightOverlay extends AbstractOverlay implements Overlay, Serializable
{
	private static final long serialVersionUID = 1L;

	private static final int MARGIN = 2;

	private Image leftImage;
	private Image rightImage;

	/**
	 * These rectangle objects are reused on every paint and returned directly by the getters, so
	 * callers see each repaint's position in place.
	 */
	private final Rectangle2D leftBounds = new Rectangle2D.Double();
	private final Rectangle2D rightBounds = new Rectangle2D.Double();

	public void setLeftImage(Image leftImage)
	{
		this.leftImage = leftImage;
		fireOverlayChanged();
	}

	public void setRightImage(Image rightImage)
	{
		this.rightImage = rightImage;
		fireOverlayChanged();
	}

	public Rectangle2D getLeftBounds()
	{
		return this.leftBounds;
	}

	public Rectangle2D getRightBounds()
	{
		return this.rightBounds;
	}

	/**
	 * AWT returns -1 from getWidth(null) and getHeight(null) while an image's size is not yet
	 * known.
	 */
	private static int width(Image img)
	{
		return img == null ? 0 : img.getWidth(null);
	}

	private static int height(Image img)
	{
		return img == null ? 0 : img.getHeight(null);
	}

	/**
	 * Maps the top-left and bottom-right corners to screen coordinates separately and takes their
	 * difference, so panel scaling changes the size as well as the position.
	 */
	private static Rectangle2D toScreen(ChartPanel panel, Rectangle2D r)
	{
		Point2D tl = panel.translateJava2DToScreen(new Point2D.Double(r.getX(), r.getY()));
		Point2D br = panel.translateJava2DToScreen(new Point2D.Double(r.getMaxX(), r.getMaxY()));
		return new Rectangle2D.Double(tl.getX(), tl.getY(), br.getX() - tl.getX(), br.getY() - tl.getY());
	}

	@Override
	public void paintOverlay(Graphics2D g2, ChartPanel panel)
	{
		ChartRenderingInfo info = panel.getChartRenderingInfo();
		// Before the first chart render there is no chart area; nothing is drawn and both bounds
		// keep their previous values.
		if (info == null || info.getChartArea() == null)
			return;

		Rectangle2D chartArea = toScreen(panel, info.getChartArea());

		// Left
		final int left_w = width(this.leftImage);
		final int left_h = height(this.leftImage);
		final double lx = chartArea.getX() + MARGIN;
		final double ly = chartArea.getY() + MARGIN;

		if (this.leftImage != null)
			g2.drawImage(this.leftImage, (int) lx, (int) ly, null);

		leftBounds.setRect(lx, ly, left_w, left_h);

		// Right
		final int right_w = width(this.rightImage);
		final int right_h = height(this.rightImage);
		// Right-aligns the image; for example, with the chart area's maxX at 500 and an image 32
		// wide, x = 500 - 2 - 32 = 466.
		final double rx = chartArea.getMaxX() - MARGIN - right_w;
		final double ry = chartArea.getY() + MARGIN;

		if (this.rightImage != null)
			g2.drawImage(this.rightImage, (int) rx, (int) ry, null);

		rightBounds.setRect(rx, ry, right_w, right_h);
	}
}
