/*
 * Supplies ready-made factories, each building a fresh unit value of one kind, so callers can get
 * a new Density, Temperature and so on without calling the constructor themselves. Each constant
 * is a lambda whose createUnit call constructs a new object from the string "-1" (the same text as
 * Constants.DEFAULT_EMPTY_STRING) and whatever Translator.unit() returns at the time of the call.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.interfaces.UnitValue;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.Conductivity;
import de.syvalio.unit.Density;
import de.syvalio.unit.Dimension;
import de.syvalio.unit.Drying;
import de.syvalio.unit.Heat;
import de.syvalio.unit.Humidity;
import de.syvalio.unit.Permeability;
import de.syvalio.unit.Porosity;
import de.syvalio.unit.Temperature;
import de.syvalio.unit.Water;

import java.io.Serializable;

/**
 * Because the interface extends Serializable, the lambdas assigned to its constants are
 * serializable as well, so a factory can be kept inside serialized objects.
 */
public interface UnitFactory<U extends UnitValue> extends Serializable {

	UnitFactory<Density> densityFactory = () -> new Density("-1", Translator.unit());
	UnitFactory<Water.Content> waterContentFactory = () -> new Water.Content("-1", Translator.unit());
	UnitFactory<Porosity> porosityFactory = () -> new Porosity("-1", Translator.unit());
	UnitFactory<Heat.Capacity> heatCapacityFactory = () -> new Heat.Capacity("-1", Translator.unit());
	UnitFactory<Conductivity> conductivityFactory = () -> new Conductivity("-1", Translator.unit());
	UnitFactory<Permeability> permeabilityFactory = () -> new Permeability("-1", Translator.unit());
	UnitFactory<Water.AbsorptionCoefficient> absorptionFactory = () -> new Water.AbsorptionCoefficient("-1", Translator.unit());
	UnitFactory<Drying.Factor> dryingFactorFactory = () -> new Drying.Factor("-1", Translator.unit());
	UnitFactory<Conductivity.Supplement> conductivitySupplementMoistureFactory = () -> new Conductivity.Supplement("-1", Translator.unit());
	UnitFactory<Conductivity.Supplement.Thermal> conductivitySupplementThermalFactory = () -> new Conductivity.Supplement.Thermal("-1", Translator.unit());
	UnitFactory<Humidity.Relative> relativeHumidityFactory = () -> new Humidity.Relative("-1", Translator.unit());
	UnitFactory<Dimension> dimensionFactory = () -> new Dimension("-1", Translator.unit());
	UnitFactory<Temperature> temperatureFactory = () -> new Temperature("-1", Translator.unit());

	/**
	 * Every call evaluates a constructor, so each caller gets its own instance and no unit object
	 * is shared between callers.
	 */
	U createUnit();
}
