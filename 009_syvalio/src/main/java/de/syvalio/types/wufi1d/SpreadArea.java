/*
 * Maps the three spread-area choices to fixed integer ids and lets JAXB carry them as plain
 * integers.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Datastructure to define source spread area settings in the source properties
 */
@XmlJavaTypeAdapter(SpreadArea.IntegerAdapter.class)
public enum SpreadArea {

    ONE_ELEMENT(0),
    SEVERAL_ELEMENTS(1),
    WHOLE_LAYER(2);

    private final int id;

    SpreadArea(int id) {
        this.id = id;
    }

    public int id() {
        return id;
    }

    /**
     * Any id other than 1 or 2, negatives included, resolves to ONE_ELEMENT, so unknown input
     * never throws.
     */
    public static SpreadArea of(int id) {
        return switch (id) {
            case 1 -> SEVERAL_ELEMENTS;
            case 2 -> WHOLE_LAYER;
            default -> ONE_ELEMENT;
        };
    }

    /**
     * Registered on the enum itself, so every SpreadArea property marshals as its id and
     * unmarshals through of().
     */
    static class IntegerAdapter extends XmlAdapter<Integer, SpreadArea> {

        @Override
        public SpreadArea unmarshal(Integer value) throws Exception {
            return SpreadArea.of(value);
        }

        @Override
        public Integer marshal(SpreadArea value) throws Exception {
            return value.id();
        }
    }
}
