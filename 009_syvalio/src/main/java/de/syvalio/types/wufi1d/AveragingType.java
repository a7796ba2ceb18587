/*
 * Holds the averaging of a profile as the plain text content of its XML element, bound through
 * field access.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.io.Serial;
import java.io.Serializable;

/**
 * The averaging of a profile, kept as the element's text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AveragingType")
public class AveragingType implements Serializable {

    @Serial
    private static final long serialVersionUID = 1L;

    @XmlValue
    protected String value;

    public AveragingType() {
    }

    /**
     * Copies the text of another instance; a null origin gives an instance with null text.
     */
    public AveragingType(AveragingType origin) {
        this.value = origin == null ? null : origin.value;
    }
}
