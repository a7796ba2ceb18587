/*
 * Lists source kinds, each with a fixed integer id that the nested adapter writes to and reads
 * from XML in place of the constant name.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(SourceKind.IntegerAdapter.class)
@XmlType
public enum SourceKind {
    HEAT(0), // Wärme
    MOISTURE(1), // Feuchte
    AIR_EXCHANGE(2),
    INFILTRATION(3), // Schlagregen (Einsickerung)
    RAIN(4); // Schlagregen (Oberflächenquellterme)

    private final int id;

    SourceKind(int id) {
        this.id = id;
    }

    public int id() {
        return id;
    }

    /**
     * Id 1 and every id outside 0 to 4 map to MOISTURE, so of(7) returns MOISTURE instead of
     * failing.
     */
    public static SourceKind of(int id) {
        return switch (id) {
            case 0 -> HEAT;
            case 2 -> AIR_EXCHANGE;
            case 3 -> INFILTRATION;
            case 4 -> RAIN;
            default -> MOISTURE;
        };
    }

    /**
     * Converts through of and id, so an unknown id read from XML comes back as MOISTURE.
     */
    static class IntegerAdapter extends XmlAdapter<Integer, SourceKind> {
        @Override
        public SourceKind unmarshal(Integer id) throws Exception {
            return SourceKind.of(id);
        }

        @Override
        public Integer marshal(SourceKind kind) throws Exception {
            return kind.id();
        }
    }
}
