/*
 * Holds the list of base wufi1d cases. It can be built from any cases collection by converting
 * each case into a CaseType in the original order.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.stream.Collectors;

/**
 * <p>
 * Java class for CasesType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="CasesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence minOccurs="0">
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CasesType", propOrder = {})
public class CasesType extends DefaultCasesType<CaseType> {

	private static final long serialVersionUID = 1L;

	public CasesType() {
		super();
	}

	// Each case goes through the CaseType constructor, which rebuilds the component and climate
	// with ComponentType.of and ClimateType.of. A PostCaseType source therefore becomes a plain
	// CaseType without its post-processing fields.
	public CasesType(final DefaultCasesType<? extends DefaultCaseType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>, ? extends LayerType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>>, ? extends ComponentType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>, ? extends LayerType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>>>, ? extends GenericClimateType<? extends ScalarType, ? extends DefaultClimateType<? extends ScalarType>>, ? extends DefaultClimateType<? extends ScalarType>>> cs) {
		// The cast removes the wildcards so the element type fits the CaseType constructor
		// parameter. The collected list is then handed to the superclass.
		super(cs.getCase().stream()
				.map(c -> (DefaultCaseType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>, ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, GenericClimateType<ScalarType, DefaultClimateType<ScalarType>>, DefaultClimateType<ScalarType>>) c)
				.map(CaseType::new).collect(Collectors.toList()));
	}
}
