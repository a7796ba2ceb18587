/*
 * Metadata for the types model in EMF: it names the package, gives its namespace URI and prefix,
 * assigns each class an integer ID and each structural feature an index, and exposes the EClass,
 * EAttribute and EReference objects behind them. Feature indices count within a class's full
 * feature list, inherited features first, so a subclass's own features start at its supertype's
 * feature count. The nested Literals interface caches the same meta-objects as constants read from
 * eINSTANCE. Changing a class or feature therefore means keeping IDs, indices, counts and getters
 * consistent with one another.
 */
package nl.zenderix.xtext.types.types;

import nl.zenderix.xtext.types.types.impl.TypesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface TypesPackage extends EPackage
{
  String eNAME = "types";

  /**
   * Namespace URI under which this package is known to the EMF package registry and written into
   * serialised models.
   */
  String eNS_URI = "http://www.zenderix.nl/xtext/types/Types";

  String eNS_PREFIX = "types";

  /**
   * Initialised when first accessed, through TypesPackageImpl.init(); the Literals constants read
   * through this instance.
   */
  TypesPackage eINSTANCE = TypesPackageImpl.init();

  /**
   * Class IDs run from 0 to 16, one per EClass, in the order the getters below follow.
   */
  int TYPE_DECL = 0;

  /**
   * Name is TypeDecl's only feature, at index 0, hence a feature count of 1.
   */
  int TYPE_DECL__NAME = 0;

  int TYPE_DECL_FEATURE_COUNT = 1;

  /**
   * No class here declares operations, so every operation count works out to 0.
   */
  int TYPE_DECL_OPERATION_COUNT = 0;

  int NAME_SPACE = 1;

  int NAME_SPACE__IMPORTED_NAMESPACE = 0;

  int NAME_SPACE_FEATURE_COUNT = 1;

  int NAME_SPACE_OPERATION_COUNT = 0;

  int SIMPLE_TYPE_DECL = 2;

  /**
   * Subclasses keep the inherited name index and append their own features after
   * TYPE_DECL_FEATURE_COUNT: here annotations is 1 + 0 = 1 and base is 1 + 1 = 2, for a total of 3
   * features.
   */
  int SIMPLE_TYPE_DECL__NAME = TypesPackage.TYPE_DECL__NAME;

  int SIMPLE_TYPE_DECL__ANNOTATIONS = TypesPackage.TYPE_DECL_FEATURE_COUNT + 0;

  int SIMPLE_TYPE_DECL__BASE = TypesPackage.TYPE_DECL_FEATURE_COUNT + 1;

  int SIMPLE_TYPE_DECL_FEATURE_COUNT = TypesPackage.TYPE_DECL_FEATURE_COUNT + 2;

  int SIMPLE_TYPE_DECL_OPERATION_COUNT = TypesPackage.TYPE_DECL_OPERATION_COUNT + 0;

  int ENUM_TYPE_DECL = 3;

  /**
   * Same layout as SimpleTypeDecl: name 0, annotations 1, literals 2, count 3.
   */
  int ENUM_TYPE_DECL__NAME = TypesPackage.TYPE_DECL__NAME;

  int ENUM_TYPE_DECL__ANNOTATIONS = TypesPackage.TYPE_DECL_FEATURE_COUNT + 0;

  int ENUM_TYPE_DECL__LITERALS = TypesPackage.TYPE_DECL_FEATURE_COUNT + 1;

  int ENUM_TYPE_DECL_FEATURE_COUNT = TypesPackage.TYPE_DECL_FEATURE_COUNT + 2;

  int ENUM_TYPE_DECL_OPERATION_COUNT = TypesPackage.TYPE_DECL_OPERATION_COUNT + 0;

  int ENUM_ELEMENT = 4;

  /**
   * EnumElement does not extend TypeDecl, so its indices are plain numbers: name 0, annotations 1,
   * value 2.
   */
  int ENUM_ELEMENT__NAME = 0;

  int ENUM_ELEMENT__ANNOTATIONS = 1;

  int ENUM_ELEMENT__VALUE = 2;

  int ENUM_ELEMENT_FEATURE_COUNT = 3;

  int ENUM_ELEMENT_OPERATION_COUNT = 0;

  int RECORD_TYPE_DECL = 5;

  /**
   * Record features: name 0, annotations 1, parent 2, fields 3, giving 1 + 3 = 4 features.
   */
  int RECORD_TYPE_DECL__NAME = TypesPackage.TYPE_DECL__NAME;

  int RECORD_TYPE_DECL__ANNOTATIONS = TypesPackage.TYPE_DECL_FEATURE_COUNT + 0;

  int RECORD_TYPE_DECL__PARENT = TypesPackage.TYPE_DECL_FEATURE_COUNT + 1;

  int RECORD_TYPE_DECL__FIELDS = TypesPackage.TYPE_DECL_FEATURE_COUNT + 2;

  int RECORD_TYPE_DECL_FEATURE_COUNT = TypesPackage.TYPE_DECL_FEATURE_COUNT + 3;

  int RECORD_TYPE_DECL_OPERATION_COUNT = TypesPackage.TYPE_DECL_OPERATION_COUNT + 0;

  int RECORD_FIELD = 6;

  /**
   * RecordField follows the EnumElement pattern: name 0, annotations 1, type 2.
   */
  int RECORD_FIELD__NAME = 0;

  int RECORD_FIELD__ANNOTATIONS = 1;

  int RECORD_FIELD__TYPE = 2;

  int RECORD_FIELD_FEATURE_COUNT = 3;

  int RECORD_FIELD_OPERATION_COUNT = 0;

  int VECTOR_TYPE_DECL = 7;

  /**
   * Vector declarations: name 0, annotations 1, constructor 2, count 3.
   */
  int VECTOR_TYPE_DECL__NAME = TypesPackage.TYPE_DECL__NAME;

  int VECTOR_TYPE_DECL__ANNOTATIONS = TypesPackage.TYPE_DECL_FEATURE_COUNT + 0;

  int VECTOR_TYPE_DECL__CONSTRUCTOR = TypesPackage.TYPE_DECL_FEATURE_COUNT + 1;

  int VECTOR_TYPE_DECL_FEATURE_COUNT = TypesPackage.TYPE_DECL_FEATURE_COUNT + 2;

  int VECTOR_TYPE_DECL_OPERATION_COUNT = TypesPackage.TYPE_DECL_OPERATION_COUNT + 0;

  int MAP_TYPE_DECL = 8;

  /**
   * Map declarations use the same layout as vector declarations: constructor at index 2.
   */
  int MAP_TYPE_DECL__NAME = TypesPackage.TYPE_DECL__NAME;

  int MAP_TYPE_DECL__ANNOTATIONS = TypesPackage.TYPE_DECL_FEATURE_COUNT + 0;

  int MAP_TYPE_DECL__CONSTRUCTOR = TypesPackage.TYPE_DECL_FEATURE_COUNT + 1;

  int MAP_TYPE_DECL_FEATURE_COUNT = TypesPackage.TYPE_DECL_FEATURE_COUNT + 2;

  int MAP_TYPE_DECL_OPERATION_COUNT = TypesPackage.TYPE_DECL_OPERATION_COUNT + 0;

  int GENERICS_TYPE_PARAM = 9;

  /**
   * Only the inherited name, so the feature count stays 1.
   */
  int GENERICS_TYPE_PARAM__NAME = TypesPackage.TYPE_DECL__NAME;

  int GENERICS_TYPE_PARAM_FEATURE_COUNT = TypesPackage.TYPE_DECL_FEATURE_COUNT + 0;

  int GENERICS_TYPE_PARAM_OPERATION_COUNT = TypesPackage.TYPE_DECL_OPERATION_COUNT + 0;

  /**
   * Type has one feature, its target declaration, at index 0.
   */
  int TYPE = 10;

  int TYPE__TYPE = 0;

  int TYPE_FEATURE_COUNT = 1;

  int TYPE_OPERATION_COUNT = 0;

  int MAP_TYPE_CONSTRUCTOR = 11;

  /**
   * TypeObject contributes no features, so the map constructor's indices follow Type alone: type
   * 0, valueType 1, count 2.
   */
  int MAP_TYPE_CONSTRUCTOR__TYPE = TypesPackage.TYPE__TYPE;

  int MAP_TYPE_CONSTRUCTOR__VALUE_TYPE = TypesPackage.TYPE_FEATURE_COUNT + 0;

  int MAP_TYPE_CONSTRUCTOR_FEATURE_COUNT = TypesPackage.TYPE_FEATURE_COUNT + 1;

  int MAP_TYPE_CONSTRUCTOR_OPERATION_COUNT = TypesPackage.TYPE_OPERATION_COUNT + 0;

  int VECTOR_TYPE_CONSTRUCTOR = 12;

  /**
   * Dimensions sit at index 1, right after the inherited type reference.
   */
  int VECTOR_TYPE_CONSTRUCTOR__TYPE = TypesPackage.TYPE__TYPE;

  int VECTOR_TYPE_CONSTRUCTOR__DIMENSIONS = TypesPackage.TYPE_FEATURE_COUNT + 0;

  int VECTOR_TYPE_CONSTRUCTOR_FEATURE_COUNT = TypesPackage.TYPE_FEATURE_COUNT + 1;

  int VECTOR_TYPE_CONSTRUCTOR_OPERATION_COUNT = TypesPackage.TYPE_OPERATION_COUNT + 0;

  int TYPE_REFERENCE = 13;

  /**
   * TypeReference adds nothing to Type, so its count is 1 + 0 = 1.
   */
  int TYPE_REFERENCE__TYPE = TypesPackage.TYPE__TYPE;

  int TYPE_REFERENCE_FEATURE_COUNT = TypesPackage.TYPE_FEATURE_COUNT + 0;

  int TYPE_REFERENCE_OPERATION_COUNT = TypesPackage.TYPE_OPERATION_COUNT + 0;

  int DIMENSION = 14;

  /**
   * Size is Dimension's only feature, at index 0.
   */
  int DIMENSION__SIZE = 0;

  int DIMENSION_FEATURE_COUNT = 1;

  int DIMENSION_OPERATION_COUNT = 0;

  int TYPE_OBJECT = 15;

  /**
   * Zero features here is why constructor classes that also extend TypeObject keep Type's
   * numbering.
   */
  int TYPE_OBJECT_FEATURE_COUNT = 0;

  int TYPE_OBJECT_OPERATION_COUNT = 0;

  int TYPES_MODEL = 16;

  /**
   * Imports at index 0 come from a supertype, since TypesModel itself declares only types, which
   * follows at index 1.
   */
  int TYPES_MODEL__IMPORTS = 0;

  int TYPES_MODEL__TYPES = 1;

  int TYPES_MODEL_FEATURE_COUNT = 2;

  int TYPES_MODEL_OPERATION_COUNT = 0;

  /**
   * Meta-object accessors; each class getter matches one class ID above, and each feature getter
   * covers only a feature declared in that class.
   */
  EClass getTypeDecl();

  EClass getNameSpace();

  /**
   * An EAttribute because the imported namespace is a plain string value, not a model object.
   */
  EAttribute getNameSpace_ImportedNamespace();

  EClass getSimpleTypeDecl();

  EReference getSimpleTypeDecl_Base();

  EClass getEnumTypeDecl();

  EReference getEnumTypeDecl_Literals();

  EClass getEnumElement();

  EAttribute getEnumElement_Value();

  EClass getRecordTypeDecl();

  EReference getRecordTypeDecl_Parent();

  EReference getRecordTypeDecl_Fields();

  EClass getRecordField();

  EReference getRecordField_Type();

  EClass getVectorTypeDecl();

  EReference getVectorTypeDecl_Constructor();

  EClass getMapTypeDecl();

  EReference getMapTypeDecl_Constructor();

  EClass getGenericsTypeParam();

  EClass getType();

  /**
   * Reference from any Type or subtype to the TypeDecl it denotes.
   */
  EReference getType_Type();

  EClass getMapTypeConstructor();

  EReference getMapTypeConstructor_ValueType();

  EClass getVectorTypeConstructor();

  EReference getVectorTypeConstructor_Dimensions();

  EClass getTypeReference();

  EClass getDimension();

  /**
   * Attribute holding the dimension's int size.
   */
  EAttribute getDimension_Size();

  EClass getTypeObject();

  EClass getTypesModel();

  EReference getTypesModel_Types();

  /**
   * Returns the factory that creates instances of this package's classes.
   */
  TypesFactory getTypesFactory();

  /**
   * Constants filled from eINSTANCE when Literals is first used, giving static access to the
   * objects the getters return. Only features declared in this package appear; inherited name,
   * annotations and imports have no entries.
   */
  interface Literals
  {
    EClass TYPE_DECL = TypesPackage.eINSTANCE.getTypeDecl();

    EClass NAME_SPACE = TypesPackage.eINSTANCE.getNameSpace();

    EAttribute NAME_SPACE__IMPORTED_NAMESPACE = TypesPackage.eINSTANCE.getNameSpace_ImportedNamespace();

    EClass SIMPLE_TYPE_DECL = TypesPackage.eINSTANCE.getSimpleTypeDecl();

    EReference SIMPLE_TYPE_DECL__BASE = TypesPackage.eINSTANCE.getSimpleTypeDecl_Base();

    EClass ENUM_TYPE_DECL = TypesPackage.eINSTANCE.getEnumTypeDecl();

    EReference ENUM_TYPE_DECL__LITERALS = TypesPackage.eINSTANCE.getEnumTypeDecl_Literals();

    EClass ENUM_ELEMENT = TypesPackage.eINSTANCE.getEnumElement();

    EAttribute ENUM_ELEMENT__VALUE = TypesPackage.eINSTANCE.getEnumElement_Value();

    EClass RECORD_TYPE_DECL = TypesPackage.eINSTANCE.getRecordTypeDecl();

    EReference RECORD_TYPE_DECL__PARENT = TypesPackage.eINSTANCE.getRecordTypeDecl_Parent();

    EReference RECORD_TYPE_DECL__FIELDS = TypesPackage.eINSTANCE.getRecordTypeDecl_Fields();

    EClass RECORD_FIELD = TypesPackage.eINSTANCE.getRecordField();

    EReference RECORD_FIELD__TYPE = TypesPackage.eINSTANCE.getRecordField_Type();

    EClass VECTOR_TYPE_DECL = TypesPackage.eINSTANCE.getVectorTypeDecl();

    EReference VECTOR_TYPE_DECL__CONSTRUCTOR = TypesPackage.eINSTANCE.getVectorTypeDecl_Constructor();

    EClass MAP_TYPE_DECL = TypesPackage.eINSTANCE.getMapTypeDecl();

    EReference MAP_TYPE_DECL__CONSTRUCTOR = TypesPackage.eINSTANCE.getMapTypeDecl_Constructor();

    EClass GENERICS_TYPE_PARAM = TypesPackage.eINSTANCE.getGenericsTypeParam();

    EClass TYPE = TypesPackage.eINSTANCE.getType();

    EReference TYPE__TYPE = TypesPackage.eINSTANCE.getType_Type();

    EClass MAP_TYPE_CONSTRUCTOR = TypesPackage.eINSTANCE.getMapTypeConstructor();

    EReference MAP_TYPE_CONSTRUCTOR__VALUE_TYPE = TypesPackage.eINSTANCE.getMapTypeConstructor_ValueType();

    EClass VECTOR_TYPE_CONSTRUCTOR = TypesPackage.eINSTANCE.getVectorTypeConstructor();

    EReference VECTOR_TYPE_CONSTRUCTOR__DIMENSIONS = TypesPackage.eINSTANCE.getVectorTypeConstructor_Dimensions();

    EClass TYPE_REFERENCE = TypesPackage.eINSTANCE.getTypeReference();

    EClass DIMENSION = TypesPackage.eINSTANCE.getDimension();

    EAttribute DIMENSION__SIZE = TypesPackage.eINSTANCE.getDimension_Size();

    EClass TYPE_OBJECT = TypesPackage.eINSTANCE.getTypeObject();

    EClass TYPES_MODEL = TypesPackage.eINSTANCE.getTypesModel();

    /**
     * Final entry, the list of type declarations held by a types model.
     */
    EReference TYPES_MODEL__TYPES = TypesPackage.eINSTANCE.getTypesModel_Types();

  }

}
