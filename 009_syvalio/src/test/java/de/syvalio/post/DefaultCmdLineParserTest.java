/*
 * Feeds argument arrays to the command-line parser and checks the values it exposes. Options
 * appear in four forms: short with a separate value, long with an equals sign, short with the
 * value attached, and slash. Each argument that is not an option is returned among the remaining
 * arguments, in order.
 */
package de.syvalio.post;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class DefaultCmdLineParserTest {

    @Test
    void readsShortLongAndBooleanOptionsAndKeepsTheFiles() {
        DefaultCmdLineParser parser = DefaultCmdLineParser.parse(
                new String[] {"-L", "de", "--NOMUTEX", "--parameters=p.xml", "-Eout.csv", "a.txt", "b.txt"});
        assertEquals("de", parser.language());
        assertTrue(parser.noMutex());
        assertEquals(new File("p.xml"), parser.parameterFile());
        assertTrue(parser.automaticExport());
        assertEquals(new File("out.csv"), parser.exportFile());
        assertArrayEquals(new String[] {"a.txt", "b.txt"}, parser.getRemainingArgs());
    }

    @Test
    void slashOptionsAreFlippedAndDefaultsApply() {
        // The slash forms must be read as options, each taking the next argument as its value;
        // options not given keep their defaults.
        DefaultCmdLineParser parser = DefaultCmdLineParser.parse(new String[] {"/L", "it", "/font", "Serif", "x.wbio"});
        assertEquals("it", parser.language());
        assertEquals("Serif", parser.font());
        assertFalse(parser.noMutex());
        assertNull(parser.exportFile());
        assertArrayEquals(new String[] {"x.wbio"}, parser.getRemainingArgs());
    }

    @Test
    void anUnknownOptionIsLoggedNotThrown() {
        // An unknown option must not throw; the language stays empty and automatic export stays
        // off.
        DefaultCmdLineParser parser = DefaultCmdLineParser.parse(new String[] {"--unknown", "a.txt"});
        assertEquals("", parser.language());
        assertFalse(parser.automaticExport());
    }
}
