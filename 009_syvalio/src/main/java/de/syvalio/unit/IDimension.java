/*
 * Marker interfaces under IUnit for plain, squared and cubed length types.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.interfaces.IUnit;

public interface IDimension extends IUnit {

    public interface Square extends IUnit {
    }

    public interface Cube extends IUnit {
    }

}
