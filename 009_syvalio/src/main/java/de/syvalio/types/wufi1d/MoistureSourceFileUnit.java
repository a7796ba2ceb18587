/*
 * Maps the unit of a moisture source file to its integer code in XML (0 kilo, 1 gram, 2 pound) and
 * converts it both ways through the nested adapter.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(MoistureSourceFileUnit.IntegerAdapter.class)
public enum MoistureSourceFileUnit {
    SI_KILO(0),
    SI_GRAMM(1),
    IP_POUND(2);

    private final int id;

    private MoistureSourceFileUnit(int id) {
        this.id = id;
    }

    public int id() {
        return id;
    }

    /**
     * Codes other than 1 and 2 fall back to SI_KILO, so an unknown code such as 5 is written back
     * as 0.
     */
    public static MoistureSourceFileUnit of(int id) {
        return switch (id) {
            case 1 -> SI_GRAMM;
            case 2 -> IP_POUND;
            default -> SI_KILO;
        };
    }

    static class IntegerAdapter extends XmlAdapter<Integer, MoistureSourceFileUnit> {
        @Override
        public MoistureSourceFileUnit unmarshal(Integer id) throws Exception {
            return MoistureSourceFileUnit.of(id);
        }

        @Override
        public Integer marshal(MoistureSourceFileUnit unit) throws Exception {
            return unit.id();
        }
    }
}
