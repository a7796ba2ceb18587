/*
 * Reads generated tab-separated climate files through the text scanner and checks how time series
 * are binned into statistics. Each line has a date column, a temperature and a humidity. Each file
 * is written to the test's temporary directory in the platform charset.
 */
package de.syvalio.post;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.syvalio.post.gui.StatisticalData;
import de.syvalio.post.util.TextFileScanner;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Climate data as read from a plain text file and summarised for the climate screen.
 */
class ClimateInputTest {

	@TempDir
	Path dir;

	/**
	 * Each line holds a date one hour after the previous one, then 20.5 and 80.5, so the scanner
	 * sees three columns.
	 */
	private Path hourlyFile(int hours) throws Exception {
		DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
		LocalDateTime start = LocalDateTime.of(2020, 1, 1, 0, 0);
		List<String> lines = new ArrayList<>();
		for (int h = 0; h < hours; h++) {
			lines.add(start.plusHours(h).format(f) + "\t20.5\t80.5");
		}
		Path file = dir.resolve("climate.txt");
		Files.write(file, lines, Charset.defaultCharset());
		return file;
	}

	@Test
	void aShortDatedFileIsRead() throws Exception {
		TextFileScanner scanner = new TextFileScanner(hourlyFile(5).toFile());
		assertEquals(3, scanner.getNumberOfColumns());
		assertEquals(5, scanner.getData().size());
	}

	@Test
	void datesBecomeHoursSinceTheFirstLine() throws Exception {
		// With 400 lines, the date column must come out as the hours after the first line, 0 to
		// 399, and must therefore be ascending.
		TextFileScanner scanner = new TextFileScanner(hourlyFile(400).toFile());
		List<List<Double>> data = scanner.getData();
		assertEquals(400, data.size());
		for (int h = 0; h < 400; h++) {
			assertEquals(h, data.get(h).getFirst(), 0.0);
		}
		assertEquals(true, scanner.isColAscending(0));
	}

	@Test
	void theLastBinIsKept() {
		// With bin width 10, times 0, 4 and 8 fall into the first bin (average of 1, 2, 3 is 2,
		// centre 5) and times 10 and 12 into the second (average of 10 and 20 is 15, centre 15),
		// so the last, partly filled bin must be kept.
		List<StatisticalData> bins = StatisticalData.computeStatistic(new double[] {0, 4, 8, 10, 12},
			new double[] {1, 2, 3, 10, 20}, 10);
		assertEquals(2, bins.size());
		assertEquals(5, bins.get(0).getTime(), 0.0);
		assertEquals(2, bins.get(0).getAvg(), 1e-9);
		assertEquals(15, bins.get(1).getTime(), 0.0);
		assertEquals(15, bins.get(1).getAvg(), 1e-9);
		assertEquals(10, bins.get(1).getMin(), 0.0);
		assertEquals(20, bins.get(1).getMax(), 0.0);
	}
}
