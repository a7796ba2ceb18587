/*
 * Wraps a jargs CmdLineParser to read the program's command line. The static parse methods rewrite
 * slash-prefixed arguments into dash form, register the known options on a fresh instance and
 * parse, returning the instance even when parsing fails. The accessors then read single option
 * values with defaults, turn the parameter and export options into File objects, and hand back the
 * arguments that aren't options, optionally as readable files.
 */
package de.syvalio.post;

import com.sanityinc.jargs.CmdLineParser;
import com.sanityinc.jargs.CmdLineParser.Option;
import com.sanityinc.jargs.CmdLineParser.OptionException;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCmdLineParser {

    private static final Logger logger = LoggerFactory.getLogger(DefaultCmdLineParser.class);
    private final CmdLineParser parser;

    private final Option<String> argLan;
    private final Option<Boolean> argNoMutex;
    private final Option<String> argFont;
    private final Option<String> parameters;
    private final Option<String> export;

    /**
     * Holds File results per option; absent options are never cached, because computeIfAbsent
     * stores nothing when the mapping function returns null, so they are read again on each call.
     */
    private final Map<Option<String>, File> fileCache = new HashMap<>();

    /**
     * Private, so instances come only from parse, which registers the options and parses in one
     * step.
     */
    private DefaultCmdLineParser() {
        parser = new CmdLineParser();

        argLan = parser.addStringOption('L', "language");
        // registered so that these options are accepted, their values are not read
        parser.addStringOption('C', "CaseID");
        parser.addStringOption('A', "Action");

        parser.addStringOption("caseid");
        parser.addStringOption("action");

        // Long form only, with no single-letter alias.
        argNoMutex = parser.addBooleanOption("NOMUTEX");
        argFont = parser.addStringOption("font");
        parameters = parser.addStringOption('P', "parameters");
        export = parser.addStringOption('E', "export");
    }

    /**
     * Same as parse(args, true).
     */
    public static DefaultCmdLineParser parse(String[] args) {
        return parse(args, true);
    }

    public static DefaultCmdLineParser parse(String[] args, boolean flipBacklashParameters) {
        // A copy is changed so the caller's array stays as given.
        String[] argsAxs = Arrays.copyOf(args, args.length);
        if (flipBacklashParameters) {
            for (int i = 0; i < argsAxs.length; i++) {
                var argAxs = argsAxs[i];
                // "/L" becomes "-L" and "/export" becomes "--export", while a lone "/" is kept.
                // Every longer argument starting with a slash is rewritten, so a path like
                // "/tmp/a" turns into "--tmp/a"; pass false to keep such arguments as they are.
                if (argAxs.startsWith("/") && argAxs.length() > 1) {
                    String s = argAxs.substring(1);
                    if (argAxs.length() == 2) {
                        argsAxs[i] = "%s%s".formatted("-", s);
                    } else {
                        argsAxs[i] = "--%s".formatted(s);
                    }
                }
            }
        }

        DefaultCmdLineParser axsCmdLineParser = new DefaultCmdLineParser();

        try {
            axsCmdLineParser.parser.parse(argsAxs);
        } catch (OptionException exception) {
            // Failure is only logged; the caller gets the object back with no sign that parsing
            // failed.
            logger.error(exception.getMessage(), exception);
        }

        return axsCmdLineParser;
    }

    /**
     * Empty string when -L/--language is absent.
     */
    public String language() {
        return parser.getOptionValue(argLan, "");
    }

    public boolean noMutex() {
        return parser.getOptionValue(argNoMutex, false);
    }

    public String font() {
        return parser.getOptionValue(argFont, "");
    }

    /**
     * Returns null when the option was not given; a given value becomes a File without any check
     * that it exists.
     */
    private @Nullable File file(final Option<String> option) {
        File file = this.fileCache.computeIfAbsent(option, key -> {
            String stringValue = parser.getOptionValue(key);
            return Optional
                    .ofNullable(stringValue)
                    .map(File::new)
                    .orElse(null);
        });
        return file;
    }

    public @Nullable File exportFile() {
        return this.file(this.export);
    }

    public @Nullable File parameterFile() {
        return this.file(this.parameters);
    }

    /**
     * True exactly when -E/--export was given.
     */
    public boolean automaticExport() {
        return this.exportFile() != null;
    }

    public String[] getRemainingArgs() {
        return parser.getRemainingArgs();
    }

    /**
     * Keeps only arguments naming an existing, readable path, and the resulting list is
     * unmodifiable; a null from getRemainingArgs yields an empty list.
     */
    public List<File> getRemainingArgsAsFiles() {
        String[] args = getRemainingArgs();
        if (args != null) {
            return Arrays.stream(args)
                    .map(File::new)
                    .filter((file) -> file.exists() && file.canRead())
                    .toList();
        }

        return List.of();
    }
}
