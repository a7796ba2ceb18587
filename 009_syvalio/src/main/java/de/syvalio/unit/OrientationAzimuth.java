/*
 * Represents an azimuth orientation as a GuiUnitValue in degrees, keyed "azimuth". The
 * one-argument constructor defaults to SystemUnits.SI.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Provides a generic implementation for orientation units.
 * 
 */
@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class OrientationAzimuth extends GuiUnitValue<OrientationAzimuth> {

    private static final long serialVersionUID = -1713757158284704172L;

    public OrientationAzimuth(@NotNull final String s) {
        this(s, SystemUnits.SI);
    }

    public OrientationAzimuth(@NotNull final String s, final SystemUnits systemUnits) {
        // Builds a new degree unit on each call with a raw Unit.Builder, the same unit Inclination
        // builds.
        super(s, new Unit.Builder(Default.DEGREE).build(), systemUnits, "azimuth");
    }

}
