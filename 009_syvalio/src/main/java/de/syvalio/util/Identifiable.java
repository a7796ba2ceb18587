/*
 * Looks up an enum constant by its integer id through IdentifiableCache. The first overload throws
 * an IllegalArgumentException naming the enum and the id when nothing matches, and the second
 * returns the supplied default instead.
 */
package de.syvalio.util;

import java.util.Optional;

public interface Identifiable {

	int id();

	static <T extends Enum<T> & Identifiable> T of(Class<T> enumClass, int id) {
		return Optional.ofNullable(IdentifiableCache.of(enumClass, id)).orElseThrow(() -> new IllegalArgumentException("no " +
				enumClass.getSimpleName() + " found for id " + id));
	}

	static <T extends Enum<T> & Identifiable> T of(Class<T> enumClass, int id, T defaultValue) {
		return Optional.ofNullable(IdentifiableCache.of(enumClass, id)).orElse(defaultValue);
	}
}
