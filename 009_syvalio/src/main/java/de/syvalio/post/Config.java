/*
 * Holds the application's user settings in a Properties table that is loaded from and saved to an
 * XML file in a per-user configuration directory, and exposes typed getters and setters over it.
 * The constructor sets up the number formats, the icon font and the translation bundle, then
 * resolves the directories, loads the file, restores the recent-project list and creates the
 * observable axis property. Its abstract hooks supply file names, extensions and the Windows
 * subfolder. Several setters write a property, call storeConfig and then notify every registered
 * ConfigListener. Numbers are stored with a US format so the file reads the same under any locale,
 * and are shown with the default-locale format.
 */
package de.syvalio.post;

import de.syvalio.gui.translation.Translator;
import de.syvalio.post.data.AxisScaling;
import de.syvalio.post.gui.translation.GuiBundle;
import de.syvalio.post.util.RecentCollection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

import jiconfont.icons.FontAwesome;
import jiconfont.swing.IconFontSwing;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Config {

    protected static final Logger logger = LoggerFactory.getLogger(Config.class);
    /**
     * Captured once when the class loads; later changes to the JVM default locale don't update it.
     */
    public static final Locale SYSTEM_LOCALE = Locale.getDefault();

    /**
     * Default-locale format used to present values and to build fallback strings; rounds HALF_UP
     * with up to ten fraction digits and forces none, so 1.0 shows as "1".
     */
    protected final NumberFormat LocalFormat;
    /**
     * Locale.US format used for every number written to and parsed from the properties, so a file
     * written under one locale parses under another; 2.5 is stored as "2.5" even where the display
     * locale writes "2,5".
     */
    protected final NumberFormat USFormat;

    /**
     * Shared singleton read by getInstance and by the project file filter; nothing in this class
     * assigns it.
     */
    protected static Config instance = null;
    /**
     * A concurrent queue, so listeners can be added or removed while an event is being delivered
     * without a ConcurrentModificationException; a listener added twice is notified twice.
     */
    protected final Collection<ConfigListener> messageListeners = new ConcurrentLinkedQueue<>();

    /**
     * Lower-cased with the root locale so the "windows" check in the constructor does not depend
     * on the user's locale.
     */
    protected final String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);

    /**
     * Guards the lazy creation of projectFileFilter.
     */
    private final Object lock = new Object();
    private FileFilter projectFileFilter;

    private File configHome;
    /**
     * Fallback home directory; a stored "UserHome" property takes precedence in getUserHome.
     */
    private File userHome;
    /**
     * Class-wide font settings, shared by all instances and never written to the config file.
     */
    private static String defaultFontName = "Arial Unicode MS";
    private static boolean fontEnabled = false;

    /**
     * In-memory settings; every change lands here first and reaches disk only through storeConfig.
     */
    protected Properties p = new Properties();

    /**
     * When false, storeConfig writes nothing, so changes stay in memory until auto-save is
     * switched back on.
     */
    private boolean autoSave = true;

    public static final java.lang.String NEWLINE = java.lang.System.lineSeparator();

    /**
     * Defaults returned by the length getters when a property is missing, not positive or
     * unparsable.
     */
    private static final double L1 = 2.0;
    private static final double L1_Interiour = 1.0;
    private static final double L2 = 3.0;
    private static final double L2_Interiour = 2.0;
    /**
     * Fallback axis scaling used when no "InitialAxis" property exists or it cannot be parsed;
     * setInitialAxis updates it.
     */
    private AxisScaling _initialAxisScaling = AxisScaling.QUARTERS;
    /**
     * Current axis; its change listener, attached in the constructor, forwards each new value to
     * fireDefaultAxisChanged.
     */
    private final ReadOnlyObjectWrapper<AxisScaling> usedAxis;

    private final RecentCollection<String> recentProjects = new RecentCollection<>();

    /**
     * Throws IllegalStateException until instance has been assigned, so callers must not use it
     * before the concrete configuration exists.
     */
    public static Config getInstance() {
        if (Config.instance == null) {
            throw new IllegalStateException("Config not initialized");
        }
        return Config.instance;
    }

    /**
     * Used only on Windows, as the folder name under APPDATA.
     */
    protected abstract String getConfigSubDir();

    /**
     * Passed to storeToXML as the comment written into the saved file.
     */
    protected abstract String getConfigRoot();

    /**
     * Name of the settings file inside configHome, used for both loading and storing.
     */
    protected abstract String getConfigFileName();

    /**
     * Calls the abstract hooks getConfigSubDir and getConfigFileName while the subclass is still
     * being constructed, so their overrides must not rely on subclass instance fields.
     */
    protected Config() {
        IconFontSwing.register(FontAwesome.getIconFont());

        Translator.unescapeHtml(true);
        Translator.addResourceBundle("%s.gui"
                        .formatted(GuiBundle.class.getPackageName()),
                GuiBundle.class);

        USFormat = DecimalFormat.getInstance(Locale.US);
        USFormat.setRoundingMode(RoundingMode.HALF_UP);
        USFormat.setMaximumFractionDigits(10);
        USFormat.setMinimumFractionDigits(0);

        LocalFormat = DecimalFormat.getInstance();
        LocalFormat.setRoundingMode(RoundingMode.HALF_UP);
        LocalFormat.setMaximumFractionDigits(10);
        LocalFormat.setMinimumFractionDigits(0);

        // Outside Windows the configuration lives in a hidden subfolder of user.home.
        userHome = new File(System.getProperty("user.home"));
        configHome = userHome;
        String wufiSubFolder = ".WUFI";
        if (os.contains("windows")) {
            // The home directory from FileSystemView is fetched on a background thread, so
            // userHome holds user.home at first and is replaced whenever that task finishes.
            CompletableFuture.supplyAsync(FileSystemView::getFileSystemView)
                    .thenAccept((fileSystemView) -> userHome = fileSystemView.getHomeDirectory());
            // On Windows the config directory is APPDATA plus the subclass's folder name.
            configHome = new File(System.getenv("APPDATA"));
            wufiSubFolder = getConfigSubDir();
        }
        configHome = new File(configHome.getAbsolutePath(), wufiSubFolder);
        // An existing directory is left as it is; if creation fails, loading finds no file and
        // later stores raise an IOException that the setters log.
        configHome.mkdirs();

        // A read failure is only logged, so construction goes on with whatever properties were
        // loaded, or none.
        try {
            loadConfig();
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }

        // Restores up to ten entries, reading keys recentProjects9 down to recentProjects0, so the
        // entry stored under index 0 is added last; missing indices are skipped.
        for (int i = 9; i >= 0; i--) {
            String project = p.getProperty("recentProjects" + i);
            if (project != null) {
                recentProjects.add(project);
            }
        }

        // The listener is attached after the wrapper gets its starting value, so constructing a
        // Config fires no axis event.
        usedAxis = new ReadOnlyObjectWrapper<>(getInitialAxisScaling());
        usedAxis.addListener((o, oldVal, newVal) -> this.fireDefaultAxisChanged(newVal));
    }

    public abstract String getLockFileName();

    public File getConfigHome() {
        return configHome;
    }

    public File getUserHome() {
        // A saved "UserHome" value wins over the field, so a choice from an earlier session
        // overrides the detected home.
        String userHome = p.getProperty("UserHome");
        if (userHome != null) {
            return new File(userHome);
        }
        return this.userHome;
    }

    /**
     * userHome must not be null, since getAbsolutePath is called on it; the property is set in
     * memory even when autoSave is off.
     */
    public void setUserHome(File userHome) {
        this.userHome = userHome;
        this.p.setProperty("UserHome", userHome.getAbsolutePath());
        // Listeners hear of the change only when autoSave is on and the write succeeds; a write
        // failure is logged.
        if (this.autoSave) {
            try {
                storeConfig();
                fireDefaultUserHomeChanged(userHome);
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    private void fireDefaultUserHomeChanged(File newUserHome) {
        for (var messageListener : messageListeners) {
            messageListener.defaultUserHomeChanged(newUserHome);
        }
    }

    /**
     * A missing file leaves p untouched, so getters fall back to their defaults; on a read error
     * the stream is closed and the exception rethrown to the constructor.
     */
    private void loadConfig() throws IOException {
        File configFile = new File(configHome.getAbsolutePath() + File.separator + getConfigFileName());
        if (configFile.exists()) {
            InputStream is = new FileInputStream(configFile);
            try {
                p.loadFromXML(is);
                is.close();
            } catch (IOException e) {
                is.close();
                throw e;
            }
        }
    }

    /**
     * Overwrites the whole file from p each time as UTF-8 XML; with autoSave off it returns
     * without writing or throwing, so the calling setters still go on to notify listeners.
     */
    protected void storeConfig() throws IOException {
        if (this.autoSave) {
            File configFile = new File(configHome.getAbsolutePath() + File.separator + getConfigFileName());
            try (OutputStream os = new FileOutputStream(configFile)) {
                p.storeToXML(os, getConfigRoot(), "UTF-8");
                os.flush();
            }
        }
    }

    /**
     * Saves the axis id, then sets the used axis; listeners hear of it through usedAxis only when
     * the new value differs from the current one, and a store failure does not stop that.
     */
    public void setInitialAxis(AxisScaling axisScaling) {
        _initialAxisScaling = axisScaling;
        p.setProperty("InitialAxis", USFormat.format(axisScaling.id()));
        try {
            storeConfig();
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
        this.setUsedAxis(axisScaling);
    }

    /**
     * Parses the stored id with the US format and maps it through AxisScaling.ofId; an unparsable
     * value falls back to _initialAxisScaling, and with nothing stored the field's own id is used.
     */
    public AxisScaling getInitialAxisScaling() {
        String initialAxis = p.getProperty("InitialAxis", USFormat.format(_initialAxisScaling.id()));
        try {
            return AxisScaling.ofId(USFormat.parse(initialAxis).intValue());
        } catch (ParseException e) {
            return _initialAxisScaling;
        }
    }

    /**
     * Read-only view for binding or listening; only setUsedAxis and setInitialAxis change it.
     */
    public ReadOnlyObjectProperty<AxisScaling> usedAxes() {
        return usedAxis.getReadOnlyProperty();
    }

    /**
     * Not persisted; only setInitialAxis writes an axis to the config.
     */
    public void setUsedAxis(AxisScaling usedAxis) {
        this.usedAxis.set(usedAxis);
    }

    /**
     * Falls back to the initial scaling when the property was set to null.
     */
    public AxisScaling getUsedAxisScaling() {
        AxisScaling usedAxis = this.usedAxis.get();
        if (usedAxis == null) {
            return this.getInitialAxisScaling();
        }
        return usedAxis;
    }

    private void fireDefaultAxisChanged(AxisScaling newAxis) {
        for (var messageListener : messageListeners) {
            messageListener.defaultAxisSchemeChanged(newAxis);
        }
    }

    /**
     * Stores with the US format, so 1.5 is saved as "1.5" under any locale; listeners are told
     * only if storeConfig does not throw.
     */
    public void setL1_Interiour(Number value) {
        p.setProperty("L1_Interiour", USFormat.format(value));
        try {
            storeConfig();
            fireDefaultInteriourL1Changed(value);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    private void fireDefaultInteriourL1Changed(Number value) {
        for (var messageListener : messageListeners) {
            messageListener.defaultInteriourL1Changed(value);
        }
    }

    /**
     * The fallback string is built with LocalFormat but parsed with USFormat, which works for the
     * whole-number default 1.0, formatted as "1". A stored value of zero or below, or text that
     * doesn't parse, yields 1.0; "1.25" yields 1.25, and since parsing reads a leading number,
     * "1.5cm" yields 1.5.
     */
    public double getL1_InteriourVal() {
        double result;

        String value = LocalFormat.format(L1_Interiour);
        value = p.getProperty("L1_Interiour", value);
        try {
            Number valueAsGer = USFormat.parse(value);
            if (valueAsGer.doubleValue() <= 0.0) {
                result = L1_Interiour;
            } else {
                result = valueAsGer.doubleValue();
            }
        } catch (ParseException e) {
            result = L1_Interiour;
        }

        return result;
    }

    /**
     * Formats for display in the default locale; 1.25 becomes "1,25" where the locale uses a
     * decimal comma.
     */
    public String getL1_Interiour() {
        double value = getL1_InteriourVal();
        return LocalFormat.format(value);
    }

    public void setL1(Number value) {
        p.setProperty("L1", USFormat.format(value));
        try {
            storeConfig();
            fireDefaultL1Changed(value);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    private void fireDefaultL1Changed(Number value) {
        for (var messageListener : messageListeners) {
            messageListener.defaultL1Changed(value);
        }
    }

    /**
     * Same rules as getL1_InteriourVal with the default 2.0: a stored "-3" or "x" gives 2.0.
     */
    public double getL1Val() {
        double result;

        String value = LocalFormat.format(L1);
        value = p.getProperty("L1", value);
        try {
            Number valueAsGer = USFormat.parse(value);
            if (valueAsGer.doubleValue() <= 0.0) {
                result = L1;
            } else {
                result = valueAsGer.doubleValue();
            }
        } catch (ParseException e) {
            result = L1;
        }

        return result;
    }

    public String getL1() {
        double value = getL1Val();
        return LocalFormat.format(value);
    }

    /**
     * Notifies through defaultL2Changed, while the interior variant uses
     * defaultInteriourL2Changed.
     */
    public void setL2(Number value) {
        p.setProperty("L2", USFormat.format(value));
        try {
            storeConfig();
            fireDefaultL2Changed(value);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    private void fireDefaultInteriourL2Changed(Number value) {
        for (var messageListener : messageListeners) {
            messageListener.defaultInteriourL2Changed(value);
        }
    }

    public String getL2() {
        return LocalFormat.format(getL2Val());
    }

    /**
     * Default 3.0 for missing, non-positive or unparsable values.
     */
    public double getL2Val() {
        double result;

        String value = LocalFormat.format(L2);
        value = p.getProperty("L2", value);
        try {
            Number valueAsGer = USFormat.parse(value);
            if (valueAsGer.doubleValue() <= 0.0) {
                result = L2;
            } else {
                result = valueAsGer.doubleValue();
            }
        } catch (ParseException e) {
            result = L2;
        }

        return result;
    }

    public void setL2_Interiour(Number value) {
        p.setProperty("L2_Interiour", USFormat.format(value));
        try {
            storeConfig();
            fireDefaultInteriourL2Changed(value);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    private void fireDefaultL2Changed(Number value) {
        for (var messageListener : messageListeners) {
            messageListener.defaultL2Changed(value);
        }
    }

    public String getL2_Interiour() {
        return LocalFormat.format(getL2_InteriourVal());
    }

    /**
     * Default 2.0 for missing, non-positive or unparsable values.
     */
    public double getL2_InteriourVal() {
        double result;

        String value = LocalFormat.format(L2_Interiour);
        value = p.getProperty("L2_Interiour", value);
        try {
            Number valueAsGer = USFormat.parse(value);
            if (valueAsGer.doubleValue() <= 0.0) {
                result = L2_Interiour;
            } else {
                result = valueAsGer.doubleValue();
            }
        } catch (ParseException e) {
            result = L2_Interiour;
        }

        return result;
    }

    /**
     * Builds the filter once under the lock and returns that same object afterwards, so the
     * projectPath of the first call is the one its description keeps and later arguments are
     * ignored.
     */
    public FileFilter getProjectFileFilter(String projectPath) {
        synchronized (lock) {
            if (projectFileFilter == null) {
                projectFileFilter = new FileFilter() {
                    @Override
                    public boolean accept(File f) {
                        if (f == null) {
                            return false;
                        }
                        // Directories are accepted so a file chooser can still navigate into them.
                        if (f.isDirectory()) {
                            return true;
                        }
                        // Asks the singleton rather than this object, so the instance held by
                        // Config.instance decides which extensions match.
                        return Config.instance.isProjectFileName(f.getPath());
                    }

                    @Override
                    public String getDescription() {
                        // Translated "project.file" text with the first caller's projectPath
                        // filled into its placeholder.
                        return Translator.translate("project.file").formatted(projectPath);
                    }
                };
            }
            return projectFileFilter;
        }
    }

    public abstract String getProjectFileExtension();

    public abstract String getProjectFileXMLExtension();

    /**
     * Empty by default, so only the two current extensions match unless a subclass overrides this.
     */
    public String[] getLegacyProjectFileExtensions() {
        return new String[0];
    }

    /**
     * Null or empty names are rejected. The name is lower-cased with Locale.US before the suffix
     * checks, so extensions must be returned in lower case: "Plan.ABC" matches ".abc", but an
     * extension ".ABC" never matches.
     */
    public boolean isProjectFileName(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }
        String lowerCase = fileName.toLowerCase(Locale.US);
        if (lowerCase.endsWith(getProjectFileExtension()) ||
                lowerCase.endsWith(getProjectFileXMLExtension())) {
            return true;
        }
        var extensions = getLegacyProjectFileExtensions();
        for (var extension : extensions) {
            if (lowerCase.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    public abstract String getProjectLogFileName();

    /**
     * Returns null when the property was never set.
     */
    public String getLastSaveAsDir() {
        return p.getProperty("LastSaveAsDir", null);
    }

    /**
     * value must not be null, since Properties rejects null values.
     */
    public void setLastSaveAsDir(String value) {
        p.setProperty("LastSaveAsDir", value);
        try {
            storeConfig();
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    public String getLastOpenDir() {
        return p.getProperty("LastOpenDir", null);
    }

    public void setLastOpenDir(String value) {
        p.setProperty("LastOpenDir", value);
        try {
            storeConfig();
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    public String getLastExportDir() {
        return p.getProperty("LastExportDir", null);
    }

    public void setLastExportDir(String value) {
        p.setProperty("LastExportDir", value);
        try {
            storeConfig();
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Saved as "true" or "false"; listeners are told only when the store does not throw.
     */
    public void setShowSystemInformation(boolean show) {
        p.setProperty("ShowSystemInformation", String.valueOf(show));
        try {
            storeConfig();
            fireShowSystemInformation(show);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    private void fireShowSystemInformation(boolean show) {
        for (var messageListener : messageListeners) {
            messageListener.showSystemInformation(show);
        }
    }

    /**
     * A missing value, or any text other than a case-insensitive "true", reads as false.
     */
    public boolean showSystemInformation() {
        return Boolean.parseBoolean(p.getProperty("ShowSystemInformation", "false"));
    }

    /**
     * Switching on writes the current in-memory settings at once, so changes made while it was off
     * reach the file; switching off writes nothing.
     */
    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
        if (this.autoSave) {
            try {
                storeConfig();
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    public abstract void resetToDefaults();

    public static String getDefaultFontName() {
        return defaultFontName;
    }

    public static void setDefaultFontName(String defaultFontName) {
        Config.defaultFontName = defaultFontName;
    }

    public static boolean isFontEnabled() {
        return fontEnabled;
    }

    public static void setFontEnabled(boolean fontEnabled) {
        Config.fontEnabled = fontEnabled;
    }

    /**
     * Rewrites keys from recentProjects0 upward in the collection's iteration order, then saves;
     * keys at indices past the collection's current size keep their earlier values.
     */
    public void addProject(String project) {
        this.recentProjects.add(project);
        int i = 0;
        for (String rProject : this.recentProjects) {
            p.setProperty("recentProjects" + (i++), rProject);
        }
        try {
            storeConfig();
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Returns a fresh copy, so callers may change it without affecting the stored list.
     */
    public Collection<String> getRecentProjects() {
        final List<String> recentProjects = new ArrayList<>(16);
        for (String project : this.recentProjects) {
            recentProjects.add(project);
        }
        return recentProjects;
    }

    /**
     * Listeners are called synchronously on whatever thread invokes the setter.
     */
    public void addConfigListener(ConfigListener listener) {
        messageListeners.add(listener);
    }

    public void removeConfigListener(ConfigListener listener) {
        messageListeners.remove(listener);
    }
}
