package nl.zenderix.xtext.types;

import org.eclipse.emf.common.util.URI;

/**
 * The built-in types every Types file sees without importing them; they are declared in the
 * library file BasicTypes.types shipped beside this class.
 */
public final class BasicTypes {

	public static final URI TYPES_URI = URI.createURI(BasicTypes.class.getResource("BasicTypes.types").toExternalForm());

	private BasicTypes() {
	}
}
