/*
 * Starts each real-time demo through its main method, finds its visible frame, and paints the
 * ChartPanel into images. The checks are that the picture changes while the timer runs, stays
 * fixed after Stop and changes again after Start. Painting and clicks run on the event dispatch
 * thread through invokeAndWait. checkMovesAndStops sets the frame field, which click, picture and
 * the cleanup then use; the cleanup stops the timer and disposes the frame.
 */
package org.jfree.chart.demo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RealTimeDemosTest {

    private Frame frame;

    @AfterEach
    void close() throws Exception {
        // frame is still null when no demo frame was found, and then there is nothing to stop.
        if (frame != null) {
            click("Stop");
            frame.dispose();
        }
    }

    @Test
    void seriesDemoMovesAfterStartAndStopsOnStop() throws Exception {
        RealTimeXYSeriesDemo.main(new String[0]);
        checkMovesAndStops(RealTimeXYSeriesDemo.class);
    }

    @Test
    void scrollDemoMovesAfterStartAndStopsOnStop() throws Exception {
        RealTimeXYScrollSeriesDemo.main(new String[0]);
        checkMovesAndStops(RealTimeXYScrollSeriesDemo.class);
        // The demo is running again when checkMovesAndStops returns. The domain axis's lower bound
        // must grow within 300 ms, so the view scrolls forward.
        double lower = find(frame, ChartPanel.class).getChart().getXYPlot().getDomainAxis().getLowerBound();
        click("Start");
        Thread.sleep(300);
        assertTrue(find(frame, ChartPanel.class).getChart().getXYPlot().getDomainAxis().getLowerBound() > lower);
    }

    /** The panel's picture changes while the timer runs and stays the same after Stop. */
    private void checkMovesAndStops(Class<?> demo) throws Exception {
        // Among visible frames of the demo's class, the last one getFrames lists is kept.
        for (Frame f : Frame.getFrames()) {
            if (f.isVisible() && demo.isInstance(f)) {
                frame = f;
            }
        }
        assertNotNull(frame);
        int[] first = picture();
        Thread.sleep(300);
        assertFalse(Arrays.equals(first, picture()));

        click("Stop");
        // The short wait lets an already queued tick finish before the stopped picture is taken.
        Thread.sleep(100);
        int[] stopped = picture();
        Thread.sleep(300);
        assertArrayEquals(stopped, picture());

        click("Start");
        Thread.sleep(300);
        assertFalse(Arrays.equals(stopped, picture()));
    }

    private int[] picture() throws Exception {
        ChartPanel panel = find(frame, ChartPanel.class);
        BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        onEdt(p -> p.paint(image.getGraphics()), panel);
        // getRGB returns every pixel row by row in one array, so Arrays.equals compares the whole
        // picture.
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    private void click(String text) throws Exception {
        // The search covers the first JButton found and all its siblings, clicking each one whose
        // text matches.
        for (Component c : find(frame, JButton.class).getParent().getComponents()) {
            if (c instanceof JButton b && b.getText().equals(text)) {
                onEdt(JButton::doClick, b);
            }
        }
    }

    private static <T> void onEdt(Consumer<T> action, T target) throws Exception {
        SwingUtilities.invokeAndWait(() -> action.accept(target));
    }

    /**
     * Searches depth first in component order and returns the first match, or null. A match inside
     * a nested container is found by one recursive call and returned by a second identical call.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container inner && find(inner, type) != null) {
                return find(inner, type);
            }
        }
        return null;
    }
}
