/*
 * Represents a liquid transport coefficient as squared length per second. Both lists are filled
 * once in a static initializer and shared by all instances, with feet set as the IP unit of the
 * length.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class LiquidTransportCoefficient extends GuiUnitValue<LiquidTransportCoefficient> {

    private static final Collection<Unit<?>> NUM = new ArrayList<>();
    private static final Collection<Unit<?>> DENOM = new ArrayList<>();

    private static final long serialVersionUID = -3759313187187236405L;

    static {
        // Squared metre with feet as the IP unit, divided by the seconds in DENOM.
        NUM.add(new Unit.Builder<>(Length.METER)
                .exponent(Exponent.SQUARE)
                .unitIP(Length.FEET)
                .build());
        // Seconds, with no IP unit set.
        DENOM.add(new Unit.Builder<>(Time.SECOND)
                .build());
    }

    public LiquidTransportCoefficient(@NotNull final String s) {
        this(s, SystemUnits.SI);
    }

    public LiquidTransportCoefficient(@NotNull final String s, final SystemUnits systemUnits) {
        super(s, NUM, DENOM, systemUnits, "liquidTransportCoefficient");
    }

}
