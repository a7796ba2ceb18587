package nl.zenderix.xtext.types.scoping;

import nl.zenderix.xtext.types.types.RecordField;
import nl.zenderix.xtext.types.types.Type;
import nl.zenderix.xtext.types.types.TypeObject;
import nl.zenderix.xtext.types.utilities.TypeUtilities;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Scoping of the Types language; languages built on it narrow references by the type expected
 * in their context (see getContextType).
 */
public class TypesScopeProvider extends AbstractTypesScopeProvider {

	/**
	 * The type that a value of the given feature of context is expected to have, or null when the
	 * context does not say: a type stands for its own type object, a record field for its type.
	 */
	public TypeObject getContextType(final EObject context, final EStructuralFeature reference) {
		if (context instanceof Type)
			return TypeUtilities.getTypeObject((Type) context);
		if (context instanceof RecordField && ((RecordField) context).getType() != null)
			return TypeUtilities.getTypeObject(((RecordField) context).getType());
		return null;
	}
}
