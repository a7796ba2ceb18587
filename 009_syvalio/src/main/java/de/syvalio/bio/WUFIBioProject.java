/*
 * Builds the bio project's data, icon, results pane and input dialog on top of PostProject.
 * Loading this class installs the bio ObjectFactory into the shared static
 * PostProject.OBJECTFACTORY. Every BioData created here gets the ini passed to the constructor.
 */
package de.syvalio.bio;

import de.syvalio.bio.gui.BioResultsPane;
import de.syvalio.bio.gui.SporeDialog;
import de.syvalio.bio.types.ObjectFactory;
import de.syvalio.post.PostProject;
import de.syvalio.post.gui.InputDialog;
import de.syvalio.post.gui.ResultsPane;
import de.syvalio.post.util.IniFile;
import de.syvalio.types.wufi1d.ClimateType;
import de.syvalio.types.wufi1d.ComponentType;
import de.syvalio.types.wufi1d.DefaultCaseType;
import de.syvalio.types.wufi1d.DefaultClimateType;
import de.syvalio.types.wufi1d.LayerType;
import de.syvalio.types.wufi1d.MaterialType;
import de.syvalio.types.wufi1d.ScalarType;

import java.awt.Color;
import java.net.URL;

import javax.swing.ImageIcon;

public class WUFIBioProject extends PostProject<WUFIBioData> {
	static {
		// Runs once, at class initialization, and replaces whatever factory was set before.
		PostProject.OBJECTFACTORY = new ObjectFactory();
	}

	private final IniFile ini;

	public WUFIBioProject(IniFile ini) {
		this.ini = ini;
	}

	@Override
	protected WUFIBioData createData(DefaultCaseType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>, ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, ClimateType, DefaultClimateType<ScalarType>> caseType) {
		return new BioData(ini, caseType);
	}

	@Override
	protected ImageIcon getIcon() {
		ImageIcon icon = null;
		// The path is resolved relative to the package of the runtime class. If the resource is
		// missing, the icon is null.
		URL resource = getClass().getResource("gui/res/icon_16.png");
		if (resource != null) {
			icon = new ImageIcon(resource);
		}
		return icon;
	}

	@Override
	protected ResultsPane createResultsPane(WUFIBioData data, String systemUnit, long updateInterval, Color highlightColor) {
		if (data instanceof BioData) {
			// The pane is registered as a spore data listener and an update listener, and its
			// growth and index datasets are handed to the data so the pane reflects later changes.
			BioResultsPane pane = new BioResultsPane(((BioData) data).getCaseType(), updateInterval, highlightColor);
			((BioData) data).addSporeDataListener(pane);
			((BioData) data).addUpdateListener(pane);
			((BioData) data).setDataset(pane.getDatasetGrowth(), pane.getDatasetIndex());
			return pane;
		}
		throw new IllegalStateException("data must be a BioData");
	}

	@Override
	protected InputDialog createInputDialog(WUFIBioData data) {
		InputDialog dialog;
		// Without data, a plain InputDialog is returned instead of a SporeDialog.
		if (data != null) {
			 dialog = new SporeDialog(data);
		}
		else {
			dialog = new InputDialog();
		}
		return dialog;
	}
}
