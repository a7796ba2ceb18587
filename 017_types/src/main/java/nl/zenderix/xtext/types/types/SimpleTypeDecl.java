/*
 * Annotatable type declaration that refers to another simple type declaration as its base.
 */
package nl.zenderix.xtext.types.types;

import nl.zenderix.xtext.common.lang.base.Annotatable;

public interface SimpleTypeDecl extends TypeDecl, Annotatable
{
  SimpleTypeDecl getBase();
  void setBase(SimpleTypeDecl value);
}
