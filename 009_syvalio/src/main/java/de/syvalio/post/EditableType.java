package de.syvalio.post;

import java.util.Objects;

/**
 * Methods to check if a scalar type is editable and if two scalar types match.
 */
public interface EditableType
{
	/**
	 * Is this scalar type editable?
	 *
	 * @return true if editable
	 */
	boolean isUserDefined();

	/**
	 * Does this scalar type match the other given scalar type?
	 * Two editable types always match.
	 *
	 * @param that the other type
	 * @return true if both are editable or the types are equal
	 */
	default boolean matches(EditableType that)
	{
		// Two user-defined types match whatever their other content; in every other case both
		// types must be equal.
		if (this.isUserDefined() && that.isUserDefined())
			return true;
		else
			return Objects.equals(this, that);
	}
}
