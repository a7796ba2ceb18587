/*
 * Pins the generic climate type to plain ScalarType, so climate data built on any ScalarType
 * subtype can be turned into one concrete, serializable type.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@XmlType(name = "ClimateType")
public class ClimateType extends GenericClimateType<ScalarType, DefaultClimateType<ScalarType>> implements Serializable {
	private static final long serialVersionUID = 3L;

	public ClimateType() {
		/* Default constructor for JAXB */
	}

	/**
	 * Rebuilds the left and right sides as DefaultClimateType<ScalarType> before passing them to
	 * the parent constructor along with the source.
	 */
	public ClimateType(GenericClimateType<? extends ScalarType, ? extends DefaultClimateType<? extends ScalarType>> climateType) {
		super(climateType, asDefaultClimateType(climateType.getLeft()), asDefaultClimateType(climateType.getRight()));
	}

	/**
	 * Maps null to an empty ClimateType; otherwise it converts the given type.
	 */
	public static <T extends GenericClimateType<? extends ScalarType, ? extends DefaultClimateType<? extends ScalarType>>> ClimateType of(@Nullable T type) {
		if (type == null) {
			return new ClimateType();
		}
		return new ClimateType(type);
	}

	/**
	 * Wraps the side in a new DefaultClimateType whose scalars are converted by
	 * ScalarsType.asScalarTypeOf.
	 */
	private static DefaultClimateType<ScalarType> asDefaultClimateType(DefaultClimateType<? extends ScalarType> defaultClimateType) {
		return new DefaultClimateType<>(defaultClimateType, ScalarsType.asScalarTypeOf(defaultClimateType.getScalars()));
	}
}
