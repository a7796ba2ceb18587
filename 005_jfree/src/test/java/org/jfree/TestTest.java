/*
 * Runs org.jfree.Test's main with standard output captured and checks that, once surrounding
 * whitespace is trimmed, it printed exactly SansSerif; the original stream is restored even if
 * main throws.
 */
package org.jfree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class TestTest {

    @Test
    void mainPrintsTheTitleFontFamilyFromTheBundle() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            org.jfree.Test.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("SansSerif", captured.toString().strip());
    }
}
