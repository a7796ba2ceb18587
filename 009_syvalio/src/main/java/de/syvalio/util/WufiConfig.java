package de.syvalio.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reading some basic settings from WUFI1D folder.
 */
public final class WufiConfig {

    private final static Logger logger = LoggerFactory.getLogger(WufiConfig.class);

    /**
     * The config is read once when this class is initialized.
     */
    private final static WufiConfig instance = new WufiConfig();

    private final Path wufi7;
    private final Path wufi6;
    private final Path wufi5;

    private final int languageID;

    /**
     * Reads only the first existing file among WUFI7.cfg, WUFI6.cfg and WUFI1.cfg, in that order.
     * If none exists or the read fails, UNKNOWN's id is kept.
     */
    private WufiConfig(){
        final Path userPath = FindPath.getPrivateWufiUserPath();
        final Path wufi1d = userPath.resolve("WUFI1D");
        wufi7 = wufi1d.resolve("WUFI7.cfg");
        wufi6 = wufi1d.resolve("WUFI6.cfg");
        wufi5 = wufi1d.resolve("WUFI1.cfg");

        int languageID = WufiLanguage.UNKNOWN.id();
        if (Files.exists(wufi7)){
            try {
                // WUFI7.cfg holds the id under "Language". The older files use "LanID".
                languageID = getLanguageIDFrom(wufi7, "Language");
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        } else if (Files.exists(wufi6)){
            try {
                languageID = getLanguageIDFrom(wufi6);
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        } else if (Files.exists(wufi5)){
            try {
                languageID = getLanguageIDFrom(wufi5);
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
        this.languageID = languageID;
    }

    /**
     * WUFI7.cfg from WUFI1D folder specific to user.
     *
     * @return path to wufi config
     */
    public static Path wufi7(){
        return instance.wufi7;
    }

    /**
     * WUFI6.cfg from WUFI1D folder specific to user.
     *
     * @return path to wufi config
     */
    public static Path wufi6(){
        return instance.wufi6;
    }

    /**
     * WUFI1.cfg from WUFI1D folder specific to user.
     *
     * @return path to wufi config
     */
    public static Path wufi5(){
        return instance.wufi5;
    }

    /**
     * Language id read from WUFI cfg on startup of the application.
     *
     * @return id for language
     */
    public static int languageID(){
        return instance.languageID;
    }

    public static int getLanguageIDFrom(@NotNull Path path) throws IOException {
        return getLanguageIDFrom(path, "LanID");
    }

    public static int getLanguageIDFrom(@NotNull Path path, String key) throws IOException {
        try (final Stream<String> lines = Files.lines(path)) {
            // Takes the first line containing the key anywhere and parses the text between its
            // first '>' and last '<'. For example, "<LanID>2</LanID>" gives 2. A matching line not
            // of that shape throws an unchecked exception, which the IOException handlers here do
            // not catch.
            final int value = lines.filter(e -> e.contains(key))
                    .map(String::trim)
                    .map(l -> l.substring(l.indexOf('>')+1, l.lastIndexOf('<')))
                    .mapToInt(Integer::valueOf)
                    .findFirst()
                    .orElse(WufiLanguage.UNKNOWN.id());
            logger.debug("parsed language id {} from {}", value, path);
            return value;
        }
    }

}
