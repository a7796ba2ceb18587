/*
 * Annotatable type declaration holding its enum literals in a live, ordered EList.
 */
package nl.zenderix.xtext.types.types;

import nl.zenderix.xtext.common.lang.base.Annotatable;

import org.eclipse.emf.common.util.EList;

public interface EnumTypeDecl extends TypeDecl, Annotatable
{
  EList<EnumElement> getLiterals();
}
