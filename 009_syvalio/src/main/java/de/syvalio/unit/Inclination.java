/*
 * Represents an inclination as a GuiUnitValue in degrees. The one-argument constructor defaults to
 * SystemUnits.SI.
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
 * Provides a generic implementation for inclination units.
 * 
 */
@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class Inclination extends GuiUnitValue<Inclination> {

    private static final long serialVersionUID = -1713757158284704172L;

    public Inclination(@NotNull final String s) {
        this(s, SystemUnits.SI);
    }

    public Inclination(@NotNull final String s, final SystemUnits systemUnits) {
        // Builds a new degree unit on each call; unlike the length-based types, the builder gets
        // no IP unit.
        super(s, new Unit.Builder(Default.DEGREE).build(), systemUnits, "inclination");
    }

}
