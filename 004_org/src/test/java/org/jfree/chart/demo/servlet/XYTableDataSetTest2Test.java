/*
 * Runs the demo's main method with standard error captured and passes only when nothing at all was
 * written there; the original stream is put back even if main throws.
 */
package org.jfree.chart.demo.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class XYTableDataSetTest2Test {

    @Test
    void mainBuildsBothSeriesWithoutAnError() {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            XYTableDataSetTest2.main(new String[0]);
        } finally {
            System.setErr(err);
        }
        assertEquals("", captured.toString());
    }
}
