/*
 * Describes a unit built from a base unit enum, a prefix, an exponent and optional explicit IP and
 * SI counterparts; instances are created only through the nested Builder, whose values the private
 * constructor checks and copies into final fields. Conversion asks the base unit for the value in
 * the target unit and then applies the exponent, with a separate path for temperature targets that
 * need offsets. Symbol, IP and SI lookups fall back to the base unit when no explicit counterpart
 * was given.
 */
package de.syvalio.unit.helper;

import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Prefix;
import de.syvalio.unit.helper.units.Temperature;

import org.jetbrains.annotations.NotNull;

/**
 * Class that define a unit with defined prefix and exponent.<br>
 * The unit can have three equivalents.<br>
 * 1. core unit itself,<br>
 * 2. a SI conform unit (with prefix or exponent or names)<br>
 * 3. a IP unit (imperial units with symbols like ', ", ^2, ^3, ... )<br>
 * 
 * Both unit definitions are optional.<br>
 * 
 *
 * @param <T> the unit class
 */
public class Unit<T extends IUnitEnum<T>> implements IUnitEnum<T> {
    private static final long serialVersionUID = 3485464670161375824L;

    private final boolean isLength;
    private final Prefix prefix;
    private final IUnitEnum<T> unit;
    private final Exponent exponent;
    private final IUnitEnum<T> unitIP;
    private final IUnitEnum<T> unitSI;

    /**
     * Units whose base enum is a Default type must keep the neutral prefix and exponent, otherwise
     * construction fails with IllegalArgumentException.
     */
    private Unit(Builder<T> builder) {
        if( Default.class.isAssignableFrom(builder.unit.getClass()) && builder.prefix.getClass() != Prefix.NONE.getClass() ) {
            throw new IllegalArgumentException("can not set a prefix for the unit "+builder.unit.name());
        }
        if( Default.class.isAssignableFrom(builder.unit.getClass()) && builder.exponent.getClass() != Exponent.ONE.getClass() ) {
            throw new IllegalArgumentException("can not set an exponent for the unit "+builder.unit.name());
        }
        this.prefix = builder.prefix;
        this.unit = builder.unit;
        this.exponent = builder.exponent;
        this.unitIP = builder.unitIP;
        this.unitSI = builder.unitSI;
        // Computed once from the base unit's class; getIPUnit uses it to pick feet for powered
        // lengths, and equals and hashCode include it.
        this.isLength = Length.class.isAssignableFrom(unit.getClass());
    }

    /**
     * For non-temperature targets the result is exponent.calculate(f) multiplied by value, where f
     * is one base unit expressed in toUnit, so with f = 2, a value of 3 and an exponent whose
     * calculate returns its argument unchanged, the result is 6.
     */
    public double convert(double value, @NotNull IUnitEnum<T> toUnit, boolean invertCalculation) {
        double uValue;
        boolean multiplicator = true;
        
        // For temperature and other polynomial unit, the one could not convert to its core unit,
        // because it have no multiplicator, furthermore need offsets.
        // So in this special case the given value is the value of that unit and must become convert to its core value.
        if( toUnit instanceof Temperature) {
            // Temperature scales use offsets, so the value itself goes through the base conversion
            // and is not multiplied afterwards; invertCalculation chooses whether toUnit or the
            // base unit performs the conversion.
            multiplicator = false;
            if( invertCalculation ) {
                uValue = toUnit.convert(value, unit);
            }else {
                uValue = unit.convert(value, toUnit);
            }
        }else {
            uValue = unit.convert(1, toUnit);
        }
        
        // Also applied on the temperature path, to the converted value rather than to a factor.
        uValue = exponent.calculate(uValue);

        if( multiplicator ) {
            uValue = uValue * value;
        }
        return uValue;
    }
    
    /**
     * Always the forward direction; only the three-argument overload can invert.
     */
    @Override public double convert(double value, @NotNull IUnitEnum<T> toUnit) {
        
        return convert(value, toUnit, false);
    }

    @Override public @NotNull IUnitEnum<T> getIPUnit() {
        if( unitIP != null ) {
            return unitIP;
        }else if( !Exponent.ONE.equals(exponent) && isLength ) {
            return (IUnitEnum<T>)Length.FEET;
        }
        
        return unit.getIPUnit();
    }

    @Override public @NotNull IUnitEnum<T> getSIUnit() {
        if( unitSI != null ) {
            return unitSI;
        }
        return unit.getSIUnit();
    }

    @Override public @NotNull String getSymbol() {
        String u;
        if( unitIP != null ) {
            u = unitIP.getSymbol();
        }else {
            u = unit.getSymbol();
        }
        // Compared by identity; a square exponent's symbol is placed in front of prefix and unit,
        // every other exponent's symbol after them.
        if( Exponent.SQUARE == exponent ) {
            return exponent.getSymbol()+prefix.getSymbol()+u;
        }else {
            return prefix.getSymbol()+u+exponent.getSymbol();
        }
    }

    /**
     * Only the base unit's name, so units differing in prefix or exponent report the same name.
     */
    @Override public String name() {
        return unit.name();
    }

    public Prefix getPrefix() {
        return prefix;
    }
    public Exponent getExponent() {
        return exponent;
    }
    
    /**
     * Prefix and exponent are compared by reference, the unit enums by equals; the same six fields
     * feed hashCode, so both must change together.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || !(o instanceof Unit)) {
            return false;
        }
        Unit<?> oUnit = (Unit<?>) o;
        if( isLength != oUnit.isLength ) {
            return false;
        }
        if( exponent != oUnit.exponent ) {
            return false;
        }
        if(  prefix != oUnit.prefix ) {
            return false;
        }
        if( !unit.equals(oUnit.unit) ) {
            return false;
        }
        if( unitIP != null ? !unitIP.equals(oUnit.unitIP) : oUnit.unitIP != null) {
            return false;
        }
        if( unitSI != null ? !unitSI.equals(oUnit.unitSI) : oUnit.unitSI != null ) {
            return false;
        }
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = isLength ? 1 : 0;
        result = 31 * result + prefix.hashCode();
        result = 31 * result + unit.hashCode();
        result = 31 * result + exponent.hashCode();
        result = 31 * result + (unitIP != null ? unitIP.hashCode() : 0);
        result = 31 * result + (unitSI != null ? unitSI.hashCode() : 0);

        return result;
    }

    /**
     * Starts from exponent ONE, prefix NONE and no IP or SI counterpart; null passed to exponent
     * or prefix keeps the current value, while unitSI and unitIP accept null.
     */
    public static class Builder<T extends IUnitEnum<T>>{
        private final IUnitEnum<T> unit;
        private Exponent exponent = Exponent.ONE;
        private Prefix prefix = Prefix.NONE;
        private IUnitEnum<T> unitIP = null;
        private IUnitEnum<T> unitSI = null;

        public Builder(@NotNull IUnitEnum<T> unit) {
            this.unit = unit;
        }

        public Builder<T> exponent(Exponent exponent) {
            if( exponent != null ) {
                this.exponent = exponent;
            }
            return this;
        }

        public Builder<T> prefix(Prefix prefix) {
            if( prefix != null ) {
                this.prefix = prefix;
            }
            return this;
        }

        public Builder<T> unitSI(IUnitEnum<T> unitSI) {
            this.unitSI = unitSI;
            return this;
        }

        public Builder<T> unitIP(IUnitEnum<T> unitIP) {
            this.unitIP = unitIP;
            return this;
        }
        
        public Unit<T> build() {
            return new Unit<>(this);
        }
        
        
    }
    
}
