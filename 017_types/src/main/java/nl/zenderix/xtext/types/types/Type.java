/*
 * Type usage pointing at a TypeDecl; constructors and type references extend it.
 */
package nl.zenderix.xtext.types.types;

import org.eclipse.emf.ecore.EObject;

public interface Type extends EObject
{
  TypeDecl getType();
  void setType(TypeDecl value);
}
