/*
 * Builds the results pane of a case and wires it to the case's mould data, both as listener and as
 * owner of the datasets. It feeds 15 days of constant wet climate and waits until the growth
 * series has one point per hour. The calculation runs once for the class in the BeforeAll method
 * and is aborted in AfterAll, so both tests read the same finished datasets. Every read of the
 * pane happens on the Swing thread.
 */
package de.syvalio.post.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syvalio.bio.BioData;
import de.syvalio.bio.gui.BioResultsPane;
import de.syvalio.bio.types.BioCaseType;
import de.syvalio.post.gui.model.ResultsXYDataset;
import de.syvalio.post.util.IniFile;
import de.syvalio.types.wufi1d.ClimateDataType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The results screen of a case with a wet climate, wired to its data as the project does it.
 */
class BioResultsPaneTest {

	/**
	 * 360 hourly rows, which is also the expected number of growth points and of data lines in the
	 * export.
	 */
	private static final int HOURS = 24 * 15;
	private static BioData data;
	private static BioResultsPane pane;

	@BeforeAll
	static void calculate() throws Exception {
		BioCaseType caseType = new BioCaseType();
		data = new BioData(new IniFile(BioResultsPaneTest.class.getResource("/mould.ini")), caseType);
		SwingUtilities.invokeAndWait(() -> {
			pane = new BioResultsPane(caseType, 0, Color.BLUE);
			data.addSporeDataListener(pane);
			data.addUpdateListener(pane);
			// The pane's own growth and index datasets are handed to the data, so the series the
			// tests read are the ones the calculation fills.
			data.setDataset(pane.getDatasetGrowth(), pane.getDatasetIndex());
		});
		List<ClimateDataType> rows = new ArrayList<>();
		for (int h = 1; h <= HOURS; h++) {
			ClimateDataType row = new ClimateDataType();
			row.setTime(h);
			row.setTe(22f);
			row.setRh(0.95f);
			rows.add(row);
		}
		// Setting the case's climate list, as the climate screen does, starts the calculation.
		SwingUtilities.invokeAndWait(() -> caseType.getData().observableItems().setAll(rows));
		long end = System.currentTimeMillis() + 30_000;
		int[] items = {0};
		// Polls the item count on the Swing thread every 100 ms for up to 30 seconds; on timeout,
		// setup ends without an error and the first assertion reports the shortfall.
		while (items[0] < HOURS && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> items[0] = pane.getDatasetGrowth().getItemCount(0));
		}
	}

	@AfterAll
	static void stop() {
		data.abortCalculation();
	}

	@Test
	void theMouldIndexRisesWithTheGrowth() throws Exception {
		ResultsXYDataset growth = pane.getDatasetGrowth();
		ResultsXYDataset index = pane.getDatasetIndex();
		SwingUtilities.invokeAndWait(() -> {
			assertEquals(HOURS, growth.getItemCount(0));
			double lastGrowth = growth.getYValue(0, 0);
			double lastIndex = index.getYValue(0, 0);
			// Growth must never fall, and wherever it rises the mould index must not fall; both
			// must end above zero at 95 % humidity and 22 degrees.
			for (int i = 1; i < HOURS; i++) {
				double g = growth.getYValue(0, i);
				double mi = index.getYValue(0, i);
				assertTrue(g >= lastGrowth);
				if (g > lastGrowth) {
					assertTrue(mi >= lastIndex, "index falls at " + i);
				}
				lastGrowth = g;
				lastIndex = mi;
			}
			assertTrue(lastGrowth > 0);
			assertTrue(lastIndex > 0);
		});
	}

	@Test
	void theCsvExportHoldsTheResultRows() throws Exception {
		StringBuilder csv = new StringBuilder();
		SwingUtilities.invokeAndWait(() -> csv.append(pane.copyData(";", pane.currentResult())));
		String[] lines = csv.toString().split("\\R");
		// Two header lines come before one line per hour, 362 lines in all; the last data line is
		// hour 360, written as "360.0" with three fields.
		assertEquals(2 + HOURS, lines.length);
		assertTrue(lines[1].contains(";"));
		assertTrue(lines[2].startsWith("1.0;"), lines[2]);
		assertEquals(3, lines[2 + HOURS - 1].split(";").length);
		assertTrue(lines[2 + HOURS - 1].startsWith(HOURS + ".0;"));
	}
}
