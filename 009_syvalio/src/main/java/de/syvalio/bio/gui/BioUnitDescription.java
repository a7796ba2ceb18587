/*
 * Registers a mould growth rate unit description: its label is translated from "mould.growth.rate"
 * each time it is asked for, and its unit is "mm".
 */
package de.syvalio.bio.gui;

import de.syvalio.api.unit.interfaces.UnitDescription;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.DefaultUnitDescription;
import de.syvalio.unit.UnitDescriptions;

public class BioUnitDescription extends UnitDescriptions {
	public static final UnitDescription MOULD_GROWTH=new DefaultUnitDescription(() -> Translator.translate("mould.growth.rate"), () -> "mm");
}
