/*
 * Named, annotatable enum literal whose value is a boxed Integer, so it can be null.
 */
package nl.zenderix.xtext.types.types;

import nl.zenderix.xtext.common.lang.base.Annotatable;
import nl.zenderix.xtext.common.lang.base.NamedElement;

public interface EnumElement extends NamedElement, Annotatable
{
  Integer getValue();
  void setValue(Integer value);
}
