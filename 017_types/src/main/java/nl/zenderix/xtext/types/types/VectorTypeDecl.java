/*
 * Annotatable type declaration that wraps exactly one vector type constructor with its dimensions.
 */
package nl.zenderix.xtext.types.types;

import nl.zenderix.xtext.common.lang.base.Annotatable;

public interface VectorTypeDecl extends TypeDecl, Annotatable
{
  VectorTypeConstructor getConstructor();
  void setConstructor(VectorTypeConstructor value);
}
