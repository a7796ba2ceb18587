/*
 * A JAXB-bound climate type for scalar type SC that adds nothing to DefaultClimateType and is
 * marked for removal.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

@Deprecated(forRemoval = true)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClimateLeftType")
public class ClimateLeftType<SC extends ScalarType> extends DefaultClimateType<SC> {
	private static final long serialVersionUID = 1L;

	public ClimateLeftType() {
		/* Default constructor for JAXB */
	}
}
