package de.syvalio.gui;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Description;
import de.syvalio.api.unit.interfaces.UnitDescription;
import de.syvalio.gui.translation.Translator;

import java.util.function.BiFunction;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.StringBinding;

/**
 * A place to group and define factory methods for unit related string bindings in a central place of the API.
 */
@SuppressWarnings({ "CanBeFinal", "unused" })
public final class UnitDescriptionBindings {
    // Holds static factories only and is not meant to be instantiated.
    private UnitDescriptionBindings() {}

    /**
     * Creates and returns a binding which always holds the unit symbol according to the currently applied
     * unit.
     *
     * @param unit {@link UnitDescription} to create binding for.
     *
     * @return binding holding the unit symbol
     */
    public static StringBinding symbolBinding(UnitDescription unit){
        return descriptionBinding(unit, Description::getSymbol);
    }

    /**
     * Creates and returns a binding which always holds the unit symbol in brackets according to the currently applied
     * unit.
     *
     * @param unit {@link UnitDescription} to create binding for.
     *
     * @return binding holding the unit symbol
     */
    public static StringBinding unitBinding(UnitDescription unit){
        // Unlike TranslatedUnit, there is no leading space: symbol "s" gives "[s]".
        return descriptionBinding(unit, (unitDescription, systemUnits) -> "["+unitDescription.getSymbol(systemUnits)+"]");
    }

    /**
     * Creates and returns a binding which always holds the long name according to the currently applied unit.
     *
     * @param unit {@link UnitDescription} to create binding for.
     *
     * @return binding holding the long name
     */
    public static StringBinding longNameBinding(UnitDescription unit){
        return descriptionBinding(unit, UnitDescription::getLongName);
    }

    /**
     * Creates and returns a binding which always holds the short name according to the currently applied unit.
     *
     * @param unit {@link UnitDescription} to create binding for.
     *
     * @return binding holding the short name
     */
    public static StringBinding shortNameBinding(UnitDescription unit){
        return descriptionBinding(unit, UnitDescription::getShortName);
    }

    /**
     * Generic helper to create a string binding which updates on UnitChanged and Locale-Changes.
     *
     * @param unit      {@link UnitDescription} to create binding for.
     * @param reference A Function which takes in a UnitDescription and a System unit, returning a String description
     *                  thereof.
     *
     * @return the requested binding
     */
    public static StringBinding descriptionBinding(UnitDescription unit, BiFunction<UnitDescription, SystemUnits, String> reference){
        // The binding is invalidated by either the unit-system property or the locale property. On
        // recompute, the system is read from Translator.unit() rather than from the property that
        // changed. The binding is lazy, so reference runs only when the value is requested.
        return Bindings.createStringBinding(()->reference.apply(unit, Translator.unit()),
                Translator.unitProperty(), Translator.localeProperty()
        );
    }
}
