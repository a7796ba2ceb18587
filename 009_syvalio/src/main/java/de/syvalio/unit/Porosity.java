/*
 * Dimensionless ratio of cubic metres over cubic metres, registered under the "porosity" key. No
 * IP unit is set on either side, and no converter override is installed, so conversion is left to
 * the base class.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serial;
import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class Porosity extends GuiUnitValue<Porosity> {

    private final static Collection<Unit<?>> NUM = new ArrayList<>();

    private final static Collection<Unit<?>> DENOM = new ArrayList<>();

    static {
        // The same unit sits above and below the line, so a value such as 0.35 reads as 0.35 m³ of
        // pore volume per m³ of material.
        NUM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.CUBE).build());
        DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.CUBE).build());
    }

    @Serial
    private static final long serialVersionUID = -2503574074351013063L;

    public Porosity(@NotNull String value) {
        this(value, SystemUnits.SI);
    }

    public Porosity(@NotNull String value, SystemUnits units) {
        super(value, NUM, DENOM, units, "porosity");
    }
}
