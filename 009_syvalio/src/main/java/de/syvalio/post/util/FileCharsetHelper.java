package de.syvalio.post.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.MalformedInputException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * for programming against well formed CSV Text files the line header line may be read to know which charset is used to read a text file.
 * ExportType to know how much header lines should be skipped by the CSV parser.
 */
public class FileCharsetHelper {

    private static final Logger logger = LoggerFactory.getLogger(FileCharsetHelper.class);

    private final Charset charset;
    private final boolean hasHeaderLine;
    @Nullable
    private final String headerLine;

    /**
     * ctor
     * @param charset    the charset to use during parsing
     * @param headerLine the csv header line, hasHeaderLine is derived from it automatically
     */
    private FileCharsetHelper(final Charset charset, @Nullable String headerLine) {
        this.charset = charset;
        // Header presence follows from null alone, so an empty header string still means one line
        // is skipped.
        this.hasHeaderLine = headerLine != null;
        this.headerLine = headerLine;
    }

    /**
     * How many lines should a CSV parser skip
     * @return usually 0 or 1
     */
    public int skipLines() {
        return this.hasHeaderLine ? 1 : 0;
    }

    public Charset charset() {
        return charset;
    }

    public boolean hasHeaderLine() {
        return hasHeaderLine;
    }

    @Nullable
    public String headerLine() {
        return headerLine;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // hasHeaderLine is left out because it follows from headerLine.
        if (o instanceof FileCharsetHelper) {
            return Objects.equals(charset, ((FileCharsetHelper) o).charset)
                    && Objects.equals(headerLine, ((FileCharsetHelper) o).headerLine);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 31 * charset.hashCode() + (headerLine == null ? 0 : headerLine.hashCode());
    }

    @Override
    public String toString() {
        return "ExportType[skipLines=" + (this.hasHeaderLine ? 1 : 0) + ", charset=" + charset + ", hasHeaderLine=" + hasHeaderLine + "]";
    }

    /**
     *
     * Expects a file in a common well formed CSV structure
     *
     * @param path the path of the file
     * @throws IOException when reading the file fails
     */
    public static FileCharsetHelper detect(final Path path) throws IOException {
        // These defaults are used if no charset in the list decodes the file.
        Charset charset = StandardCharsets.UTF_8;
        String headerLine = null;

        // Order matters: the first charset that decodes the whole file wins, and UTF-8 comes first
        // because it rejects malformed bytes. ISO-8859-1 accepts every byte sequence, so the loop
        // ends there at the latest.
        final List<Charset> charsetsToBeTested = Arrays.asList(StandardCharsets.UTF_8, StandardCharsets.ISO_8859_1, Charset.defaultCharset(), Charset.forName("windows-1252"));
        for (final Charset cs : charsetsToBeTested) {
            String message = "not {} trying next";
            try {
                // Decoding failures arrive as MalformedInputException, either directly or wrapped
                // in UncheckedIOException; any other read failure propagates to the caller.
                final List<String> allLines = Files.readAllLines(path, cs);
                // Only the first line is checked, and it counts as a header only if it starts with
                // a double quote. An empty file yields no header.
                headerLine = allLines.stream().findFirst().filter(s -> s.startsWith("\"")).orElse(null);
                charset = cs;
                break;
            } catch (final MalformedInputException e) {
                logger.trace(message, cs.name());
            } catch (final UncheckedIOException e) {
                if (e.getCause() instanceof MalformedInputException) {
                    logger.trace(message, cs.name());
                } else {
                    throw e;
                }
            }
        }
        return new FileCharsetHelper(charset, headerLine);
    }
}
