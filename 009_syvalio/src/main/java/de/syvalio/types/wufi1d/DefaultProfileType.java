/*
 * Holds an averaging setting and a list of values whose element type extends UserDefinedXYType.
 * Only averaging is bound to XML here, and the protected constructor copies both parts using an
 * element copier chosen by the caller.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serial;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(propOrder = "averaging")
public class DefaultProfileType<T extends UserDefinedXYType> implements Serializable {
    @Serial
    private static final long serialVersionUID = 2L;

    /**
     * With XmlAccessType.NONE, this field annotation binds averaging directly and leaves values
     * unbound.
     */
    @XmlElement(name = "Averaging", required = true)
    protected AveragingType averaging;

    protected List<T> values;

    public DefaultProfileType() {
        this.values = new ArrayList<>();
    }

    /**
     * Builds a new list from the copier results, so adding or removing elements on one instance
     * does not affect the other.
     */
    protected DefaultProfileType(DefaultProfileType<T> origin, Function<T, T> copier) {
        this.averaging = new AveragingType(origin.averaging);
        this.values = origin.values.stream().map(copier).collect(Collectors.toList());
    }

    public AveragingType getAveraging() {
        return averaging;
    }

    public void setAveraging(AveragingType averaging) {
        this.averaging = averaging;
    }

    protected List<T> getValues() {
        return values;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }
}
