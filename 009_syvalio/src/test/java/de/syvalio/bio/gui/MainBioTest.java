/*
 * Loads a saved project file through the main window on the Swing thread and checks its single
 * case: name, initial humidity, substrate class and 48 climate rows. The window subclass records
 * the project it creates in a static reference, so the test thread can reach it. The test polls
 * until the case holds 48 rows or 20 seconds pass. It then runs all checks and the cleanup on the
 * Swing thread.
 */
package de.syvalio.bio.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.syvalio.bio.WUFIBioData;
import de.syvalio.bio.gui.SporeDialog.SubstrateClass;
import de.syvalio.bio.types.BioCaseType;
import de.syvalio.post.PostProject;
import de.syvalio.post.util.IniFile;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class MainBioTest {

	/**
	 * Static, so the anonymous subclass built inside the Swing lambda can hand the project out to
	 * the test thread.
	 */
	private static final AtomicReference<PostProject<WUFIBioData>> PROJECT = new AtomicReference<>();

	@Test
	void aSavedProjectReloadsWithItsCaseAndClimate() throws Exception {
		IniFile ini = new IniFile(MainBioTest.class.getResource("/mould.ini"));
		File saved = new File(MainBioTest.class.getResource("saved.wbio").toURI());
		AtomicReference<MainBio> main = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			main.set(new MainBio(ini) {
				@Override
				protected PostProject<WUFIBioData> createPostProject(IniFile iniFile) {
					PostProject<WUFIBioData> project = super.createPostProject(iniFile);
					PROJECT.set(project);
					return project;
				}
			});
			main.get().load(saved);
		});
		try {
			long end = System.currentTimeMillis() + 20_000;
			int[] climateRows = {0};
			// The climate rows may arrive after load returns, so the count is sampled on the Swing
			// thread every 100 ms; a project without exactly one case reads as 0 rows and keeps
			// the loop waiting.
			while (climateRows[0] != 48 && System.currentTimeMillis() < end) {
				Thread.sleep(100);
				SwingUtilities.invokeAndWait(() -> climateRows[0] = PROJECT.get().getData().size() == 1
						? PROJECT.get().getData().getFirst().getClimateData().size() : 0);
			}
			SwingUtilities.invokeAndWait(() -> {
				assertEquals(1, PROJECT.get().getData().size());
				WUFIBioData data = PROJECT.get().getData().getFirst();
				BioCaseType caseType = data.getCaseType();
				assertEquals("#1", caseType.getName());
				assertEquals(0.8, caseType.getInitialPhi(), 1e-9);
				assertEquals(SubstrateClass.CLASS_2, caseType.substrateClassProperty().getValue());
				assertEquals(48, data.getClimateData().size());
				assertEquals(0.958f, data.getClimateData().getFirst().getRh(), 1e-6f);
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				// Each case's calculation is aborted before the window is disposed.
				PROJECT.get().getData().forEach(d -> d.abortCalculation());
				main.get().dispose();
			});
		}
	}
}
