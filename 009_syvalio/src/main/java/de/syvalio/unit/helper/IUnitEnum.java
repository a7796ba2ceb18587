package de.syvalio.unit.helper;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * A unit of one kind T that converts values to another unit of the same kind and knows its SI and
 * IP counterparts.
 *
 * @param <T> the unit class
 */
public interface IUnitEnum<T extends IUnitEnum<T>> extends Serializable {

    @NotNull
    String getSymbol();

    double convert(double value, @NotNull IUnitEnum<T> unit);

    @NotNull
    IUnitEnum<T> getSIUnit();

    @NotNull
    IUnitEnum<T> getIPUnit();

    String name();
}
