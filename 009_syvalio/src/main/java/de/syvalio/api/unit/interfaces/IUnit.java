package de.syvalio.api.unit.interfaces;

/**
 * A value with its unit description, formatted by the translator.
 */
public interface IUnit extends UnitValue, UnitDescription {
}
