/*
 * Provides the abstract Swing main window that holds one post-processing project, shows its cases
 * in a tree and shows the selected case's form in the right-hand panel. The constructor builds the
 * menus, toolbar, tree and content panel, then calls createProject to install an empty project
 * with one case. Files reach load from Open or drag and drop. load handles zipped project
 * archives, project XML, saved project files (passed to reLoadData and createProjects) and import
 * or plain data files (parsed into a new case). saveData marshals the project through JAXB.
 * saveIfChanged guards New, Open, recent files and Quit. The project, the tree's model and
 * projectFile are shared state that these paths replace together.
 */
package de.syvalio.post.gui;

import de.syvalio.gui.BindingUtil;
import de.syvalio.gui.translation.FormattedTranslationKey;
import de.syvalio.gui.translation.Translator;
import de.syvalio.gui.translation.format.DecimalScientificFormat;
import de.syvalio.post.Config;
import de.syvalio.post.PostData;
import de.syvalio.post.PostProject;
import de.syvalio.post.UIHelper;
import de.syvalio.post.gui.listener.CaseSelectionListener;
import de.syvalio.post.gui.model.CaseTreeNode;
import de.syvalio.post.gui.model.CasesCellRenderer;
import de.syvalio.post.gui.util.GuiUtil;
import de.syvalio.post.gui.util.JStatusBar;
import de.syvalio.post.gui.util.SelectUIDialog;
import de.syvalio.post.types.WUFIImport;
import de.syvalio.post.types.WUFIPostType;
import de.syvalio.post.util.DateUtil;
import de.syvalio.post.util.Formats;
import de.syvalio.post.util.IniFile;
import de.syvalio.post.util.TextFileInterpreter;
import de.syvalio.post.util.TextFileScanner;
import de.syvalio.post.util.help.JavaHelp;
import de.syvalio.post.wufi1d.ResultReader;
import de.syvalio.project.Archive;
import de.syvalio.time.WufiLocalDateTime;
import de.syvalio.types.WUFI1DProject;
import de.syvalio.types.post.PostCaseType;
import de.syvalio.types.post.PostObjectFactory;
import de.syvalio.types.post.PostProjectCasesType;
import de.syvalio.types.post.PostProjectType;
import de.syvalio.types.wufi1d.CharacteristicsType;
import de.syvalio.types.wufi1d.ClimateDataType;
import de.syvalio.types.wufi1d.ClimateType;
import de.syvalio.types.wufi1d.ComponentType;
import de.syvalio.types.wufi1d.ControlParamsType;
import de.syvalio.types.wufi1d.DataType;
import de.syvalio.types.wufi1d.DefaultCaseType;
import de.syvalio.types.wufi1d.DefaultClimateType;
import de.syvalio.types.wufi1d.LayerType;
import de.syvalio.types.wufi1d.MaterialType;
import de.syvalio.types.wufi1d.ObjectFactory;
import de.syvalio.types.wufi1d.ScalarType;
import de.syvalio.types.wufi1d.TimeProfileType;
import de.syvalio.types.wufi1d.TimeProfilesType;
import de.syvalio.types.wufi1d.WUFI1DType;
import de.syvalio.unit.Dimension;
import de.syvalio.unit.helper.units.Prefix;
import de.syvalio.util.FileUtils;
import de.syvalio.util.dnd.FileDrop;
import de.syvalio.util.singleinstance.FileMonitor;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Stream;

import javafx.beans.property.Property;
import javafx.beans.property.StringProperty;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base frame that subclasses complete by supplying the project and case factories, the
 * JAXB class lists, the configuration, the dialogs, the icons and the help file name; T is the
 * per-case data type held by the project and CT is the case type that createCaseType returns.
 */
public abstract class DefaultMain<T extends PostData, CT extends PostCaseType> extends JFrame
		implements
			ActionListener,
			CaseSelectionListener,
			ComponentListener {

	/**
	 * Typed zero-length array handed to List.toArray when a tree path of case labels is built.
	 */
	public static final String[] EMPTY_STRINGS = new String[0];
	private static final long serialVersionUID = 1402839334549995319L;
	private static final Logger logger = LoggerFactory.getLogger(DefaultMain.class);

	static {
		// Constructs a PreloadClasses instance once, when DefaultMain is first initialized, before
		// any frame is built.
		new PreloadClasses();
	}

	/**
	 * Background used by the one-argument constructor for the tree, its cell renderer and the
	 * global "Tree.background" UI default.
	 */
	private static final Color DEFAULT_BACKGROUND_COLOR = new Color(234, 255, 217);
	/**
	 * Action command strings compared in actionPerformed; OPTIONS is set on the Options menu item
	 * and GC_NAME is also handed to the status bar.
	 */
	private static final String ABOUT = "about";
	private static final String CHANGE_UI = "changeui";
	private static final String OPTIONS = "options";
	private static final String GC_NAME = "gc";
	/**
	 * Entry name of the project XML inside an archive; unzip extracts it next to the result files
	 * and load parses it.
	 */
	private static final String WUFI_PROJECT_FILE_NAME = "wufi1d.xml";

	/**
	 * Created near the end of the constructor, which is why exit checks it for null.
	 */
	private final JStatusBar statusBar;
	private final Component glassPane;
	/**
	 * Holds the inner container that populateMainPanel returns, not the outer panel;
	 * contentChanged swaps the selected case's form into it.
	 */
	private final JPanel content;
	/**
	 * Replaced wholesale by createProject; the tree's model and the selection listeners in both
	 * directions must be moved along with it.
	 */
	protected PostProject<T> project;
	private final JTree tree;
	/**
	 * Bound to the project name property by createBinding, so it follows edits and loads of the
	 * characteristics.
	 */
	private final JLabel lProjectName = new JLabel("");
	private final IniFile ini;
	/**
	 * The recent-projects submenu, rebuilt on the event thread by updateLastUsedMenu after every
	 * save or reload.
	 */
	private final JMenu lastUsed;

	protected final JFrame parent = this;
	/**
	 * Null means the project has no file yet, so Save shows the save-as dialog; it is set only
	 * after a chooser confirms a target or a reload succeeds, and it is cleared by createProject.
	 */
	private volatile File projectFile = null;

	/**
	 * Builds the Options entry of the File menu, whose command goes to actionPerformed and opens
	 * showOptions; the mnemonic is the second character of the translated text, so that text must
	 * have at least two characters or charAt throws.
	 */
	private JMenuItem createMenuItem() {
		String optionsString = Translator.translate(OPTIONS);
		JMenuItem menuItem = new JMenuItem(optionsString);
		menuItem.setIcon(ImageLoader.loadIcon("res/options16.png"));
		JavaHelp.enableHelp(menuItem, "menus.file");
		menuItem.addActionListener(this);
		menuItem.setActionCommand(OPTIONS);
		menuItem.setMnemonic(optionsString.charAt(1));
		return menuItem;
	}

	/**
	 * Builds a top-level menu whose mnemonic is the first character of the translated name; an
	 * empty translation makes charAt throw.
	 */
	protected static JMenu createMenu(String key) {
		String name = Translator.translate(key);
		JMenu menu = new JMenu(name);
		JavaHelp.enableHelp(menu, "menus.file");
		menu.setMnemonic(name.charAt(0));
		return menu;
	}

	/**
	 * Extracts the project XML and every entry whose name starts with "F" and ends with "tmp" into
	 * a folder under the config home, appends the extracted result files to filesToImport in walk
	 * order and returns a stream on the XML, or null when the archive has none or any step fails;
	 * failures are only logged.
	 */
	public static InputStream unzip(File file,
			@NotNull List<File> filesToImport) {
		InputStream wufi1DXml = null;
		// The folder carries the archive's file name, so "a.w6p" is extracted into <config
		// home>/a.w6p/.
		Path parent = Path.of(Config.getInstance().getConfigHome().getAbsolutePath(), file.getName());
		try (FileSystem zip = Archive.openZipFileSystem(file.toPath())) {
			Files.createDirectories(parent);
			// extract all matching files
			Files.walkFileTree(zip.getPath("/"), new SimpleFileVisitor<>() {
				@Override
				public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
						throws IOException {
					String name = file.getFileName().toString();
					boolean isProjectFile = WUFI_PROJECT_FILE_NAME.equals(name);

					// The match is case-sensitive and ignores directories, so entries from every
					// level are flattened into one folder, and a later entry with the same name
					// overwrites an earlier one through REPLACE_EXISTING.
					if ((name.startsWith("F") && name.endsWith("tmp")) || isProjectFile) {
						Path dest = parent.resolve(name);
						logger.debug("unzipping to {}", dest);
						Files.copy(file, dest, StandardCopyOption.REPLACE_EXISTING);
						if (!isProjectFile) {
							// The project XML is not added to the list; load later pairs the
							// listed files with the loaded cases by position, so walk order
							// decides which case gets which file.
							filesToImport.add(dest.toFile());
						}
					}
					return FileVisitResult.CONTINUE;
				}
			});

			Path path = parent.resolve(WUFI_PROJECT_FILE_NAME);
			if (Files.exists(path)) {
				// DELETE_ON_CLOSE removes the extracted XML as soon as the caller closes the
				// stream.
				wufi1DXml = Files.newInputStream(path, StandardOpenOption.DELETE_ON_CLOSE);
			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// A cleanup hook is registered on every call, even after a failure, so the extraction
		// folder is removed when the JVM shuts down.
		Runtime.getRuntime().addShutdownHook(
				new Thread(() -> FileUtils.deleteFilesAndFolder(parent)));
		return wufi1DXml;
	}

	private boolean isProjectFile(String filename) {
		return getConfig().isProjectFileName(filename);
	}

	protected abstract PostProjectType createProjectType();

	protected abstract PostCaseType createCaseType();

	protected abstract ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>> createComponentType();

	protected abstract PostProject<T> createPostProject(IniFile ini);

	protected abstract void updateProject(PostProjectType typedProject);

	protected abstract PostProjectType createPostProjectType(PostProjectType typedProject);

	/**
	 * When the app was started by a jpackage launcher, its path property is set and the help file
	 * is resolved next to the launcher; for example, app path /opt/app/bin/App and help name h.hs
	 * give /opt/app/bin/h.hs. Otherwise the bare name is returned.
	 */
	private String resolveHelpFileName() {
		String helpFileName = getHelpFileName();
		// try to get application path from jpackage properties
		String jpackage = System.getProperty("jpackage.app-path");
		if (jpackage != null) {
			Path jpackagePath = Paths.get(jpackage);
			Path parentDir = jpackagePath.getParent();
			Path resolve = parentDir.resolve(helpFileName);
			return resolve.toString();
		}
		return helpFileName;
	}

	protected abstract String getHelpFileName();

	protected abstract List<Image> getIcons();

	private String getProjectFileExt() {
		return getConfig().getProjectFileExtension();
	}

	protected abstract Config getConfig();

	/**
	 * Builds a fresh JAXBContext from the subclass's project classes on each call; a root element
	 * of another type makes the cast throw ClassCastException.
	 */
	private PostProjectType unmarshal(File selectedFile) throws JAXBException {
		JAXBContext jaxbContext = JAXBContext.newInstance(projectTypeClasses());
		Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
		return (PostProjectType) unmarshaller.unmarshal(selectedFile);
	}

	/**
	 * Writes the subclass's converted form from createPostProjectType, not the argument itself, as
	 * indented XML into f.
	 */
	private void marshal(PostProjectType typedTreeNode, File f) throws JAXBException {
		JAXBContext jaxbContext = JAXBContext.newInstance(projectTypeClasses());
		Marshaller marshaller = jaxbContext.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		marshaller.marshal(createPostProjectType(typedTreeNode), f);
	}

	protected abstract Class<?>[] projectTypeClasses();

	protected abstract Class<?>[] postTypeClasses();

	protected abstract JDialog createOptionsDialog();

	protected abstract DefaultAbout createAboutDialog();

	protected abstract DefaultVersion defaultVersion();

	/**
	 * Packs the dialog and centres it on this frame; for frame x=100 and width 800 with a 400-wide
	 * dialog, x becomes 100 + (800 - 400) / 2 = 300. A dialog larger than the frame gets a smaller
	 * x than the frame and so extends past its edges. For a modal dialog, setVisible blocks until
	 * it closes.
	 */
	private void showDialog(JDialog d) {
		d.pack();
		Rectangle bounds1 = getBounds();
		Rectangle bounds2 = d.getBounds();
		int x = bounds1.x + (bounds1.width - bounds2.width) / 2;
		int y = bounds1.y + (bounds1.height - bounds2.height) / 2;
		bounds2.x = x;
		bounds2.y = y;
		d.setBounds(bounds2);
		d.setMinimumSize(d.getPreferredSize());
		d.setVisible(true);
	}

	/**
	 * The options dialog is made modal, so showOptions returns only after the user closes it.
	 */
	private void showOptions() {
		JDialog d = createOptionsDialog();
		JavaHelp.enableHelp(d, "menus.view.options");

		JavaHelp.enableHelp(d.getContentPane(), "menus.view.options");
		d.setModal(true);
		showDialog(d);
	}

	private void showAboutDialog() {
		showDialog(createAboutDialog());
	}

	/**
	 * Adds the contents of one file to the project, choosing the path by file name and content:
	 * archives first, then saved project files, then project XML, and otherwise an import
	 * descriptor or plain data file. It runs on a worker thread from Open and on the event thread
	 * from drag and drop. A null or missing file is ignored, and any exception in the final stage
	 * is logged.
	 */
	public void load(final File selectedFile) {
		if (selectedFile == null || !selectedFile.exists()) {
			return;
		}
		// try to import zip files
		final List<File> filesToImport = new ArrayList<>();
		WUFI1DType wufi1d = null;
		String filename = selectedFile.getName().toLowerCase(Locale.ENGLISH);
		// The name was lower-cased, so archive extensions match in any case; an archive without a
		// project XML leaves wufi1d null and falls through to the later checks.
		if (filename.endsWith(".w5p") || filename.endsWith(".w6p")
				|| filename.endsWith(".w7p")) {
			try (InputStream stream = unzip(selectedFile, filesToImport)) {
				if (stream != null) {
					wufi1d = WUFI1DProject.load(stream);
				}
			} catch (IOException e) {
				logger.info(e.getMessage(), e);
			} catch (UnsupportedOperationException e) {
				logger.info("could not load {} as zip file", selectedFile, e);
			}
		}
		if (wufi1d == null) {
			// Saved project files replace the whole project asynchronously through reLoadData, so
			// the import steps below must not run for them.
			if (isProjectFile(filename)) {
				reLoadData(selectedFile);
				return;
			}
			// try xml file
			if (filename.endsWith(".xml")) {
				// Tries each charset in turn and stops at the first one for which one of the first
				// three lines equals the root tag exactly, ignoring case but not surrounding
				// whitespace; a decoding error moves on to the next charset, and only
				// UnmarshalException is not logged.
				List<Charset> knownCharset = Arrays.asList(Charset.defaultCharset(),
						StandardCharsets.UTF_8, StandardCharsets.ISO_8859_1,
						Charset.forName("Windows-1252"));
				for (Charset charset : knownCharset) {
					try (Stream<String> lineStream = Files.lines(selectedFile.toPath(),
							charset)) {
						// check content
						boolean wufiprojectFile = lineStream.limit(3).anyMatch(
								line -> "<WUFI1D>".equalsIgnoreCase(line));
						if (wufiprojectFile) {
							// found wufi project file
							wufi1d = WUFI1DProject.load(selectedFile);
							break;
						}
					} catch (Exception e) {
						if (!(e instanceof UnmarshalException)) {
							logger.warn("{}: failed to read with {}", charset, e.getMessage(),
									e);
						}
					}
				}
			}
		}
		try {
			if (wufi1d != null) {
				// project file
				tree.setSelectionPath(null);
				CharacteristicsType characteristics = wufi1d.getCharacteristics();
				// Binds the label before handing the characteristics to the project, so the
				// displayed name follows the loaded project.
				createBinding(characteristics);
				project.setCharacteristicsType(characteristics);
				PostProjectCasesType casesType = new PostProjectCasesType(wufi1d.getCases());
				// Empty component names and descriptions are filled with the translated
				// "innersurface" text, so that each case has labels for the tree.
				for (DefaultCaseType c : casesType.getCase()) {
					@SuppressWarnings("unchecked")
					ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>> component = c.getComponent();
					if (StringUtils.isEmpty(component.getName())) {
						component.setName(Translator.translate("innersurface"));
					}
					if (StringUtils.isEmpty(component.getDescription())) {
						component.setDescription(Translator.translate("innersurface"));
					}
				}
				TreePath selectionPath = tree.getSelectionPath();
				// setCaseType replaces all cases and returns their data objects in case order,
				// which the result-file loop below relies on.
				final List<? extends PostData> list = project.setCaseType(casesType.getCase());
				{
					// Expands every node in postorder and then the root's last child, so all
					// loaded cases are visible.
					Enumeration<TreeNode> enumeration = ((DefaultMutableTreeNode) tree
							.getModel().getRoot()).postorderEnumeration();
					expandTree(enumeration, true);
				}

				if (selectionPath != null) {
					tree.setSelectionPath(selectionPath);
				} else {
					tree.setSelectionRow(0);
				}
				tree.requestFocusInWindow();
				// load extracted files
				long size = list.size();
				long listSize = filesToImport.size();
				for (int i = 0; i < size && i < listSize; i++) {
					PostData postData = list.get(i);
					try {
						ResultReader reader = new ResultReader(filesToImport.get(i));
						int nDataBlocks = reader.getNDataBlocks();
						List<ClimateDataType> climateData = new ArrayList<>(nDataBlocks);
						// Reads the element two before the last; for a file with 50 elements that
						// is index 48.
						int eleme = reader.getNumberOfElements() - 2;
						int k = 0;
						reader.reset();
						// Stops at the end of the data or after nDataBlocks records; time is the
						// record index 0, 1, 2 and so on, and the humidity is scaled by 1/100, so
						// 80 becomes 0.8.
						while (reader.getNextData() && k < nDataBlocks) {
							ClimateDataType dataType = new ClimateDataType();
							dataType.setTime(k);
							dataType.setTe(reader.getTeta(eleme));
							dataType.setRh(reader.getPhi(eleme) / 100f);
							climateData.add(dataType);
							k++;
						}
						// A short file is logged, but the records read so far are still attached
						// to the case.
						if (k < nDataBlocks) {
							logger.error("error during reading the file: k {}, n {}", k,
									nDataBlocks);
						}
						postData.setClimateData(climateData);
					} catch (Exception e) {
						logger.error(e.getMessage(), e);
					}
				}
			} else {
				// import file or plain data file
				WUFIPostType postType = WUFIImport.load(selectedFile, postTypeClasses());
				File dataFile;
				if (postType == null) {
					dataFile = selectedFile;
				} else {
					// The descriptor names its data file relative to its own folder; /d/x.imp
					// naming r.txt gives /d/r.txt.
					dataFile = selectedFile.toPath()
							.resolveSibling(postType.getDataFileName()).toFile();
				}
				// A missing or unreadable data file adds nothing, but the delete step below still
				// runs when the descriptor asks for it.
				if (dataFile.exists() && dataFile.canRead()) {
					try {
						TextFileScanner textFileScanner = new TextFileScanner(dataFile);
						TextFileInterpreter textFileInterpreter = new TextFileInterpreter(
								textFileScanner, postType);
						// A case is created only when the interpreter recognizes the data format;
						// otherwise the file is silently skipped.
						if (textFileInterpreter.isDetected()) {

							String casename = "";
							project.removeEmptyCases(false);
							PostCaseType caseType = createCaseType();
							ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>> compo = createComponentType();
							boolean graph = false;
							if (postType != null) {
								// case described by the import file
								casename = postType.getCaseName();
								if (StringUtils.isEmpty(casename)) {
									// The display counter is static and post-incremented, so with
									// the counter at 4 the case is named "#4" and the next unnamed
									// case gets "#5".
									casename = "#" + PostProject.CASE_ID_TO_DISPLAY++;
								}
								caseType.setName(casename);
								// When the depth equals this marker, no depth tooltip is built,
								// the component takes the marker as its name and the tree path
								// gets no description level.
								graph = "WUFI Graph".equals(postType.getDepth());
								String depthstr;
								if (StringUtils.isNotBlank(postType.getDepth()) && !graph) {
									DecimalScientificFormat f = new DecimalScientificFormat();
									// The depth text is parsed as a quantity in the translator's
									// unit and converted to the centi prefix, so the tooltip shows
									// it next to the translated "cm" label.
									double value = Prefix.NONE
											.convert(new Dimension(postType.getDepth())
													.getValue(Translator.unit()).doubleValue(),
													Prefix.CENTI);
									depthstr = Translator.translate("depth.tooltip")
											+ ": " + f.format(value) + " "
											+ Translator.translate("cm") + "\n";
								} else {
									depthstr = "";
								}
								String materialstr;
								String name = postType.getLayerName();
								if (StringUtils.isNotBlank(name)) {
									materialstr = Translator.translate("material.tooltip")
											+ ": " + name;
								} else {
									materialstr = "";
								}
								// Joins the depth line, which ends in a newline, with the material
								// line; either part can be empty.
								caseType.setComment(depthstr + materialstr);
								if (graph) {
									compo.setName("WUFI Graph");
								} else {
									// The component name keeps the raw depth text and appends "
									// m", while the tooltip above shows the converted value.
									compo.setName(Translator.translate("depth") + ": "
											+ postType.getDepth() + " m");
								}
								compo.setDescription(Translator.translate("calculation.start")
										+ ": " + Formats.getDateFormat().format(
												postType.getStartOfCalculation()));

								// Builds control parameters holding time profiles with one profile
								// that carries the start date, the same structure createProjects
								// reads back through the first profile.
								ControlParamsType controlParamsType = PostProject.OBJECTFACTORY
										.createControlParamsType();
								caseType.setControlParams(controlParamsType);
								TimeProfilesType timeProfiles = PostProject.OBJECTFACTORY
										.createTimeProfilesType();
								controlParamsType.setTimeProfiles(timeProfiles);
								TimeProfileType timeProfileType = PostProject.OBJECTFACTORY
										.createTimeProfileType();
								timeProfileType.setDate(postType.getStartOfCalculation());
								timeProfiles.getTimeProfile().add(timeProfileType);
							} else {
								// plain data file
								caseType.setName("#" + PostProject.CASE_ID_TO_DISPLAY++);
								ControlParamsType controlParamsType = PostProject.OBJECTFACTORY
										.createControlParamsType();
								caseType.setControlParams(controlParamsType);
								TimeProfilesType timeProfiles = PostProject.OBJECTFACTORY
										.createTimeProfilesType();
								controlParamsType.setTimeProfiles(timeProfiles);
								TimeProfileType timeProfileType = PostProject.OBJECTFACTORY
										.createTimeProfileType();
								WufiLocalDateTime startDate = textFileInterpreter.getDate();
								if (startDate != null) {
									compo.setDescription(Translator.translate("calculation.start")
											+ ": " + Formats.getDateFormat().format(startDate));
									timeProfileType.setDate(startDate.toLocalDateTime());
								} else {
									timeProfileType.setDate(DateUtil.getInitialDate());
								}
								timeProfiles.getTimeProfile().add(timeProfileType);
							}
							caseType.setComponent(compo);
							{
								// When no branch named the component, as on the plain data path,
								// the data file's absolute path becomes its name.
								if (caseType.getComponent().getName() == null) {
									caseType.getComponent()
											.setName(dataFile.getAbsolutePath());
								}
								// The same list is stored in the case's data items and, further
								// down, set as the new case's climate data.
								List<ClimateDataType> climateDataTypes = textFileInterpreter
										.getData();
								caseType.getData().getItem().addAll(climateDataTypes);

								// Tree labels are the case name (or the data file name when
								// casename is still empty, as for plain files), then the component
								// name, then its description unless the case is a graph; a plain
								// file /d/r.txt gives ["r.txt", "/d/r.txt", description].
								final List<String> path = new ArrayList<>(3);
								path.add(casename.isEmpty() ? dataFile.getName() : casename);
								path.add(caseType.getComponent().getName());
								if (!graph) {
									path.add(caseType.getComponent().getDescription());
								}
								PostData newCase = project.addCase(caseType,
										path.toArray(EMPTY_STRINGS));
								{
									Enumeration<TreeNode> enumeration = ((DefaultMutableTreeNode) tree
											.getModel().getRoot()).postorderEnumeration();
									expandTree(enumeration, true);
								}

								newCase.setClimateData(climateDataTypes);
							}

						}
					} catch (IOException e) {
						logger.error(e.getMessage(), e);
					}
				}

				// Only a descriptor can request deletion, and then both the data file and the
				// descriptor are removed.
				boolean deleteDataFile = false;
				if (postType != null) {
					deleteDataFile = postType.isDeleteAfterLoad();
				}
				if (deleteDataFile) {
					backupOrDelete(dataFile);
					// also remove the import file
					backupOrDelete(selectedFile);
				}
			}
			// Selects the first row after every kind of load; an exception anywhere above is only
			// logged and can leave a partial import in place.
			tree.setSelectionPath(tree.getPathForRow(0));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Renames the file to name.bak and deletes the .bak, or deletes the original when the rename
	 * fails, so r.txt becomes r.txt.bak and then disappears; a failed delete only logs a warning.
	 */
	private static void backupOrDelete(File dataFile) {
		File bak = new File(dataFile.getAbsolutePath() + ".bak");
		if (!dataFile.renameTo(bak)) {
			bak = dataFile;
		}
		if (bak.isFile() && !bak.delete()) {
			logger.warn("could not delete {}", bak.getName());
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void createBinding(CharacteristicsType characteristics) {
		StringProperty cp = characteristics.projectNameProperty();
		if (SwingUtilities.isEventDispatchThread()) {
			BindingUtil.bind((Property) cp, lProjectName);
		} else {
			try {
				SwingUtilities.invokeAndWait(() -> BindingUtil.bind((Property) cp, lProjectName));
			} catch (InterruptedException | InvocationTargetException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * Builds the menu bar: File with New, Open, the extra items, Options and Quit; then the
	 * subclass menus; then Help with the help entry, an optional PDF entry and About.
	 */
	private JMenuBar createMenu(Action newAction, Action openAction,
			Collection<?> additionalMenuItems, Action quitAction, Action about) {
		JMenuBar menuBar = new JMenuBar();

		JMenu file = createMenu("file");

		menuBar.add(file);

		file.add(newAction);
		file.add(openAction);
		file.addSeparator();
		for (Iterator<?> iterator = additionalMenuItems.iterator(); iterator.hasNext();) {
			Object jComponent = iterator.next();
			// The order of the checks matters: a JMenu is a JMenuItem and a JSeparator is a
			// JComponent, so the recent submenu is added as an item and separators are turned into
			// menu separators; any other object type is skipped.
			if (jComponent instanceof Action action) {
				file.add(action);
			} else if (jComponent instanceof JSeparator) {
				file.addSeparator();
			} else if (jComponent instanceof JMenuItem menuItem) {
				file.add(menuItem);
			} else if (jComponent instanceof JComponent component) {
				file.add(component);
			}

		}
		file.addSeparator();
		file.add(createMenuItem());
		file.addSeparator();
		file.add(quitAction);

		for (JMenu menu : createAdditionalMenu()) {
			menuBar.add(menu);
		}

		JMenu helpMenu = createMenu("help");
		menuBar.add(helpMenu);
		// The separator is planned whenever the help system is active, even when the help entry
		// below is left out.
		boolean addSeparator = JavaHelp.HelpActive;

		String helpfile = resolveHelpFileName();
		if (JavaHelp.HelpActive) {
			JMenuItem help = new JMenuItem(Translator.translate("help.to", //$NON-NLS-1$
					defaultVersion().name()));
			// With an empty help file name, the entry is created disabled but never added to the
			// menu.
			if (helpfile.isEmpty()) {
				help.setEnabled(false);
			} else {
				help.setMnemonic(KeyEvent.VK_H);
				help.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
				JavaHelp.enableHelp(help, "top");
				helpMenu.add(help);
				JavaHelp.enableHelpMenu(help);
			}
		}

		{
			// Prefers a PDF named after the UI language and falls back to the plain one; for help
			// name "h" and language "de", "h_de.pdf" is tried before "h.pdf". The menu entry
			// appears only if one of them exists.
			Path pdf = Path.of(helpfile + ".pdf");
			Path pdfL = Path.of(helpfile + "_" + Translator.usedLocale().getLanguage()
					+ ".pdf");
			if (Files.notExists(pdfL) && Files.exists(pdf)) {
				pdfL = pdf;
			}
			if (Files.exists(pdfL)) {
				addSeparator = true;
				JMenuItem pdfMenu = new JMenuItem(Translator.translate("help.openPDF")); //$NON-NLS-1$
				final Path f = pdfL;
				pdfMenu.addActionListener(e -> {
					try {
						Desktop.getDesktop().open(f.toFile());
					} catch (IOException ex) {
						logger.error(ex.getMessage(), ex);
					}
				});
				helpMenu.add(pdfMenu);
			}
		}
		if (addSeparator) {
			helpMenu.addSeparator();
		}
		helpMenu.add(about);
		return menuBar;
	}

	/**
	 * Subclasses override this to add menus between File and Help; the default adds none.
	 */
	protected Iterable<? extends JMenu> createAdditionalMenu() {
		return Collections.emptyList();
	}

	/**
	 * Replaces the current project with a fresh one: the old project's calculation is aborted, the
	 * listeners between tree and project are removed, its cases are cleared, the tree model is
	 * detached and projectFile is forgotten. Then a new project with empty characteristics and one
	 * case is wired to the tree.
	 */
	private void createProject() {
		if (project != null) {
			project.abortCalculation();
			project.removeCaseSelectionListener(this);
			tree.removeTreeSelectionListener(project);
			lProjectName.setText("");
			project.setCaseType(new ArrayList<>());
			tree.setModel(null);
			projectFile = null;
		}
		project = createPostProject(ini);
		tree.setModel(project.getTreeModel());
		tree.addTreeSelectionListener(project);
		// initial project
		CharacteristicsType characteristics = PostProject.OBJECTFACTORY
				.createCharacteristicsType();
		project.setCharacteristicsType(characteristics);
		createBinding(characteristics);
		project.addCaseSelectionListener(this);
		project.createNewCase();
		// Resets the change flag after the first case is added, so an untouched new project never
		// triggers the save prompt.
		project.resetHasProjectChanged();
		setTitle();
	}

	protected DefaultMain(IniFile ini) {
		this(ini, DEFAULT_BACKGROUND_COLOR);
	}

	protected DefaultMain(IniFile ini, Color background) {
		this(ini, background, false);
	}

	/**
	 * Builds the whole window in a fixed order: close handling, help, actions and menus, the tree,
	 * the content panel, then the first project, the layout, the status bar and drag and drop.
	 * Subclass methods such as getHelpFileName, getIcons, getConfig and createPostProject run
	 * during this constructor, before the subclass's own fields are initialized, so their
	 * overrides must not depend on those fields.
	 */
	protected DefaultMain(IniFile ini, Color background, boolean addHelp) {
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				exitAndSave();
			}
		});
		// Closing runs through exitAndSave, so a cancelled save prompt keeps the window open.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.ini = ini;
		// initialize helpsystem
		JavaHelp.setHelpSet(null, getHelpFileName());

		setIconImages(getIcons());
		JPanel cp = new JPanel();
		cp.setLayout(new BorderLayout());

		MenuAction newAction = new MenuAction("new", true) {
			private static final long serialVersionUID = -7157451078917678977L;

			@Override
			public void actionPerformed(ActionEvent e) {
				if (!saveIfChanged()) {
					return;
				}
				// New restarts the shared case numbering before building the fresh project, then
				// expands all rows and selects the first one.
				PostProject.CASE_ID_TO_DISPLAY = 1;
				createProject();

				for (int i = 0; i < tree.getRowCount(); i++) {
					tree.expandRow(i);
				}
				tree.setSelectionPath(tree.getPathForRow(0));

			}
		};
		newAction.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK));

		MenuAction reloadAction = new MenuAction("project.load", true) {
			private static final long serialVersionUID = -4715610786752374219L;

			@Override
			public void actionPerformed(ActionEvent e) {
				loadData();
			}
		};
		reloadAction
				.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK));
		List<Object> additionalMenuItems = new ArrayList<>(8);
		additionalMenuItems.add(reloadAction);
		// The submenu must exist before updateLastUsedMenu, which fills it later on the event
		// thread.
		lastUsed = new JMenu(Translator.translate("open.re")); //$NON-NLS-1$
		additionalMenuItems.add(lastUsed);
		additionalMenuItems.add(new JSeparator());
		updateLastUsedMenu();

		MenuAction saveAction = new MenuAction("save", true) {
			private static final long serialVersionUID = -4074383668832911804L;

			@Override
			public void actionPerformed(ActionEvent e) {
				// Save falls back to the save-as dialog until the project has a file.
				if (projectFile == null) {
					saveDialog();
				} else {
					saveData();
				}
			}
		};
		saveAction.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
		saveAction.setEnabled(true);
		additionalMenuItems.add(saveAction);
		MenuAction saveAsAction = new MenuAction("save.as", false) {
			private static final long serialVersionUID = 8714162518295898247L;

			@Override
			public void actionPerformed(ActionEvent e) {
				saveDialog();
			}
		};
		saveAsAction.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK));
		saveAsAction.setEnabled(true);
		additionalMenuItems.add(saveAsAction);

		MenuAction openAction = new MenuAction("open", true) {
			private static final long serialVersionUID = -7573929523339675684L;

			@Override
			public void actionPerformed(ActionEvent e) {
				if (!saveIfChanged()) {
					return;
				}
				// Asks to save changes first, then lets the user pick several files and loads them
				// one after another under the glass pane; afterwards the tree is re-expanded, and
				// the old selection is restored if its path still exists, otherwise the same row
				// if there are enough rows, otherwise row 0. The first file's folder becomes the
				// last open folder.
				JFileChooser chooser = UIHelper.getFileChooser(getConfig().getLastOpenDir());
				FileFilter currentFilter = chooser.getFileFilter();
				chooser.addChoosableFileFilter(
						getConfig().getProjectFileFilter(defaultVersion().name()));
				chooser.setFileFilter(currentFilter);
				chooser.setMultiSelectionEnabled(true);
				int returnVal = chooser.showOpenDialog(JOptionPane.getRootFrame());
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					final File[] selectedFiles = chooser.getSelectedFiles();

					final TreePath selectedPath = tree.getSelectionPath();
					final int row = tree.getRowForPath(selectedPath);
					new GlassPaneWorker<>(glassPane) {

						@Override
						@Nullable
						protected Object doInBackground() {
							for (File selectedFile : selectedFiles) {
								load(selectedFile);
							}

							return null;
						}

						@Override
						protected void customDone() {
							{
								TreePath rootPath = tree.getPathForRow(0);
								Enumeration<?> root = tree.getExpandedDescendants(rootPath);
								expandTree(root, true);
							}

							if (selectedPath != null
									&& tree.getRowForPath(selectedPath) != -1) {
								tree.setSelectionPath(selectedPath);
							} else {
								if (tree.getRowCount() > row) {
									tree.setSelectionRow(row);
								} else {
									tree.setSelectionRow(0);
								}
							}
							getConfig().setLastOpenDir(selectedFiles[0].getParent());
						}
					}.execute();
				}
			}
		};
		openAction.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));

		MenuAction quit = new MenuAction("quit", true) {
			private static final long serialVersionUID = -3690993735967769124L;

			@Override
			public void actionPerformed(ActionEvent e) {
				exitAndSave();
			}
		};
		quit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_DOWN_MASK));

		MenuAction aboutAction = new MenuAction(ABOUT, true) {
			private static final long serialVersionUID = -51889580889878751L;

			@Override
			public void actionPerformed(ActionEvent e) {
				showAboutDialog();
			}
		};

		// Records the expanded paths before deleting the active case, re-expands them without the
		// extra last-child step and then selects the first row.
		MenuAction deleteButton = new MenuAction("case.delete") {

			private static final long serialVersionUID = 4318009401970187403L;

			@Override
			public void actionPerformed(ActionEvent e) {
				TreePath rootPath = tree.getPathForRow(0);
				Enumeration<?> root = tree.getExpandedDescendants(rootPath);
				project.deleteActiveCase();
				expandTree(root, false);
				tree.setSelectionRow(0);

			}
		};
		// Records the selection and expanded paths, adds a case, expands the paths plus the root's
		// last child and restores the earlier selection.
		MenuAction addButton = new MenuAction("case.add") {
			private static final long serialVersionUID = 1830617258884552269L;

			@Override
			public void actionPerformed(ActionEvent e) {
				TreePath selectionPath = tree.getSelectionPath();
				TreePath rootPath = tree.getPathForRow(0);
				Enumeration<?> root = tree.getExpandedDescendants(rootPath);
				project.createNewCase();
				expandTree(root, true);
				tree.setSelectionPath(selectionPath);
			}
		};
		JMenuBar menuBar = createMenu(newAction, openAction, additionalMenuItems, quit,
				aboutAction);
		JPanel topPanel = new JPanel(new BorderLayout());
		topPanel.add(menuBar, BorderLayout.PAGE_START);

		JToolBar toolBar = new JToolBar(JToolBar.HORIZONTAL);
		JavaHelp.enableHelp(toolBar, "html.ToolBar");
		toolBar.setFloatable(false);
		toolBar.setRollover(true);
		topPanel.add(toolBar, BorderLayout.PAGE_END);

		cp.add(topPanel, BorderLayout.PAGE_START);
		{
			toolBar.add(newAction);
			toolBar.add(openAction);
			toolBar.add(saveAction);
			toolBar.addSeparator();
			toolBar.add(deleteButton);
			toolBar.add(addButton);
			addAdditionalToolBarItems(toolBar);
			if (addHelp) {
				toolBar.addSeparator();
				JButton help = new JButton(ImageLoader.loadIcon("res/helpdirect16.png"));
				help.setToolTipText(Translator.translate("help.direct"));
				JavaHelp.enableHelpButton(help);
				toolBar.add(help);
			}
		}
		// This tree also reapplies the background and refreshes the UI of every dialog held by a
		// case node when the look and feel changes, recursing through all children, so case forms
		// switch along with the tree.
		tree = new JTree() {
			private static final long serialVersionUID = 3932069117474830879L;

			private void updateChild(DefaultMutableTreeNode root) {
				Object userObject = root.getUserObject();
				if (userObject instanceof CaseTreeNode caseTreeNode) {
					Container dialog = caseTreeNode.getDialog();
					if (dialog != null) {
						SwingUtilities.updateComponentTreeUI(dialog);
					}
				}
				for (int i = 0; i < root.getChildCount(); i++) {
					updateChild((DefaultMutableTreeNode) root.getChildAt(i));
				}

			}

			@Override
			public void updateUI() {
				super.updateUI();
				setBackground(background);
				TreeModel model = getModel();
				if (model != null) {
					updateChild((DefaultMutableTreeNode) model.getRoot());
				}
			}

		};
		ToolTipManager.sharedInstance().registerComponent(tree);
		tree.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

		tree.setOpaque(true);
		tree.setBackground(background);
		// Sets a global default, so trees created later in the application get the same
		// background.
		UIManager.put("Tree.background", background);//$NON-NLS-1$

		TreeSelectionModel selectionModel = tree.getSelectionModel();
		// Only one case can be selected at a time, which matches the single active case that the
		// project tracks.
		selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		final CasesCellRenderer cellRenderer = new CasesCellRenderer();
		cellRenderer.setBackground(background);
		tree.setCellRenderer(cellRenderer);

		tree.setBackground(background);

		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
		JavaHelp.setHelpIdforComponent(tree, "panel.tree"); // $NON-NLS-1$
		ToolTipManager.sharedInstance().registerComponent(tree);
		JPanel content = new JPanel();
		// The local panel shadows the field: the field keeps the inner container for case forms,
		// while the outer panel goes into the split pane.
		this.content = populateMainPanel(content);

		// Needs the tree and content to exist, because the project's model and listeners are
		// attached to the tree here; after this call, project is never null.
		createProject();

		JScrollPane scrollPane = new JScrollPane(tree);
		// A 120-pixel minimum keeps the split pane from collapsing the tree completely.
		scrollPane.setMinimumSize(new java.awt.Dimension(120, 0));
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, scrollPane,
				new JScrollPane(content));
		cp.add(splitPane, BorderLayout.CENTER);

		this.statusBar = new JStatusBar(this, GC_NAME);
		cp.add(this.statusBar, BorderLayout.PAGE_END);
		// The authors text comes from a temporary About dialog that is built and disposed just to
		// read it.
		this.statusBar.setStatus(Translator.translate("authors") + ": " + getAuthors());
		setContentPane(cp);
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
		// Dropped files are loaded one by one on the event thread, re-expanding the rows after
		// each file and restoring the original selection at the end.
		new FileDrop(this, files -> {
			final TreePath selectedPath = tree.getSelectionPath();
			for (File file : files) {
				TreePath rootPath = tree.getPathForRow(0);
				Enumeration<?> root = tree.getExpandedDescendants(rootPath);
				load(file);
				expandTree(root, true);
			}
			tree.setSelectionPath(selectedPath);
		});
		JavaHelp.enableHelpKey(this.getContentPane());
		// Deferred so the first row is selected and focused after the frame has been laid out.
		SwingUtilities.invokeLater(() -> {
			tree.setSelectionRow(0);
			tree.requestFocusInWindow();
		});
		// Assigned last; the background workers started by Open and by reloads read it only after
		// construction.
		glassPane = getGlassPane();
	}

	private String getAuthors() {
		DefaultAbout aboutDialog = createAboutDialog();
		String authors = aboutDialog.getAuthors();
		aboutDialog.dispose();
		return authors;
	}

	protected void addAdditionalToolBarItems(JToolBar toolBar) {
		// do nothing
	}

	private void exitAndSave() {
		if (!saveIfChanged()) {
			return;
		}
		exit();
	}

	/**
	 * Returns true when the caller may go on. Answer 0 (yes) saves first; with no project file the
	 * save-as dialog must produce one, or false is returned. Answer 1 (no) discards the changes.
	 * Answer 2 (cancel) and -1 (dialog closed) return false.
	 */
	private boolean saveIfChanged() {
		if (hasChanged()) {
			int answer = JOptionPane.showConfirmDialog(this,
					Translator.translate(new FormattedTranslationKey(
							"message.input.changed.save", "\n\n")), //$NON-NLS-1$ //$NON-NLS-2$
					Translator.translate("message.confirm.save"), //$NON-NLS-1$
					JOptionPane.YES_NO_CANCEL_OPTION);
			boolean saveFirst = answer == 0;
			if (answer == 2 || answer == -1) {
				return false;
			} else if (saveFirst) {
				if (projectFile == null) {
					saveDialog();
					if (projectFile == null) {
						return false;
					}
				} else {
					saveData();
				}
			}
		}
		return true;
	}

	/**
	 * Stops the status bar, the file monitor and any calculation, then disposes this frame and
	 * every other displayable frame, so no window is left open.
	 */
	private void exit() {
		if (statusBar != null) {
			statusBar.shutdown();
		}
		FileMonitor.getInstance().shutdown();
		project.abortCalculation();
		setVisible(false);
		dispose();
		Frame[] frames = Frame.getFrames();
		for (Frame frame : frames) {
			if (frame.isDisplayable()) {
				frame.dispose();
			}
		}
	}

	private boolean hasChanged() {
		return project != null && project.hasProjectChanged();
	}

	/**
	 * Appends the project extension when the lower-cased path lacks it, so "proj" becomes "proj"
	 * plus the extension; an existing file is overwritten only when the confirm dialog returns 0.
	 * projectFile stays unchanged if the user cancels.
	 */
	private void saveDialog() {
		JFileChooser chooser = UIHelper.getFileChooser(getConfig().getLastSaveAsDir());
		chooser.setFileFilter(getConfig().getProjectFileFilter(defaultVersion().name()));
		int returnVal = chooser.showSaveDialog(JOptionPane.getRootFrame());
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File selectedFile = chooser.getSelectedFile();
			if (!selectedFile.getPath().toLowerCase(Locale.US).endsWith(getProjectFileExt())) {
				selectedFile = new File(selectedFile.getPath() + getProjectFileExt());
			}
			if (selectedFile.exists()) {
				if (GuiUtil.showOverwriteDialog(JOptionPane.getRootFrame()) == 0) {
					projectFile = selectedFile;
					saveData();
				}
			} else {
				projectFile = selectedFile;
				saveData();
			}
		}
	}

	@Override
	public void contentChanged(Container form) {
		if (content != null) {
			content.removeAll();
			if (form != null) {
				content.add(form);
				form.repaint();
				JavaHelp.enableHelp(tree, form);
			}

			content.revalidate();
			content.repaint();
		}
	}

	/**
	 * Lays out three rows: the project label with the bound project name, a separator, and the
	 * container, which alone takes the extra height. The same constraints object is reused for the
	 * inner layout, so gridx, gridy and weightx are reset for the label row. The container is
	 * returned for case forms.
	 */
	private JPanel populateMainPanel(JPanel panel) {
		panel.removeAll();
		GridBagLayout gbLayout = new GridBagLayout();
		panel.setLayout(gbLayout);
		GridBagConstraints constraints = new GridBagConstraints();

		constraints.ipadx = 8;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1;

		EmptyBorder emptyBorder = new EmptyBorder(8, 8, 8, 8);

		GridBagLayout general_addGbLayout = new GridBagLayout();
		JPanel general_panel = new JPanel(general_addGbLayout);
		general_panel.setBorder(emptyBorder);
		panel.add(general_panel);
		constraints.gridy = 0;
		gbLayout.setConstraints(general_panel, constraints);

		JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
		panel.add(separator);
		constraints.gridy++;
		gbLayout.setConstraints(separator, constraints);

		JPanel container = new JPanel(new GridLayout());
		container.setBorder(emptyBorder);
		panel.add(container);
		constraints.gridy++;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weighty = 1;
		gbLayout.setConstraints(container, constraints);
		constraints.fill = GridBagConstraints.HORIZONTAL;

		JLabel projectLabel = new JLabel(Translator.translate("project") + ":");
		general_panel.add(projectLabel);

		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.weightx = 0;
		general_addGbLayout.setConstraints(projectLabel, constraints);
		general_panel.add(lProjectName);
		constraints.gridx = 1;
		constraints.weightx = 1;
		general_addGbLayout.setConstraints(lProjectName, constraints);

		return container;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		if (ABOUT.equals(cmd)) {
			showAboutDialog();
		}
		if (CHANGE_UI.equals(cmd)) {
			try {
				LookAndFeelInfo lookAndFeel = SelectUIDialog.showDialog(this, getX() + getWidth() / 2,
						getY() + getHeight() / 2);
				if (lookAndFeel != null) {
					UIManager.setLookAndFeel(lookAndFeel.getClassName());
					SwingUtilities.updateComponentTreeUI(this);
				}
			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
			}
		}
		if (GC_NAME.equals(cmd)) {
			// Lets the subclass release its own memory first, then requests a JVM garbage
			// collection.
			gc();
			System.gc();
		}
		if (OPTIONS.equals(cmd)) {
			showOptions();
		}
	}

	/**
	 * Hook for subclasses to free memory before System.gc; the default does nothing.
	 */
	protected void gc() {
	}

	/**
	 * Requires projectFile to be set, since it is dereferenced first. Copies the characteristics
	 * field by field into a new object, converts each case through createCaseType and attaches its
	 * climate data, then marshals the result and updates the title and the recent list; any
	 * failure is only logged.
	 */
	private void saveData() {
		try {
			getConfig().setLastSaveAsDir(projectFile.getAbsoluteFile().getParent());
			PostObjectFactory factory = new PostObjectFactory();
			PostProjectType typedcase = createProjectType();
			{
				CharacteristicsType characteristics1 = factory.createCharacteristicsType();
				typedcase.setCharacteristics(characteristics1);
				CharacteristicsType characteristics2 = project.getCharacteristics();
				characteristics1.setProjectName(characteristics2.getProjectName());
				characteristics1.setProjectNumber(characteristics2.getProjectNumber());
				characteristics1.setCustomer(characteristics2.getCustomer());
				characteristics1.setContactPerson(characteristics2.getContactPerson());
				characteristics1.setAreaCode(characteristics2.getAreaCode());
				characteristics1.setStreet(characteristics2.getStreet());
				characteristics1.setPhone(characteristics2.getPhone());
				characteristics1.setFax(characteristics2.getFax());
				characteristics1.setEMail(characteristics2.getEMail());
				characteristics1.setEditor(characteristics2.getEditor());
				characteristics1.setDateOfProject(characteristics2.getDateOfProject());
				characteristics1.setRemarks(characteristics2.getRemarks());
			}

			{
				PostProjectCasesType postcases = factory.createPostCasesType();
				typedcase.setCases(postcases);

				for (PostData postData : project.getData()) {
					PostCaseType postcase = createCaseType(postData.getCaseType());
					postcases.getCase().add(postcase);

					DataType data = factory.createDataType();
					postcase.setData(data);

					data.getItem().addAll(postData.getClimateData());
				}
			}
			marshal(typedcase, projectFile);
			setTitle();
			getConfig().addProject(projectFile.getPath());
			updateLastUsedMenu();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Offers only project files; because reLoadData finishes asynchronously, both folder settings
	 * are stored before the project has actually loaded.
	 */
	private void loadData() {
		if (!saveIfChanged()) {
			return;
		}
		JFileChooser chooser = UIHelper.getFileChooser(getConfig().getLastSaveAsDir());
		chooser.setFileFilter(getConfig().getProjectFileFilter(defaultVersion().name()));
		if (chooser.showOpenDialog(JOptionPane.getRootFrame()) == JFileChooser.APPROVE_OPTION) {
			File selectedFile = chooser.getSelectedFile();
			if (selectedFile.exists()) {
				getConfig().setLastOpenDir(selectedFile.getParent());
				reLoadData(selectedFile);
				getConfig().setLastSaveAsDir(selectedFile.getParent());
			}
		}
	}

	/**
	 * Unmarshals the file on a worker thread; a schema mismatch shows an error naming the file and
	 * the expected project version, and other JAXB errors are logged. A null result leaves the
	 * current project untouched, while success rebuilds the project, sets the file, title and
	 * recent list.
	 */
	private void reLoadData(final File selectedFile) {
		if (Objects.nonNull(selectedFile)) {
			logger.debug("reload data: {}", selectedFile);
			new GlassPaneWorker<PostProjectType>(glassPane) {
				@Override
				@Nullable
				protected PostProjectType doInBackground() {
					logger.debug("reload data: unmarshalling {}", selectedFile);
					try {
						return unmarshal(selectedFile);
					} catch (UnmarshalException e) {
						String message = Translator.translate("project.load.error.message") //$NON-NLS-1$
								.formatted(selectedFile.getName(), Translator
										.translate("project.file").formatted(defaultVersion().fullVersion()));//$NON-NLS-1$
						String title = Translator.translate("project.load.error.title"); //$NON-NLS-1$
						JOptionPane.showMessageDialog(JOptionPane.getRootFrame(), message,
								title, JOptionPane.ERROR_MESSAGE);
					} catch (JAXBException e) {
						logger.error(e.getMessage(), e);
					}
					return null;
				}

				@Override
				protected void customDone() {
					logger.debug("reload data done: {}", selectedFile);

					try {
						PostProjectType typedProject = get();
						if (typedProject != null) {
							createProjects(typedProject);
							projectFile = selectedFile;
							setTitle();
							getConfig().addProject(projectFile.getPath());
							updateLastUsedMenu();
						}
					} catch (Exception e) {
						logger.error(e.getMessage(), e);
					}
				}
			}.execute();
		}
	}

	/**
	 * Rebuilds the project from saved data with the tree detached. For each saved case, the
	 * control parameters, time profiles and first profile are created if missing, and the saved
	 * start date is written into that profile. The loop relies on getData being empty after
	 * deleteAllCases and growing in add order, so index i matches the case just added.
	 */
	private void createProjects(PostProjectType typedProject) {
		tree.setModel(null);
		project.deleteAllCases();
		updateProject(typedProject);
		ObjectFactory factory = new ObjectFactory();
		CharacteristicsType characteristics2 = new CharacteristicsType(typedProject.getCharacteristics());
		project.setCharacteristicsType(characteristics2);
		createBinding(characteristics2);

		int index = 0;
		PostProjectCasesType cases = typedProject.getCases();
		for (PostCaseType postcase : cases.getCase()) {
			PostCaseType caseType = createCaseType(postcase);
			ControlParamsType controlParams = caseType.getControlParams();
			if (controlParams == null) {
				controlParams = factory.createControlParamsType();
				caseType.setControlParams(controlParams);
			}
			TimeProfilesType timeProfiles = controlParams.getTimeProfiles();
			if (timeProfiles == null) {
				timeProfiles = factory.createTimeProfilesType();
				controlParams.setTimeProfiles(timeProfiles);
			}
			TimeProfileType timeProfileType;
			if (timeProfiles.getTimeProfile().isEmpty()) {
				timeProfileType = factory.createTimeProfileType();
				timeProfiles.getTimeProfile().add(timeProfileType);
			} else {
				timeProfileType = timeProfiles.getTimeProfile().getFirst();
			}
			try {
				timeProfileType.setDate(Formats.parseDate(postcase.getStartDate()));
			} catch (ParseException e) {
				// An unparseable start date stops the rebuild here; the exception reaches
				// customDone in reLoadData, where it is logged.
				throw new RuntimeException(e);
			}
			List<ClimateDataType> totalItem = postcase.getData().getItem();
			project.addCase(caseType, null);
			project.getData().get(index++).setClimateData(totalItem);
		}

		// Continues the case numbering after the loaded cases, so loading 3 cases makes the next
		// new case "#4".
		PostProject.CASE_ID_TO_DISPLAY = index + 1;
		// The freshly loaded project counts as unchanged, so the save prompt does not appear.
		project.resetHasProjectChanged();
		tree.setModel(project.getTreeModel());
		Enumeration<?> expandedDescendants = tree.getExpandedDescendants(tree.getPathForRow(0));
		expandTree(expandedDescendants, true);
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
		tree.setSelectionPath(tree.getPathForRow(0));
	}

	protected abstract CT createCaseType(
			DefaultCaseType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>, ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, ClimateType, DefaultClimateType<ScalarType>> caseType);

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void expandTree(@Nullable Enumeration root, boolean all) {
		if (root != null) {
			while (root.hasMoreElements()) {
				TreePath nextElement = null;
				Object nextE = root.nextElement();
				if (nextE instanceof TreePath) {
					nextElement = (TreePath) nextE;
				} else if (nextE instanceof DefaultMutableTreeNode dmt) {
					nextElement = new TreePath(dmt.getPath());
				}
				tree.expandPath(nextElement);
			}
		}
		if (all) {
			DefaultMutableTreeNode newLeaf = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) tree
					.getModel().getRoot()).getLastChild();
			TreePath nextElement = new TreePath(newLeaf.getPath());
			tree.expandPath(nextElement);
		}

	}

	/**
	 * Menu action for one recent project: the action command carries the file path, and a file
	 * that no longer exists is ignored silently.
	 */
	private class FileAction extends AbstractAction {

		private static final long serialVersionUID = 3806609929545000414L;

		private FileAction(String key) {
			super(key);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (!saveIfChanged()) {
				return;
			}

			String cmd = e.getActionCommand();
			File selectedFile = new File(cmd);

			if (selectedFile.exists()) {
				reLoadData(selectedFile);
			}
		}
	}

	/**
	 * Rebuilt later on the event thread from the configured recent projects; the submenu is
	 * disabled while the list is empty.
	 */
	private void updateLastUsedMenu() {
		SwingUtilities.invokeLater(() -> {
			lastUsed.removeAll();
			Collection<String> lproj = getConfig().getRecentProjects();
			if (lproj.isEmpty()) {
				lastUsed.setEnabled(false);
			} else {
				lastUsed.setEnabled(true);
				for (String ca : lproj) {
					FileAction action = new FileAction(ca);
					JMenuItem item = new JMenuItem(action);
					item.setActionCommand(ca);
					lastUsed.add(item);
				}
			}
		});
	}

	/**
	 * Shows the version title, followed by the project path when one is set, for example "Title -
	 * /d/p.ext"; the title is set on the option-pane root frame.
	 */
	private void setTitle() {
		String title;
		if (projectFile != null) {
			title = defaultVersion().getTitle() + " - " + projectFile.getPath();
		} else {
			title = defaultVersion().getTitle();
		}
		JOptionPane.getRootFrame().setTitle(title);
	}

	@Override
	public void componentResized(ComponentEvent e) {
		statusBar.setSize(e.getComponent().getSize());
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		// not used
	}

	@Override
	public void componentShown(ComponentEvent e) {
		// not used
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		// not used
	}
}
