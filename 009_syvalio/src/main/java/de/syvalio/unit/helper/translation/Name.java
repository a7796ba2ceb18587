/*
 * Holds translation keys for a unit's long and short name and resolves them through Translator on
 * every call, so results follow the current translation. Loading the class registers the resource
 * bundle that supplies these keys.
 */
package de.syvalio.unit.helper.translation;

import de.syvalio.gui.translation.Translator;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * class to define the characteristics of a present of a unit (its names)
 */
public class Name implements Serializable{

    private static final long serialVersionUID = -8832445638014589284L;

    static {
        Translator.addResourceBundle("de.syvalio.unit.helper.translation.WufiUnit", Name.class);
    }
    
    
    private final String shortName;
    private final String longName;
    
    public Name(@NotNull String name) {
        // The short key is derived by appending ".short" to the long key.
        this(name, name+".short");
    }
    
    public Name(@NotNull String longName, @NotNull String shortName) {
        this.longName = longName;
        this.shortName = shortName;
    }
    
    public String getShortName() {
        String translated = Translator.translate(shortName);
        // A translation equal to its key counts as missing, so the short name falls back to the
        // translated long name.
        if( translated.equals(shortName) ) {
            return getLongName();
        }
        return translated;
    }
    
    public String getLongName() {
        return Translator.translate(longName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Name))
            return false;
        Name other = (Name) obj;

        if (!longName.equals(other.longName))
            return false;
        if (!shortName.equals(other.shortName))
            return false;
        return true;
    }

    /**
     * Built from the same two keys equals compares, keeping equal names at equal hash codes.
     */
    @Override
    public int hashCode() {
        return (31 * shortName.hashCode()) + longName.hashCode();
    }
    
    
    
}
