/*
 * A building material's properties. Single values such as density, porosity and heat capacity are
 * IScalar wrappers. Moisture- and temperature-dependent curves are GenericFunction objects typed
 * by their x and y units. Two families of default setters write into the scalars: the String
 * overloads pass text to IScalar.setValue(String), and the typed overloads call setValue on the
 * unit object from getUnitValue(). Implementers supply only the getters, and every setter needs
 * its getter to return a non-null scalar.
 */
package de.syvalio.api.interfaces;

import de.syvalio.unit.Conductivity;
import de.syvalio.unit.Density;
import de.syvalio.unit.Dimension;
import de.syvalio.unit.Heat;
import de.syvalio.unit.Humidity;
import de.syvalio.unit.LiquidTransportCoefficient;
import de.syvalio.unit.Permeability;
import de.syvalio.unit.Porosity;
import de.syvalio.unit.SpecificEnthalpy;
import de.syvalio.unit.Temperature;
import de.syvalio.unit.Water;

public interface Material extends Data {
    IScalar<Density> getDensity();

    IScalar<Porosity> getPorosity();

    IScalar<Heat.Capacity> getHeatCapacity();

    IScalar<Conductivity> getHeatConductivity();

    IScalar<Permeability> getDiffusionResistance();

    /**
     * Thickness and the function getters have no default setters here, so they change only through
     * the objects returned.
     */
    IScalar<Dimension> getThicknessValue();

    /**
     * Each function type names its x and y units. The third type argument is a wildcard, so any
     * implementing function type fits.
     */
    GenericFunction<Humidity.Relative, Water.Content, ?> getMoistureStorageFunction();

    /**
     * Suction and redistribution use the same water content to liquid transport coefficient pair
     * that liquidTransportFunctionItemFactory creates.
     */
    GenericFunction<Water.Content, LiquidTransportCoefficient, ?> getLiquidTransportSuction();

    GenericFunction<Water.Content, LiquidTransportCoefficient, ?> getLiquidTransportRedistribution();

    GenericFunction<Water.Content, Conductivity, ?> getHeatConductivityMoistureDependent();

    GenericFunction<Humidity.Relative, Permeability, ?> getDiffusionResistanceMoistureDependent();

    GenericFunction<Temperature, Conductivity, ?> getHeatConductivityTemperatureDependent();

    GenericFunction<Temperature, SpecificEnthalpy, ?> getEnthalpyTemperatureDependent();

    IScalar<Water.Content> getReferenceWaterContent();

    IScalar<Water.Content> getFreeWaterSaturation();

    IScalar<Water.AbsorptionCoefficient> getWaterAbsorptionCoefficient();

    /**
     * The moisture and temperature supplements use the nested Conductivity.Supplement and
     * Conductivity.Supplement.Thermal types.
     */
    IScalar<Conductivity.Supplement> getThermalConductivitySupplementMoisture();

    IScalar<Conductivity.Supplement.Thermal> getThermalConductivitySupplementTemperature();

    /**
     * Typical water content and the thermal conductivity design value have String and typed
     * setters like the other scalars.
     */
    IScalar<Water.Content> getTypicalWaterContent();

    IScalar<Conductivity> getThermalConductivityDesignValue();

    /**
     * String setter: the text goes to the scalar unchanged, so any parsing or rejection happens in
     * the IScalar implementation. Passing "-1" here matches what IScalar.setValue(Double) writes
     * for null.
     */
    default void setDensity(String s) {
        this.getDensity().setValue(s);
    }

    default void setThermalConductivityDesignValue(String s) {
        this.getThermalConductivityDesignValue().setValue(s);
    }

    default void setTypicalWaterContent(String s) {
        this.getTypicalWaterContent().setValue(s);
    }

    default void setThermalConductivitySupplementTemperature(String s) {
        this.getThermalConductivitySupplementTemperature().setValue(s);
    }

    default void setThermalConductivitySupplementMoisture(String s) {
        this.getThermalConductivitySupplementMoisture().setValue(s);
    }

    default void setWaterAbsorptionCoefficient(String s) {
        this.getWaterAbsorptionCoefficient().setValue(s);
    }

    default void setFreeWaterSaturation(String s) {
        this.getFreeWaterSaturation().setValue(s);
    }

    default void setReferenceWaterContent(String s) {
        this.getReferenceWaterContent().setValue(s);
    }

    default void setDiffusionResistance(String s) {
        this.getDiffusionResistance().setValue(s);
    }

    default void setHeatConductivity(String s) {
        this.getHeatConductivity().setValue(s);
    }

    default void setHeatCapacity(String s) {
        this.getHeatCapacity().setValue(s);
    }

    default void setPorosity(String s) {
        this.getPorosity().setValue(s);
    }

    /**
     * Typed setter: hands the value to the unit object the scalar already holds. The scalar
     * instance returned by getDensity stays the same.
     */
    default void setDensity(Density density) {
        this.getDensity().getUnitValue().setValue(density);
    }

    default void setThermalConductivityDesignValue(Conductivity conductivity) {
        this.getThermalConductivityDesignValue().getUnitValue().setValue(conductivity);
    }

    default void setTypicalWaterContent(Water.Content content) {
        this.getTypicalWaterContent().getUnitValue().setValue(content);
    }

    default void setThermalConductivitySupplementTemperature(Conductivity.Supplement.Thermal thermal) {
        this.getThermalConductivitySupplementTemperature().getUnitValue().setValue(thermal);
    }

    default void setThermalConductivitySupplementMoisture(Conductivity.Supplement supplement) {
        this.getThermalConductivitySupplementMoisture().getUnitValue().setValue(supplement);
    }

    default void setWaterAbsorptionCoefficient(Water.AbsorptionCoefficient coefficient) {
        this.getWaterAbsorptionCoefficient().getUnitValue().setValue(coefficient);
    }

    default void setFreeWaterSaturation(Water.Content content) {
        this.getFreeWaterSaturation().getUnitValue().setValue(content);
    }

    default void setReferenceWaterContent(Water.Content content) {
        this.getReferenceWaterContent().getUnitValue().setValue(content);
    }

    default void setDiffusionResistance(Permeability permeability) {
        this.getDiffusionResistance().getUnitValue().setValue(permeability);
    }

    default void setHeatConductivity(Conductivity conductivity) {
        this.getHeatConductivity().getUnitValue().setValue(conductivity);
    }

    default void setHeatCapacity(Heat.Capacity capacity) {
        this.getHeatCapacity().getUnitValue().setValue(capacity);
    }

    /**
     * As with the other typed setters, a null scalar or a null unit object from getUnitValue would
     * make this call fail.
     */
    default void setPorosity(Porosity porosity) {
        this.getPorosity().getUnitValue().setValue(porosity);
    }
}
