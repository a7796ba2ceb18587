/*
 * Annotatable type declaration that wraps exactly one map type constructor.
 */
package nl.zenderix.xtext.types.types;

import nl.zenderix.xtext.common.lang.base.Annotatable;

public interface MapTypeDecl extends TypeDecl, Annotatable
{
  MapTypeConstructor getConstructor();
  void setConstructor(MapTypeConstructor value);
}
