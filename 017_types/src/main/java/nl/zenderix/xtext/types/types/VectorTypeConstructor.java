package nl.zenderix.xtext.types.types;

import org.eclipse.emf.common.util.EList;

public interface VectorTypeConstructor extends Type, TypeObject
{
  /**
   * Ordered, live list of this constructor's dimensions, each with its own size.
   */
  EList<Dimension> getDimensions();
}
