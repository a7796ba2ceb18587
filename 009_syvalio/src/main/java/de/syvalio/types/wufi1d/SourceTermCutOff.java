/*
 * Lists the source-term cut-off options, each kept in XML as its integer id through the nested
 * adapter.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(SourceTermCutOff.IntegerAdapter.class)
public enum SourceTermCutOff {
    NO(0),
    MAX_WATER_CONTENT(1),
    FREE_WATER_CONTENT(2),
    USER_DEFINED(3);

    private final int id;

    SourceTermCutOff(int id) {
        this.id = id;
    }

    public int id() {
        return id;
    }

    /**
     * Ids outside 0 to 3 fall back to FREE_WATER_CONTENT, so of(-1) returns FREE_WATER_CONTENT,
     * the same as of(2).
     */
    public static SourceTermCutOff of(int id) {
        return switch (id) {
            case 0 -> NO;
            case 1 -> MAX_WATER_CONTENT;
            case 2 -> FREE_WATER_CONTENT;
            case 3 -> USER_DEFINED;
            default -> FREE_WATER_CONTENT;
        };
    }

    /**
     * Marshals a constant to its id and unmarshals through of, so an unknown stored id reads back
     * as FREE_WATER_CONTENT.
     */
    static class IntegerAdapter extends XmlAdapter<Integer, SourceTermCutOff> {
        @Override
        public SourceTermCutOff unmarshal(Integer id) throws Exception {
            return SourceTermCutOff.of(id);
        }

        @Override
        public Integer marshal(SourceTermCutOff kind) throws Exception {
            return kind.id();
        }
    }
}
