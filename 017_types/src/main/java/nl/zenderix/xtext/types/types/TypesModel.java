package nl.zenderix.xtext.types.types;

import nl.zenderix.xtext.common.lang.base.ModelContainer;

import org.eclipse.emf.common.util.EList;

public interface TypesModel extends ModelContainer
{
  /**
   * Live list: changes to it change the model directly.
   */
  EList<TypeDecl> getTypes();
}
