/*
 * Factory for the model classes of the types package, with one create method per class. Each
 * method returns a newly created object that is not yet placed in any containment list or
 * resource. Callers attach it to a parent, for example a TypesModel's type list, themselves.
 */
package nl.zenderix.xtext.types.types;

import nl.zenderix.xtext.types.types.impl.TypesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface TypesFactory extends EFactory
{
  /**
   * Shared instance, assigned once when this interface is initialised through
   * TypesFactoryImpl.init().
   */
  TypesFactory eINSTANCE = TypesFactoryImpl.init();

  TypeDecl createTypeDecl();

  NameSpace createNameSpace();

  SimpleTypeDecl createSimpleTypeDecl();

  EnumTypeDecl createEnumTypeDecl();

  EnumElement createEnumElement();

  RecordTypeDecl createRecordTypeDecl();

  RecordField createRecordField();

  VectorTypeDecl createVectorTypeDecl();

  MapTypeDecl createMapTypeDecl();

  GenericsTypeParam createGenericsTypeParam();

  Type createType();

  MapTypeConstructor createMapTypeConstructor();

  VectorTypeConstructor createVectorTypeConstructor();

  TypeReference createTypeReference();

  Dimension createDimension();

  TypeObject createTypeObject();

  TypesModel createTypesModel();

  /**
   * Returns the package whose metadata describes the classes this factory creates.
   */
  TypesPackage getTypesPackage();

}
