/*
 * Wraps the list of function entries, which is bound as repeated Function elements, and offers a
 * copy constructor that copies each entry through the FunctionType copy constructor. No method
 * here fires a property change, so listeners added to this object receive no events from this
 * class.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.event.SwingPropertyChangeSupport;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FunctionsType", propOrder = {
		"function"
})
public class FunctionsType implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlTransient
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

	@XmlElement(name = "Function")
	protected List<FunctionType> function;

	public FunctionsType() {
	}
	
	public FunctionsType(FunctionsType source) {
		// Reads the source field directly rather than through getFunction, so a source whose list
		// was never created throws NullPointerException, as does a null element.
		function = source.function.stream().map(FunctionType::new).collect(Collectors.toList());
	}

	// Creates the list on first access and returns the live list, so callers add or remove
	// functions through it.
	public List<FunctionType> getFunction() {
		if (function == null) {
			function = new ArrayList<>();
		}
		return function;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		support.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		support.removePropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}

}
