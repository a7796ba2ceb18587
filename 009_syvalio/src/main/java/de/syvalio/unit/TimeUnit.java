/*
 * Wraps a time value in a single chosen time unit, defaulting to hours and the SI system when none
 * is given. The chosen unit is kept in a field so callers can read it back after construction. The
 * constructor that takes only a unit starts the value at "0".
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serial;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class TimeUnit extends GuiUnitValue<TimeUnit> {

    @Serial
    private static final long serialVersionUID = 8758628394744333310L;

    private final Time timeUnit;

    public TimeUnit(@NotNull String string) {
        this(string, SystemUnits.SI);
    }

    public TimeUnit(Time timeUnit) {
        this("0", timeUnit, SystemUnits.SI);
    }

    public TimeUnit(@NotNull String string, Time timeUnit) {
        this(string, timeUnit, SystemUnits.SI);
    }

    public TimeUnit(@NotNull String string, SystemUnits unitType) {
        this(string, Time.HOUR, unitType);
    }

    public TimeUnit(@NotNull String string, Time timeUnit, SystemUnits unitType) {
        // Passes "time" as both the key and the specialization argument; the field is assigned
        // only after the superclass constructor returns.
        super(string, new Unit.Builder(timeUnit).build(), unitType, "time", "time");
        this.timeUnit = timeUnit;
    }

    public Time getTimeUnit() {
        return timeUnit;
    }
}
