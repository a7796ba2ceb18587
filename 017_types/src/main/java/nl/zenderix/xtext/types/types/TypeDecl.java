/*
 * Named declaration that is also a TypeObject; every declaration kind in this package extends it.
 */
package nl.zenderix.xtext.types.types;

import nl.zenderix.xtext.common.lang.base.NamedElement;

public interface TypeDecl extends NamedElement, TypeObject
{
}
