/*
 * Loads .properties files for several base names into one flat map that getString reads. For a
 * locale other than root or bare "en", each base name first loads its unsuffixed root file and
 * then its locale file, so localized values overwrite root ones while keys the locale file lacks
 * or leaves blank keep the root text. baseNameList records each loaded base name, host class and
 * locale; it stops double loading, supplies getLocale, and lets setLocale clear the map and replay
 * every base name for a new locale.
 */
package de.syvalio.gui.translation;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.function.Function;

import org.apache.commons.text.StringEscapeUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A ResourceBundle which is able to handle several base names.
 * 
 */
public class MultiResourceBundle {

    private static final Logger logger = LoggerFactory.getLogger(MultiResourceBundle.class);

    protected static final String PROPERTIES_FILE_EXTENSION = ".properties";

    protected static final char FILE_SEPARATOR_CHAR = '/';

	/**
	 * Merged keys of all loaded files; a later file's non-blank value replaces an earlier one for
	 * the same key.
	 */
	private final Map<String, String> config;

	private Locale defaultLocale;

	/**
	 * Loaded entries in load order; the last entry's locale is what getLocale reports.
	 */
	private final Deque<BaseNameLocale> baseNameList;

    private boolean unescapeHtml;

    public MultiResourceBundle() {
        this(Locale.getDefault());
    }

    public MultiResourceBundle(@NotNull Class<?> fileHost, @NotNull String... baseNames) {
        this(Locale.getDefault(), fileHost, baseNames);
    }

	public MultiResourceBundle(@NotNull Locale defaultLocale) {
		this.config = new ConcurrentHashMap<>(256);
		this.baseNameList = new ConcurrentLinkedDeque<>();
		this.defaultLocale = defaultLocale;
	}

    /**
     * An IOException is logged and swallowed; since addBaseNames stops at the first missing file,
     * base names after it are not added.
     */
    public MultiResourceBundle(@NotNull Locale defaultLocale, @NotNull Class<?> fileHost, @NotNull String... baseNames) {
        this(defaultLocale);
       try {
            addBaseNames(fileHost, baseNames);
        } catch (IOException e) {
           logger.info(e.getMessage(), e);
       }
    }

    /**
     * Uses the current default locale and logs instead of throwing when no file is found.
     */
    public void addBaseName(@NotNull String baseName, @NotNull Class<?> clazz) {
        try {
            addBaseName(defaultLocale, baseName, clazz);
        } catch (IOException e) {
            logger.info(e.getMessage(), e);
        }
    }

    public void addBaseName(@NotNull Locale locale, @NotNull String baseName, @NotNull Class<?> clazz) throws IOException {
        addBaseName(locale, baseName, clazz, MultiResourceBundle::countryDependent);
    }

    public void addBaseName(@NotNull Locale locale, @NotNull String baseName, @NotNull Class<?> clazz, Function<Locale, String> propertiesFormatter) throws IOException {
        // E.g. "de.syvalio.messages" with Locale("de","DE") gives "/de/syvalio/messages" and, via
        // countryDependent, "/de/syvalio/messages_de_DE"; the leading slash makes
        // Class.getResource search from the classpath root.
        String basePath = baseName.replace('.', FILE_SEPARATOR_CHAR);
        if (!basePath.startsWith(String.valueOf(FILE_SEPARATOR_CHAR))) {
            basePath = FILE_SEPARATOR_CHAR + basePath;
        }

        // Only Locale.ROOT and the bare "en" locale read the unsuffixed file directly; en_US is
        // not equal to Locale.ENGLISH and takes the suffixed path.
        boolean knowEnglish = Locale.ROOT.equals(locale) || Locale.ENGLISH.equals(locale);
        String propertiesFileName;

        if (knowEnglish) {
            propertiesFileName = basePath;
        } else {
            String formattedLocale = propertiesFormatter.apply(locale);
            propertiesFileName = basePath + "_" + formattedLocale;
        }

        // The root file is loaded first so the locale file loaded next overwrites it; a
        // PropertiesException here is ignored, but an IOException propagates.
        if(!knowEnglish) {
            URL englishResourceUrl = getPropertiesResource(basePath, clazz);
            if(englishResourceUrl != null) {
                try {
                    addAndLoad(englishResourceUrl, new BaseNameClass(baseName, clazz), Locale.ROOT);
                } catch (PropertiesException ignored) {}
            }
        }

        URL propertiesResource = getPropertiesResource(propertiesFileName, clazz);

        // do not warn if en file not found, because we didn't searched for this file
        if(propertiesResource == null && !locale.getCountry().isEmpty() && !locale.getLanguage().isEmpty()) {
            // Falls back to the language-only file, e.g. messages_de for de_DE; for an "en" locale
            // a miss ends here, leaving just the root file loaded.
            String alternativeFileName = basePath + "_" + locale.getLanguage();
            logger.debug("using {} instead of {}", alternativeFileName, propertiesFileName);
            propertiesResource = getPropertiesResource(alternativeFileName, clazz);
            if(propertiesResource == null && "en".equals(locale.getLanguage())) {
                logger.trace("defer loading of english translation file");
                return;
            }
        }

        // Reached when no file was found, at once for a locale without country, whose first name
        // was already language-only.
        if (propertiesResource == null) throw new IOException("file not found: " + propertiesFileName + PROPERTIES_FILE_EXTENSION);

        try {
            // Load failures here surface unchecked, as a RuntimeException carrying only the
            // message.
            addAndLoad(propertiesResource, new BaseNameClass(baseName, clazz), locale);
        } catch (IOException | PropertiesException e) {
            throw new RuntimeException(e.getLocalizedMessage());
        }
    }

    @Nullable
    private URL getPropertiesResource(String fileName, Class<?> clazz) {
        String relativeFileName = fileName + PROPERTIES_FILE_EXTENSION;
        URL resource = clazz.getResource(relativeFileName);

        if(resource == null) {
            return ClassLoader.getSystemResource(relativeFileName.charAt(0) == FILE_SEPARATOR_CHAR ? relativeFileName.substring(1) : relativeFileName);
        }

        return resource;
    }

    /**
     * Locale("de","DE") gives "de_DE"; Locale.GERMAN, with no country, gives "de".
     */
    static String countryDependent(Locale locale) {
        String languageCode = locale.getLanguage();
        String countryCode = locale.getCountry();
        if(countryCode.isEmpty()){
            return languageCode;
        }
        return languageCode + "_" + countryCode;
    }

    private void addAndLoad(URL resourceUrl, @NotNull BaseNameClass baseNameClass, @NotNull Locale locale)
            throws PropertiesException, IOException {
        // Equality covers base name, host class and locale, so another host class or locale loads
        // again; the entry is recorded only after addURL succeeds, so a failed read can be
        // retried.
        BaseNameLocale baseNameLocale = new BaseNameLocale(baseNameClass, locale);

        if (!baseNameList.contains(baseNameLocale)) {
            logger.trace("loading {}", baseNameLocale);
            addURL(resourceUrl);
            baseNameList.add(baseNameLocale);
        } else {
            logger.trace("avoid adding {}", baseNameLocale);
        }
    }

    public void addBaseNames(@NotNull Class<?> fileHost, @NotNull String... baseNames) throws IOException {
        addBaseNames(defaultLocale, fileHost, baseNames);
    }

    public void addBaseNames(@NotNull Locale locale, @NotNull Class<?> fileHost, @NotNull String... baseNames) throws IOException {
        for (String baseName : baseNames) {
            addBaseName(locale, baseName, fileHost);
        }
    }

	public Locale getLocale() {
		// Before anything is loaded, the locale from the constructor or setLocale is returned.
		if (baseNameList.isEmpty()) return defaultLocale;

		return (baseNameList.getLast()).locale();
	}

	@NotNull
	public String getString(String key) throws PropertiesException {
		String value = config.get(key);

		if (value == null) throw new PropertiesException("key \"" + key + "\" not found");

        // Unescaping happens on every read and stored values stay escaped, e.g. "&amp;" is
        // returned as "&".
        return unescapeHtml ? StringEscapeUtils.unescapeHtml4(value) : value;
    }

    /**
     * The snapshot is taken before clearing because addBaseName appends to baseNameList during the
     * loop; repeated base names from root entries are absorbed by addAndLoad's duplicate check.
     * Replay uses countryDependent naming, and a base name whose file is missing keeps its old
     * entry so later locale changes retry it.
     */
    public void setLocale(@NotNull Locale defaultLocale) {
        this.defaultLocale = defaultLocale;
        config.clear();
        Collection<BaseNameLocale> baseNameLocales = new ArrayList<>(baseNameList);
        baseNameList.clear();
        for (BaseNameLocale baseNameLocale : baseNameLocales) {
            try {
                addBaseName(defaultLocale, baseNameLocale.baseName().baseName(), baseNameLocale.baseName().clazz());
            } catch (IOException e) {
                logger.warn(e.getMessage(), e);
                baseNameList.add(baseNameLocale);
            }
        }
	}

    private void addURL(@NotNull URL fileURL) throws IOException, PropertiesException {
        Properties properties = new Properties();
        try (InputStreamReader reader = new InputStreamReader(fileURL.openStream(), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }

        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (!(key instanceof String && value instanceof String)) {
                throw new PropertiesException("can not parse key \"" + key + "\" and value \"" + value
                        + "\" as a properties file.");
            }

            String stringValue = (String) value;
            // Blank values are not stored, so a key left empty in a locale file keeps the root
            // file's text or stays missing.
            if (!stringValue.trim().isEmpty()) {
                config.put((String) key, stringValue);
            }
        }
    }

    public boolean unescapeHtml() {
        return unescapeHtml;
    }

    public void unescapeHtml(boolean unescapeHtml) {
        this.unescapeHtml = unescapeHtml;
    }

    /**
     * Identifies a base name together with the class whose getResource locates its files; equality
     * uses both.
     */
    private static class BaseNameClass {

        private final String baseName;
        private final Class<?> clazz;

        BaseNameClass(@NotNull String baseName, @NotNull Class<?> clazz) {
            this.baseName = Objects.requireNonNull(baseName, "baseName must not be null");
            this.clazz = Objects.requireNonNull(clazz, "clazz must not be null");
        }

        public String baseName() {
            return baseName;
        }

        public Class<?> clazz() {
            return clazz;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BaseNameClass)) return false;

            BaseNameClass that = (BaseNameClass) o;

            if (!baseName.equals(that.baseName)) return false;
            return clazz.equals(that.clazz);
        }

        @Override
        public int hashCode() {
            int result = baseName.hashCode();
            result = 31 * result + clazz.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return baseName + ", (" + clazz.getSimpleName() + ")";
        }
    }

	/**
	 * Pairs a BaseNameClass with the locale it was loaded for, serving as the duplicate key and as
	 * the replay record in setLocale.
	 */
	private static class BaseNameLocale {
		private final BaseNameClass baseName;
		private final Locale locale;

        public BaseNameLocale(@NotNull BaseNameClass baseName, @NotNull Locale locale) {
			this.baseName = baseName;
			this.locale = locale;
		}

        @NotNull
        public BaseNameClass baseName() {
			return baseName;
		}

        @NotNull
        public Locale locale() {
			return locale;
		}

		@Override
		public boolean equals(Object otherObject) {
			if (this == otherObject) return true;
			if (!(otherObject instanceof BaseNameLocale)) return false;

			BaseNameLocale blObj = (BaseNameLocale) otherObject;
			return baseName.equals(blObj.baseName) && locale.equals(blObj.locale);
		}

		@Override
		public int hashCode() {
			return Objects.hash(baseName, locale);
		}

		@Override
		public String toString() {
            // The identity check prints "ROOT" for the Locale.ROOT constant, whose own toString is
            // empty.
            var l = Locale.ROOT == locale ? "ROOT" : locale;
            return baseName + " (" + l + ")";
        }
	}

}
