/*
 * Runs each example's main into a temporary folder, checks what it printed and inspects the PNG
 * files it wrote. run swaps standard output for a buffer around the call, png loads a written file
 * as a 600 by 400 pixel array, and count tallies pixels of one colour. With these, tests check
 * printed values, compare before and after images, or look for a known line colour.
 */
package examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExamplesTest {

    /**
     * Lets a test pass an example's main by method reference; a functional type without a throws
     * clause would not accept main's IOException.
     */
    interface Main {
        void run(String[] args) throws IOException;
    }

    /**
     * JUnit gives each test a fresh folder, which run passes to main as its first argument.
     */
    @TempDir
    File dir;

    /** Runs an example's main into the temporary folder and returns what it printed. */
    private String run(Main main) throws IOException {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Every example prints through System.out, so swapping it captures their lines; finally
        // restores the old stream even when main throws.
        System.setOut(new PrintStream(captured, true));
        try {
            main.run(new String[] {dir.getPath()});
        } finally {
            System.setOut(out);
        }
        return captured.toString();
    }

    private int[] png(String name) throws IOException {
        BufferedImage image = ImageIO.read(new File(dir, name));
        // Both sizes come from the fixed 600 by 400 in Png.save.
        assertEquals(600, image.getWidth());
        assertEquals(400, image.getHeight());
        // Pixels as ARGB ints in row-major order with scan width 600.
        return image.getRGB(0, 0, 600, 400, null, 0, 600);
    }

    private static long count(int[] pixels, int rgb) {
        // Masks off the alpha byte so only RGB is compared.
        return Arrays.stream(pixels).filter(p -> (p & 0xFFFFFF) == rgb).count();
    }

    @Test
    void unzoomablePlotIsZoomedThenBackToItsOriginalRange() throws IOException {
        String out = run(UnzoomablePlotExample::main);
        assertTrue(out.contains("zoomed: x Range[19.5,39.0], y Range[0.0,5.0], can unzoom true"), out);
        assertTrue(out.contains("unzoomed: x Range[0.0,39.0], y Range[0.0,10.0], can unzoom false"), out);
        assertFalse(Arrays.equals(png("unzoomable-zoomed.png"), png("unzoomable-unzoomed.png")));
    }

    @Test
    void movedEntityMovesItsPointUpOnly() throws IOException {
        String out = run(MovableEntityExample::main);
        // The drag lifts y from 3.0 into the 6 range; the regex checks only the integer part and
        // that x is still 2.0.
        assertTrue(out.matches("(?s).*point 2 moved from y 3\\.0 to y 6\\.\\d+ \\(x stays 2\\.0\\).*"), out);
        assertFalse(Arrays.equals(png("movable-before.png"), png("movable-after.png")));
    }

    @Test
    void dateTimeAxisChartIsDrawn() throws IOException {
        run(DateTimeAxisExample::main);
        // the series' default red line and shapes
        assertTrue(count(png("date-time-axis.png"), 0xFF5555) > 50);
    }

    @Test
    void datasetsPutInThroughTheHoldersAreDrawn() throws IOException {
        String out = run(DatasetHolderExample::main);
        assertTrue(out.contains("datasets held: 2, first: actual, second: target"), out);
        // the second dataset's blue line
        assertTrue(count(png("dataset-holder.png"), 0x5555FF) > 50);
    }

    @Test
    void utilitiesReachTheRenderersOfBothSubplots() throws IOException {
        String out = run(PlotUtilitiesExample::main);
        assertTrue(out.contains("renderers styled: 2, items per subplot: 12 8, combined plot itself empty: true"), out);
        // 0x007800 is Color(0, 120, 0); the threshold expects the 4-pixel lines of both subplots
        // to be drawn.
        assertTrue(count(png("plot-utilities.png"), 0x007800) > 500);
    }
}
