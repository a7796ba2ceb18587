/*
 * Defines a specific-enthalpy value type measured in joules per kilogram. Each instance is built
 * from a value string, one numerator unit list and one denominator unit list. Both lists are
 * filled once in the static initializer and shared by every instance. The one-argument constructor
 * defaults to the SI unit system.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Energy;
import de.syvalio.unit.helper.units.Mass;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class SpecificEnthalpy extends GuiUnitValue<SpecificEnthalpy> {

    /**
     * Filled by the static block below, which runs before any constructor can read it.
     */
    private final static Collection<Unit<?>> NUM;
    private final static Collection<Unit<?>> DENOM;

    static {
        NUM = new ArrayList<>();
        DENOM = new ArrayList<>();

        NUM.add(new Unit.Builder<>(Energy.JOULE).build());
        DENOM.add(new Unit.Builder<>(Mass.KILOGRAM).build());
    }

    private static final long serialVersionUID = -238721405809785779L;

    public SpecificEnthalpy(@NotNull String string) {
        this(string ,SystemUnits.SI);
    }

    public SpecificEnthalpy(@NotNull String string, SystemUnits unitType) {
        super(string, NUM, DENOM, unitType, "specEnthalpy");
    }
}
