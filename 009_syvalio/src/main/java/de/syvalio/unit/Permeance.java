/*
 * Permeance value in nanograms over second, square metre and pascal, with grain, hour, square foot
 * and inch of mercury as IP units. The instance registers itself as the converter override in its
 * constructor and in both setValue overloads. Its convert method returns 3.28 divided by the
 * value, held at ±1.0e+10 for tiny, zero or non-finite input. Labels come from the "sdValue" and
 * "permeance" keys, with SI symbol "m" and IP symbol "perm".
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.translation.Name;
import de.syvalio.unit.helper.units.Exponent;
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
public class Permeance extends GuiUnitValue<Permeance> implements Converter {

    private final static Collection<Unit<?>> NUM = new ArrayList<>();

    private final static Collection<Unit<?>> DENOM = new ArrayList<>();

    static {
        NUM.add(new Unit.Builder<>(Mass.GRAM).prefix(Prefix.NANO).unitIP(Mass.GRAIN).unitSI(Mass.GRAM).build());
        DENOM.add(new Unit.Builder<>(Time.SECOND).unitIP(Time.HOUR).unitSI(Time.SECOND).build());
        DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.FEET).build());
        DENOM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Pressure.PASCAL)
                .unitIP(de.syvalio.unit.helper.units.Pressure.INCH_OF_MERCURY).build());
    }

    private final static double CONVERT_FACTOR = 3.28;
    /**
     * 3.28 / 3.28e-10 = 1.0e+10, so this threshold is exactly where the reciprocal would reach the
     * cap.
     */
    private final static double NOT_ZERO_BUT_SMALL = 3.28e-10;
    private final static double GREAT_AS_IN_WUFI6 = 1.0e+10;

    @Serial
    private static final long serialVersionUID = -8038895448815304047L;


    public Permeance(@NotNull String value) {
        this(value, SystemUnits.SI);
    }

    public Permeance(@NotNull String value, SystemUnits units) {
        super(value, NUM, DENOM, units, new Name("sdValue"), new Name("permeance"));
        this.setConverterOverride(this);
    }

    @Override
    public double convert(double value, boolean isSI) {

        // isSI is not used. Example: 0.5 gives 3.28 / 0.5 = 6.56, while zero falls to the else
        // branch and gives +1.0e+10.
        if (Double.isFinite(value) && (Math.abs(value) > NOT_ZERO_BUT_SMALL)) {
            return CONVERT_FACTOR / value;
        } else {
            return (value < 0.) ? -GREAT_AS_IN_WUFI6 : GREAT_AS_IN_WUFI6;
        }
    }

    @Override
    protected @NotNull String getSISymbol() {
        return "m";
    }

    @Override
    protected @NotNull String getIPSymbol() {
        return "perm";
    }

    @Override
    public void setValue(@NotNull Number value, SystemUnits currentUnit) {
        super.setValue(value, currentUnit);
        // Reapplied after every value change so that convert stays the converter in use.
        this.setConverterOverride(this);
    }

    @Override
    public void setValue(@NotNull String value, SystemUnits currentUnit) {
        super.setValue(value, currentUnit);
        this.setConverterOverride(this);
    }
}
