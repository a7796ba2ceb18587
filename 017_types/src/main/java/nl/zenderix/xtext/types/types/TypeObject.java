/*
 * Marker supertype with no features, shared by type declarations and type constructors.
 */
package nl.zenderix.xtext.types.types;

import org.eclipse.emf.ecore.EObject;

public interface TypeObject extends EObject
{
}
