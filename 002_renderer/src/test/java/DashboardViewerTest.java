/*
 * Starts DashboardViewer.main with name=value arguments and inspects the Swing components it
 * produces. The start helper finds the visible frame that holds a Dashboard and searches its
 * component tree for a chart panel or a label. The tests check that the data parameter is split
 * into two bar series, how the range axis's lower bound is chosen, and that unparsable data shows
 * the parse error as text. The frame is disposed after each test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JLabel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DashboardViewerTest {

    /**
     * Set by start to the frame that was found; close disposes it so frames do not pile up across
     * tests.
     */
    private Frame frame;

    @AfterEach
    void close() {
        if (frame != null) {
            frame.dispose();
        }
    }

    /** Starts the viewer and returns the first component of the given type inside the dashboard. */
    private <T> T start(Class<T> type, String... args) {
        DashboardViewer.main(args);
        // Every frame the JVM has made is scanned, and the last visible one holding a Dashboard
        // wins.
        for (Frame f : Frame.getFrames()) {
            if (f.isVisible() && find(f, Dashboard.class) != null) {
                frame = f;
            }
        }
        assertNotNull(frame);
        return find(frame, type);
    }

    /**
     * Depth-first search that returns the first component of the type. A nested container is
     * searched twice, once to test and once to return.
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

    @Test
    void dashboardShowsTheDataParameterAsTargetAndActualBars() {
        ChartPanel panel = start(ChartPanel.class, "width=500", "height=300",
                "data=North,250,180;South,210,230", "legend1=Plan", "legend2=Done");
        CategoryPlot plot = panel.getChart().getCategoryPlot();
        CategoryDataset ds = plot.getDataset();
        // legend1 and legend2 name the two series, and each ';'-separated entry gives a category
        // with its two values.
        assertEquals(250.0, ds.getValue("Plan", "North").doubleValue());
        assertEquals(230.0, ds.getValue("Done", "South").doubleValue());
        // smallest value 180 rounds down to 100
        assertEquals(100.0, plot.getRangeAxis().getLowerBound());
        assertEquals(495, panel.getPreferredSize().width);
        assertTrue(panel.isShowing());
    }

    @Test
    void badDataShowsTheMessageInsteadOfAChart() {
        // The non-numeric value gives the label the message text of Java's NumberFormatException
        // in place of a chart.
        JLabel label = start(JLabel.class, "data=North,lots,180");
        assertEquals("For input string: \"lots\"", label.getText());
    }

    @Test
    void negativeMinimumShowsAChartFromZero() {
        ChartPanel panel = start(ChartPanel.class, "width=500", "height=300",
                "data=North,250,-40;South,210,230");
        // With a negative smallest value (-40), the axis starts at 0.
        assertEquals(0.0, panel.getChart().getCategoryPlot().getRangeAxis().getLowerBound());
    }

    @Test
    void roundMinimumDropsByTen() {
        DefaultCategoryDataset ds = new DefaultCategoryDataset();
        ds.addValue(200.0, "Target", "A");
        ds.addValue(350.0, "Actual", "A");
        // The smallest value, 200, is already a round hundred, so the bound drops by ten to 190
        // instead.
        assertEquals(190.0, Dashboard.getLowerBound(ds));
    }
}
