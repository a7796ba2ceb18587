package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CaseType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="CaseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "CaseType", propOrder = {})
public class CaseType extends DefaultCaseType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>, ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, ClimateType, DefaultClimateType<ScalarType>> {

	// Adds no XML elements of its own; all content comes from DefaultCaseType.
	public CaseType() {
		super();
	}

	public CaseType(final DefaultCaseType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>, ? extends LayerType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>>, ? extends ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, ? extends GenericClimateType<? extends ScalarType, ? extends DefaultClimateType<? extends ScalarType>>, ? extends DefaultClimateType<? extends ScalarType>> ct) {
		// Component and climate are converted with ComponentType.of and ClimateType.of so they
		// match this class's concrete type parameters. The DefaultCaseType constructor handles the
		// remaining fields of ct.
		super(ct, ComponentType.of(ct.getComponent()),
				ClimateType.of(ct.getClimate()));
	}
}
