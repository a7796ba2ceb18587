/*
 * Reads a delimited numeric text file into rows of doubles, guessing its format from the content.
 * The constructor first samples up to 730 non-comment lines in initHisto to pick the decimal
 * separator, the column separator and a date format from character and match counts. doInterpret
 * then reads every line with those settings, turns a detected date column into hours since the
 * first date, and tracks each column's minimum, maximum and whether it strictly rises. The
 * detection fields are shared state between the two stages, so initHisto must run before
 * doInterpret; results are read through the getters afterwards.
 */
package de.syvalio.post.util;

import de.syvalio.time.WufiLocalDateTime;
import de.syvalio.types.wufi1d.ClimateDataType;
import de.syvalio.util.WufiCalendar;

import it.unimi.dsi.fastutil.doubles.DoubleArrayList;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextFileScanner {
    private static final Logger logger = LoggerFactory.getLogger(TextFileScanner.class);

    private static final int MAX_HEADER_LINES = 3;

    /**
     * Set in initHisto and read by doInterpret: '.' selects Double.parseDouble, any other
     * character a DecimalFormat using it.
     */
    private Character detectedDecimalSeparator;
    /**
     * Starts as a single separator character; once a date format is found it becomes that
     * character repeated a computed number of times, and the pattern below is rebuilt to match.
     */
    private String detectedColumnSeparator;
    private Pattern columnSeparatorPattern;
    /**
     * Stays -1 until a line is read, then holds the largest count of non-empty fields seen on any
     * line.
     */
    private int numberOfColumns = -1;
    private final List<List<Double>> data = new ArrayList<>();
    /**
     * Minima, maxima and asc are indexed by column and grow when a line has more fields than any
     * before; maxima start at -Float.MAX_VALUE, not at -Double.MAX_VALUE.
     */
    List<Double> minima = new DoubleArrayList();
    List<Double> maxima = new DoubleArrayList();
    /**
     * A column stays true only while each value is strictly greater than the one before; its first
     * value is compared to -1, so a column starting at -5 is never ascending.
     */
    List<Boolean> asc = new ArrayList<>();

    /**
     * One histogram slot per character code 0 to 127; every entry of VALID_CHARS is below 128, so
     * histo.get(c) stays in range.
     */
    private static final int NHISTO = 128;
    private static final Collection<Character> NUMERIC_CHARS = new HashSet<>();
    static {
        NUMERIC_CHARS.add('+');
        NUMERIC_CHARS.add('-');
        // Exponent letters, so values such as 1.5E3 count as numeric.
        NUMERIC_CHARS.add('E');
        NUMERIC_CHARS.add('e');
        for (char i = '0'; i <= '9'; i++) {
            NUMERIC_CHARS.add(i);
        }
    }
    private static final Collection<Character> COLUMN_SEPARATOR = Arrays.asList('\t', ' ', ';');
    private static final Collection<Character> DECIMAL_SEPARATOR = Arrays.asList('.', ',');
    private static final Collection<Character> LINE_SEPARATOR = Arrays.asList('\n', '\r');
    /**
     * Only these characters are counted in the histogram; letters and other symbols are ignored.
     */
    private static final Collection<Character> VALID_CHARS = Stream.of(NUMERIC_CHARS, DECIMAL_SEPARATOR, COLUMN_SEPARATOR, LINE_SEPARATOR)
            .flatMap(Collection::stream).collect(Collectors.toSet());
    /**
     * Being a set, a line with several unparsable fields is stored once, since its LineItems are
     * equal.
     */
    private final Collection<LineItem> errorLines = new HashSet<>();

    /**
     * Fallback with the default pattern, made new on each call; parseDate compares a result
     * against a fresh one by equals to tell that no listed format matched.
     */
    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.setCalendar(new WufiCalendar());
        return dateFormat;
    }

    /**
     * Holds a date parsed from the first non-comment line, or else the first value found in the
     * time column.
     */
    private WufiLocalDateTime date;
    private SimpleDateFormat detectedDateFormat;

    /**
     * Order matters to getDateFormat, which takes the first that parses; entries must stay
     * distinct, because the toMap in initHisto throws on duplicate keys and these formats compare
     * equal by pattern.
     */
    private static final String[] FORMAT_STRINGS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-M-d H:m:s",
            "yyyy-M-d H:m",
            "yyyy-M-d H.m.s",
            "yyyy-M-d H.m",
            "yyyy-MM-dd",
            "M/yyyy H:m:s",
            "M/yyyy H:m",
            "M/yyyy H.m.s",
            "M/yyyy H.m",
            "M/yyyy",
            "M/d/yyyy H:m:s",
            "M/d/yyyy H:m",
            "M/d/yyyy H.m.s",
            "M/d/yyyy H.m",
            "M/d/yyyy",
            "M.d.yyyy H:m:s",
            "M.d.yyyy H:m",
            "M.d.yyyy H.m.s",
            "M.d.yyyy H.m",
            "M.d.yyyy",
            "d.M.yyyy H:m:s",
            "d.M.yyyy H:m",
            "d.M.yyyy H.m.s",
            "d.M.yyyy H.m",
            "d.M.yyyy",
            "d/M/yyyy H:m:s",
            "d/M/yyyy H:m",
            "d/M/yyyy H.m.s",
            "d/M/yyyy H.m",
            "d/M/yyyy"
    };
    /**
     * Built once and shared by every scanner instance.
     */
    private static final ComparableSimpleDateFormat[] DATE_FORMATS =
            Arrays.stream(FORMAT_STRINGS)
                    .map(format -> {
                        final var f = new ComparableSimpleDateFormat(format);
                        f.setCalendar(new WufiCalendar());
                        return f;
                    })
                    .toArray(ComparableSimpleDateFormat[]::new);

    /**
     * Reads the file three times: twice while sampling in initHisto, then fully in doInterpret.
     */
    public TextFileScanner(File inFileName) throws IOException {
        initHisto(inFileName);
        try (BufferedReader br = Files.newBufferedReader(inFileName.toPath(), Charset.defaultCharset())) {
            doInterpret(br);
        }
    }

    public TextFileScanner(String fileName) throws IOException {
        this(new File(fileName));
    }

    public Collection<LineItem> getErrorLines() {
        return errorLines;
    }

    public Character getDecimalSeparator() {
        return detectedDecimalSeparator;
    }

    public List<List<Double>> getData() {
        return data;
    }

    /**
     * Indices are positions within each stored row, after empty fields were skipped; rh is scaled,
     * e.g. 65 with rhFactor 0.01 gives 0.65.
     */
    public List<ClimateDataType> getAsClimateData(int timeColumn, int teColumn, int rhColumn, double rhFactor) {
        return data.stream()
                .map(line -> {
                    ClimateDataType climateDataT = new ClimateDataType();
                    climateDataT.setTime(line.get(timeColumn).floatValue());
                    climateDataT.setTe(line.get(teColumn).floatValue());
                    climateDataT.setRh((float) (line.get(rhColumn).floatValue() * rhFactor));
                    return climateDataT;
                }).toList();
    }

    public int getNumberOfColumns() {
        return numberOfColumns;
    }

    private void initHisto(File inFileName) throws IOException {
        final var histo = IntStream.range(0, NHISTO)
                .mapToObj(i -> (char) i)
                .map(HistoItem::new)
                .collect(Collectors.toList());

        // An array so that the lambda in peek can increment the count.
        final var sampleLines = new long[1];
        try (Stream<String> lines = Files.lines(inFileName.toPath(), Charset.defaultCharset())) {
            // limit comes before peek, so sampleLines counts at most 730 lines; histo.get works by
            // character code only because the list is still in code order here.
            lines.filter(TextFileScanner::isNoComment)
                    .limit(730)
                    .peek(line -> sampleLines[0]++)
                    .map(String::chars)
                    .flatMap(is -> is.mapToObj(i -> (char) i))
                    .filter(VALID_CHARS::contains)
                    .map(histo::get).forEach(HistoItem::inc);
        }

        // Highest count first; equal counts go to the lower character code.
        Collections.sort(histo);

        long decimals = -1;
        // Every character has an entry, so this finds the more frequent of '.' and ','; on a tie
        // ',' wins, since its code is lower.
        final var histoTop = histo.stream()
                .filter(h -> DECIMAL_SEPARATOR.contains(h.getItem()))
                .findFirst();
        if (histoTop.isPresent()) {
            final var topItem = histoTop.get();
            detectedDecimalSeparator = topItem.getItem();
            // Counts are divided by the number of lines read, at most 730, e.g. 3650 dots in 730
            // lines give 5. The later comparisons use these values only against each other.
            decimals = Math.round(topItem.getFrequency() / (double) sampleLines[0]);
            logger.debug("detected decimal separator '{}' for {}", detectedDecimalSeparator, inFileName);
        } else {
            logger.warn("no decimal separator detected for {}", inFileName);
        }

        long delimiters = -1;
        final Character delChar;
        // On equal counts tab wins over space, and space over ';'.
        final var delTop = histo.stream()
                .filter(h -> COLUMN_SEPARATOR.contains(h.getItem()))
                .findFirst();
        if (delTop.isPresent()) {
            final var delItem = delTop.get();
            delimiters = Math.round(delItem.getFrequency() / (double) sampleLines[0]);
            delChar = delItem.getItem();
            detectedColumnSeparator = String.valueOf(delChar);
            // A "+" lets runs of the separator split once when separators per line exceed decimal
            // points by two or more, e.g. 12 spaces and 3 dots per line; 4 spaces and 3 dots keep
            // a single space.
            columnSeparatorPattern = Pattern.compile(detectedColumnSeparator + (delimiters - decimals >= 2 ? "+" : ""));
            logger.debug("detected column separator character '{}' for {}", delChar, inFileName);
        } else {
            delChar = null;
            logger.warn("no column separator detected for {}", inFileName);
        }

        // One counter per format; the keys are the format objects themselves.
        final var dateHisto = Arrays.stream(DATE_FORMATS)
                .collect(Collectors.toMap(formatEntry -> formatEntry, HistoItem::new));

        try (Stream<String> lines = Files.lines(inFileName.toPath(), Charset.defaultCharset())) {
            // Each sampled line with at least two fields has its first field tested against all
            // formats, and every format that parses a prefix of it is counted.
            lines.filter(TextFileScanner::isNoComment)
                    .limit(730)
                    .map(line -> columnSeparatorPattern == null ? line.split(detectedColumnSeparator) : columnSeparatorPattern.split(line))
                    .filter(dat -> dat.length > 1)
                    .map(dat -> dat[0])
                    .map(TextFileScanner::getDateFormats)
                    .flatMap(List::stream)
                    .map(dateHisto::get).forEach(HistoItem::inc);
        }

        // Most matches first; on equal counts the format with the longer pattern wins.
        final var dateTop = dateHisto.values().stream()
                .filter(h -> h.getFrequency() > 0)
                .sorted()
                .findFirst();
        if (dateTop.isPresent()) {
            final var dateFormat = dateTop.get().getItem();
            detectedDateFormat = dateFormat;
            final var dateFormatPattern = dateFormat.toPattern();
            logger.debug("detected date format '{}' for {}", dateFormatPattern, inFileName);

            if (delChar != null) {
                logger.debug("updating the column separator the pattern {} for {}", dateFormatPattern, inFileName);
                // separators per line not belonging to the date column, relative to the number of decimal values
                final var numDel = (int) (delimiters - dateFormatPattern.chars().filter(c -> c == delChar).count());
                final var numDec = (int) (decimals - dateFormatPattern.chars().filter(c -> c == detectedDecimalSeparator).count());
                final var factor = numDel / numDec;
                final StringBuilder replS = new StringBuilder(factor);
                for (int i = 0; i < factor; i++) {
                    replS.append(delChar);
                }
                detectedColumnSeparator = replS.toString();
                columnSeparatorPattern = Pattern.compile(detectedColumnSeparator);
                logger.debug("detected column separator '{}' for {}", detectedColumnSeparator, inFileName);
            }
        } else {
            logger.warn("no date format detected for {}", inFileName);
        }
    }

    /**
     * Parses every line into a row of doubles with the settings from initHisto, updating the
     * column statistics and error lines, then removes statistics for columns that were ever empty
     * and rows shorter than the widest.
     */
    protected void doInterpret(BufferedReader br) {
        boolean detectedTimeColumn = false;
        boolean useTimeDifference = false;
        WufiLocalDateTime lastLineTime = WufiLocalDateTime.now();
        DecimalFormat format = new DecimalFormat();
        DecimalFormatSymbols symbols;
        int formatVersion;
        // Unboxes the detected character; with '.', English symbols back up Double.parseDouble for
        // text it rejects.
        if (detectedDecimalSeparator == '.') {
            formatVersion = 0;
            symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
        } else {
            formatVersion = 1;
            symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(detectedDecimalSeparator);
        }
        format.setDecimalFormatSymbols(symbols);
        List<Double> lastVals = new ArrayList<>();
        Set<Integer> emptyColumns = new LinkedHashSet<>();

        try {
            String sCurLine;
            int lineNo = 0;
            while ((sCurLine = br.readLine()) != null) {
                if (isAComment(sCurLine)) {
                    continue;
                }

                // Only the first non-comment line is tried as a header date, and only if it does
                // not begin with "0" and the separator; when it parses, the line holds no values
                // and is skipped.
                if (lineNo++ == 0 && !sCurLine.startsWith("0" + detectedColumnSeparator)) {
                    try {
                        date = WufiLocalDateTime.parse(sCurLine, DateTimeFormatter.ofPattern(getDateFormat(sCurLine).toPattern()));
                    } catch (DateTimeParseException ignore) {}
                    if (date != null) {
                        continue;
                    }
                }

                final var newLine = new DoubleArrayList();
                // Limit 0 drops trailing empty fields; a line starting with the separator still
                // yields a leading empty field.
                final var split = columnSeparatorPattern.split(sCurLine, 0);
                int numCols = split.length;
                for (int col = 0; col < split.length; col++) {
                    final var strValue = split[col];
                    // First time this column index appears: its statistics start out empty.
                    if (minima.size() < col + 1) {
                        minima.add(Double.MAX_VALUE);
                        maxima.add(-(double) Float.MAX_VALUE);
                        asc.add(true);
                        lastVals.add(-1d);
                    }

                    // Empty fields are not stored, so later values shift left in the row and
                    // numCols counts only non-empty fields.
                    if (strValue.isEmpty()) {
                        emptyColumns.add(col);
                        numCols--;
                    } else {
                        try {
                            if (lineNo < MAX_HEADER_LINES && !detectedTimeColumn) {
                                final var newDate = parseDate(strValue);
                                if (newDate != null) {
                                    detectedTimeColumn = true;
                                    useTimeDifference = true;
                                    lastLineTime = newDate;
                                    if (date == null) {
                                        date = newDate;
                                    }
                                }
                            } else if (lineNo == MAX_HEADER_LINES) {
                                detectedTimeColumn = true;
                            }

                            double value;
                            // DecimalFormat.parse reads a numeric prefix, so "2020-01-01T06:00:00"
                            // yields 2020 here before the date check below.
                            if (formatVersion == 0) {
                                try {
                                    value = Double.parseDouble(strValue);
                                } catch (NumberFormatException e) {
                                    value = format.parse(strValue).doubleValue();
                                }
                            } else {
                                value = format.parse(strValue).doubleValue();
                            }

                            // a date parsed only partially as a number is replaced by its offset in hours
                            if (useTimeDifference && Double.toString(value).length() < strValue.length()) {
                                final var valDate = parseDate(strValue);
                                if (valDate != null) {
                                    // Example: with a reference of 2020-01-01T00:00:00, the value
                                    // 2020-01-01T06:00:00 becomes 6; toHours drops any part of an
                                    // hour.
                                    value = Duration.between(lastLineTime, valDate).toHours();
                                }
                            }

                            if (value < minima.get(col)) {
                                minima.set(col, value);
                            }
                            if (value > maxima.get(col)) {
                                maxima.set(col, value);
                            }

                            // Once false, a column stays false for the rest of the file.
                            asc.set(col, asc.get(col) && value > lastVals.get(col));
                            lastVals.set(col, value);
                            newLine.add(value);
                        } catch (ParseException e) {
                            // An unparsable first field is skipped without a placeholder; later
                            // failures add 0, clear the column's ascending flag and record the
                            // line.
                            if (!newLine.isEmpty()) {
                                newLine.add(0d);
                                asc.set(col, false);
                                errorLines.add(new LineItem(lineNo, sCurLine));
                            }
                        }
                    }
                }
                // Every line is stored, even an empty row from a text header; short rows are
                // removed after reading.
                data.add(newLine);

                if (numberOfColumns < numCols) {
                    numberOfColumns = numCols;
                }
            }

            // Removing from the highest index down keeps the lower indices valid, so the
            // statistics end up at the same positions as the values in each row.
            new ArrayDeque<>(new TreeSet<>(emptyColumns)).descendingIterator().forEachRemaining(i -> {
                // The int local makes this call remove(int), by position; passing the Integer
                // would pick remove(Object) and delete by value. Removal runs from the highest
                // index down.
                int index = i;
                asc.remove(index);
                minima.remove(index);
                maxima.remove(index);
            });

            // Drops rows with fewer values than the widest line, such as the empty row left by a
            // header of column names.
            data.removeAll(data.stream().filter(d -> d.size() < numberOfColumns).collect(Collectors.toList()));
        } catch (final IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Empty lines and lines starting with "//", "#" or a double quote are skipped in every pass.
     */
    private static boolean isAComment(String line) {
        return line.isEmpty()
                || line.startsWith("//")
                || line.startsWith("#")
                || line.startsWith("\"");
    }

    private static boolean isNoComment(String line) {
        return !isAComment(line);
    }

    public List<Double> getMinima() {
        return minima;
    }

    public List<Double> getMaxima() {
        return maxima;
    }

    public boolean isColAscending(int i) {
        return asc.get(i);
    }

    WufiLocalDateTime getDate() {
        return date;
    }

    /**
     * Returns the first listed format that parses a prefix of the text, in list order rather than
     * by match count, or a fresh default format when none does.
     */
    private static SimpleDateFormat getDateFormat(String datestr) {
        return Arrays.stream(DATE_FORMATS).filter(f -> {
            try {
                f.parse(datestr);
                return true;
            } catch (final ParseException e) {
                return false;
            }
        }).findFirst().map(SimpleDateFormat.class::cast).orElse(dateFormat());
    }

    /**
     * Returns every listed format that parses a prefix of the text, for the match counts in
     * initHisto.
     */
    private static List<ComparableSimpleDateFormat> getDateFormats(String datestr) {
        return Arrays.stream(DATE_FORMATS).map(f -> {
            try {
                f.parse(datestr);
                return Optional.of(f);
            } catch (final ParseException e) {
                return Optional.<ComparableSimpleDateFormat>empty();
            }
        }).flatMap(Optional::stream).collect(Collectors.toList());
    }

    /**
     * Uses the detected date format, or finds one for this value and keeps it unless it is the
     * default fallback, so a later value can still set it. Returns null when the text does not
     * parse.
     */
    private WufiLocalDateTime parseDate(String strValue) {
        var dateFormat = detectedDateFormat;
        if (detectedDateFormat == null) {
            dateFormat = getDateFormat(strValue);
            if (!Objects.equals(dateFormat, dateFormat())) {
                detectedDateFormat = dateFormat;
            }
        }
        try {
            return WufiLocalDateTime.from(DateUtil.fromDate(dateFormat.parse(strValue)));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The message holds the given line number.
     */
    public static class TextFileScannerException extends Throwable {
        private static final long serialVersionUID = -8645343982361161174L;

        public TextFileScannerException(int lineNo) {
            super("Number of columns differ in line " + lineNo);
        }
    }

    /**
     * A counter for one item; sorting orders higher counts first, and equal counts by the item's
     * own order.
     */
    public static class HistoItem<E extends Comparable<E>> implements Comparable<HistoItem<E>> {
        final E item;
        int frequency;

        public HistoItem(E item) {
            this.item = item;
            this.frequency = 0;
        }

        public int inc() {
            this.frequency++;
            return frequency;
        }

        @Override
        public int compareTo(HistoItem<E> other) {
            // Arguments are swapped so that the larger frequency sorts first.
            int c = Integer.compare(other.frequency, frequency);
            if (c != 0) {
                return c;
            }
            return this.item.compareTo(other.item);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HistoItem)) {
                return false;
            }
            HistoItem<?> other = (HistoItem<?>) o;
            // Equality and hash include the count, which changes with every inc.
            return frequency == other.frequency && Objects.equals(item, other.item);
        }

        @Override
        public int hashCode() {
            return 31 * item.hashCode() + Integer.hashCode(frequency);
        }

        public E getItem() {
            return item;
        }

        public int getFrequency() {
            return frequency;
        }

        @Override
        public String toString() {
            return "HistoItem{" +
                    "item=" + item +
                    ", frequency=" + frequency +
                    '}';
        }
    }

    /**
     * lineNo counts non-comment lines from 1, not lines of the file.
     */
    public static class LineItem {
        public int lineNo;
        public String line;

        public LineItem(int lineNo, String line) {
            this.lineNo = lineNo;
            this.line = line;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LineItem)) {
                return false;
            }
            final LineItem other = (LineItem) o;
            return lineNo == other.lineNo && Objects.equals(line, other.line);
        }

        @Override
        public int hashCode() {
            int result = lineNo;
            result = 31 * result + (line != null ? line.hashCode() : 0);
            return result;
        }
    }

    /**
     * Ordering compares only pattern length, longest first, so different patterns of equal length
     * compare as 0.
     */
    public static class ComparableSimpleDateFormat extends SimpleDateFormat implements Comparable<ComparableSimpleDateFormat> {
        private static final long serialVersionUID = -6829655323387175987L;

        public ComparableSimpleDateFormat() {
            super();
        }

        public ComparableSimpleDateFormat(@NonNls @NotNull String pattern) {
            super(pattern);
        }

        public ComparableSimpleDateFormat(@NonNls @NotNull String pattern, @NotNull Locale locale) {
            super(pattern, locale);
        }

        public ComparableSimpleDateFormat(@NonNls @NotNull String pattern, @NotNull DateFormatSymbols formatSymbols) {
            super(pattern, formatSymbols);
        }

        @Override
        public int compareTo(@NotNull ComparableSimpleDateFormat other) {
            // E.g. "yyyy-M-d H:m:s" (14 characters) sorts before "yyyy-MM-dd" (10).
            return Integer.compare(other.toPattern().length(), this.toPattern().length());
        }

        @Override
        public Object clone() {
            return super.clone();
        }
    }
}
