package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.gui.translation.Translator;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlValue;
import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapter, that is usefull for explicit element marshalling/unmarshalling.<br>
 * It is usefull if the element itself did not use the {@link jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter} at the class.
 * with this, it is possible to marshall/unmarshall the value inclusive the unit.
 *
 * @param <X> the type of GuiUnitValue
 */
public class GuiUnitValueAdapter<X extends GuiUnitValue<?>> extends XmlAdapter<GuiUnitValueAdapter.AdaptedGuiUnitValue, X>{

    /**
     * Static and mutable, so switching it changes marshalling for every adapter instance at once.
     */
    public static boolean useTranslationUnit = false;
    
    static class AdaptedGuiUnitValue {
        @XmlAttribute
        private String name;
        @XmlAttribute
        private SystemUnits unit;
        @XmlValue
        private String value;
    }
    
    
    @SuppressWarnings("unchecked")
    @Override
    public X unmarshal(AdaptedGuiUnitValue value) throws Exception {
        if( value == null ) {
            return null;
        }
        // the stored class name must denote a GuiUnitValue with a String constructor
        X object = (X) Class.forName(value.name).asSubclass(GuiUnitValue.class).getConstructor(String.class).newInstance("");
        // The instance is created with an empty string, then setValue applies the stored text and
        // unit.
        object.setValue(value.value, value.unit);
        return object;
    }

    @Override
    public AdaptedGuiUnitValue marshal(X value) throws Exception {
        if( value == null ) {
            return null;
        }
        AdaptedGuiUnitValue adapter = new AdaptedGuiUnitValue();
        adapter.name = value.getClass().getName();
        
        AValue avalue = value.aValue();
        // Only when enabled and the stored unit differs from the translator's unit is the value
        // converted and written as a plain double string. Otherwise the stored text and unit are
        // kept unchanged.
        if( useTranslationUnit && avalue.unit != Translator.unit() ) {
            adapter.unit = Translator.unit();
            adapter.value = Double.toString(value.getValue(adapter.unit).doubleValue());
            
        }else {
            adapter.unit = avalue.unit;
            adapter.value = avalue.asString();
        }
        
        return adapter;
    }

}
