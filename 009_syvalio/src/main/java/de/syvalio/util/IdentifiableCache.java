package de.syvalio.util;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jetbrains.annotations.Nullable;

/**
 * Internal utility class to speed up lookup when using {@link Identifiable}.
 * For each enum class the mapping from id to constant is built once and kept in {@link #CACHE}.
 * Cache entries are never removed.
 */
final class IdentifiableCache {

    private static final Map<Class<?>, Map<Integer, Identifiable>> CACHE = new ConcurrentHashMap<>();

    private IdentifiableCache(){}

    @SuppressWarnings("unchecked")
    @Nullable
    static <T extends Enum<T> & Identifiable> T of(Class<T> type, int id) {
        // computeIfAbsent builds each enum's map only once per class, and later calls just look it
        // up. An id that no constant has yields null.
        final Map<Integer, Identifiable> idMap = CACHE.computeIfAbsent(type, key -> idMap(type));
        return (T)idMap.get(id);
    }

    private static <T extends Enum<T> & Identifiable> Map<Integer, Identifiable> idMap(Class<T> type) {
        // Collectors.toMap throws IllegalStateException if two constants share an id, so ids must
        // be unique within one enum.
        return Arrays.stream(type.getEnumConstants())
                .collect(Collectors.toMap(Identifiable::id, Function.identity()));
    }

}
