/*
 * Wraps a counted, indexed list of sources for XML, exposing the entries as repeated Source
 * elements. A copy can either keep the scalar type, using SourceType's copy constructor, or
 * re-type every source's scalars through a mapping function.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "SourcesType", propOrder = {"source"})
public class SourcesType<ST extends ScalarType> extends CountedIndexedList<SourceType<ST>> {

    private static final long serialVersionUID = 1L;

    public SourcesType() {
        super();
    }

    public SourcesType(SourcesType<ST> other) {
        // Hands SourceType's own copy constructor to the base list constructor, so each copied
        // source gets its own scalar block.
        super(other, SourceType::new);
    }

    protected SourcesType(SourcesType<?> other, Function<ScalarsType<? extends ScalarType>, ScalarsType<ST>> scalarsMapper) {
        // A null source list is treated as empty. Each source is rebuilt with the mapper's result
        // as its scalars, keeping its order.
        super(other, Optional.ofNullable(other.getSource()).orElse(Collections.emptyList()).stream()
                .map(s -> new SourceType<>(s, scalarsMapper.apply(s.getScalars())))
                .collect(Collectors.toList()));
    }

    @XmlElement(name = "Source")
    public List<SourceType<ST>> getSource() {
        return getValue();
    }
}
