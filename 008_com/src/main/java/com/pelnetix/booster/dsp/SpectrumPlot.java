/*
 * AWT canvas that plots a spectrum curve mirrored about the horizontal centre of a plot area.
 * paint stores the Graphics, sizes the plot area from the canvas and places the baseline. It then
 * draws the frame, the labelled grid when rejection mode is on, and the data curve. drawAxes and
 * drawSpectrum rely on the graphics and plotArea that paint has just set, so they are only called
 * from paint. Setters change mode and range but do not repaint; only clearData triggers a repaint.
 */
package com.pelnetix.booster.dsp;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

public final class SpectrumPlot extends Canvas {
	private static final long serialVersionUID = 5401747181486206117L;

	/**
	 * Last Graphics passed to paint; it is null until the first paint, which is also when
	 * rotatedFont is created.
	 */
	private Graphics graphics = null;
	private Rectangle plotArea = new Rectangle();

	
	private Color curveColor = Color.green;
	private Color frameColor;
	private Color axisColor;
	private Color backgroundColor;
	/**
	 * 1 puts the baseline at mid-height; 2 (one-sided) puts it at the bottom.
	 */
	private int scaleMode;
	private boolean polyline;
	/**
	 * Moves the baseline to the top edge and turns on the dB and kHz grid.
	 */
	private boolean showRejection;
	private int marginTop;
	private int marginLeft;
	private int zeroLine;
	private int divisionsX;
	private int divisionsY;
	/**
	 * dB spanned by half the height in mode 1, or by the full height in mode 2.
	 */
	private float rangeDb;
	private int freqRange;
	private float[] data;
	private Font rotatedFont;

	public SpectrumPlot() {
		frameColor = Color.lightGray;
		axisColor = Color.lightGray;
		backgroundColor = Color.black;

		scaleMode = 1;
		polyline = true;
		showRejection = false;

		marginTop = 20;
		marginLeft = 40;

		divisionsX = 8;
		divisionsY = 10;

		rangeDb = 100.0F;
		freqRange = 25;

		rotatedFont = null;
	}

	public final void setOneSided() {
		scaleMode = 2;
	}

	public final void enablePolyline() {
		polyline = true;
	}

	public final void enableRejection() {
		showRejection = true;
	}

	public final void useFineGrid() {
		divisionsX = 10;
	}

	public final void setRangeDb(float rangeDb) {
		this.rangeDb = rangeDb;
	}

	public final void setFreqRange(int freqRange) {
		this.freqRange = freqRange;
	}

	public final void setData(float[] data) {
		this.data = data;
	}

	private void drawAxes() {
		graphics.setColor(axisColor);
		// Label step is rangeDb / divisionsY truncated to an int; 100 / 10 gives 0, 10, …, 100 dB.
		int[] DiviY = new int[this.divisionsY + 1];
		int dB = (int) (this.rangeDb / this.divisionsY);

		for (int i = 0; i < this.divisionsY + 1; i++) {
			DiviY[i] = (i * dB);
		}

		int[] DiviX = new int[this.divisionsX + 1];
		// Step is truncated: 25 / 8 gives 3, labelling −12 … 12 kHz; the fine grid gives 25 / 10 =
		// 2, labelling −10 … 10. Filling exactly divisionsX + 1 labels needs divisionsX to be
		// even, which holds for 8 and 10.
		int sDiv = this.freqRange / this.divisionsX;
		int j = 0;
		
		for (int i = this.divisionsX / 2; i > 0; i--) {
			DiviX[(j++)] = (-1 * i * sDiv);
		}

		for (int i = 0; i < this.divisionsX / 2 + 1; i++) {
			DiviX[(j++)] = (i * sDiv);
		}

		FontMetrics fm = this.graphics.getFontMetrics(this.graphics.getFont());
		
		for (int i = 0; i <= this.divisionsX; i++) {
			int x = this.plotArea.x + i * this.plotArea.width / this.divisionsX;
			this.graphics.drawLine(x, this.plotArea.y, x, this.plotArea.y + this.plotArea.height);
			String l = Integer.toString(DiviX[i]);

			int sw = fm.stringWidth(l);
			// Labels are centred under each line, 13 px below the plot.
			this.graphics.drawString(l, x - sw / 2, this.plotArea.y + 13
					+ this.plotArea.height);
		}

		this.graphics.drawString("Frequency (kHz)", this.plotArea.x + this.plotArea.width / 2 - 44,
					this.plotArea.y + 34 + this.plotArea.height);

		for (int i = 0; i <= this.divisionsY; i++) {
			int y = this.plotArea.y + i * this.plotArea.height / this.divisionsY;
			this.graphics.drawLine(this.plotArea.x, y,
					this.plotArea.x + this.plotArea.width, y);
			String l;
			
			// The top line is 0 and the others are negative, since rejection mode puts the
			// baseline at the top.
			if (i == 0) {
				l = "0";
			}
			else {
				l  = "-" + Integer.toString(DiviY[i]);
			}
			
			int sw = fm.stringWidth(l);
			this.graphics.drawString(l, this.plotArea.x - 5 - sw, y + 5);
		}

		Graphics g = this.graphics;
		// The vertical caption sits 18 px right of the plot and 50 px below its middle, drawn with
		// the rotated font, after which the previous font is restored.
		double xx = this.plotArea.x + this.plotArea.width + 18;
		double yy = this.plotArea.y + this.plotArea.height / 2 + 50;
		String str = "Rejection (dB)";

		Graphics2D g2 = (Graphics2D) g;
		Font f = g2.getFont();
		g2.setFont(this.rotatedFont);
		g2.drawString(str, (int) xx, (int) yy);
		g2.setFont(f);
	}

	private void drawSpectrum(float[] spectrum, Color color) {
		int bins;
	
		// Fewer than two points draw nothing.
		if ((bins = spectrum.length) < 2) {
			return;
		}
		
		this.graphics.setColor(color);
		this.zeroLine = (this.plotArea.y + this.plotArea.height / 2);
		// Bins fill half the width on each side of centre; width 400 with 200 bins gives 1 px per
		// bin.
		float dx = 1.0F * this.plotArea.width / bins / 2.0F;
			
		// Height 200 and rangeDb 100 give 1 px per dB in mode 1 and 2 px per dB in mode 2;
		// rejection mode keeps that scale and only moves the baseline.
		float dy = 0.5F * this.plotArea.height / this.rangeDb;
		
		if (this.scaleMode == 2) {
			this.zeroLine = (this.plotArea.y + this.plotArea.height);
			dy = 1.0F * this.plotArea.height / this.rangeDb;
		}
		
		if (this.showRejection) {
			this.zeroLine = this.plotArea.y;
		}

		int[] top = new int[bins];
		int[] bottom = new int[bins];
		int[] y = new int[bins];

		for (int i = 0; i < bins; i++) {
			top[i] = (this.plotArea.x + this.plotArea.width / 2 + Math.round(i * dx));
			bottom[i] = (this.plotArea.x + this.plotArea.width / 2 - Math.round(i * dx));
			// Positive values rise above the baseline, because screen y grows downward.
			y[i] = (this.zeroLine - Math.round(spectrum[i] * dy));
		}

		// The polyline draws the curve and its mirror image; bar mode draws vertical lines on the
		// right half only.
		if (this.polyline) {
			this.graphics.drawPolyline(top, y, bins);
			this.graphics.drawPolyline(bottom, y, bins);
		} 
		else {
			for (int i = 0; i < bins; i++)
				this.graphics.drawLine(top[i], this.zeroLine, top[i], y[i]);
		}
	}

	@Override
	public final void paint(Graphics g) {
		// The rotated caption font is derived once, from the font of the first Graphics, and
		// reused later.
		if (this.graphics == null) {
			Graphics2D g2 = (Graphics2D) g;
			AffineTransform at = new AffineTransform();
			Font f = g2.getFont();
			at.rotate(11.0D);
			this.rotatedFont = f.deriveFont(at);
		}
		
		this.graphics = g;

		setBackground(this.backgroundColor);

		// A 480 × 300 canvas gives a 400 × 240 area at (40, 20), leaving an extra 20 px at the
		// bottom for the labels.
		this.plotArea.setBounds(this.marginLeft, this.marginTop, getSize().width
				- 2 * this.marginLeft, getSize().height - 2 * this.marginTop - 20);

		// Same baseline rule as drawSpectrum, so the frame line matches the curve.
		this.zeroLine = (this.plotArea.y + this.plotArea.height / 2);
		if (this.scaleMode == 2) {
			this.zeroLine = (this.plotArea.y + this.plotArea.height);
		}
		if (this.showRejection) {
			this.zeroLine = this.plotArea.y;
		}

		this.graphics.setColor(this.frameColor);
		this.graphics.drawLine(this.plotArea.x, this.plotArea.y, this.plotArea.x, this.plotArea.y + this.plotArea.height);
		this.graphics.drawLine(this.plotArea.x, this.zeroLine, this.plotArea.x + this.plotArea.width, this.zeroLine);

		if (this.showRejection) {
			drawAxes();
		}

		if (this.data != null)
			drawSpectrum(this.data, this.curveColor);
	}

	/**
	 * Dropping the data and repainting leaves only the frame and grid.
	 */
	public final void clearData() {
		this.data = null;
		repaint();
	}
}
