/*
 * Builds the x and y unit objects for a two-axis material function item. Each constant is a ready
 * factory for one unit pairing, for example relative humidity to water content. Most delegate to
 * shared UnitFactory instances. The liquid transport and enthalpy factories build their y unit
 * directly from the string "-1" and Translator.unit(). The interface extends Serializable, so
 * these anonymous constants are serializable types too.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.interfaces.UnitValue;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.Conductivity;
import de.syvalio.unit.Humidity;
import de.syvalio.unit.LiquidTransportCoefficient;
import de.syvalio.unit.Permeability;
import de.syvalio.unit.SpecificEnthalpy;
import de.syvalio.unit.Temperature;
import de.syvalio.unit.Water;

import java.io.Serializable;

public interface ItemFactory<XUnit extends UnitValue, YUnit extends UnitValue> extends Serializable {
    /**
     * Interface fields are implicitly public static final, so each constant is one shared
     * instance. The same instance serves every caller.
     */
    ItemFactory<Humidity.Relative, Water.Content> moistureStorageFunctionItemFactory = new ItemFactory<Humidity.Relative, Water.Content>() {
        public Humidity.Relative createXUnit() {
            return UnitFactory.relativeHumidityFactory.createUnit();
        }

        public Water.Content createYUnit() {
            return UnitFactory.waterContentFactory.createUnit();
        }
    };
    ItemFactory<Water.Content, LiquidTransportCoefficient> liquidTransportFunctionItemFactory = new ItemFactory<Water.Content, LiquidTransportCoefficient>() {
        public Water.Content createXUnit() {
            return UnitFactory.waterContentFactory.createUnit();
        }

        public LiquidTransportCoefficient createYUnit() {
            // Starts the coefficient at the string "-1", the same text IScalar.setValue(Double)
            // writes when given null. It uses the unit system current at the time of the call.
            return new LiquidTransportCoefficient("-1", Translator.unit());
        }
    };
    ItemFactory<Water.Content, Conductivity> heatConductivityMoistureFactory = new ItemFactory<Water.Content, Conductivity>() {
        public Water.Content createXUnit() {
            return UnitFactory.waterContentFactory.createUnit();
        }

        public Conductivity createYUnit() {
            return UnitFactory.conductivityFactory.createUnit();
        }
    };
    ItemFactory<Temperature, Conductivity> heatConductivityTemperatureFactory = new ItemFactory<Temperature, Conductivity>() {
        public Temperature createXUnit() {
            return UnitFactory.temperatureFactory.createUnit();
        }

        public Conductivity createYUnit() {
            return UnitFactory.conductivityFactory.createUnit();
        }
    };
    ItemFactory<Humidity.Relative, Permeability> diffusionResistanceMoistureFactory = new ItemFactory<Humidity.Relative, Permeability>() {
        public Humidity.Relative createXUnit() {
            return UnitFactory.relativeHumidityFactory.createUnit();
        }

        public Permeability createYUnit() {
            return UnitFactory.permeabilityFactory.createUnit();
        }
    };
    ItemFactory<Temperature, SpecificEnthalpy> enthalpyTemperatureFactory = new ItemFactory<Temperature, SpecificEnthalpy>() {
        public Temperature createXUnit() {
            return UnitFactory.temperatureFactory.createUnit();
        }

        public SpecificEnthalpy createYUnit() {
            // Like the liquid transport factory, this builds its y unit directly from "-1" and the
            // current unit system rather than through UnitFactory.
            return new SpecificEnthalpy("-1", Translator.unit());
        }
    };

    /**
     * Each constant's createXUnit and createYUnit forward to a UnitFactory createUnit call or a
     * constructor every time they are called.
     */
    XUnit createXUnit();

    YUnit createYUnit();
}
