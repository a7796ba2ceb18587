/*
 * Type whose inherited target declaration is paired with a separate value type.
 */
package nl.zenderix.xtext.types.types;

public interface MapTypeConstructor extends Type, TypeObject
{
  Type getValueType();
  void setValueType(Type value);
}
