/*
 * Model element holding one integer size; vector type constructors list these as their dimensions.
 */
package nl.zenderix.xtext.types.types;

import org.eclipse.emf.ecore.EObject;

public interface Dimension extends EObject
{
  int getSize();
  void setSize(int value);
}
