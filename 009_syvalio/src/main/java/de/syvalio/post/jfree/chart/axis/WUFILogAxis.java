/*
 * Logarithmic chart axis that draws each tick label as a base text ending in "10" followed by a
 * smaller, raised exponent. The constructor installs a number format whose exponent separator is
 * "10^". The tick builders give text only to every base-th tick of each decade.
 * drawTickMarksAndLabels splits that text at "10^" and draws the two parts in different fonts.
 * Label text is always read through the two private getText helpers, which flatten attributed
 * labels to plain strings.
 */
package de.syvalio.post.jfree.chart.axis;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;
import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.axis.LogAxis;
import org.jfree.chart.axis.LogTick;
import org.jfree.chart.axis.NumberTick;
import org.jfree.chart.axis.Tick;
import org.jfree.chart.axis.TickType;
import org.jfree.chart.axis.ValueTick;
import org.jfree.chart.text.TextUtils;
import org.jfree.chart.ui.RectangleEdge;
import org.jfree.chart.ui.TextAnchor;
import org.jfree.data.Range;

public class WUFILogAxis extends LogAxis {

	private static final long serialVersionUID = 1L;

	public WUFILogAxis(final String label) {
		super(label);
		
		// English symbols and an explicit '.' keep the mantissa independent of the default locale,
		// and the "10^" separator is the marker drawTickMarksAndLabels searches for to split off
		// the exponent.
		final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
		symbols.setExponentSeparator("10^");
		symbols.setDecimalSeparator('.');
		
		final DecimalFormat format = new DecimalFormat("0.#E0#");
		format.setDecimalFormatSymbols(symbols);
		setNumberFormatOverride(format);
	}

	/**
	 * Replaces the superclass drawing so that labels can be split into base text and superscript.
	 * It returns an AxisState whose cursor is moved outward by the widest or tallest tick label.
	 */
	@Override
	protected AxisState drawTickMarksAndLabels(
			final Graphics2D g2, final double cursor, final Rectangle2D plotArea,
			final Rectangle2D dataArea, final RectangleEdge edge) {

		final AxisState state = new AxisState(cursor);

		if (isAxisLineVisible()) {
			drawAxisLine(g2, cursor, dataArea, edge);
		}
		
		final List ticks = refreshTicks(g2, state, dataArea, edge);
		state.setTicks(ticks);

		final Font font = getTickLabelFont();
		g2.setFont(font);
		final FontMetrics fontMetric = g2.getFontMetrics();

		// Despite its name, yPos is only the point size of the exponent font, 8 points.
		final float yPos = 8.0f;
		final Font fontSuper = font.deriveFont(yPos);

		g2.setFont(fontSuper);
		final FontMetrics fontMetric1 = g2.getFontMetrics();
		g2.setFont(font);
		// The stroke-control hint is switched to normalized strokes for the tick marks and
		// restored from this saved value once all ticks are drawn.
		final Object antiAliasing = g2.getRenderingHint(RenderingHints.KEY_STROKE_CONTROL); 
		g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);

		// widest "mantissa 10^exponent" label, used to align all labels
		int wMax = 0;
		// This first pass only measures. For each label containing "10^", it adds the width of the
		// text up to and including "10" in the base font to the width of the exponent in the small
		// font, and wMax keeps the largest sum.
		for (final Iterator iterator = ticks.iterator(); iterator.hasNext();) {
			final ValueTick tick = (ValueTick)iterator.next();
			if (isTickLabelsVisible()) {
				g2.setPaint(getTickLabelPaint());
				final String tickText = getText(tick);

				final int cPos = tickText.indexOf("10^");
				if (cPos > -1) {
					final int xPos = cPos + 3;
					final String powerString = tickText.substring(xPos);
					
					final int h = fontMetric.stringWidth(tickText.substring(0, xPos - 1));
					final int w = fontMetric1.stringWidth(powerString);

					if ((w + h) > wMax) {
						wMax = w + h;
					}
				}
			}
		}

		for (final Iterator iterator = ticks.iterator(); iterator.hasNext();) {
			final ValueTick tick = (ValueTick)iterator.next();
			if (isTickLabelsVisible()) {
				g2.setPaint(getTickLabelPaint());
				final float[] anchorPoint = calculateAnchorPoint(tick, cursor, dataArea, edge);

				final String tickText = getText(tick);

				if (tickText != null) {
					final int cPos = tickText.indexOf("10^");
					if (cPos > -1) {
						final int xPos = cPos + 3;
						final String powerString = tickText.substring(xPos);
						// For text "110^3", cPos is 1 and front is "1", which becomes just "10",
						// and "3" is drawn raised. For "2.510^3", front becomes "2.5 10".
						String front = tickText.substring(0, cPos);
						if (front.equals("1")) {
							front = "10";
						} else {
							front = front + " 10";
						}
						
						g2.setFont(font);
						// Every label is shifted left by the same wMax, so labels of different
						// widths start a fixed distance before their anchor.
						anchorPoint[0] -= wMax;
						TextUtils.drawRotatedString(
								front, g2,
								anchorPoint[0], anchorPoint[1],
								tick.getTextAnchor(),
								tick.getAngle(),
								tick.getRotationAnchor());
						
						// The exponent starts where the base text ends and is lifted by a quarter
						// of the base font height, because a smaller y is higher in Java2D.
						final int w = fontMetric.stringWidth(front);
						float wOffs = anchorPoint[0] + w;
						final int hOffs = -fontMetric.getHeight() / 4;
						
						g2.setFont(fontSuper);
						TextUtils.drawRotatedString(
								powerString, g2,
								wOffs, anchorPoint[1] + hOffs,
								tick.getTextAnchor(),
								tick.getAngle(),
								tick.getRotationAnchor());
					}
				}
			}
			// Tick marks are drawn whether or not a label was drawn. Minor ticks use the minor
			// inside and outside lengths, all other ticks the major ones.
			if ((isTickMarksVisible() && tick.getTickType().equals(TickType.MAJOR))
					|| (isMinorTickMarksVisible() && tick.getTickType().equals(TickType.MINOR))) {

				final double ol = tick.getTickType().equals(TickType.MINOR)?
						getMinorTickMarkOutsideLength() : getTickMarkOutsideLength();
				final double il = tick.getTickType().equals(TickType.MINOR)?
								getMinorTickMarkInsideLength() : getTickMarkInsideLength();

				final float xx = (float) valueToJava2D(tick.getValue(), dataArea, edge);
				Line2D.Double mark = null;
				g2.setStroke(getTickMarkStroke());
				g2.setPaint(getTickMarkPaint());
				// Depending on the edge, the outside length points away from the data area and the
				// inside length points into it.
				if (Objects.equals(edge, RectangleEdge.LEFT)) {
					mark = new Line2D.Double(
							cursor - ol, xx, cursor + il, xx);
				} else if (Objects.equals(edge, RectangleEdge.RIGHT)) {
					mark = new Line2D.Double(
							cursor + ol, xx, cursor - il, xx);
				} else if (Objects.equals(edge, RectangleEdge.TOP)) {
					mark = new Line2D.Double(
							xx, cursor - ol, xx, cursor + il);
				} else if (Objects.equals(edge, RectangleEdge.BOTTOM)) {
					mark = new Line2D.Double(
							xx, cursor + ol, xx, cursor - il);
				}
				g2.draw(mark);
			}
		}
		g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, antiAliasing);
		// The cursor moves by the largest label width for left or right axes and by the largest
		// label height for top or bottom axes; used stays zero.
		double used = 0.0D;
		if (isTickLabelsVisible()) {
			if (Objects.equals(edge, RectangleEdge.LEFT)) {
				state.cursorLeft(used + findMaximumTickLabelWidth(ticks, g2, plotArea, isVerticalTickLabels()));
			} else if (Objects.equals(edge, RectangleEdge.RIGHT)) {
				state.cursorRight(used + findMaximumTickLabelWidth(ticks, g2, plotArea, isVerticalTickLabels()));
			} else if (Objects.equals(edge, RectangleEdge.TOP)) {
				state.cursorUp(used + findMaximumTickLabelHeight(ticks, g2, plotArea, isVerticalTickLabels()));
			} else if (Objects.equals(edge, RectangleEdge.BOTTOM)) {
				state.cursorDown(used + findMaximumTickLabelHeight(ticks, g2, plotArea, isVerticalTickLabels()));
			}
		}
		return state;
	}
	
	/**
	 * Builds ticks decade by decade: for each exponent i from floor(log lower) up to, but not
	 * including, ceil(log upper), it takes the values 1 to base times base^i and keeps those
	 * inside the range. Only j == base gets text, so each labelled tick is base^(i+1). With base
	 * 10 and range 0.5 to 200, i runs from -1 to 2, labels fall at 1, 10 and 100, and those three
	 * values also occur once more with empty text as j == 1 of the next decade.
	 */
	@Override
	protected List<Tick> refreshTicksHorizontal(
			final Graphics2D g2,
			final Rectangle2D dataArea,
			final RectangleEdge edge) {
		
		final Range range = getRange();
		final List ticks = new ArrayList();
		final double lower = Math.floor(calculateLog(getLowerBound()));
		final double upper = Math.ceil(calculateLog(getUpperBound()));
		final double base = getBase();
		for (int i = (int) lower; i < upper; i++) {
			final double pow = Math.pow(base, i);
			for (double j = 1; j <= base; j++) {
				final double value = j * pow;
				String tickText = getText(createTickLabel(value));
				if (j != base) {
					tickText = "";
				}
				if (range.contains(value)) {
					ticks.add(new NumberTick(
						value,
						tickText,
						TextAnchor.TOP_LEFT,
						TextAnchor.CENTER,
						0));
				}
			}
		}
		return ticks;
	}
	
	/**
	 * Walks the decades exactly as refreshTicksHorizontal does; only the text anchor differs,
	 * CENTER_LEFT, so each label is centred vertically on its tick.
	 */
	@Override
	protected List<Tick> refreshTicksVertical(
			final Graphics2D g2,
			final Rectangle2D dataArea,
			final RectangleEdge edge) {
		
		final Range range = getRange();
		final List ticks = new ArrayList();
		final double lower = Math.floor(calculateLog(getLowerBound()));
		final double upper = Math.ceil(calculateLog(getUpperBound()));
		final double base = getBase();
		for (int i = (int) lower; i < upper; i++) {
			final double pow = Math.pow(base, i);
			for (double j = 1; j <= base; j++) {
				final double value = j * pow;
				String tickText = getText(createTickLabel(value));
				if (j != base) {
					tickText = "";
				}
				if (range.contains(value)) {
					ticks.add(new NumberTick(
						value,
						tickText,
						TextAnchor.CENTER_LEFT,
						TextAnchor.CENTER,
						0));
				}
			}
		}
		return ticks;
	}
	
	/**
	 * A LogTick label is flattened from its attributed string, while the NumberTicks built here
	 * return their plain text directly.
	 */
	private String getText(final ValueTick valueTick) {
		final String til;
		if (valueTick instanceof LogTick) {
			final LogTick tick = (LogTick)valueTick;
			til = getText(tick.getAttributedLabel());
		} else {
			til = valueTick.getText();
		}
		return til;
	}
	
	/**
	 * Copies every character and drops the attributes; a null attributed string yields null.
	 */
	private String getText(final AttributedString attributedString) {
		final String tickText;
		if (attributedString != null) {
			final CharacterIterator iterator = attributedString.getIterator();
			final StringBuilder sb = new StringBuilder(iterator.getEndIndex());
			for (Character character = iterator.first();
					character != CharacterIterator.DONE;
					character = iterator.next()) {
				sb.append(character);
			}

			tickText = sb.toString();			
		} else {
			tickText = null;
		}

		return tickText;
	}
}
