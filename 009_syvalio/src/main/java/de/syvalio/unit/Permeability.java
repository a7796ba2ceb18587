/*
 * Permeability value in nanograms over second, metre and pascal, with grain, hour, foot and inch
 * of mercury set as IP units. Each instance registers itself as the base class's converter
 * override, in its constructor and again after both setValue overloads. Conversion therefore goes
 * through convert, which returns the reciprocal 128.8 / value and holds the result at ±1.0e+10 for
 * tiny, zero or non-finite input.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.translation.Name;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Prefix;
import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serial;
import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class Permeability extends GuiUnitValue<Permeability> implements Converter {

    private final static Collection<Unit<?>> NUM = new ArrayList<>();

    private final static Collection<Unit<?>> DENOM = new ArrayList<>();

    static {
        NUM.add(new Unit.Builder<>(Mass.GRAM).prefix(Prefix.NANO).unitIP(Mass.GRAIN).unitSI(Mass.GRAM).build());
        DENOM.add(new Unit.Builder<>(Time.SECOND).unitIP(Time.HOUR).unitSI(Time.SECOND).build());
        DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).build());
        DENOM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Pressure.PASCAL)
                .unitIP(de.syvalio.unit.helper.units.Pressure.INCH_OF_MERCURY).build());
    }

    private final static double CONVERT_FACTOR = 128.8;
    /**
     * This threshold is CONVERT_FACTOR times 1e-10, so 128.8 / 1.288e-8 lands exactly on the
     * 1.0e+10 cap; any smaller magnitude would overshoot it and gets the cap instead.
     */
    private final static double NOT_ZERO_BUT_SMALL = 1.2880000000000002e-08;
    private final static double GREAT_AS_IN_WUFI6 = 1.0e+10;

    @Serial
    private static final long serialVersionUID = -9135725418978055629L;


    public Permeability(@NotNull String value) {
        this(value, SystemUnits.SI);
    }

    public Permeability(@NotNull String value, SystemUnits units) {
        this(value, NUM, DENOM, units);
    }

    private Permeability(@NotNull String value, Collection<Unit<?>> num, Collection<Unit<?>> denom, SystemUnits units) {
        super(value, num, denom, units, new Name("waterVapourDiffusionResistanceFactor"),
                new Name("permeability.ip"));
        this.setConverterOverride(this);
    }

    @Override
    public double convert(double value, boolean isSI) {

        // isSI is ignored, so both directions use the same reciprocal. Example: 2.0 gives 128.8 /
        // 2.0 = 64.4, and 64.4 gives back 2.0.
        if (Double.isFinite(value) && (Math.abs(value) > NOT_ZERO_BUT_SMALL)) {
            return CONVERT_FACTOR / value;
        } else {
            // -0.0 and NaN fail the less-than test and give +1.0e+10, while -Infinity or -1e-9
            // give -1.0e+10.
            return (value < 0.) ? -GREAT_AS_IN_WUFI6 : GREAT_AS_IN_WUFI6;
        }
    }

    @Override
    public @NotNull String getSISymbol() {
        return Default.NONE.getSymbol();
    }

    @Override
    protected @NotNull String getIPSymbol() {
        return "perm in";
    }

    @Override
    public void setValue(@NotNull Number value, SystemUnits currentUnit) {
        super.setValue(value, currentUnit);
        // Makes this object the converter override again after each value change, whatever the
        // base setValue did with it.
        this.setConverterOverride(this);
    }

    @Override
    public void setValue(@NotNull String value, SystemUnits currentUnit) {
        super.setValue(value, currentUnit);
        this.setConverterOverride(this);
    }


}
