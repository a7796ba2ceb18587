/*
 * Configures a period axis that labels time in two bands, quarters shown with Roman numerals
 * beneath years, and draws those bands itself. The constructor passes quarter periods as the
 * initial bounds and then installs the label bands, which also make quarters the auto-range period
 * class. Zooming is ignored when the first series of the first dataset is empty or the plot is not
 * an XYPlot; otherwise the period class is switched to seconds only for the superclass zoom. Tick
 * labels are thinned by a step computed from the widest end label, so each label advances over
 * whole periods instead of overlapping its neighbour.
 */
package de.syvalio.post.jfree.chart.axis;

import de.syvalio.post.jfree.data.time.WufiQuarter;
import de.syvalio.post.jfree.data.time.WufiSecond;
import de.syvalio.post.jfree.data.time.WufiYear;
import de.syvalio.util.WufiCalendar;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.axis.PeriodAxisLabelInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.text.TextUtils;
import org.jfree.chart.ui.RectangleEdge;
import org.jfree.chart.ui.TextAnchor;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.text.TextUtilities;

public class WUFIQuarterPeriodAxis extends WUFIPeriodAxis {
	private static final long serialVersionUID = 3614383661497662906L;

	public WUFIQuarterPeriodAxis(final String label) {
		super(label, new WufiQuarter(), new WufiQuarter());
		this.setQuarterAxis();
	}

	/**
	 * Replaces any existing bands; index 0 is the quarter row and index 1 the year row, and
	 * drawTickLabels reads info[band] by these positions.
	 */
	public void setQuarterAxis() {

		final PeriodAxisLabelInfo[] info = new PeriodAxisLabelInfo[2];

		info[0] = new PeriodAxisLabelInfo(WufiQuarter.class, new WUFIQuarterDateFormat(TimeZone.getDefault()) {

			private static final long serialVersionUID = 230347879253236310L;

			@Override
			public StringBuffer format(final Date date, final StringBuffer toAppendTo, final FieldPosition fieldPosition) {
				this.calendar.setTime(date);
				final int m = this.calendar.get(Calendar.MONTH);
				// MONTH is zero-based, so integer division maps months 0 to 11 onto indices 0 to
				// 3; month 7 gives 7 / 3 = 2, the third quarter.
				final int quarter = m / 3;

				toAppendTo.append(ROMAN_QUARTERS.get(quarter));

				return toAppendTo;
			}
		});
		
		final SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		formatter.setCalendar(new WufiCalendar());
		
		info[1] = new PeriodAxisLabelInfo(WufiYear.class, formatter);

		this.setLabelInfo(info);
		// zoomRange switches this class away temporarily and restores quarters afterwards, so both
		// places must name the same class.
		this.setAutoRangeTimePeriodClass(WufiQuarter.class);
	}

	@Override
	public void autoAdjustRange() {
		super.autoAdjustRange();
	}

	@Override
	public void zoomRange(final double lowerPercent, double upperPercent) {

		/* a little bit of magic to manipulate the zoom behaviour */

		double itemCount = 0;
		if (super.getPlot() instanceof XYPlot) {
			final XYPlot xyPlot = (XYPlot) super.getPlot();
			itemCount = xyPlot.getDataset(0).getItemCount(0);
		}
		// A zero count leaves the range unchanged.
		if (itemCount != 0) {
			// A full upper bound of 1.0 is pulled in by 2^-11, about 0.00049 of the range.
			if (upperPercent == 1.0) {
				upperPercent = upperPercent - Math.pow(2.0, -11.0);
			}
			// Seconds apply only during the superclass call, so the zoomed bounds are resolved
			// with second-sized periods; quarters are restored right after.
			this.setAutoRangeTimePeriodClass(WufiSecond.class);
			super.zoomRange(lowerPercent, upperPercent);
			this.setAutoRangeTimePeriodClass(WufiQuarter.class);
		}
	}
	
	@Override
	
	protected AxisState drawTickLabels(final int band, final Graphics2D g2, final AxisState state, final Rectangle2D dataArea, final RectangleEdge edge) {
		
		final PeriodAxisLabelInfo[] info = this.getLabelInfo();
		final RegularTimePeriod first = this.getFirst();
		final RegularTimePeriod last = this.getLast();
		final TimeZone calendarTimeZone = this.getTimeZone();
		final Locale locale = this.getLocale();
		final WufiCalendar calendar = new WufiCalendar(calendarTimeZone, locale);

		/* Update state for the move into this new band */
		double used = 0.0D;
		final FontMetrics fm = g2.getFontMetrics(info[band].getLabelFont());
		// Only BOTTOM and TOP edges get padding: the side facing the data area before the labels,
		// the other side after them.
		if (Objects.equals(edge, RectangleEdge.BOTTOM)) {
			used = info[band].getPadding().calculateTopOutset(fm.getHeight());
		} else if (Objects.equals(edge, RectangleEdge.TOP)) {
			used = info[band].getPadding().calculateBottomOutset(fm.getHeight());
		}
		state.moveCursor(used, edge);

		/* Ensure we start before the first instance of the period */
		long ms = first.getFirstMillisecond();
		final long lastMs = last.getLastMillisecond();
		g2.setFont(info[band].getLabelFont());
		g2.setPaint(info[band].getLabelPaint());
		
		// These are the band's periods containing the two range ends; their labels serve as width
		// samples for spacing.
		RegularTimePeriod first2 = info[band].createInstance(new Date(ms), calendarTimeZone, locale);
		RegularTimePeriod last2 = info[band].createInstance(new Date(lastMs), calendarTimeZone, locale);
		final String firstLabel = info[band].getDateFormat().format(new Date(first2.getMiddleMillisecond()));
		final String lastLabel = info[band].getDateFormat().format(new Date(last2.getMiddleMillisecond()));
		
		final Rectangle2D firstBounds = TextUtilities.getTextBounds(firstLabel, g2, g2.getFontMetrics());
		final Rectangle2D lastBounds = TextUtilities.getTextBounds(lastLabel, g2, g2.getFontMetrics());

		final double size = Math.max(firstBounds.getWidth(), lastBounds.getWidth());
		// The step is how many band periods each label advances: the time span covered by the
		// wider sample label plus 5 pixels, divided by the length of the first period, truncated,
		// plus one. If that span is 200 days and the quarter lasts about 90, step is 2 + 1 = 3.
		final long nextX = Math.round(this.java2DToValue(dataArea.getX() + size + 5, dataArea, edge));
		final long delta = (this.isInverted() == true ? lastMs - nextX : nextX - ms);
		final int step = (int) (delta / (first2.getLastMillisecond() - first2.getFirstMillisecond())) + 1;

		RegularTimePeriod p = info[band].createInstance(new Date(ms), calendarTimeZone, locale);
		Rectangle2D bounds = null;
		long lastEnd = 0;

		/* Set up for drawing */
		float cursor = (float) state.getCursor();
		TextAnchor anchor = TextAnchor.TOP_CENTER;
		// Signed label height, negated on a TOP edge so dividers extend upward, away from the data
		// area.
		float y = (float) firstBounds.getHeight();
		if (Objects.equals(edge, RectangleEdge.TOP)) {
			anchor = TextAnchor.BOTTOM_CENTER;
			y = -y;
		}

		/* Finally, draw the labels and divider lines */
		while (p.getFirstMillisecond() <= lastMs) {

			/* Work out the label and its position */
			float x = (float) this.valueToJava2D(p.getMiddleMillisecond(), dataArea, edge);
			String s = info[band].getDateFormat().format(new Date(p.getMiddleMillisecond()));

			final long start = p.getFirstMillisecond();
			final long end = p.getLastMillisecond();
			/*
			 * If this is the last label, this center is between the last date
			 * and the period end
			 */
			if (end > lastMs) {
				// The period runs past the range end; a label crossing the right edge is recentred
				// between the period's visible start and the edge, or dropped if it cannot fit
				// there.
				final Rectangle2D sb = TextUtilities.getTextBounds(s, g2, g2.getFontMetrics());
				if ((x + (sb.getWidth() / 2.0D)) > dataArea.getMaxX()) {

					final float startX = (float) this.valueToJava2D(Math.max(start, ms), dataArea, edge);
					if (sb.getWidth() < (dataArea.getMaxX() - startX)) {
						x = ((float) dataArea.getMaxX() + startX) / 2;
					} else {
						s = null; /* Won't fit */
					}
				}
			}

			/*
			 * If this is the first label, this center is before the first date
			 * and the period start
			 */
			if ((start < ms) && (s != null)) {
				// Same rule for a period starting before the range, recentred between the left
				// edge and the period's visible end.
				final Rectangle2D sb = TextUtils.getTextBounds(s, g2, g2.getFontMetrics());
				if ((x - (sb.getWidth() / 2.0D)) < dataArea.getX()) {
					final float endX = (float) this.valueToJava2D(Math.min(end, lastMs), dataArea, edge);
					if (sb.getWidth() < (endX - dataArea.getX())) {
						x = (endX + (float) dataArea.getX()) / 2;
					} else {
						s = null; /* Won't fit */
					}
				}
			}

			if (s != null) {
				g2.setPaint(info[band].getLabelPaint());
				bounds = TextUtils.drawAlignedString(s, g2, x, cursor, anchor);
			}

			// lastEnd is 0 until one period has been handled, so no divider precedes the first
			// label; later dividers sit midway between the previous labelled period's end and this
			// one's start.
			if ((lastEnd > 0) && info[band].getDrawDividers()) {
				final long divider = (lastEnd + p.getFirstMillisecond()) / 2;
				final float xx = (float) this.valueToJava2D(divider, dataArea, edge);
				g2.setStroke(info[band].getDividerStroke());
				g2.setPaint(info[band].getDividerPaint());
				g2.draw(new Line2D.Float(xx, cursor - 4, xx, cursor + y));
			}

			lastEnd = end;
			for (int i = 0; i < step; i++) {
				p = p.next();
			}
			// peg recomputes the new period's millisecond bounds with the axis time zone and
			// locale.
			p.peg(calendar);
		}

		/* Update the cursor to allow for the final band */
		double extent = 0.0D;
		// With no label drawn the cursor moves by zero, skipping the trailing padding as well.
		if (bounds != null) {
			extent = bounds.getHeight();
			if (Objects.equals(edge, RectangleEdge.BOTTOM)) {
				extent += info[band].getPadding().calculateBottomOutset(fm.getHeight());
			} else if (Objects.equals(edge, RectangleEdge.TOP)) {
				extent += info[band].getPadding().calculateTopOutset(fm.getHeight());
			}
		}
		state.moveCursor(extent, edge);

		/* Return the state */
		return state;
		
	}
}
