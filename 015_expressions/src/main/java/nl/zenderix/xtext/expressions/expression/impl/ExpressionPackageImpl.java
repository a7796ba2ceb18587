package nl.zenderix.xtext.expressions.expression.impl;

import nl.zenderix.xtext.common.lang.base.BasePackage;
import nl.zenderix.xtext.expressions.expression.Expression;
import nl.zenderix.xtext.expressions.expression.ExpressionAddition;
import nl.zenderix.xtext.expressions.expression.ExpressionAnd;
import nl.zenderix.xtext.expressions.expression.ExpressionAny;
import nl.zenderix.xtext.expressions.expression.ExpressionBinary;
import nl.zenderix.xtext.expressions.expression.ExpressionBracket;
import nl.zenderix.xtext.expressions.expression.ExpressionConditional;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantBool;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantInt;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantReal;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantString;
import nl.zenderix.xtext.expressions.expression.ExpressionDivision;
import nl.zenderix.xtext.expressions.expression.ExpressionEnumLiteral;
import nl.zenderix.xtext.expressions.expression.ExpressionEqual;
import nl.zenderix.xtext.expressions.expression.ExpressionFactory;
import nl.zenderix.xtext.expressions.expression.ExpressionFunctionCall;
import nl.zenderix.xtext.expressions.expression.ExpressionGeq;
import nl.zenderix.xtext.expressions.expression.ExpressionGreater;
import nl.zenderix.xtext.expressions.expression.ExpressionLeq;
import nl.zenderix.xtext.expressions.expression.ExpressionLess;
import nl.zenderix.xtext.expressions.expression.ExpressionMap;
import nl.zenderix.xtext.expressions.expression.ExpressionMapRW;
import nl.zenderix.xtext.expressions.expression.ExpressionMaximum;
import nl.zenderix.xtext.expressions.expression.ExpressionMinimum;
import nl.zenderix.xtext.expressions.expression.ExpressionMinus;
import nl.zenderix.xtext.expressions.expression.ExpressionModel;
import nl.zenderix.xtext.expressions.expression.ExpressionModulo;
import nl.zenderix.xtext.expressions.expression.ExpressionMultiply;
import nl.zenderix.xtext.expressions.expression.ExpressionNEqual;
import nl.zenderix.xtext.expressions.expression.ExpressionNot;
import nl.zenderix.xtext.expressions.expression.ExpressionNullCoalescing;
import nl.zenderix.xtext.expressions.expression.ExpressionNullLiteral;
import nl.zenderix.xtext.expressions.expression.ExpressionOr;
import nl.zenderix.xtext.expressions.expression.ExpressionPackage;
import nl.zenderix.xtext.expressions.expression.ExpressionPlus;
import nl.zenderix.xtext.expressions.expression.ExpressionPower;
import nl.zenderix.xtext.expressions.expression.ExpressionRecord;
import nl.zenderix.xtext.expressions.expression.ExpressionRecordAccess;
import nl.zenderix.xtext.expressions.expression.ExpressionSubtraction;
import nl.zenderix.xtext.expressions.expression.ExpressionTernary;
import nl.zenderix.xtext.expressions.expression.ExpressionUnary;
import nl.zenderix.xtext.expressions.expression.ExpressionVariable;
import nl.zenderix.xtext.expressions.expression.ExpressionVector;
import nl.zenderix.xtext.expressions.expression.Field;
import nl.zenderix.xtext.expressions.expression.FunctionDecl;
import nl.zenderix.xtext.expressions.expression.FunctionParam;
import nl.zenderix.xtext.expressions.expression.NamedArgument;
import nl.zenderix.xtext.expressions.expression.Pair;
import nl.zenderix.xtext.expressions.expression.TypeAnnotation;
import nl.zenderix.xtext.expressions.expression.Variable;
import nl.zenderix.xtext.expressions.expression.VariableDecl;
import nl.zenderix.xtext.types.types.TypesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ExpressionPackageImpl extends EPackageImpl implements ExpressionPackage
{
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass variableEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass variableDeclEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass functionDeclEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass functionParamEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionNotEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionMinusEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionPlusEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionFunctionCallEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass namedArgumentEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionBracketEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionConstantBoolEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionConstantIntEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionConstantRealEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionConstantStringEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionEnumLiteralEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionNullLiteralEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionVariableEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionRecordEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass fieldEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionAnyEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass typeAnnotationEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass pairEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionTernaryEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionBinaryEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionUnaryEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionModelEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionAndEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionOrEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionEqualEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionNEqualEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionGeqEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionGreaterEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionLeqEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionLessEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionAdditionEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionSubtractionEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionMultiplyEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionDivisionEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionMaximumEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionMinimumEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionModuloEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionPowerEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionNullCoalescingEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionConditionalEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionRecordAccessEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionMapRWEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionVectorEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass expressionMapEClass = null;

  /**
   * <!-- begin-user-doc -->
   * Creates an instance of the model <b>Package</b>, registered with
   * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
   * package URI value.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * <!-- end-user-doc -->
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see nl.zenderix.xtext.expressions.expression.ExpressionPackage#eNS_URI
   * @see #init()
   * @generated
   */
  private ExpressionPackageImpl()
  {
    super(eNS_URI, ExpressionFactory.eINSTANCE);
  }

  /**
   * <!-- begin-user-doc -->
   * This flag indicates whether the static method {@link #init init()} has already been called.
   * <!-- end-user-doc -->
   * @see #init()
   * @generated
   */
  private static boolean isInited = false;

  /**
   * <!-- begin-user-doc -->
   * Creates/initializes the Package models and returns the package interface.
   * <p>This method is used to initialize {@link nl.zenderix.xtext.expressions.expression.ExpressionPackage#eINSTANCE} when that field is accessed.
   * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
   * <!-- end-user-doc -->
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see #eNS_URI
   * @see #createPackageContents()
   * @see #initializePackageContents()
   * @generated
   */
  public static ExpressionPackage init()
  {
    if (isInited) return (ExpressionPackage)EPackage.Registry.INSTANCE.getEPackage(ExpressionPackage.eNS_URI);

    // Obtain or create and register package
    Object registeredExpressionPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
    ExpressionPackageImpl theExpressionPackage = registeredExpressionPackage instanceof ExpressionPackageImpl ? (ExpressionPackageImpl)registeredExpressionPackage : new ExpressionPackageImpl();

    isInited = true;

    // Initialize simple dependencies
    BasePackage.eINSTANCE.eClass();
    TypesPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theExpressionPackage.createPackageContents();

    // Initialize created meta-data
    theExpressionPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theExpressionPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put(ExpressionPackage.eNS_URI, theExpressionPackage);
    return theExpressionPackage;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getVariable()
  {
    return variableEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getVariable_Type()
  {
    return (EReference)variableEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getVariableDecl()
  {
    return variableDeclEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getVariableDecl_Variable()
  {
    return (EReference)variableDeclEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getVariableDecl_Expression()
  {
    return (EReference)variableDeclEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getFunctionDecl()
  {
    return functionDeclEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getFunctionDecl_TypeParams()
  {
    return (EReference)functionDeclEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getFunctionDecl_ReturnType()
  {
    return (EReference)functionDeclEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getFunctionDecl_Params()
  {
    return (EReference)functionDeclEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getFunctionParam()
  {
    return functionParamEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getFunctionParam_Type()
  {
    return (EReference)functionParamEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpression()
  {
    return expressionEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionNot()
  {
    return expressionNotEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionMinus()
  {
    return expressionMinusEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionPlus()
  {
    return expressionPlusEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionFunctionCall()
  {
    return expressionFunctionCallEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionFunctionCall_Function()
  {
    return (EReference)expressionFunctionCallEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionFunctionCall_Args()
  {
    return (EReference)expressionFunctionCallEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionFunctionCall_NamedArgs()
  {
    return (EReference)expressionFunctionCallEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getNamedArgument()
  {
    return namedArgumentEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EAttribute getNamedArgument_Name()
  {
    return (EAttribute)namedArgumentEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getNamedArgument_Arg()
  {
    return (EReference)namedArgumentEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionBracket()
  {
    return expressionBracketEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionConstantBool()
  {
    return expressionConstantBoolEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EAttribute getExpressionConstantBool_Value()
  {
    return (EAttribute)expressionConstantBoolEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionConstantInt()
  {
    return expressionConstantIntEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EAttribute getExpressionConstantInt_Value()
  {
    return (EAttribute)expressionConstantIntEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionConstantReal()
  {
    return expressionConstantRealEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EAttribute getExpressionConstantReal_Value()
  {
    return (EAttribute)expressionConstantRealEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionConstantString()
  {
    return expressionConstantStringEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EAttribute getExpressionConstantString_Value()
  {
    return (EAttribute)expressionConstantStringEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionEnumLiteral()
  {
    return expressionEnumLiteralEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionEnumLiteral_Type()
  {
    return (EReference)expressionEnumLiteralEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionEnumLiteral_Literal()
  {
    return (EReference)expressionEnumLiteralEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionNullLiteral()
  {
    return expressionNullLiteralEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionVariable()
  {
    return expressionVariableEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionVariable_Variable()
  {
    return (EReference)expressionVariableEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionRecord()
  {
    return expressionRecordEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionRecord_Type()
  {
    return (EReference)expressionRecordEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionRecord_Fields()
  {
    return (EReference)expressionRecordEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getField()
  {
    return fieldEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getField_RecordField()
  {
    return (EReference)fieldEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getField_Exp()
  {
    return (EReference)fieldEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionAny()
  {
    return expressionAnyEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getTypeAnnotation()
  {
    return typeAnnotationEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getTypeAnnotation_Type()
  {
    return (EReference)typeAnnotationEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getPair()
  {
    return pairEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getPair_Key()
  {
    return (EReference)pairEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getPair_Value()
  {
    return (EReference)pairEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionTernary()
  {
    return expressionTernaryEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionTernary_Left()
  {
    return (EReference)expressionTernaryEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionTernary_Middle()
  {
    return (EReference)expressionTernaryEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionTernary_Right()
  {
    return (EReference)expressionTernaryEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionBinary()
  {
    return expressionBinaryEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionBinary_Left()
  {
    return (EReference)expressionBinaryEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionBinary_Right()
  {
    return (EReference)expressionBinaryEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionUnary()
  {
    return expressionUnaryEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionUnary_Sub()
  {
    return (EReference)expressionUnaryEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionModel()
  {
    return expressionModelEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionModel_Variables()
  {
    return (EReference)expressionModelEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionModel_Functions()
  {
    return (EReference)expressionModelEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionAnd()
  {
    return expressionAndEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionOr()
  {
    return expressionOrEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionEqual()
  {
    return expressionEqualEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionNEqual()
  {
    return expressionNEqualEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionGeq()
  {
    return expressionGeqEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionGreater()
  {
    return expressionGreaterEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionLeq()
  {
    return expressionLeqEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionLess()
  {
    return expressionLessEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionAddition()
  {
    return expressionAdditionEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionSubtraction()
  {
    return expressionSubtractionEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionMultiply()
  {
    return expressionMultiplyEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionDivision()
  {
    return expressionDivisionEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionMaximum()
  {
    return expressionMaximumEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionMinimum()
  {
    return expressionMinimumEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionModulo()
  {
    return expressionModuloEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionPower()
  {
    return expressionPowerEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionNullCoalescing()
  {
    return expressionNullCoalescingEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionConditional()
  {
    return expressionConditionalEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionRecordAccess()
  {
    return expressionRecordAccessEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionRecordAccess_Record()
  {
    return (EReference)expressionRecordAccessEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EAttribute getExpressionRecordAccess_NullSafe()
  {
    return (EAttribute)expressionRecordAccessEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionRecordAccess_Field()
  {
    return (EReference)expressionRecordAccessEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionMapRW()
  {
    return expressionMapRWEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionMapRW_Map()
  {
    return (EReference)expressionMapRWEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionMapRW_Key()
  {
    return (EReference)expressionMapRWEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionMapRW_Value()
  {
    return (EReference)expressionMapRWEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionVector()
  {
    return expressionVectorEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionVector_TypeAnnotation()
  {
    return (EReference)expressionVectorEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionVector_Elements()
  {
    return (EReference)expressionVectorEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EClass getExpressionMap()
  {
    return expressionMapEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionMap_TypeAnnotation()
  {
    return (EReference)expressionMapEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EReference getExpressionMap_Pairs()
  {
    return (EReference)expressionMapEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionFactory getExpressionFactory()
  {
    return (ExpressionFactory)getEFactoryInstance();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private boolean isCreated = false;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void createPackageContents()
  {
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    variableEClass = createEClass(VARIABLE);
    createEReference(variableEClass, VARIABLE__TYPE);

    variableDeclEClass = createEClass(VARIABLE_DECL);
    createEReference(variableDeclEClass, VARIABLE_DECL__VARIABLE);
    createEReference(variableDeclEClass, VARIABLE_DECL__EXPRESSION);

    functionDeclEClass = createEClass(FUNCTION_DECL);
    createEReference(functionDeclEClass, FUNCTION_DECL__TYPE_PARAMS);
    createEReference(functionDeclEClass, FUNCTION_DECL__RETURN_TYPE);
    createEReference(functionDeclEClass, FUNCTION_DECL__PARAMS);

    functionParamEClass = createEClass(FUNCTION_PARAM);
    createEReference(functionParamEClass, FUNCTION_PARAM__TYPE);

    expressionEClass = createEClass(EXPRESSION);

    expressionNotEClass = createEClass(EXPRESSION_NOT);

    expressionMinusEClass = createEClass(EXPRESSION_MINUS);

    expressionPlusEClass = createEClass(EXPRESSION_PLUS);

    expressionFunctionCallEClass = createEClass(EXPRESSION_FUNCTION_CALL);
    createEReference(expressionFunctionCallEClass, EXPRESSION_FUNCTION_CALL__FUNCTION);
    createEReference(expressionFunctionCallEClass, EXPRESSION_FUNCTION_CALL__ARGS);
    createEReference(expressionFunctionCallEClass, EXPRESSION_FUNCTION_CALL__NAMED_ARGS);

    namedArgumentEClass = createEClass(NAMED_ARGUMENT);
    createEAttribute(namedArgumentEClass, NAMED_ARGUMENT__NAME);
    createEReference(namedArgumentEClass, NAMED_ARGUMENT__ARG);

    expressionBracketEClass = createEClass(EXPRESSION_BRACKET);

    expressionConstantBoolEClass = createEClass(EXPRESSION_CONSTANT_BOOL);
    createEAttribute(expressionConstantBoolEClass, EXPRESSION_CONSTANT_BOOL__VALUE);

    expressionConstantIntEClass = createEClass(EXPRESSION_CONSTANT_INT);
    createEAttribute(expressionConstantIntEClass, EXPRESSION_CONSTANT_INT__VALUE);

    expressionConstantRealEClass = createEClass(EXPRESSION_CONSTANT_REAL);
    createEAttribute(expressionConstantRealEClass, EXPRESSION_CONSTANT_REAL__VALUE);

    expressionConstantStringEClass = createEClass(EXPRESSION_CONSTANT_STRING);
    createEAttribute(expressionConstantStringEClass, EXPRESSION_CONSTANT_STRING__VALUE);

    expressionEnumLiteralEClass = createEClass(EXPRESSION_ENUM_LITERAL);
    createEReference(expressionEnumLiteralEClass, EXPRESSION_ENUM_LITERAL__TYPE);
    createEReference(expressionEnumLiteralEClass, EXPRESSION_ENUM_LITERAL__LITERAL);

    expressionNullLiteralEClass = createEClass(EXPRESSION_NULL_LITERAL);

    expressionVariableEClass = createEClass(EXPRESSION_VARIABLE);
    createEReference(expressionVariableEClass, EXPRESSION_VARIABLE__VARIABLE);

    expressionRecordEClass = createEClass(EXPRESSION_RECORD);
    createEReference(expressionRecordEClass, EXPRESSION_RECORD__TYPE);
    createEReference(expressionRecordEClass, EXPRESSION_RECORD__FIELDS);

    fieldEClass = createEClass(FIELD);
    createEReference(fieldEClass, FIELD__RECORD_FIELD);
    createEReference(fieldEClass, FIELD__EXP);

    expressionAnyEClass = createEClass(EXPRESSION_ANY);

    typeAnnotationEClass = createEClass(TYPE_ANNOTATION);
    createEReference(typeAnnotationEClass, TYPE_ANNOTATION__TYPE);

    pairEClass = createEClass(PAIR);
    createEReference(pairEClass, PAIR__KEY);
    createEReference(pairEClass, PAIR__VALUE);

    expressionTernaryEClass = createEClass(EXPRESSION_TERNARY);
    createEReference(expressionTernaryEClass, EXPRESSION_TERNARY__LEFT);
    createEReference(expressionTernaryEClass, EXPRESSION_TERNARY__MIDDLE);
    createEReference(expressionTernaryEClass, EXPRESSION_TERNARY__RIGHT);

    expressionBinaryEClass = createEClass(EXPRESSION_BINARY);
    createEReference(expressionBinaryEClass, EXPRESSION_BINARY__LEFT);
    createEReference(expressionBinaryEClass, EXPRESSION_BINARY__RIGHT);

    expressionUnaryEClass = createEClass(EXPRESSION_UNARY);
    createEReference(expressionUnaryEClass, EXPRESSION_UNARY__SUB);

    expressionModelEClass = createEClass(EXPRESSION_MODEL);
    createEReference(expressionModelEClass, EXPRESSION_MODEL__VARIABLES);
    createEReference(expressionModelEClass, EXPRESSION_MODEL__FUNCTIONS);

    expressionAndEClass = createEClass(EXPRESSION_AND);

    expressionOrEClass = createEClass(EXPRESSION_OR);

    expressionEqualEClass = createEClass(EXPRESSION_EQUAL);

    expressionNEqualEClass = createEClass(EXPRESSION_NEQUAL);

    expressionGeqEClass = createEClass(EXPRESSION_GEQ);

    expressionGreaterEClass = createEClass(EXPRESSION_GREATER);

    expressionLeqEClass = createEClass(EXPRESSION_LEQ);

    expressionLessEClass = createEClass(EXPRESSION_LESS);

    expressionAdditionEClass = createEClass(EXPRESSION_ADDITION);

    expressionSubtractionEClass = createEClass(EXPRESSION_SUBTRACTION);

    expressionMultiplyEClass = createEClass(EXPRESSION_MULTIPLY);

    expressionDivisionEClass = createEClass(EXPRESSION_DIVISION);

    expressionMaximumEClass = createEClass(EXPRESSION_MAXIMUM);

    expressionMinimumEClass = createEClass(EXPRESSION_MINIMUM);

    expressionModuloEClass = createEClass(EXPRESSION_MODULO);

    expressionPowerEClass = createEClass(EXPRESSION_POWER);

    expressionNullCoalescingEClass = createEClass(EXPRESSION_NULL_COALESCING);

    expressionConditionalEClass = createEClass(EXPRESSION_CONDITIONAL);

    expressionRecordAccessEClass = createEClass(EXPRESSION_RECORD_ACCESS);
    createEReference(expressionRecordAccessEClass, EXPRESSION_RECORD_ACCESS__RECORD);
    createEAttribute(expressionRecordAccessEClass, EXPRESSION_RECORD_ACCESS__NULL_SAFE);
    createEReference(expressionRecordAccessEClass, EXPRESSION_RECORD_ACCESS__FIELD);

    expressionMapRWEClass = createEClass(EXPRESSION_MAP_RW);
    createEReference(expressionMapRWEClass, EXPRESSION_MAP_RW__MAP);
    createEReference(expressionMapRWEClass, EXPRESSION_MAP_RW__KEY);
    createEReference(expressionMapRWEClass, EXPRESSION_MAP_RW__VALUE);

    expressionVectorEClass = createEClass(EXPRESSION_VECTOR);
    createEReference(expressionVectorEClass, EXPRESSION_VECTOR__TYPE_ANNOTATION);
    createEReference(expressionVectorEClass, EXPRESSION_VECTOR__ELEMENTS);

    expressionMapEClass = createEClass(EXPRESSION_MAP);
    createEReference(expressionMapEClass, EXPRESSION_MAP__TYPE_ANNOTATION);
    createEReference(expressionMapEClass, EXPRESSION_MAP__PAIRS);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private boolean isInitialized = false;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // Obtain other dependent packages
    BasePackage theBasePackage = (BasePackage)EPackage.Registry.INSTANCE.getEPackage(BasePackage.eNS_URI);
    TypesPackage theTypesPackage = (TypesPackage)EPackage.Registry.INSTANCE.getEPackage(TypesPackage.eNS_URI);

    // Add supertypes to classes
    variableEClass.getESuperTypes().add(theBasePackage.getAnnotatable());
    variableEClass.getESuperTypes().add(theBasePackage.getNamedElement());
    functionDeclEClass.getESuperTypes().add(theBasePackage.getAnnotatable());
    functionDeclEClass.getESuperTypes().add(theBasePackage.getNamedElement());
    functionParamEClass.getESuperTypes().add(theBasePackage.getAnnotatable());
    functionParamEClass.getESuperTypes().add(theBasePackage.getNamedElement());
    expressionNotEClass.getESuperTypes().add(this.getExpression());
    expressionNotEClass.getESuperTypes().add(this.getExpressionUnary());
    expressionMinusEClass.getESuperTypes().add(this.getExpression());
    expressionMinusEClass.getESuperTypes().add(this.getExpressionUnary());
    expressionPlusEClass.getESuperTypes().add(this.getExpression());
    expressionPlusEClass.getESuperTypes().add(this.getExpressionUnary());
    expressionFunctionCallEClass.getESuperTypes().add(this.getExpression());
    expressionBracketEClass.getESuperTypes().add(this.getExpression());
    expressionBracketEClass.getESuperTypes().add(this.getExpressionUnary());
    expressionConstantBoolEClass.getESuperTypes().add(this.getExpression());
    expressionConstantIntEClass.getESuperTypes().add(this.getExpression());
    expressionConstantRealEClass.getESuperTypes().add(this.getExpression());
    expressionConstantStringEClass.getESuperTypes().add(this.getExpression());
    expressionEnumLiteralEClass.getESuperTypes().add(this.getExpression());
    expressionNullLiteralEClass.getESuperTypes().add(this.getExpression());
    expressionVariableEClass.getESuperTypes().add(this.getExpression());
    expressionRecordEClass.getESuperTypes().add(this.getExpression());
    expressionAnyEClass.getESuperTypes().add(this.getExpression());
    typeAnnotationEClass.getESuperTypes().add(this.getExpression());
    expressionTernaryEClass.getESuperTypes().add(this.getExpression());
    expressionBinaryEClass.getESuperTypes().add(this.getExpression());
    expressionUnaryEClass.getESuperTypes().add(this.getExpression());
    expressionModelEClass.getESuperTypes().add(theTypesPackage.getTypesModel());
    expressionAndEClass.getESuperTypes().add(this.getExpression());
    expressionAndEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionOrEClass.getESuperTypes().add(this.getExpression());
    expressionOrEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionEqualEClass.getESuperTypes().add(this.getExpression());
    expressionEqualEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionNEqualEClass.getESuperTypes().add(this.getExpression());
    expressionNEqualEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionGeqEClass.getESuperTypes().add(this.getExpression());
    expressionGeqEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionGreaterEClass.getESuperTypes().add(this.getExpression());
    expressionGreaterEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionLeqEClass.getESuperTypes().add(this.getExpression());
    expressionLeqEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionLessEClass.getESuperTypes().add(this.getExpression());
    expressionLessEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionAdditionEClass.getESuperTypes().add(this.getExpression());
    expressionAdditionEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionSubtractionEClass.getESuperTypes().add(this.getExpression());
    expressionSubtractionEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionMultiplyEClass.getESuperTypes().add(this.getExpression());
    expressionMultiplyEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionDivisionEClass.getESuperTypes().add(this.getExpression());
    expressionDivisionEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionMaximumEClass.getESuperTypes().add(this.getExpression());
    expressionMaximumEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionMinimumEClass.getESuperTypes().add(this.getExpression());
    expressionMinimumEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionModuloEClass.getESuperTypes().add(this.getExpression());
    expressionModuloEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionPowerEClass.getESuperTypes().add(this.getExpression());
    expressionPowerEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionNullCoalescingEClass.getESuperTypes().add(this.getExpression());
    expressionNullCoalescingEClass.getESuperTypes().add(this.getExpressionBinary());
    expressionConditionalEClass.getESuperTypes().add(this.getExpression());
    expressionConditionalEClass.getESuperTypes().add(this.getExpressionTernary());
    expressionRecordAccessEClass.getESuperTypes().add(this.getExpression());
    expressionMapRWEClass.getESuperTypes().add(this.getExpression());
    expressionVectorEClass.getESuperTypes().add(this.getExpression());
    expressionMapEClass.getESuperTypes().add(this.getExpression());

    // Initialize classes and features; add operations and parameters
    initEClass(variableEClass, Variable.class, "Variable", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getVariable_Type(), theTypesPackage.getType(), null, "type", null, 0, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(variableDeclEClass, nl.zenderix.xtext.expressions.expression.VariableDecl.class, "VariableDecl", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getVariableDecl_Variable(), this.getVariable(), null, "variable", null, 0, 1, nl.zenderix.xtext.expressions.expression.VariableDecl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getVariableDecl_Expression(), this.getExpression(), null, "expression", null, 0, 1, nl.zenderix.xtext.expressions.expression.VariableDecl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(functionDeclEClass, FunctionDecl.class, "FunctionDecl", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getFunctionDecl_TypeParams(), theTypesPackage.getGenericsTypeParam(), null, "typeParams", null, 0, -1, FunctionDecl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getFunctionDecl_ReturnType(), theTypesPackage.getType(), null, "returnType", null, 0, 1, FunctionDecl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getFunctionDecl_Params(), this.getFunctionParam(), null, "params", null, 0, -1, FunctionDecl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(functionParamEClass, FunctionParam.class, "FunctionParam", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getFunctionParam_Type(), theTypesPackage.getType(), null, "type", null, 0, 1, FunctionParam.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionEClass, Expression.class, "Expression", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionNotEClass, ExpressionNot.class, "ExpressionNot", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionMinusEClass, ExpressionMinus.class, "ExpressionMinus", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionPlusEClass, ExpressionPlus.class, "ExpressionPlus", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionFunctionCallEClass, ExpressionFunctionCall.class, "ExpressionFunctionCall", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getExpressionFunctionCall_Function(), this.getFunctionDecl(), null, "function", null, 0, 1, ExpressionFunctionCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionFunctionCall_Args(), this.getExpression(), null, "args", null, 0, -1, ExpressionFunctionCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionFunctionCall_NamedArgs(), this.getNamedArgument(), null, "namedArgs", null, 0, -1, ExpressionFunctionCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(namedArgumentEClass, NamedArgument.class, "NamedArgument", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getNamedArgument_Name(), ecorePackage.getEString(), "name", null, 0, 1, NamedArgument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getNamedArgument_Arg(), this.getExpression(), null, "arg", null, 0, 1, NamedArgument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionBracketEClass, ExpressionBracket.class, "ExpressionBracket", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionConstantBoolEClass, ExpressionConstantBool.class, "ExpressionConstantBool", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getExpressionConstantBool_Value(), ecorePackage.getEBoolean(), "value", null, 0, 1, ExpressionConstantBool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionConstantIntEClass, ExpressionConstantInt.class, "ExpressionConstantInt", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getExpressionConstantInt_Value(), ecorePackage.getELong(), "value", null, 0, 1, ExpressionConstantInt.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionConstantRealEClass, ExpressionConstantReal.class, "ExpressionConstantReal", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getExpressionConstantReal_Value(), ecorePackage.getEDouble(), "value", null, 0, 1, ExpressionConstantReal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionConstantStringEClass, ExpressionConstantString.class, "ExpressionConstantString", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getExpressionConstantString_Value(), ecorePackage.getEString(), "value", null, 0, 1, ExpressionConstantString.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionEnumLiteralEClass, ExpressionEnumLiteral.class, "ExpressionEnumLiteral", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getExpressionEnumLiteral_Type(), theTypesPackage.getEnumTypeDecl(), null, "type", null, 0, 1, ExpressionEnumLiteral.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionEnumLiteral_Literal(), theTypesPackage.getEnumElement(), null, "literal", null, 0, 1, ExpressionEnumLiteral.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionNullLiteralEClass, ExpressionNullLiteral.class, "ExpressionNullLiteral", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionVariableEClass, ExpressionVariable.class, "ExpressionVariable", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getExpressionVariable_Variable(), this.getVariable(), null, "variable", null, 0, 1, ExpressionVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionRecordEClass, ExpressionRecord.class, "ExpressionRecord", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getExpressionRecord_Type(), theTypesPackage.getRecordTypeDecl(), null, "type", null, 0, 1, ExpressionRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionRecord_Fields(), this.getField(), null, "fields", null, 0, -1, ExpressionRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(fieldEClass, Field.class, "Field", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getField_RecordField(), theTypesPackage.getRecordField(), null, "recordField", null, 0, 1, Field.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getField_Exp(), this.getExpression(), null, "exp", null, 0, 1, Field.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionAnyEClass, ExpressionAny.class, "ExpressionAny", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(typeAnnotationEClass, TypeAnnotation.class, "TypeAnnotation", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getTypeAnnotation_Type(), theTypesPackage.getType(), null, "type", null, 0, 1, TypeAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(pairEClass, nl.zenderix.xtext.expressions.expression.Pair.class, "Pair", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getPair_Key(), this.getExpression(), null, "key", null, 0, 1, nl.zenderix.xtext.expressions.expression.Pair.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getPair_Value(), this.getExpression(), null, "value", null, 0, 1, nl.zenderix.xtext.expressions.expression.Pair.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionTernaryEClass, ExpressionTernary.class, "ExpressionTernary", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getExpressionTernary_Left(), this.getExpression(), null, "left", null, 0, 1, ExpressionTernary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionTernary_Middle(), this.getExpression(), null, "middle", null, 0, 1, ExpressionTernary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionTernary_Right(), this.getExpression(), null, "right", null, 0, 1, ExpressionTernary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionBinaryEClass, ExpressionBinary.class, "ExpressionBinary", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getExpressionBinary_Left(), this.getExpression(), null, "left", null, 0, 1, ExpressionBinary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionBinary_Right(), this.getExpression(), null, "right", null, 0, 1, ExpressionBinary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionUnaryEClass, ExpressionUnary.class, "ExpressionUnary", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getExpressionUnary_Sub(), this.getExpression(), null, "sub", null, 0, 1, ExpressionUnary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionModelEClass, ExpressionModel.class, "ExpressionModel", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getExpressionModel_Variables(), this.getVariableDecl(), null, "variables", null, 0, -1, ExpressionModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionModel_Functions(), this.getFunctionDecl(), null, "functions", null, 0, -1, ExpressionModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionAndEClass, ExpressionAnd.class, "ExpressionAnd", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionOrEClass, ExpressionOr.class, "ExpressionOr", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionEqualEClass, ExpressionEqual.class, "ExpressionEqual", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionNEqualEClass, ExpressionNEqual.class, "ExpressionNEqual", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionGeqEClass, ExpressionGeq.class, "ExpressionGeq", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionGreaterEClass, ExpressionGreater.class, "ExpressionGreater", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionLeqEClass, ExpressionLeq.class, "ExpressionLeq", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionLessEClass, ExpressionLess.class, "ExpressionLess", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionAdditionEClass, ExpressionAddition.class, "ExpressionAddition", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionSubtractionEClass, ExpressionSubtraction.class, "ExpressionSubtraction", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionMultiplyEClass, ExpressionMultiply.class, "ExpressionMultiply", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionDivisionEClass, ExpressionDivision.class, "ExpressionDivision", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionMaximumEClass, ExpressionMaximum.class, "ExpressionMaximum", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionMinimumEClass, ExpressionMinimum.class, "ExpressionMinimum", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionModuloEClass, ExpressionModulo.class, "ExpressionModulo", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionPowerEClass, ExpressionPower.class, "ExpressionPower", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionNullCoalescingEClass, ExpressionNullCoalescing.class, "ExpressionNullCoalescing", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionConditionalEClass, ExpressionConditional.class, "ExpressionConditional", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    initEClass(expressionRecordAccessEClass, ExpressionRecordAccess.class, "ExpressionRecordAccess", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getExpressionRecordAccess_Record(), this.getExpression(), null, "record", null, 0, 1, ExpressionRecordAccess.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getExpressionRecordAccess_NullSafe(), ecorePackage.getEBoolean(), "nullSafe", null, 0, 1, ExpressionRecordAccess.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionRecordAccess_Field(), theTypesPackage.getRecordField(), null, "field", null, 0, 1, ExpressionRecordAccess.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionMapRWEClass, ExpressionMapRW.class, "ExpressionMapRW", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getExpressionMapRW_Map(), this.getExpression(), null, "map", null, 0, 1, ExpressionMapRW.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionMapRW_Key(), this.getExpression(), null, "key", null, 0, 1, ExpressionMapRW.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionMapRW_Value(), this.getExpression(), null, "value", null, 0, 1, ExpressionMapRW.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionVectorEClass, ExpressionVector.class, "ExpressionVector", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getExpressionVector_TypeAnnotation(), this.getTypeAnnotation(), null, "typeAnnotation", null, 0, 1, ExpressionVector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionVector_Elements(), this.getExpression(), null, "elements", null, 0, -1, ExpressionVector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(expressionMapEClass, ExpressionMap.class, "ExpressionMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    initEReference(getExpressionMap_TypeAnnotation(), this.getTypeAnnotation(), null, "typeAnnotation", null, 0, 1, ExpressionMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getExpressionMap_Pairs(), this.getPair(), null, "pairs", null, 0, -1, ExpressionMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Create resource
    createResource(eNS_URI);
  }

} // ExpressionPackageImpl
