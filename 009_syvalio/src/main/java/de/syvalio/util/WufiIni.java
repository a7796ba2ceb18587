/*
 * Reads wufi.ini from the WUFI program-data folder once, when the class is first used, and serves
 * the parsed settings through static accessors. The private constructor pulls values from the
 * WUFI7 and WUFI6 sections, plus the PostProcessors, Weather and Graph sections and one section
 * per DbVersion. It fills final fields, so every accessor reads the same snapshot for the life of
 * the JVM. Keys that are missing fall back to fixed defaults, DEFAULT_PATH or derived install
 * folders. Any failure while reading is logged and rethrown, which leaves the class unusable.
 */
package de.syvalio.util;

import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.LoggerFactory;

public class WufiIni {

    public static final Path DEFAULT_PATH = Path.of(".");
    private static final String WUFI_INI = "wufi.ini";

    private static final String GIT_VERSION = "GitVersion";
    private static final String DATABASE_PATH = "DatabasePath";
    private static final String CLIMATE_PATH = "ClimatePath";
    private static final String DOCUMENT_PATH = "DocumentPath";

    /**
     * Created during class initialization, so an exception from the constructor surfaces as
     * ExceptionInInitializerError on first use.
     */
    private static final WufiIni instance = new WufiIni();

    private final Serial serial;
    private final int areaCode;
    private final int defaultMap;
    private final String wufi6GitVersion;
    private final Path installationPathWufi;
    private final Path postProcessorPath;
    /**
     * Holds one raw key/value section per DbVersion, keyed by DbVersion.key(); the per-version
     * path accessors read it lazily.
     */
    private final Map<DbVersion, Map<String, String>> db = new EnumMap<>(DbVersion.class);
    private final Path weatherDatabasePath;
    private final String weatherDatabaseGitVersion;
    private final WufiLanguage language;
    private final Path thermalTransmissionPath;
    private final Path bioPath;
    private final Path corrPath;
    private final Path vttPath;
    private final Path graphPath;

    private WufiIni() {
        int languageID = WufiConfig.languageID();
        try {
            var reader = new IniReader(FindPath.getWufiProgramData().resolve(WUFI_INI));

            // the WUFI7 section takes precedence; WUFI6 is used when it is missing or empty
            var wufi7 = reader.getSection("WUFI7");
            var wufi6 = reader.getSection("WUFI6");
            var primary = !wufi7.isEmpty() ? wufi7 : wufi6;

            areaCode = getIntOrDefault(primary.get("AreaCode"), 18529);
            if (languageID == WufiLanguage.UNKNOWN.id()) {
                // A language id from WufiConfig wins; the ini is consulted only when that id
                // equals UNKNOWN's (-1). If WUFI7 lacks LanguageID, the WUFI6 value is used, and
                // -1 if neither has it.
                languageID = getIntOrDefault(primary.getOrDefault("LanguageID", wufi6.get("LanguageID")), WufiLanguage.UNKNOWN.id());
            }
            language = WufiLanguage.of(languageID);

            // Serial data is read only from WUFI6, even when WUFI7 is the primary section.
            serial = new Serial(wufi6.get("SerialName"), wufi6.get("SerialOrganization"), wufi6.get("Serial"));
            defaultMap = getIntOrDefault(primary.get("DefaultMap"), 0);
            installationPathWufi = getPathOrDefault(primary.get("InstallationPath"));
            wufi6GitVersion = wufi6.getOrDefault("GitVersion", "0000000000000000000000000000000000000000");

            var postProcDir = getPathOrDefault(primary.get("PostProcessorPath"));
            var postProcessors = reader.getSection("PostProcessors");
            // Example: with no PostProcessorPath and no PostProcessors.Path, postProcDir is "."
            // and the result is ProgramFiles86/PostProc. If PostProcessors.Path is explicitly ".",
            // the next line falls back to postProcDir.
            var defaultPostProcessor = getPathOrDefault(postProcessors.get("Path"),
                    Objects.equals(DEFAULT_PATH, postProcDir) ? FindPath.getWufiProgramFiles86().resolve("PostProc") : postProcDir);
            // the PostProcessors section overrides the path unless it resolves to the default path
            postProcessorPath = Objects.equals(DEFAULT_PATH, defaultPostProcessor) ? postProcDir : defaultPostProcessor;
            // Each post-processor executable may be set on its own; otherwise it sits at a fixed
            // relative path under postProcessorPath.
            thermalTransmissionPath = getPathOrDefault(postProcessors.get("ThermalTransmissionPath"), postProcessorPath.resolve("ThermalTransmission/ThermalTransmission.exe"));
            bioPath = getPathOrDefault(postProcessors.get("WUFIBioPath"), postProcessorPath.resolve("WUFIBio/WUFIBio.exe"));
            corrPath = getPathOrDefault(postProcessors.get("WUFICorrPath"), postProcessorPath.resolve("WUFICorr/WUFICorr.exe"));
            vttPath = getPathOrDefault(postProcessors.get("WUFIVTTPath"), postProcessorPath.resolve("WUFIVTT/WUFIVTT.exe"));

            // Stores every DbVersion's section, so get() finds an entry unless getSection returned
            // null.
            for (var db : DbVersion.values()) {
                this.db.put(db, reader.getSection(db.key()));
            }

            var weatherDatabase = reader.getSection("Weather");
            weatherDatabasePath = getPathOrDefault(weatherDatabase.get("DatabasePath"));
            // Plain Map.get, so this is null when the Weather section has no GitVersion key.
            weatherDatabaseGitVersion = weatherDatabase.get("GitVersion");

            var graph = reader.getSection("Graph");
            var defaultPathGraph = FindPath.getWufiProgramFiles86().resolve("Tools").resolve("WUFIGraph");
            // The executable name is appended to both the configured and the default folder, so
            // InstallationPath must name a directory.
            graphPath = getPathOrDefault(graph.get("InstallationPath"), defaultPathGraph).resolve("WUFIGraph.exe");
        } catch (Exception e) {
            LoggerFactory.getLogger(WufiIni.class).error(e.getMessage(), e);
            // Precise rethrow: only unchecked exceptions can reach here, so no throws clause is
            // needed.
            throw e;
        }
    }

    /**
     * A null value means the key was absent; an empty string is still passed to Path.of.
     */
    private static Path getPathOrDefault(@Nullable String value, @NotNull Path path) {
        if (value == null) {
            return path;
        }
        return Path.of(value);
    }

    private static Path getPathOrDefault(@Nullable String value) {
        return getPathOrDefault(value, DEFAULT_PATH);
    }

    public static int areaCode() {
        return instance.areaCode;
    }

    public static WufiLanguage language() {
        return instance.language;
    }

    public static int defaultMap() {
        return instance.defaultMap;
    }

    public static String wufi6GitVersion() {
        return instance.wufi6GitVersion;
    }

    public static Path installationPathWufi() {
        return instance.installationPathWufi;
    }

    public static Path postProcessorPath() {
        return instance.postProcessorPath;
    }

    /**
     * The no-argument database accessors all delegate to DbVersion.IBP_26.
     */
    public static Path databasePath() {
        return databasePath(DbVersion.IBP_26);
    }

    public static Path climatePath() {
        return climatePath(DbVersion.IBP_26);
    }

    public static Path documentPath() {
        return documentPath(DbVersion.IBP_26);
    }

    public static String databaseGitVersion() {
        return databaseGitVersion(DbVersion.IBP_26);
    }

    /**
     * Returns DEFAULT_PATH (".") when the version's section has no DatabasePath key.
     */
    public static Path databasePath(DbVersion version) {
        return getPathOrDefault(get(version).get(DATABASE_PATH));
    }

    public static Path climatePath(DbVersion version) {
        return getPathOrDefault(get(version).get(CLIMATE_PATH));
    }

    public static Path documentPath(DbVersion version) {
        return getPathOrDefault(get(version).get(DOCUMENT_PATH));
    }

    /**
     * Unlike the path accessors, this has no default and returns null when the key is missing.
     */
    public static String databaseGitVersion(DbVersion version) {
        return get(version).get(GIT_VERSION);
    }

    @NotNull
    private static Map<String, String> get(DbVersion version) {
        // Throws NullPointerException with a message naming the version, instead of failing later
        // on a null map.
        return Objects.requireNonNull(instance.db.get(version), () -> "no entry for " + version);
    }

    public static Path weatherDatabasePath() {
        return instance.weatherDatabasePath;
    }

    public static String weatherDatabaseGitVersion() {
        return instance.weatherDatabaseGitVersion;
    }

    public static Path thermalTransmissionPath() {
        return instance.thermalTransmissionPath;
    }

    public static Path bioPath() {
        return instance.bioPath;
    }

    public static Path corrPath() {
        return instance.corrPath;
    }

    public static Path vttPath() {
        return instance.vttPath;
    }

    @Deprecated(since = "3.9.0", forRemoval = true)
    public static Serial getSerial() {
        return instance.serial;
    }

    public static Path graphPath() {
        return instance.graphPath;
    }

    /**
     * A non-numeric value makes parseInt throw NumberFormatException, which aborts construction
     * through the catch block.
     */
    private int getIntOrDefault(@Nullable String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        return Integer.parseInt(value);

    }

    /**
     * Plain immutable holder for the WUFI6 serial fields; any of them may be null if the key is
     * absent.
     */
    public static final class Serial {

        private final String user;
        private final String company;
        private final String number;

        public Serial(String user, String company, String number) {
            this.user = user;
            this.company = company;
            this.number = number;
        }

        public String getUser() {
            return user;
        }

        public String getCompany() {
            return company;
        }

        public String getNumber() {
            return number;
        }

    }

}
