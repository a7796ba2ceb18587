package de.syvalio.api.unit.interfaces;

import de.syvalio.api.unit.SystemUnits;

import java.util.EventListener;

/**
 * Told when a unit value changes or is shown in another system of units.
 */
public interface UnitListener extends EventListener {

	void unitChanged(SystemUnits newUnit);

	void valueChanged();
}
