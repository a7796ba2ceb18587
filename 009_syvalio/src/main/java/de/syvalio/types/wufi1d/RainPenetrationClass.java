/*
 * Maps rain penetration classes to integer ids for XML through a nested adapter. Known ids read
 * back to their constant. Every other id reads as USER_DEFINED, which writes back as -1.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(RainPenetrationClass.IntegerAdapter.class)
public enum RainPenetrationClass {
    USER_DEFINED(-1),
    DIN_4108_3(1),
    ANSI_ASHRAE(2),
    GREEN_ROOF(3),
    GRAVEL_ROOF(4);

    private final int id;

    RainPenetrationClass(int id) {
        this.id = id;
    }

    public int id() {
        return id;
    }

    /**
     * Unknown ids fall to USER_DEFINED, so reading 7 and writing it back gives -1. Ids -97531 and
     * 1 both give DIN_4108_3, which always writes back as 1.
     */
    public static RainPenetrationClass of(int id) {
        return switch (id) {
            case -97531, 1 -> DIN_4108_3;
            case 2 -> ANSI_ASHRAE;
            case 3 -> GREEN_ROOF;
            case 4 -> GRAVEL_ROOF;
            default -> USER_DEFINED;
        };
    }

    /**
     * JAXB uses this adapter for every field of this enum type. unmarshal delegates to of, and
     * marshal writes the constant's id.
     */
    static class IntegerAdapter extends XmlAdapter<Integer, RainPenetrationClass> {

        @Override
        public RainPenetrationClass unmarshal(Integer v) throws Exception {
            return RainPenetrationClass.of(v);
        }

        @Override
        public Integer marshal(RainPenetrationClass v) throws Exception {
            return v.id();
        }
    }
}
