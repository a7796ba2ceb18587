package de.syvalio.types;

import de.syvalio.types.wufi1d.ScalarType;
import de.syvalio.types.wufi1d.ScalarsType;

import java.util.Objects;
import java.util.Optional;

/**
 * A type that keeps its values as scalars, looked up by their id.
 *
 * @param <SC> the scalar type
 */
public interface HasScalars<SC extends ScalarType> {

	ScalarsType<SC> getScalars();

	/**
	 * @return the scalar with the id; empty if there is none or no scalar list
	 */
	default Optional<SC> findScalarById(int id) {
		ScalarsType<SC> scalars = getScalars();
		if (scalars == null || scalars.getScalar() == null) {
			return Optional.empty();
		}
		return scalars.getScalar().stream()
				.filter(s -> s != null && Objects.equals(s.getId(), id))
				.findFirst();
	}

	/**
	 * @throws IllegalArgumentException if there is no scalar with the id
	 */
	default SC getScalarById(int id) {
		return findScalarById(id).orElseThrow(() -> new IllegalArgumentException("no scalar with id " + id));
	}
}
