/*
 * Model element carrying a single imported-namespace string attribute.
 */
package nl.zenderix.xtext.types.types;

import org.eclipse.emf.ecore.EObject;

public interface NameSpace extends EObject
{
  String getImportedNamespace();
  void setImportedNamespace(String value);
}
