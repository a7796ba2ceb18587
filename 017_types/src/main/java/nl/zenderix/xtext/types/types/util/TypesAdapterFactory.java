package nl.zenderix.xtext.types.types.util;

import nl.zenderix.xtext.common.lang.base.Annotatable;
import nl.zenderix.xtext.common.lang.base.ModelContainer;
import nl.zenderix.xtext.common.lang.base.NamedElement;
import nl.zenderix.xtext.types.types.Dimension;
import nl.zenderix.xtext.types.types.EnumElement;
import nl.zenderix.xtext.types.types.EnumTypeDecl;
import nl.zenderix.xtext.types.types.GenericsTypeParam;
import nl.zenderix.xtext.types.types.MapTypeConstructor;
import nl.zenderix.xtext.types.types.MapTypeDecl;
import nl.zenderix.xtext.types.types.NameSpace;
import nl.zenderix.xtext.types.types.RecordField;
import nl.zenderix.xtext.types.types.RecordTypeDecl;
import nl.zenderix.xtext.types.types.SimpleTypeDecl;
import nl.zenderix.xtext.types.types.Type;
import nl.zenderix.xtext.types.types.TypeDecl;
import nl.zenderix.xtext.types.types.TypeObject;
import nl.zenderix.xtext.types.types.TypeReference;
import nl.zenderix.xtext.types.types.TypesModel;
import nl.zenderix.xtext.types.types.TypesPackage;
import nl.zenderix.xtext.types.types.VectorTypeConstructor;
import nl.zenderix.xtext.types.types.VectorTypeDecl;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @generated
 */
public class TypesAdapterFactory extends AdapterFactoryImpl
{
  /**
   * The cached model package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected static TypesPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public TypesAdapterFactory()
  {
    if (modelPackage == null)
    {
      modelPackage = TypesPackage.eINSTANCE;
    }
  }

  /**
   * Returns whether this factory is applicable for the type of the object.
   * <!-- begin-user-doc -->
   * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
   * <!-- end-user-doc -->
   * @return whether this factory is applicable for the type of the object.
   * @generated
   */
  @Override
  public boolean isFactoryForType(Object object)
  {
    if (object == modelPackage)
    {
      return true;
    }
    if (object instanceof EObject)
    {
      if (((EObject)object).eClass().getEPackage() == modelPackage)
      {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected TypesSwitch<Adapter> modelSwitch =
    new TypesSwitch<Adapter>()
    {
      @Override
      public Adapter caseTypeDecl(TypeDecl object)
      {
        return createTypeDeclAdapter();
      }
      @Override
      public Adapter caseNameSpace(NameSpace object)
      {
        return createNameSpaceAdapter();
      }
      @Override
      public Adapter caseSimpleTypeDecl(SimpleTypeDecl object)
      {
        return createSimpleTypeDeclAdapter();
      }
      @Override
      public Adapter caseEnumTypeDecl(EnumTypeDecl object)
      {
        return createEnumTypeDeclAdapter();
      }
      @Override
      public Adapter caseEnumElement(EnumElement object)
      {
        return createEnumElementAdapter();
      }
      @Override
      public Adapter caseRecordTypeDecl(RecordTypeDecl object)
      {
        return createRecordTypeDeclAdapter();
      }
      @Override
      public Adapter caseRecordField(RecordField object)
      {
        return createRecordFieldAdapter();
      }
      @Override
      public Adapter caseVectorTypeDecl(VectorTypeDecl object)
      {
        return createVectorTypeDeclAdapter();
      }
      @Override
      public Adapter caseMapTypeDecl(MapTypeDecl object)
      {
        return createMapTypeDeclAdapter();
      }
      @Override
      public Adapter caseGenericsTypeParam(GenericsTypeParam object)
      {
        return createGenericsTypeParamAdapter();
      }
      @Override
      public Adapter caseType(Type object)
      {
        return createTypeAdapter();
      }
      @Override
      public Adapter caseMapTypeConstructor(MapTypeConstructor object)
      {
        return createMapTypeConstructorAdapter();
      }
      @Override
      public Adapter caseVectorTypeConstructor(VectorTypeConstructor object)
      {
        return createVectorTypeConstructorAdapter();
      }
      @Override
      public Adapter caseTypeReference(TypeReference object)
      {
        return createTypeReferenceAdapter();
      }
      @Override
      public Adapter caseDimension(Dimension object)
      {
        return createDimensionAdapter();
      }
      @Override
      public Adapter caseTypeObject(TypeObject object)
      {
        return createTypeObjectAdapter();
      }
      @Override
      public Adapter caseTypesModel(TypesModel object)
      {
        return createTypesModelAdapter();
      }
      @Override
      public Adapter caseNamedElement(NamedElement object)
      {
        return createNamedElementAdapter();
      }
      @Override
      public Adapter caseAnnotatable(Annotatable object)
      {
        return createAnnotatableAdapter();
      }
      @Override
      public Adapter caseModelContainer(ModelContainer object)
      {
        return createModelContainerAdapter();
      }
      @Override
      public Adapter defaultCase(EObject object)
      {
        return createEObjectAdapter();
      }
    };

  /**
   * Creates an adapter for the <code>target</code>.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param target the object to adapt.
   * @return the adapter for the <code>target</code>.
   * @generated
   */
  @Override
  public Adapter createAdapter(Notifier target)
  {
    return modelSwitch.doSwitch((EObject)target);
  }


  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.TypeDecl <em>Decl</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.TypeDecl
   * @generated
   */
  public Adapter createTypeDeclAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.NameSpace <em>Name Space</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.NameSpace
   * @generated
   */
  public Adapter createNameSpaceAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.SimpleTypeDecl <em>Simple Type Decl</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.SimpleTypeDecl
   * @generated
   */
  public Adapter createSimpleTypeDeclAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.EnumTypeDecl <em>Enum Type Decl</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.EnumTypeDecl
   * @generated
   */
  public Adapter createEnumTypeDeclAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.EnumElement <em>Enum Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.EnumElement
   * @generated
   */
  public Adapter createEnumElementAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.RecordTypeDecl <em>Record Type Decl</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.RecordTypeDecl
   * @generated
   */
  public Adapter createRecordTypeDeclAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.RecordField <em>Record Field</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.RecordField
   * @generated
   */
  public Adapter createRecordFieldAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.VectorTypeDecl <em>Vector Type Decl</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.VectorTypeDecl
   * @generated
   */
  public Adapter createVectorTypeDeclAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.MapTypeDecl <em>Map Type Decl</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.MapTypeDecl
   * @generated
   */
  public Adapter createMapTypeDeclAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.GenericsTypeParam <em>Generics Type Param</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.GenericsTypeParam
   * @generated
   */
  public Adapter createGenericsTypeParamAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.Type <em>Type</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.Type
   * @generated
   */
  public Adapter createTypeAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.MapTypeConstructor <em>Map Type Constructor</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.MapTypeConstructor
   * @generated
   */
  public Adapter createMapTypeConstructorAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.VectorTypeConstructor <em>Vector Type Constructor</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.VectorTypeConstructor
   * @generated
   */
  public Adapter createVectorTypeConstructorAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.TypeReference <em>Reference</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.TypeReference
   * @generated
   */
  public Adapter createTypeReferenceAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.Dimension <em>Dimension</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.Dimension
   * @generated
   */
  public Adapter createDimensionAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.TypeObject <em>Object</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.TypeObject
   * @generated
   */
  public Adapter createTypeObjectAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.types.types.TypesModel <em>Model</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.types.types.TypesModel
   * @generated
   */
  public Adapter createTypesModelAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.common.lang.base.NamedElement <em>Named Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.common.lang.base.NamedElement
   * @generated
   */
  public Adapter createNamedElementAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.common.lang.base.Annotatable <em>Annotatable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.common.lang.base.Annotatable
   * @generated
   */
  public Adapter createAnnotatableAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link nl.zenderix.xtext.common.lang.base.ModelContainer <em>Container</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see nl.zenderix.xtext.common.lang.base.ModelContainer
   * @generated
   */
  public Adapter createModelContainerAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for the default case.
   * <!-- begin-user-doc -->
   * This default implementation returns null.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @generated
   */
  public Adapter createEObjectAdapter()
  {
    return null;
  }

} //TypesAdapterFactory
