package nl.zenderix.xtext.common.lang.base;

import nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see nl.zenderix.xtext.common.lang.base.BaseFactory
 * @model kind="package"
 * @generated
 */
public interface BasePackage extends EPackage {

    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "base";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://www.zenderix.nl/xtext/common/lang/Base";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "base";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    BasePackage eINSTANCE = BasePackageImpl.init();

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.ModelContainerImpl <em>Model Container</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.ModelContainerImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getModelContainer()
     * @generated
     */
    int MODEL_CONTAINER = 0;

    /**
     * The feature id for the '<em><b>Imports</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int MODEL_CONTAINER__IMPORTS = 0;

    /**
     * The number of structural features of the '<em>Model Container</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int MODEL_CONTAINER_FEATURE_COUNT = 1;

    /**
     * The number of operations of the '<em>Model Container</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int MODEL_CONTAINER_OPERATION_COUNT = 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotatableImpl <em>Annotatable</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.AnnotatableImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotatable()
     * @generated
     */
    int ANNOTATABLE = 3;

    /**
     * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATABLE__ANNOTATIONS = 0;

    /**
     * The number of structural features of the '<em>Annotatable</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATABLE_FEATURE_COUNT = 1;

    /**
     * The number of operations of the '<em>Annotatable</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATABLE_OPERATION_COUNT = 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.BaseTableImpl <em>Base Table</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.BaseTableImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getBaseTable()
     * @generated
     */
    int BASE_TABLE = 1;

    /**
     * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_TABLE__ANNOTATIONS = ANNOTATABLE__ANNOTATIONS;

    /**
     * The feature id for the '<em><b>Header</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_TABLE__HEADER = ANNOTATABLE_FEATURE_COUNT + 0;

    /**
     * The feature id for the '<em><b>Rows</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_TABLE__ROWS = ANNOTATABLE_FEATURE_COUNT + 1;

    /**
     * The number of structural features of the '<em>Base Table</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_TABLE_FEATURE_COUNT = ANNOTATABLE_FEATURE_COUNT + 2;

    /**
     * The number of operations of the '<em>Base Table</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_TABLE_OPERATION_COUNT = ANNOTATABLE_OPERATION_COUNT + 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.ImportImpl <em>Import</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.ImportImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getImport()
     * @generated
     */
    int IMPORT = 2;

    /**
     * The feature id for the '<em><b>Import URI</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IMPORT__IMPORT_URI = 0;

    /**
     * The number of structural features of the '<em>Import</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IMPORT_FEATURE_COUNT = 1;

    /**
     * The number of operations of the '<em>Import</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IMPORT_OPERATION_COUNT = 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.NamedElementImpl <em>Named Element</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.NamedElementImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getNamedElement()
     * @generated
     */
    int NAMED_ELEMENT = 9;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NAMED_ELEMENT__NAME = 0;

    /**
     * The number of structural features of the '<em>Named Element</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NAMED_ELEMENT_FEATURE_COUNT = 1;

    /**
     * The number of operations of the '<em>Named Element</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NAMED_ELEMENT_OPERATION_COUNT = 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationImpl <em>Annotation</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotation()
     * @generated
     */
    int ANNOTATION = 4;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION__NAME = NAMED_ELEMENT__NAME;

    /**
     * The feature id for the '<em><b>Params</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION__PARAMS = NAMED_ELEMENT_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Annotation</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_FEATURE_COUNT = NAMED_ELEMENT_FEATURE_COUNT + 1;

    /**
     * The number of operations of the '<em>Annotation</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_OPERATION_COUNT = NAMED_ELEMENT_OPERATION_COUNT + 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationParamImpl <em>Param</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationParamImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotationParam()
     * @generated
     */
    int ANNOTATION_PARAM = 5;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_PARAM__NAME = NAMED_ELEMENT__NAME;

    /**
     * The feature id for the '<em><b>Value</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_PARAM__VALUE = NAMED_ELEMENT_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Param</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_PARAM_FEATURE_COUNT = NAMED_ELEMENT_FEATURE_COUNT + 1;

    /**
     * The number of operations of the '<em>Param</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_PARAM_OPERATION_COUNT = NAMED_ELEMENT_OPERATION_COUNT + 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationValueImpl <em>Value</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationValueImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotationValue()
     * @generated
     */
    int ANNOTATION_VALUE = 6;

    /**
     * The number of structural features of the '<em>Value</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_VALUE_FEATURE_COUNT = 0;

    /**
     * The number of operations of the '<em>Value</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_VALUE_OPERATION_COUNT = 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.TableImpl <em>Table</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.TableImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getTable()
     * @generated
     */
    int TABLE = 7;

    /**
     * The feature id for the '<em><b>Header</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int TABLE__HEADER = 0;

    /**
     * The feature id for the '<em><b>Rows</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int TABLE__ROWS = 1;

    /**
     * The number of structural features of the '<em>Table</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int TABLE_FEATURE_COUNT = 2;

    /**
     * The number of operations of the '<em>Table</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int TABLE_OPERATION_COUNT = 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.TableRowImpl <em>Table Row</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.TableRowImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getTableRow()
     * @generated
     */
    int TABLE_ROW = 8;

    /**
     * The feature id for the '<em><b>Cells</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int TABLE_ROW__CELLS = 0;

    /**
     * The number of structural features of the '<em>Table Row</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int TABLE_ROW_FEATURE_COUNT = 1;

    /**
     * The number of operations of the '<em>Table Row</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int TABLE_ROW_OPERATION_COUNT = 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.BaseModelImpl <em>Base Model</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.BaseModelImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getBaseModel()
     * @generated
     */
    int BASE_MODEL = 10;

    /**
     * The feature id for the '<em><b>Imports</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_MODEL__IMPORTS = MODEL_CONTAINER__IMPORTS;

    /**
     * The feature id for the '<em><b>Table</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_MODEL__TABLE = MODEL_CONTAINER_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Base Model</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_MODEL_FEATURE_COUNT = MODEL_CONTAINER_FEATURE_COUNT + 1;

    /**
     * The number of operations of the '<em>Base Model</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int BASE_MODEL_OPERATION_COUNT = MODEL_CONTAINER_OPERATION_COUNT + 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationLongValueImpl <em>Long Value</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationLongValueImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotationLongValue()
     * @generated
     */
    int ANNOTATION_LONG_VALUE = 11;

    /**
     * The feature id for the '<em><b>Value</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_LONG_VALUE__VALUE = ANNOTATION_VALUE_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Long Value</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_LONG_VALUE_FEATURE_COUNT = ANNOTATION_VALUE_FEATURE_COUNT + 1;

    /**
     * The number of operations of the '<em>Long Value</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_LONG_VALUE_OPERATION_COUNT = ANNOTATION_VALUE_OPERATION_COUNT + 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationBooleanValueImpl <em>Boolean Value</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationBooleanValueImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotationBooleanValue()
     * @generated
     */
    int ANNOTATION_BOOLEAN_VALUE = 12;

    /**
     * The feature id for the '<em><b>Value</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_BOOLEAN_VALUE__VALUE = ANNOTATION_VALUE_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Boolean Value</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_BOOLEAN_VALUE_FEATURE_COUNT = ANNOTATION_VALUE_FEATURE_COUNT + 1;

    /**
     * The number of operations of the '<em>Boolean Value</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_BOOLEAN_VALUE_OPERATION_COUNT = ANNOTATION_VALUE_OPERATION_COUNT + 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationStringValueImpl <em>String Value</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationStringValueImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotationStringValue()
     * @generated
     */
    int ANNOTATION_STRING_VALUE = 13;

    /**
     * The feature id for the '<em><b>Value</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_STRING_VALUE__VALUE = ANNOTATION_VALUE_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>String Value</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_STRING_VALUE_FEATURE_COUNT = ANNOTATION_VALUE_FEATURE_COUNT + 1;

    /**
     * The number of operations of the '<em>String Value</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_STRING_VALUE_OPERATION_COUNT = ANNOTATION_VALUE_OPERATION_COUNT + 0;

    /**
     * The meta object id for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationDoubleValueImpl <em>Double Value</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationDoubleValueImpl
     * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotationDoubleValue()
     * @generated
     */
    int ANNOTATION_DOUBLE_VALUE = 14;

    /**
     * The feature id for the '<em><b>Value</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_DOUBLE_VALUE__VALUE = ANNOTATION_VALUE_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Double Value</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_DOUBLE_VALUE_FEATURE_COUNT = ANNOTATION_VALUE_FEATURE_COUNT + 1;

    /**
     * The number of operations of the '<em>Double Value</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int ANNOTATION_DOUBLE_VALUE_OPERATION_COUNT = ANNOTATION_VALUE_OPERATION_COUNT + 0;

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.ModelContainer <em>Model Container</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Model Container</em>'.
     * @see nl.zenderix.xtext.common.lang.base.ModelContainer
     * @generated
     */
    EClass getModelContainer();

    /**
     * Returns the meta object for the containment reference list '{@link nl.zenderix.xtext.common.lang.base.ModelContainer#getImports <em>Imports</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Imports</em>'.
     * @see nl.zenderix.xtext.common.lang.base.ModelContainer#getImports()
     * @see #getModelContainer()
     * @generated
     */
    EReference getModelContainer_Imports();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.BaseTable <em>Base Table</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Base Table</em>'.
     * @see nl.zenderix.xtext.common.lang.base.BaseTable
     * @generated
     */
    EClass getBaseTable();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.Import <em>Import</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Import</em>'.
     * @see nl.zenderix.xtext.common.lang.base.Import
     * @generated
     */
    EClass getImport();

    /**
     * Returns the meta object for the attribute '{@link nl.zenderix.xtext.common.lang.base.Import#getImportURI <em>Import URI</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Import URI</em>'.
     * @see nl.zenderix.xtext.common.lang.base.Import#getImportURI()
     * @see #getImport()
     * @generated
     */
    EAttribute getImport_ImportURI();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.Annotatable <em>Annotatable</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Annotatable</em>'.
     * @see nl.zenderix.xtext.common.lang.base.Annotatable
     * @generated
     */
    EClass getAnnotatable();

    /**
     * Returns the meta object for the containment reference list '{@link nl.zenderix.xtext.common.lang.base.Annotatable#getAnnotations <em>Annotations</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Annotations</em>'.
     * @see nl.zenderix.xtext.common.lang.base.Annotatable#getAnnotations()
     * @see #getAnnotatable()
     * @generated
     */
    EReference getAnnotatable_Annotations();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.Annotation <em>Annotation</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Annotation</em>'.
     * @see nl.zenderix.xtext.common.lang.base.Annotation
     * @generated
     */
    EClass getAnnotation();

    /**
     * Returns the meta object for the containment reference list '{@link nl.zenderix.xtext.common.lang.base.Annotation#getParams <em>Params</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Params</em>'.
     * @see nl.zenderix.xtext.common.lang.base.Annotation#getParams()
     * @see #getAnnotation()
     * @generated
     */
    EReference getAnnotation_Params();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.AnnotationParam <em>Param</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Param</em>'.
     * @see nl.zenderix.xtext.common.lang.base.AnnotationParam
     * @generated
     */
    EClass getAnnotationParam();

    /**
     * Returns the meta object for the containment reference '{@link nl.zenderix.xtext.common.lang.base.AnnotationParam#getValue <em>Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Value</em>'.
     * @see nl.zenderix.xtext.common.lang.base.AnnotationParam#getValue()
     * @see #getAnnotationParam()
     * @generated
     */
    EReference getAnnotationParam_Value();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.AnnotationValue <em>Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Value</em>'.
     * @see nl.zenderix.xtext.common.lang.base.AnnotationValue
     * @generated
     */
    EClass getAnnotationValue();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.Table <em>Table</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Table</em>'.
     * @see nl.zenderix.xtext.common.lang.base.Table
     * @generated
     */
    EClass getTable();

    /**
     * Returns the meta object for the containment reference '{@link nl.zenderix.xtext.common.lang.base.Table#getHeader <em>Header</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Header</em>'.
     * @see nl.zenderix.xtext.common.lang.base.Table#getHeader()
     * @see #getTable()
     * @generated
     */
    EReference getTable_Header();

    /**
     * Returns the meta object for the containment reference list '{@link nl.zenderix.xtext.common.lang.base.Table#getRows <em>Rows</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Rows</em>'.
     * @see nl.zenderix.xtext.common.lang.base.Table#getRows()
     * @see #getTable()
     * @generated
     */
    EReference getTable_Rows();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.TableRow <em>Table Row</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Table Row</em>'.
     * @see nl.zenderix.xtext.common.lang.base.TableRow
     * @generated
     */
    EClass getTableRow();

    /**
     * Returns the meta object for the attribute list '{@link nl.zenderix.xtext.common.lang.base.TableRow#getCells <em>Cells</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute list '<em>Cells</em>'.
     * @see nl.zenderix.xtext.common.lang.base.TableRow#getCells()
     * @see #getTableRow()
     * @generated
     */
    EAttribute getTableRow_Cells();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.NamedElement <em>Named Element</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Named Element</em>'.
     * @see nl.zenderix.xtext.common.lang.base.NamedElement
     * @generated
     */
    EClass getNamedElement();

    /**
     * Returns the meta object for the attribute '{@link nl.zenderix.xtext.common.lang.base.NamedElement#getName <em>Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see nl.zenderix.xtext.common.lang.base.NamedElement#getName()
     * @see #getNamedElement()
     * @generated
     */
    EAttribute getNamedElement_Name();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.BaseModel <em>Base Model</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Base Model</em>'.
     * @see nl.zenderix.xtext.common.lang.base.BaseModel
     * @generated
     */
    EClass getBaseModel();

    /**
     * Returns the meta object for the containment reference '{@link nl.zenderix.xtext.common.lang.base.BaseModel#getTable <em>Table</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Table</em>'.
     * @see nl.zenderix.xtext.common.lang.base.BaseModel#getTable()
     * @see #getBaseModel()
     * @generated
     */
    EReference getBaseModel_Table();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.AnnotationLongValue <em>Long Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Long Value</em>'.
     * @see nl.zenderix.xtext.common.lang.base.AnnotationLongValue
     * @generated
     */
    EClass getAnnotationLongValue();

    /**
     * Returns the meta object for the attribute '{@link nl.zenderix.xtext.common.lang.base.AnnotationLongValue#getValue <em>Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Value</em>'.
     * @see nl.zenderix.xtext.common.lang.base.AnnotationLongValue#getValue()
     * @see #getAnnotationLongValue()
     * @generated
     */
    EAttribute getAnnotationLongValue_Value();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.AnnotationBooleanValue <em>Boolean Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Boolean Value</em>'.
     * @see nl.zenderix.xtext.common.lang.base.AnnotationBooleanValue
     * @generated
     */
    EClass getAnnotationBooleanValue();

    /**
     * Returns the meta object for the attribute '{@link nl.zenderix.xtext.common.lang.base.AnnotationBooleanValue#isValue <em>Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Value</em>'.
     * @see nl.zenderix.xtext.common.lang.base.AnnotationBooleanValue#isValue()
     * @see #getAnnotationBooleanValue()
     * @generated
     */
    EAttribute getAnnotationBooleanValue_Value();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.AnnotationStringValue <em>String Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>String Value</em>'.
     * @see nl.zenderix.xtext.common.lang.base.AnnotationStringValue
     * @generated
     */
    EClass getAnnotationStringValue();

    /**
     * Returns the meta object for the attribute '{@link nl.zenderix.xtext.common.lang.base.AnnotationStringValue#getValue <em>Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Value</em>'.
     * @see nl.zenderix.xtext.common.lang.base.AnnotationStringValue#getValue()
     * @see #getAnnotationStringValue()
     * @generated
     */
    EAttribute getAnnotationStringValue_Value();

    /**
     * Returns the meta object for class '{@link nl.zenderix.xtext.common.lang.base.AnnotationDoubleValue <em>Double Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Double Value</em>'.
     * @see nl.zenderix.xtext.common.lang.base.AnnotationDoubleValue
     * @generated
     */
    EClass getAnnotationDoubleValue();

    /**
     * Returns the meta object for the attribute '{@link nl.zenderix.xtext.common.lang.base.AnnotationDoubleValue#getValue <em>Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Value</em>'.
     * @see nl.zenderix.xtext.common.lang.base.AnnotationDoubleValue#getValue()
     * @see #getAnnotationDoubleValue()
     * @generated
     */
    EAttribute getAnnotationDoubleValue_Value();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    BaseFactory getBaseFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.ModelContainerImpl <em>Model Container</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.ModelContainerImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getModelContainer()
         * @generated
         */
        EClass MODEL_CONTAINER = eINSTANCE.getModelContainer();

        /**
         * The meta object literal for the '<em><b>Imports</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference MODEL_CONTAINER__IMPORTS = eINSTANCE.getModelContainer_Imports();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.BaseTableImpl <em>Base Table</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.BaseTableImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getBaseTable()
         * @generated
         */
        EClass BASE_TABLE = eINSTANCE.getBaseTable();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.ImportImpl <em>Import</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.ImportImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getImport()
         * @generated
         */
        EClass IMPORT = eINSTANCE.getImport();

        /**
         * The meta object literal for the '<em><b>Import URI</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute IMPORT__IMPORT_URI = eINSTANCE.getImport_ImportURI();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotatableImpl <em>Annotatable</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.AnnotatableImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotatable()
         * @generated
         */
        EClass ANNOTATABLE = eINSTANCE.getAnnotatable();

        /**
         * The meta object literal for the '<em><b>Annotations</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference ANNOTATABLE__ANNOTATIONS = eINSTANCE.getAnnotatable_Annotations();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationImpl <em>Annotation</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotation()
         * @generated
         */
        EClass ANNOTATION = eINSTANCE.getAnnotation();

        /**
         * The meta object literal for the '<em><b>Params</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference ANNOTATION__PARAMS = eINSTANCE.getAnnotation_Params();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationParamImpl <em>Param</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationParamImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotationParam()
         * @generated
         */
        EClass ANNOTATION_PARAM = eINSTANCE.getAnnotationParam();

        /**
         * The meta object literal for the '<em><b>Value</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference ANNOTATION_PARAM__VALUE = eINSTANCE.getAnnotationParam_Value();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationValueImpl <em>Value</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationValueImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotationValue()
         * @generated
         */
        EClass ANNOTATION_VALUE = eINSTANCE.getAnnotationValue();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.TableImpl <em>Table</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.TableImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getTable()
         * @generated
         */
        EClass TABLE = eINSTANCE.getTable();

        /**
         * The meta object literal for the '<em><b>Header</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference TABLE__HEADER = eINSTANCE.getTable_Header();

        /**
         * The meta object literal for the '<em><b>Rows</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference TABLE__ROWS = eINSTANCE.getTable_Rows();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.TableRowImpl <em>Table Row</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.TableRowImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getTableRow()
         * @generated
         */
        EClass TABLE_ROW = eINSTANCE.getTableRow();

        /**
         * The meta object literal for the '<em><b>Cells</b></em>' attribute list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute TABLE_ROW__CELLS = eINSTANCE.getTableRow_Cells();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.NamedElementImpl <em>Named Element</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.NamedElementImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getNamedElement()
         * @generated
         */
        EClass NAMED_ELEMENT = eINSTANCE.getNamedElement();

        /**
         * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NAMED_ELEMENT__NAME = eINSTANCE.getNamedElement_Name();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.BaseModelImpl <em>Base Model</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.BaseModelImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getBaseModel()
         * @generated
         */
        EClass BASE_MODEL = eINSTANCE.getBaseModel();

        /**
         * The meta object literal for the '<em><b>Table</b></em>' containment reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference BASE_MODEL__TABLE = eINSTANCE.getBaseModel_Table();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationLongValueImpl <em>Long Value</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationLongValueImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotationLongValue()
         * @generated
         */
        EClass ANNOTATION_LONG_VALUE = eINSTANCE.getAnnotationLongValue();

        /**
         * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ANNOTATION_LONG_VALUE__VALUE = eINSTANCE.getAnnotationLongValue_Value();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationBooleanValueImpl <em>Boolean Value</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationBooleanValueImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotationBooleanValue()
         * @generated
         */
        EClass ANNOTATION_BOOLEAN_VALUE = eINSTANCE.getAnnotationBooleanValue();

        /**
         * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ANNOTATION_BOOLEAN_VALUE__VALUE = eINSTANCE.getAnnotationBooleanValue_Value();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationStringValueImpl <em>String Value</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationStringValueImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotationStringValue()
         * @generated
         */
        EClass ANNOTATION_STRING_VALUE = eINSTANCE.getAnnotationStringValue();

        /**
         * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ANNOTATION_STRING_VALUE__VALUE = eINSTANCE.getAnnotationStringValue_Value();

        /**
         * The meta object literal for the '{@link nl.zenderix.xtext.common.lang.base.impl.AnnotationDoubleValueImpl <em>Double Value</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see nl.zenderix.xtext.common.lang.base.impl.AnnotationDoubleValueImpl
         * @see nl.zenderix.xtext.common.lang.base.impl.BasePackageImpl#getAnnotationDoubleValue()
         * @generated
         */
        EClass ANNOTATION_DOUBLE_VALUE = eINSTANCE.getAnnotationDoubleValue();

        /**
         * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute ANNOTATION_DOUBLE_VALUE__VALUE = eINSTANCE.getAnnotationDoubleValue_Value();

    }

} //BasePackage
