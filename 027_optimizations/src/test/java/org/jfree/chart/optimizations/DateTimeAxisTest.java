/*
 * Builds a DateTimeAxis over a few sample dates and checks the ticks it places along a bottom
 * edge: they fall on five-minute points, use the override format's labels, and shrink to a single
 * tick when the axis is narrower than one label or holds only one sample.
 */
package org.jfree.chart.optimizations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.jfree.chart.axis.DateTick;
import org.jfree.ui.RectangleEdge;
import org.junit.jupiter.api.Test;

class DateTimeAxisTest {

    private static List<DateTick> ticks(Date... samples) {
        return ticks(600, samples);
    }

    /**
     * The time format is pinned to UTC, so the labels do not depend on the machine's zone. A range
     * is set only when there are two or more samples. The 10×10 image gives a Graphics2D for
     * measuring text, and width sets how much room the labels get.
     */
    private static List<DateTick> ticks(double width, Date... samples) {
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
        DateTimeAxis axis = new DateTimeAxis(samples, new SimpleDateFormat("dd.MM.yyyy"), time);
        axis.setDateFormatOverride(time);
        if (samples.length > 1) {
            axis.setRange(samples[0], samples[samples.length - 1]);
        }
        return axis.refreshTicksHorizontal(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics(),
                new Rectangle2D.Double(0, 0, width, 300), RectangleEdge.BOTTOM);
    }

    @Test
    void ticksOverAnHourLieOnFiveMinutePointsLabelledByTheOverride() {
        // 08:03 to 09:03 UTC
        long start = 1797494580000L;
        // The samples are at start, start + 30 min and start + 60 min. The first label, 08:05, is
        // the first five-minute point after the start.
        List<DateTick> ticks = ticks(new Date(start), new Date(start + 1_800_000), new Date(start + 3_600_000));
        assertTrue(ticks.size() > 1);
        assertEquals("08:05", ticks.get(0).getText());
        for (DateTick tick : ticks) {
            assertEquals(0, tick.getDate().getTime() % 300_000);
            assertTrue(tick.getDate().getTime() < start + 3_600_000);
        }
    }

    @Test
    void axisNarrowerThanOneLabelGetsOneTick() {
        long start = 1797494580000L;
        // The 20-pixel width cannot fit one label. If placing the ticks takes more than ten
        // seconds, the timeout fails the test.
        List<DateTick> ticks = assertTimeoutPreemptively(Duration.ofSeconds(10),
                () -> ticks(20, new Date(start), new Date(start + 3_600_000)));
        assertEquals(1, ticks.size());
        assertEquals("08:05", ticks.get(0).getText());
    }

    @Test
    void oneSampleGivesOneTick() {
        // With no range set, the single tick is the sample's own time.
        List<DateTick> ticks = ticks(new Date(1797494580000L));
        assertEquals(1, ticks.size());
        assertEquals("08:03", ticks.get(0).getText());
    }
}
