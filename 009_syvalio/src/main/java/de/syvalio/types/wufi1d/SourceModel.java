/*
 * Lists source models, each stored in XML as its integer id through the nested adapter.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(SourceModel.IntegerAdapter.class)
public enum SourceModel {
    FROM_FILE(0), // read from file
    FRACTION_OF_BC(1),
    INFILTRATION(2),
    MOISTURE_LOAD(3);

    private final int id;

    SourceModel(int id) {
        this.id = id;
    }

    public int id() {
        return id;
    }

    /**
     * Any id outside 0 to 3 falls back to FRACTION_OF_BC, so of(9) returns FRACTION_OF_BC, the
     * same as of(1).
     */
    public static SourceModel of(int id) {
        return switch (id) {
            case 0 -> FROM_FILE;
            case 1 -> FRACTION_OF_BC;
            case 2 -> INFILTRATION;
            case 3 -> MOISTURE_LOAD;
            default -> FRACTION_OF_BC;
        };
    }

    /**
     * Reading and writing go through of and id, so an unknown stored id is read back as
     * FRACTION_OF_BC.
     */
    static class IntegerAdapter extends XmlAdapter<Integer, SourceModel> {
        @Override
        public SourceModel unmarshal(Integer id) throws Exception {
            return SourceModel.of(id);
        }

        @Override
        public Integer marshal(SourceModel kind) throws Exception {
            return kind.id();
        }
    }
}
