/*
 * Annotatable record declaration that can point to a parent record declaration and keeps its own
 * fields in a live EList.
 */
package nl.zenderix.xtext.types.types;

import nl.zenderix.xtext.common.lang.base.Annotatable;

import org.eclipse.emf.common.util.EList;

public interface RecordTypeDecl extends TypeDecl, Annotatable
{
  RecordTypeDecl getParent();
  void setParent(RecordTypeDecl value);
  EList<RecordField> getFields();
}
