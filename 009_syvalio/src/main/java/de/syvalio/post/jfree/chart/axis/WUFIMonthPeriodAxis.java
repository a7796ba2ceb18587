/*
 * Period axis with a single band of month labels, formatted as abbreviated month and year through
 * WufiCalendar. drawTickLabels measures the first and last labels and converts that width into a
 * number of months. It then labels only every n-th month so that texts do not overlap, recentring
 * or skipping labels of periods cut off by the axis ends. zoomRange does nothing when the plot is
 * not an XYPlot or the first series of its first dataset is empty. Otherwise it zooms with
 * second-sized periods and switches back to months afterward.
 */
package de.syvalio.post.jfree.chart.axis;

import de.syvalio.post.jfree.data.time.WufiMonth;
import de.syvalio.post.jfree.data.time.WufiSecond;
import de.syvalio.util.WufiCalendar;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.SimpleDateFormat;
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
import org.jfree.data.xy.XYDataset;
import org.jfree.text.TextUtilities;

public class WUFIMonthPeriodAxis extends WUFIPeriodAxis {

	private static final long serialVersionUID = -6029836532577505391L;

	/**
	 * Passes two WufiMonth instances to the superclass, then setMonthAxis installs the single
	 * month band.
	 */
	public WUFIMonthPeriodAxis(final String title) {
		super(title, new WufiMonth(), new WufiMonth());
		setMonthAxis();
	}

	@Override
	public void autoAdjustRange() {
		super.autoAdjustRange();

	}
	
	@Override
	public void zoomRange(final double lowerPercent, final double upperPercent) {
		// zoom holds the item count of the first series, so a value of zero skips the zoom
		// entirely.
		double zoom = 0;
		if (super.getPlot() instanceof XYPlot) {
			final XYPlot xyplot = (XYPlot) super.getPlot();
			final XYDataset dataset = xyplot.getDataset(0);
			zoom = dataset.getItemCount(0);
		}

		if (zoom != 0) {
			double upper = upperPercent;
			// An upper fraction of exactly 1 is pulled slightly inward before zooming.
			if (upper == 1) {
				upper = upper - 0.00048828125;
			}
			// The auto-range period class is WufiSecond only while the superclass zoom runs and is
			// then set back, so the axis is left on month periods.
			setAutoRangeTimePeriodClass(WufiSecond.class);
			super.zoomRange(lowerPercent, upper);
			setAutoRangeTimePeriodClass(WufiMonth.class);
		}
	}
	
	/**
	 * Only one PeriodAxisLabelInfo is installed, so info in drawTickLabels has a single entry. Its
	 * date format reads fields through WufiCalendar.
	 */
	public void setMonthAxis() {
		final SimpleDateFormat sdf1 = new SimpleDateFormat("MMM. yyyy");
		sdf1.setCalendar(new WufiCalendar());
		final PeriodAxisLabelInfo monthInfo = new PeriodAxisLabelInfo(WufiMonth.class, sdf1);

		final PeriodAxisLabelInfo[] info = new PeriodAxisLabelInfo[1];
		info[0] = monthInfo;
		
		setLabelInfo(info);
		
		setAutoRangeTimePeriodClass(WufiMonth.class);
	}
	
	/**
	 * Draws the labels of one band and returns the state with its cursor advanced past the padding
	 * and the label height.
	 */
	@Override
	protected AxisState drawTickLabels(
	        final int band,
	        final Graphics2D g2,
	        final AxisState state,
	        final Rectangle2D dataArea,
	        final RectangleEdge edge) {

	    final PeriodAxisLabelInfo[] info = getLabelInfo();
	    final RegularTimePeriod first = getFirst();
	    final RegularTimePeriod last = getLast();
	    final TimeZone zone = getTimeZone();
	    final Locale locale = getLocale();
	    final WufiCalendar calendar = new WufiCalendar(zone, locale);
	    double x = 0.0;
	    final FontMetrics fm = g2.getFontMetrics(info[band].getLabelFont());
	    // The padding outset toward the plot is applied before the labels: the top outset for a
	    // bottom axis and the bottom outset for a top axis. Left and right edges add nothing.
	    if (Objects.equals(edge, RectangleEdge.BOTTOM)) {
	        x = info[band].getPadding().calculateTopOutset(fm.getHeight());
	    } else if (Objects.equals(edge, RectangleEdge.TOP)) {
	        x = info[band].getPadding().calculateBottomOutset(fm.getHeight());
	    }
	    // the labels are offset from the axis line, so update the cursor...
	    state.moveCursor(x, edge);

	    final long firstTimeMillis = first.getFirstMillisecond();
	    final long lastTimeMillis = last.getLastMillisecond();

	    g2.setFont(info[band].getLabelFont());
	    g2.setPaint(info[band].getLabelPaint());
	    
	    RegularTimePeriod t = info[band].createInstance(new Date(firstTimeMillis), zone, locale);
	    RegularTimePeriod t2 = info[band].createInstance(new Date(lastTimeMillis), zone, locale);
	    String s1 = info[band].getDateFormat().format(new Date(t.getMiddleMillisecond()));
	    String s2 = info[band].getDateFormat().format(new Date(t2.getMiddleMillisecond()));
	    
	    // number of periods to skip between labels so that they do not overlap
	    Rectangle2D rect = TextUtilities.getTextBounds(s1, g2, g2.getFontMetrics());
	    Rectangle2D rect2 = TextUtilities.getTextBounds(s2, g2, g2.getFontMetrics());
	    double dvaluerecht =  Math.max(rect.getWidth(), rect2.getWidth());
	    // The screen x that lies one label width plus 5 pixels right of the data area's left edge
	    // is turned back into milliseconds. Its distance from the first time, or from the last
	    // time when the axis is inverted, is the time span one label occupies.
	    long ivalueright = Math.round(java2DToValue(dataArea.getX()+ dvaluerecht+5, dataArea, edge));
	    long delta;
	    if(isInverted()) {
	    	delta= (lastTimeMillis - ivalueright);
		}
		else
			delta= (ivalueright - firstTimeMillis);
	    
	    // The span is divided by the length of the first period. Example: if a label spans 2.4
	    // months, coveredPeriods = 2 and steps = 3, so every third month is labelled.
	    int coveredPeriods = (int) (delta/(t.getLastMillisecond()-t.getFirstMillisecond()));
	    final int steps = coveredPeriods+1;
	    
	    t = info[band].createInstance(
	        new Date(firstTimeMillis), zone, locale
	    );
	    Rectangle2D bounds = null;
	    long end = 0;
	    // labelEnd is the cursor line shared by all labels and dividers. On a top axis the divider
	    // height is negated so that dividers extend upward along with the labels.
	    float labelEnd = (float) state.getCursor();
	    TextAnchor anchor = TextAnchor.TOP_CENTER;
	    float tickLabelHeight = (float) rect.getHeight();
	    if (Objects.equals(edge, RectangleEdge.TOP)) {
	        anchor = TextAnchor.BOTTOM_CENTER;
	        tickLabelHeight = -tickLabelHeight;
	    }

	    // draw the tick labels of this band
	    while (t.getFirstMillisecond() <= lastTimeMillis) {
	        float xx = (float) valueToJava2D(
	            t.getMiddleMillisecond(), dataArea, edge
	        );
	        String label = info[band].getDateFormat().format(
	            new Date(t.getMiddleMillisecond())
	        );
	        long s = t.getFirstMillisecond();
	        long e = t.getLastMillisecond();
	        boolean drawLabel = true;
	        // A period running past the last millisecond whose centred label would cross the right
	        // edge is recentred within its visible part if the label fits there, and skipped
	        // otherwise. The next block does the same at the left edge for a period starting
	        // before the first millisecond.
	        if (e > lastTimeMillis) {
	            final Rectangle2D r = TextUtilities.getTextBounds(
	                label, g2, g2.getFontMetrics()
	            );
	            if ((xx + (r.getWidth() / 2.0)) > dataArea.getMaxX()) {
	                float x0 = (float) valueToJava2D(Math.max(s, firstTimeMillis),
	                        dataArea, edge);
	                if (r.getWidth() < (dataArea.getMaxX() - x0)) {
	                    drawLabel = true;
	                    xx = ((float) dataArea.getMaxX() + x0) / 2.0f;
	                }
	                else {
	                    drawLabel = false;
	                }
	            }
	        }
	        if (drawLabel && s < firstTimeMillis) {
	            final Rectangle2D r = TextUtilities.getTextBounds(
	                label, g2, g2.getFontMetrics()
	            );
	            if ((xx - (r.getWidth() / 2.0)) < dataArea.getX()) {
	                float x1 = (float) valueToJava2D(Math.min(e, lastTimeMillis),
	                        dataArea, edge);
	                if (r.getWidth() < (x1 - dataArea.getX())) {
	                    drawLabel = true;
	                    xx = (x1 + (float) dataArea.getX()) / 2.0f;
	                }
	                else {
	                    drawLabel = false;
	                }
	            }
	        }
	        if (drawLabel) {
	            g2.setPaint(info[band].getLabelPaint());
	            bounds = TextUtils.drawAlignedString(
	                label, g2, xx, labelEnd, anchor
	            );
	        }
	        // Dividers start at the second visited period. end holds the last millisecond of the
	        // previously visited period, and the divider sits midway between that and the current
	        // start, even when the label was skipped.
	        if (end > 0) {
	            if (info[band].getDrawDividers()) {
	                final float xx0 = (float) valueToJava2D(
	                    (end + t.getFirstMillisecond()) / 2, dataArea, edge
	                );
	                g2.setStroke(info[band].getDividerStroke());
	                g2.setPaint(info[band].getDividerPaint());
	                g2.draw(
	                    new Line2D.Float(
	                        xx0, labelEnd - 4.0f, xx0,  labelEnd + tickLabelHeight
	                    )
	                );
	            }
	        }
	        end = e;
	        // Advances by steps periods at once, which skips the months left unlabelled. peg then
	        // recomputes the period's millisecond bounds with WufiCalendar.
	        for(int ii =0 ; ii<steps ; ii++) {
	        	t = t.next();
	        }
	        t.peg(calendar);
	    }

	    // The cursor then moves by the height of the last drawn label plus the padding outset on
	    // the far side. If no label was drawn, it stays where the padding moved it.
	    double used = 0.0;
	    if (bounds != null) {
	        used = bounds.getHeight();
	        if (Objects.equals(edge, RectangleEdge.BOTTOM)) {
	            used += info[band].getPadding().calculateBottomOutset(
	                fm.getHeight()
	            );
	        }
	        else if (Objects.equals(edge, RectangleEdge.TOP)) {
	            used += info[band].getPadding().calculateTopOutset(
	                fm.getHeight()
	            );
	        }
	    }
	    state.moveCursor(used, edge);
	    return state;

	}
}
