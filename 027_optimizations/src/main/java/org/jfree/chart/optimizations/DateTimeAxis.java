/*
 * Builds the horizontal date-axis ticks from a fixed array of sample dates instead of from a tick
 * unit. The widest label, measured from the date and time formatters on the axis range bounds,
 * sets how many labels fit across the data area. With two or more samples, the span from the first
 * to the last element is cut into that many steps, which are snapped up to five-minute multiples
 * when the span exceeds five minutes. Each tick then gets its label, anchor and angle from the
 * axis edge and the vertical-label setting.
 */
package org.jfree.chart.optimizations;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.jfree.chart.axis.DateTick;
import org.jfree.chart.axis.DateTickUnit;
import org.jfree.data.time.DateRange;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;

public class DateTimeAxis extends OptimizedDateAxis {
	private static final long serialVersionUID = -2381255067339494441L;

	private final Date[] samples;
	private final DateFormat dateFormatter;
	private final DateFormat timeFormatter;
	/*
	 * 5 min in millis
	 */
	private static final long FIVE_MINUTES_IN_MILLIS = 300000;

	public DateTimeAxis(Date[] samples, DateFormat dateFormatter,
			DateFormat timeFormatter) {
		super();
		this.samples = samples;
		this.dateFormatter = dateFormatter;
		this.timeFormatter = timeFormatter;
	}

	@Override
	protected List<DateTick> refreshTicksHorizontal(Graphics2D g2,
			Rectangle2D dataArea, RectangleEdge edge) {
		List<DateTick> result = new LinkedList<DateTick>();

		// set font
		g2.setFont(this.getTickLabelFont());
		
		double tickLabelWidth = estimateMaximumTickLabelWidth(g2,
				this.getTickUnit());
		double axisWidth = dataArea.getWidth();
		// The number of labels that fit is the axis width divided by the widest label estimate,
		// but at least one.
		int tickLabelCounts = Math.max(1, (int) (axisWidth / tickLabelWidth));
		// An empty samples array falls through both branches and yields no ticks.
		if (samples.length >= 2) {
			arrangeTicksOnFiveMinutesRoundedPoints(edge, result,
					tickLabelCounts);
		} else if (samples.length == 1) {
			DateTick tick = createTick(edge, samples[0]);
			result.add(tick);
		}

		return result;
	}

	private void arrangeTicksOnFiveMinutesRoundedPoints(RectangleEdge edge,
			List<DateTick> result, int tickLabelCounts) {
		long firstSampleTime = samples[0].getTime();
		long lastSampleTime = samples[samples.length - 1].getTime();
		// Worked example: a span of 3,600,000 ms with 7 labels gives ceil(514285.7) = 514286 ms
		// per step.
		long samplesStepInMillis = (long) Math
				.ceil((double) (lastSampleTime - firstSampleTime)
						/ tickLabelCounts);
		// round to five minutes if total interval is larger than 5 min
		if (lastSampleTime - firstSampleTime > FIVE_MINUTES_IN_MILLIS) {
			// Both values only move upward, so a first sample at 10:02 starts the ticks at 10:05.
			firstSampleTime = round(firstSampleTime, FIVE_MINUTES_IN_MILLIS);
			samplesStepInMillis = round(samplesStepInMillis, FIVE_MINUTES_IN_MILLIS);
		}
		/*
		 * avoid writing last label right on the right border
		 */
		long endTime = lastSampleTime - samplesStepInMillis / 2;
		// Stopping half a step short drops a tick that would sit near the last sample: with the
		// last sample at 11:00 and a 10-minute step, endTime is 10:55 and the last tick is at
		// 10:50. Equal first and last times give a zero step, and the loop does not run.
		for (long sampleTime = firstSampleTime; sampleTime < endTime; sampleTime += samplesStepInMillis) {
			Date sampleDate = new Date(sampleTime);
			DateTick tick = createTick(edge, sampleDate);
			result.add(tick);
		}
	}

	private long round(long toBeRounded, long roundValue) {
		// Values smaller than roundValue come back unchanged, so a step under five minutes, such
		// as 120000, is kept as is.
		if (toBeRounded / roundValue == 0) {
			return toBeRounded;
		}
		// Continuing the example, 514286 % 300000 = 214286, and 514286 + 300000 - 214286 = 600000,
		// a 10-minute step.
		long remainder = toBeRounded % roundValue;
		if (remainder != 0) {
			/*
			 * always round up
			 */
			return toBeRounded + roundValue - remainder;
		}
		return toBeRounded;
	}

	private DateTick createTick(RectangleEdge edge, Date sampleDate) {
		// The label text comes from the axis date format override, not from the formatters given
		// to the constructor.
		String tickLabel = getDateFormatOverride().format(sampleDate);
		TextAnchor anchor = null;
		TextAnchor rotationAnchor = null;
		double angle = 0.0;
		if (isVerticalTickLabels()) {
			anchor = TextAnchor.CENTER_RIGHT;
			rotationAnchor = TextAnchor.CENTER_RIGHT;
			// Vertical labels are turned +90° on the top edge and -90° on any other edge.
			if (edge == RectangleEdge.TOP) {
				angle = Math.PI / 2.0;
			} else {
				angle = -Math.PI / 2.0;
			}
		} else {
			if (edge == RectangleEdge.TOP) {
				anchor = TextAnchor.BOTTOM_CENTER;
				rotationAnchor = TextAnchor.BOTTOM_CENTER;
			} else {
				anchor = TextAnchor.TOP_CENTER;
				rotationAnchor = TextAnchor.TOP_CENTER;
			}
		}
		return new DateTick(sampleDate, tickLabel,
				anchor, rotationAnchor, angle);
	}

	private double estimateMaximumTickLabelWidth(Graphics2D g2,
			DateTickUnit unit) {

		RectangleInsets tickLabelInsets = getTickLabelInsets();
		// The result is the left and right tick-label insets plus the widest label part.
		double result = tickLabelInsets.getLeft() + tickLabelInsets.getRight();

		Font tickLabelFont = getTickLabelFont();
		FontRenderContext frc = g2.getFontRenderContext();
		LineMetrics lm = tickLabelFont.getLineMetrics("ABCxyz", frc);
		if (isVerticalTickLabels()) {
			// all tick labels have the same width (equal to the height of the
			// font)...
			result += lm.getHeight();
		} else {
			// look at lower and upper bounds...
			DateRange range = (DateRange) getRange();
			Date lower = range.getLowerDate();
			Date upper = range.getUpperDate();
			FontMetrics fm = g2.getFontMetrics(tickLabelFont);
			// The width is the larger of the widest date string and the widest time string, each
			// measured at the lower and upper range dates.
			int maxDateWidth = Math.max(fm.stringWidth(dateFormatter.format(lower)), fm.stringWidth(dateFormatter.format(upper)));
			int maxTimeWidth = Math.max(fm.stringWidth(timeFormatter.format(lower)), fm.stringWidth(timeFormatter.format(upper)));
			result += Math.max(maxDateWidth, maxTimeWidth);
		}

		return result;
	}

	
}
