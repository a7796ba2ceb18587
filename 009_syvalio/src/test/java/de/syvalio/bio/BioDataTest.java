/*
 * Runs the mould calculation of a case on generated hourly climate. It checks that a wet climate
 * yields growth while a dry one yields none, and that an ini file without storage sections leaves
 * the built-in material tables in place. The growth helper starts the calculation by filling the
 * case's climate list on the Swing thread. It then waits for the listener to report a growth list
 * with one value per climate row.
 */
package de.syvalio.bio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syvalio.bio.types.BioCaseType;
import de.syvalio.post.PostData;
import de.syvalio.post.util.IniFile;
import de.syvalio.types.wufi1d.ClimateDataType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mould calculation of a case: climate through the Core1d solver, growth where the water
 * content exceeds the critical one.
 */
class BioDataTest {

	/**
	 * Builds rows numbered from 1 with constant humidity and a temperature swinging 3 degrees
	 * around 20 over 24 hours; for example, hour 6 gives 20 + 3·sin(π/2) = 23 and hour 18 gives
	 * 17.
	 */
	static List<ClimateDataType> climate(double rh, int hours) {
		List<ClimateDataType> list = new ArrayList<>();
		for (int h = 1; h <= hours; h++) {
			ClimateDataType row = new ClimateDataType();
			row.setTime(h);
			row.setTe((float) (20 + 3 * Math.sin(2 * Math.PI * h / 24)));
			row.setRh((float) rh);
			list.add(row);
		}
		return list;
	}

	/**
	 * @return the growth of the last climate row once the calculation has finished
	 */
	static List<Double> growth(double rh) throws Exception {
		BioCaseType caseType = new BioCaseType();
		BioData data = new BioData(new IniFile(BioDataTest.class.getResource("/mould.ini")), caseType);
		CompletableFuture<List<Double>> result = new CompletableFuture<>();
		// Twenty days of hourly rows, 480 in all.
		List<ClimateDataType> rows = climate(rh, 24 * 20);
		data.addSporeDataListener(new SporeDataListener() {
			@Override
			public void criticalWaterContentChanged(PostData d, int idx, List<Double> critWater) {
			}

			@Override
			public void growthChanged(PostData d, int idx, List<Double> growth) {
				// Growth is reported as the calculation proceeds; only a report whose list covers
				// every climate row completes the future, and the copy freezes the values as they
				// were at that moment.
				if (growth.size() == rows.size()) {
					result.complete(new ArrayList<>(growth));
				}
			}

			@Override
			public void waterContentChanged(PostData d, int idx, List<Double> water) {
			}
		});
		// as the climate screen does: the rows go into the case's climate list
		SwingUtilities.invokeAndWait(() -> caseType.getData().observableItems().setAll(rows));
		try {
			// Waits at most 30 seconds, so a calculation that never reports a full series fails
			// with a timeout; the finally block aborts the calculation either way.
			return result.get(30, TimeUnit.SECONDS);
		} finally {
			data.abortCalculation();
		}
	}

	@Test
	void wetterClimateGivesMoreGrowth() throws Exception {
		List<Double> wet = growth(0.95);
		List<Double> dry = growth(0.70);
		// At 95 % humidity the last growth value must be positive, and at 70 % it must be zero
		// within 1e-12.
		assertTrue(wet.getLast() > 0, "growth at 95 % " + wet.getLast());
		assertEquals(0.0, dry.getLast(), 1e-12);
		assertTrue(wet.getLast() > dry.getLast());
	}

	@Test
	void anIniWithoutStorageSectionsKeepsTheBuiltInTables(@TempDir Path dir) throws Exception {
		// The file holds only a general section, so the tables read back below must be the ones
		// BioData starts with.
		Path ini = Files.writeString(dir.resolve("mould.ini"), "[GENERAL]\nname=test\n");
		BioData data = new BioData(new IniFile(ini.toString()), new BioCaseType());
		try {
			assertEquals(10, data.getMstg(1)[0].length);
			assertEquals(6, data.getMu(0)[0].length);
			assertEquals(0.964, data.getPor(1), 1e-9);
		} finally {
			data.abortCalculation();
		}
	}
}
