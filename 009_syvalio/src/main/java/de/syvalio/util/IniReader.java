/*
 * Parses an INI-style file once, at construction, into a map from section name to key/value map;
 * getSection and getValue only read that map. A missing file leaves the reader empty. A read error
 * is logged and keeps whatever was parsed before it. Keys that come before any header go into the
 * section named "".
 */
package de.syvalio.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IniReader {

    private final static Logger logger = LoggerFactory.getLogger(IniReader.class);

    /**
     * Section name to its entries. A section enters this map only when its first key/value line is
     * stored, so a header with no entries never appears here.
     */
    private final Map<String, Map<String, String>> sections = new HashMap<>(8);

    public IniReader(@NotNull File file) {
        if (Objects.requireNonNull(file, "file must not be null").exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file, StandardCharsets.UTF_8))) {
                String line;
                String section = "";
                Map<String, String> current = new HashMap<>(8);
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    // A later header with a name already seen starts a fresh map. On its first
                    // entry, that map replaces the earlier one and drops the earlier keys.
                    if (line.startsWith("[") && line.endsWith("]")) {
                        section = line.substring(1, line.length() - 1);
                        current = new HashMap<>(8);
                    } else {
                        // Splits at the first '=' only, so "url=a=b" gives key "url" and value
                        // "a=b". Spaces around '=' stay in place, so "a = b" gives key "a " and
                        // value " b". Lines without '=' are skipped.
                        String[] keyValue = line.split("=", 2);
                        if (keyValue.length == 2) {
                            current.put(keyValue[0], keyValue[1]);
                            sections.put(section, current);
                        }
                    }
                }
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    public IniReader(@NotNull Path path) {
        this(Objects.requireNonNull(path, "path must not be null").toFile());
    }

    /**
     * Returns a read-only view of the stored map, or an empty map for an unknown section.
     */
    public Map<String, String> getSection(String section) {
        final Map<String, String> current = sections.get(section);
        return current != null
                ? Collections.unmodifiableMap(current)
                : Collections.emptyMap();
    }

    @Nullable
    public String getValue(String section, String key) {
        final Map<String, String> current = sections.get(section);
        return current != null ? current.get(key) : null;
    }
}
