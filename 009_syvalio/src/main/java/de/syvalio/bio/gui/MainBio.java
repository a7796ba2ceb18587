/*
 * Main window of the bio application, filling DefaultMain's hooks with bio-specific types so the
 * shared window code builds cases, components, projects, dialogs, help, icons and settings through
 * these overrides. Case types are either built new or wrapped around an existing DefaultCaseType,
 * and post project types wrap a given PostProjectType. Component and project types come from
 * WUFIBioProject.OBJECTFACTORY. The options dialog and getConfig both use the BioConfig singleton,
 * and the About dialog and version hook both use the Version singleton.
 */
package de.syvalio.bio.gui;

import de.syvalio.bio.BioConfig;
import de.syvalio.bio.WUFIBioData;
import de.syvalio.bio.WUFIBioProject;
import de.syvalio.bio.gui.res.ResBundle;
import de.syvalio.bio.types.BioCaseType;
import de.syvalio.bio.types.BioPostType;
import de.syvalio.bio.types.BioProjectType;
import de.syvalio.post.PostProject;
import de.syvalio.post.gui.DefaultAbout;
import de.syvalio.post.gui.DefaultMain;
import de.syvalio.post.gui.DefaultVersion;
import de.syvalio.post.gui.ImageLoader;
import de.syvalio.post.gui.listener.CaseSelectionListener;
import de.syvalio.post.util.IniFile;
import de.syvalio.types.post.PostCaseType;
import de.syvalio.types.post.PostProjectType;
import de.syvalio.types.wufi1d.ClimateType;
import de.syvalio.types.wufi1d.ComponentType;
import de.syvalio.types.wufi1d.DefaultCaseType;
import de.syvalio.types.wufi1d.DefaultClimateType;
import de.syvalio.types.wufi1d.LayerType;
import de.syvalio.types.wufi1d.MaterialType;
import de.syvalio.types.wufi1d.ScalarType;

import java.awt.Image;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JDialog;

public class MainBio extends DefaultMain<WUFIBioData, BioCaseType> implements ActionListener, CaseSelectionListener {
	private static final String HELP_WUFI_BIO_HELP = "help/WUFIBioHelp";

	private static final long serialVersionUID = 4361337308105266445L;


	public MainBio(IniFile ini) {
		super(ini);
	}

	@Override
	protected PostCaseType createCaseType() {
		return new BioCaseType();
	}

	/**
	 * Wraps an existing generic case in a BioCaseType, unlike the no-argument variant, which
	 * builds one with no source case.
	 */
	@Override
	protected BioCaseType createCaseType(
			DefaultCaseType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>, ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, ClimateType, DefaultClimateType<ScalarType>> type
	) {
		return new BioCaseType(type);
	}

	@Override
	protected ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>> createComponentType() {
		return WUFIBioProject.OBJECTFACTORY.createComponentType();
	}

	@Override
	protected PostProjectType createProjectType() {
		return WUFIBioProject.OBJECTFACTORY.createProjectType();
	}

	@Override
	protected PostProject<WUFIBioData> createPostProject(IniFile ini) {
		// The project gets the same ini file the window was constructed with.
		return new WUFIBioProject(ini);
	}
	
	@Override
	protected String getHelpFileName() {
		return HELP_WUFI_BIO_HELP;
	}

	@Override
	protected List<Image> getIcons() {
		// Icons are looked up relative to ResBundle's class.
		return ImageLoader.getIcons(ResBundle.class);
	}

	@Override
	protected BioConfig getConfig() {
		return BioConfig.getInstance();
	}

	@Override
	protected JDialog createOptionsDialog() {
		// Uses the same BioConfig instance that getConfig returns, so OK in this dialog changes
		// the configuration the window reads.
		return new Options(BioConfig.getInstance());
	}

	@Override
	protected DefaultAbout createAboutDialog() {
		return new AboutBio();
	}

	@Override
	protected DefaultVersion defaultVersion() {
		return Version.getInstance();
	}

	@Override
	protected PostProjectType createPostProjectType(PostProjectType type) {
		return new BioProjectType(type);
	}

	@Override
	protected void updateProject(PostProjectType project) {
		// nothing to do
	}
	
	/**
	 * Classes listed for project data: the bio project type together with its case type. The post
	 * type is listed separately by postTypeClasses.
	 */
	@Override
	protected Class<?>[] projectTypeClasses() {
		return new Class[] {BioProjectType.class, BioCaseType.class};
	}
	@Override
	protected Class<?>[] postTypeClasses() {
		return new Class[] {BioPostType.class};
	}

}
