/*
 * Keeps the full property set of one material: single-valued properties as IScalar objects,
 * property curves as IFunction tables, and its id, name and info text in a SimpleData. Every
 * property object is created once with the instance and held in a final field. Each getter hands
 * out that same object, so callers read and change a property through the returned object rather
 * than through setters on the material.
 */
package de.syvalio.api.impl;

import de.syvalio.api.interfaces.Data;
import de.syvalio.api.interfaces.IFunction;
import de.syvalio.api.interfaces.IScalar;
import de.syvalio.api.interfaces.ItemFactory;
import de.syvalio.api.interfaces.Material;
import de.syvalio.api.interfaces.UnitFactory;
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

public class SimpleMaterial implements Material {

    /**
     * Each scalar asks its UnitFactory for a unit when it is built, and that unit fixes the
     * physical quantity the scalar stores.
     */
    private final IScalar<Density> density = new SimpleScalar<>(UnitFactory.densityFactory);
    private final IScalar<Porosity> porosity = new SimpleScalar<>(UnitFactory.porosityFactory);
    private final IScalar<Heat.Capacity> heatCapacity = new SimpleScalar<>(UnitFactory.heatCapacityFactory);
    private final IScalar<Conductivity> heatConductivity = new SimpleScalar<>(UnitFactory.conductivityFactory);
    private final IScalar<Permeability> diffusionResistance = new SimpleScalar<>(UnitFactory.permeabilityFactory);
    private final IScalar<Dimension> thickness = new SimpleScalar<>(UnitFactory.dimensionFactory);

    /**
     * Each function starts as an empty list; its item factory decides which x and y units new rows
     * get.
     */
    private final IFunction<Humidity.Relative, Water.Content> moistureStorage = new SimpleFunction<>(ItemFactory.moistureStorageFunctionItemFactory);
    /**
     * Suction and redistribution share one item factory but are two separate lists, so filling one
     * leaves the other untouched.
     */
    private final IFunction<Water.Content, LiquidTransportCoefficient> liquidTransportSuction = new SimpleFunction<>(ItemFactory.liquidTransportFunctionItemFactory);
    private final IFunction<Water.Content, LiquidTransportCoefficient> liquidTransportRedistribution = new SimpleFunction<>(ItemFactory.liquidTransportFunctionItemFactory);
    private final IFunction<Temperature, Conductivity> heatConductivityTemperatureDependent = new SimpleFunction<>(ItemFactory.heatConductivityTemperatureFactory);
    private final IFunction<Water.Content, Conductivity> heatConductivityMoistureDependent = new SimpleFunction<>(ItemFactory.heatConductivityMoistureFactory);
    private final IFunction<Humidity.Relative, Permeability> diffusionResistanceMoistureDependent = new SimpleFunction<>(ItemFactory.diffusionResistanceMoistureFactory);
    private final IFunction<Temperature, SpecificEnthalpy> enthalpyTemperatureDependent = new SimpleFunction<>(ItemFactory.enthalpyTemperatureFactory);

    /**
     * These three water content scalars use the same factory but are three distinct scalars, each
     * built by its own createUnit call.
     */
    private final IScalar<Water.Content> referenceWaterContent = new SimpleScalar<>(UnitFactory.waterContentFactory);
    private final IScalar<Water.Content> freeWaterSaturation = new SimpleScalar<>(UnitFactory.waterContentFactory);
    private final IScalar<Water.AbsorptionCoefficient> waterAbsorptionCoefficient = new SimpleScalar<>(UnitFactory.absorptionFactory);
    private final IScalar<Conductivity.Supplement> thermalConductivitySupplementMoisture = new SimpleScalar<>(UnitFactory.conductivitySupplementMoistureFactory);
    private final IScalar<Conductivity.Supplement.Thermal> thermalConductivitySupplementTemperature = new SimpleScalar<>(UnitFactory.conductivitySupplementThermalFactory);
    private final IScalar<Water.Content> typicalWaterContent = new SimpleScalar<>(UnitFactory.waterContentFactory);
    private final IScalar<Conductivity> thermalConductivityDesignValue = new SimpleScalar<>(UnitFactory.conductivityFactory);

    /**
     * Identity is not stored in fields here; the id, name and info text getters and setters below
     * forward to this object.
     */
    private final Data data = new SimpleData();

    @Override
    public IScalar<Density> getDensity() {
        // Returns the scalar held by this material, so setValue on the result changes this
        // material.
        return density;
    }

    @Override
    public IScalar<Porosity> getPorosity() {
        return porosity;
    }

    @Override
    public IScalar<Heat.Capacity> getHeatCapacity() {
        return heatCapacity;
    }

    @Override
    public IScalar<Conductivity> getHeatConductivity() {
        return heatConductivity;
    }

    @Override
    public IScalar<Permeability> getDiffusionResistance() {
        return diffusionResistance;
    }

    @Override
    public IScalar<Dimension> getThicknessValue() {
        return thickness;
    }

    @Override
    public IFunction<Humidity.Relative, Water.Content> getMoistureStorageFunction() {
        // Returns the list held by this material; assign or add on it changes this material's
        // curve directly.
        return moistureStorage;
    }

    @Override
    public IFunction<Water.Content, LiquidTransportCoefficient> getLiquidTransportSuction() {
        return liquidTransportSuction;
    }

    @Override
    public IFunction<Water.Content, LiquidTransportCoefficient> getLiquidTransportRedistribution() {
        return liquidTransportRedistribution;
    }

    @Override
    public IFunction<Water.Content, Conductivity> getHeatConductivityMoistureDependent() {
        return heatConductivityMoistureDependent;
    }

    @Override
    public IFunction<Humidity.Relative, Permeability> getDiffusionResistanceMoistureDependent() {
        return diffusionResistanceMoistureDependent;
    }

    @Override
    public IFunction<Temperature, Conductivity> getHeatConductivityTemperatureDependent() {
        return heatConductivityTemperatureDependent;
    }

    @Override
    public IFunction<Temperature, SpecificEnthalpy> getEnthalpyTemperatureDependent() {
        return enthalpyTemperatureDependent;
    }

    @Override
    public IScalar<Water.Content> getReferenceWaterContent() {
        return referenceWaterContent;
    }

    @Override
    public IScalar<Water.Content> getFreeWaterSaturation() {
        return freeWaterSaturation;
    }

    @Override
    public IScalar<Water.AbsorptionCoefficient> getWaterAbsorptionCoefficient() {
        return waterAbsorptionCoefficient;
    }

    @Override
    public IScalar<Conductivity.Supplement> getThermalConductivitySupplementMoisture() {
        return thermalConductivitySupplementMoisture;
    }

    @Override
    public IScalar<Conductivity.Supplement.Thermal> getThermalConductivitySupplementTemperature() {
        return thermalConductivitySupplementTemperature;
    }

    @Override
    public IScalar<Water.Content> getTypicalWaterContent() {
        return typicalWaterContent;
    }

    @Override
    public IScalar<Conductivity> getThermalConductivityDesignValue() {
        return thermalConductivityDesignValue;
    }

    @Override
    public int getId() {
        return data.getId();
    }

    @Override
    public void setId(int id) {
        data.setId(id);
    }

    @Override
    public String getName() {
        return data.getName();
    }

    @Override
    public void setName(String name) {
        data.setName(name);
    }

    @Override
    public String getInfoText() {
        return data.getInfoText();
    }

    @Override
    public void setInfoText(String infoText) {
        data.setInfoText(infoText);
    }
}
