/*
 * Maps the kind of moisture load to the integer code used in XML (0 user defined, 1 wall, 2 roof)
 * and converts it both ways through the nested adapter.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(MoistureLoad.IntegerAdapter.class)
public enum MoistureLoad {
    USER_DEFINED(0),
    WALL(1),
    ROOF(2);
    
    private final int id;

    private MoistureLoad(int id) {
        this.id = id;
    }
    
    public int id() {
        return id;
    }
    
    /**
     * Any code other than 1 or 2, such as 7 or -1, falls back to USER_DEFINED, so reading 7 and
     * writing it back gives 0.
     */
    public static MoistureLoad of(int id) {
        return switch (id) {
            case 1 -> WALL;
            case 2 -> ROOF;
            default -> USER_DEFINED;
        }; 
    }
    
    static class IntegerAdapter extends XmlAdapter<Integer, MoistureLoad> {
        @Override
        public MoistureLoad unmarshal(Integer id) throws Exception {
            return MoistureLoad.of(id);
        }

        @Override
        public Integer marshal(MoistureLoad load) throws Exception {
            return load.id();
        }
    }
}
