/*
 * Named, annotatable record member typed through a Type object rather than a TypeDecl directly.
 */
package nl.zenderix.xtext.types.types;

import nl.zenderix.xtext.common.lang.base.Annotatable;
import nl.zenderix.xtext.common.lang.base.NamedElement;

public interface RecordField extends NamedElement, Annotatable
{
  Type getType();
  void setType(Type value);
}
