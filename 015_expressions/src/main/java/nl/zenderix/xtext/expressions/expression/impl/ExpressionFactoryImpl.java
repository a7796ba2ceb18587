package nl.zenderix.xtext.expressions.expression.impl;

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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ExpressionFactoryImpl extends EFactoryImpl implements ExpressionFactory
{
  /**
   * Creates the default factory implementation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static ExpressionFactory init()
  {
    try
    {
      ExpressionFactory theExpressionFactory = (ExpressionFactory)EPackage.Registry.INSTANCE.getEFactory(ExpressionPackage.eNS_URI);
      if (theExpressionFactory != null)
      {
        return theExpressionFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new ExpressionFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ExpressionFactoryImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EObject create(EClass eClass)
  {
    switch (eClass.getClassifierID())
    {
      case ExpressionPackage.VARIABLE: return createVariable();
      case ExpressionPackage.VARIABLE_DECL: return createVariableDecl();
      case ExpressionPackage.FUNCTION_DECL: return createFunctionDecl();
      case ExpressionPackage.FUNCTION_PARAM: return createFunctionParam();
      case ExpressionPackage.EXPRESSION: return createExpression();
      case ExpressionPackage.EXPRESSION_NOT: return createExpressionNot();
      case ExpressionPackage.EXPRESSION_MINUS: return createExpressionMinus();
      case ExpressionPackage.EXPRESSION_PLUS: return createExpressionPlus();
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL: return createExpressionFunctionCall();
      case ExpressionPackage.NAMED_ARGUMENT: return createNamedArgument();
      case ExpressionPackage.EXPRESSION_BRACKET: return createExpressionBracket();
      case ExpressionPackage.EXPRESSION_CONSTANT_BOOL: return createExpressionConstantBool();
      case ExpressionPackage.EXPRESSION_CONSTANT_INT: return createExpressionConstantInt();
      case ExpressionPackage.EXPRESSION_CONSTANT_REAL: return createExpressionConstantReal();
      case ExpressionPackage.EXPRESSION_CONSTANT_STRING: return createExpressionConstantString();
      case ExpressionPackage.EXPRESSION_ENUM_LITERAL: return createExpressionEnumLiteral();
      case ExpressionPackage.EXPRESSION_NULL_LITERAL: return createExpressionNullLiteral();
      case ExpressionPackage.EXPRESSION_VARIABLE: return createExpressionVariable();
      case ExpressionPackage.EXPRESSION_RECORD: return createExpressionRecord();
      case ExpressionPackage.FIELD: return createField();
      case ExpressionPackage.EXPRESSION_ANY: return createExpressionAny();
      case ExpressionPackage.TYPE_ANNOTATION: return createTypeAnnotation();
      case ExpressionPackage.PAIR: return createPair();
      case ExpressionPackage.EXPRESSION_TERNARY: return createExpressionTernary();
      case ExpressionPackage.EXPRESSION_BINARY: return createExpressionBinary();
      case ExpressionPackage.EXPRESSION_UNARY: return createExpressionUnary();
      case ExpressionPackage.EXPRESSION_MODEL: return createExpressionModel();
      case ExpressionPackage.EXPRESSION_AND: return createExpressionAnd();
      case ExpressionPackage.EXPRESSION_OR: return createExpressionOr();
      case ExpressionPackage.EXPRESSION_EQUAL: return createExpressionEqual();
      case ExpressionPackage.EXPRESSION_NEQUAL: return createExpressionNEqual();
      case ExpressionPackage.EXPRESSION_GEQ: return createExpressionGeq();
      case ExpressionPackage.EXPRESSION_GREATER: return createExpressionGreater();
      case ExpressionPackage.EXPRESSION_LEQ: return createExpressionLeq();
      case ExpressionPackage.EXPRESSION_LESS: return createExpressionLess();
      case ExpressionPackage.EXPRESSION_ADDITION: return createExpressionAddition();
      case ExpressionPackage.EXPRESSION_SUBTRACTION: return createExpressionSubtraction();
      case ExpressionPackage.EXPRESSION_MULTIPLY: return createExpressionMultiply();
      case ExpressionPackage.EXPRESSION_DIVISION: return createExpressionDivision();
      case ExpressionPackage.EXPRESSION_MAXIMUM: return createExpressionMaximum();
      case ExpressionPackage.EXPRESSION_MINIMUM: return createExpressionMinimum();
      case ExpressionPackage.EXPRESSION_MODULO: return createExpressionModulo();
      case ExpressionPackage.EXPRESSION_POWER: return createExpressionPower();
      case ExpressionPackage.EXPRESSION_NULL_COALESCING: return createExpressionNullCoalescing();
      case ExpressionPackage.EXPRESSION_CONDITIONAL: return createExpressionConditional();
      case ExpressionPackage.EXPRESSION_RECORD_ACCESS: return createExpressionRecordAccess();
      case ExpressionPackage.EXPRESSION_MAP_RW: return createExpressionMapRW();
      case ExpressionPackage.EXPRESSION_VECTOR: return createExpressionVector();
      case ExpressionPackage.EXPRESSION_MAP: return createExpressionMap();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Variable createVariable()
  {
    VariableImpl variable = new VariableImpl();
    return variable;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public VariableDecl createVariableDecl()
  {
    VariableDeclImpl variableDecl = new VariableDeclImpl();
    return variableDecl;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public FunctionDecl createFunctionDecl()
  {
    FunctionDeclImpl functionDecl = new FunctionDeclImpl();
    return functionDecl;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public FunctionParam createFunctionParam()
  {
    FunctionParamImpl functionParam = new FunctionParamImpl();
    return functionParam;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public nl.zenderix.xtext.expressions.expression.Expression createExpression()
  {
    ExpressionImpl expression = new ExpressionImpl();
    return expression;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionNot createExpressionNot()
  {
    ExpressionNotImpl expressionNot = new ExpressionNotImpl();
    return expressionNot;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionMinus createExpressionMinus()
  {
    ExpressionMinusImpl expressionMinus = new ExpressionMinusImpl();
    return expressionMinus;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionPlus createExpressionPlus()
  {
    ExpressionPlusImpl expressionPlus = new ExpressionPlusImpl();
    return expressionPlus;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionFunctionCall createExpressionFunctionCall()
  {
    ExpressionFunctionCallImpl expressionFunctionCall = new ExpressionFunctionCallImpl();
    return expressionFunctionCall;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NamedArgument createNamedArgument()
  {
    NamedArgumentImpl namedArgument = new NamedArgumentImpl();
    return namedArgument;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionBracket createExpressionBracket()
  {
    ExpressionBracketImpl expressionBracket = new ExpressionBracketImpl();
    return expressionBracket;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionConstantBool createExpressionConstantBool()
  {
    ExpressionConstantBoolImpl expressionConstantBool = new ExpressionConstantBoolImpl();
    return expressionConstantBool;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionConstantInt createExpressionConstantInt()
  {
    ExpressionConstantIntImpl expressionConstantInt = new ExpressionConstantIntImpl();
    return expressionConstantInt;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionConstantReal createExpressionConstantReal()
  {
    ExpressionConstantRealImpl expressionConstantReal = new ExpressionConstantRealImpl();
    return expressionConstantReal;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionConstantString createExpressionConstantString()
  {
    ExpressionConstantStringImpl expressionConstantString = new ExpressionConstantStringImpl();
    return expressionConstantString;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionEnumLiteral createExpressionEnumLiteral()
  {
    ExpressionEnumLiteralImpl expressionEnumLiteral = new ExpressionEnumLiteralImpl();
    return expressionEnumLiteral;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionNullLiteral createExpressionNullLiteral()
  {
    ExpressionNullLiteralImpl expressionNullLiteral = new ExpressionNullLiteralImpl();
    return expressionNullLiteral;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionVariable createExpressionVariable()
  {
    ExpressionVariableImpl expressionVariable = new ExpressionVariableImpl();
    return expressionVariable;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionRecord createExpressionRecord()
  {
    ExpressionRecordImpl expressionRecord = new ExpressionRecordImpl();
    return expressionRecord;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Field createField()
  {
    FieldImpl field = new FieldImpl();
    return field;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionAny createExpressionAny()
  {
    ExpressionAnyImpl expressionAny = new ExpressionAnyImpl();
    return expressionAny;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public TypeAnnotation createTypeAnnotation()
  {
    TypeAnnotationImpl typeAnnotation = new TypeAnnotationImpl();
    return typeAnnotation;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Pair createPair()
  {
    PairImpl pair = new PairImpl();
    return pair;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionTernary createExpressionTernary()
  {
    ExpressionTernaryImpl expressionTernary = new ExpressionTernaryImpl();
    return expressionTernary;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionBinary createExpressionBinary()
  {
    ExpressionBinaryImpl expressionBinary = new ExpressionBinaryImpl();
    return expressionBinary;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionUnary createExpressionUnary()
  {
    ExpressionUnaryImpl expressionUnary = new ExpressionUnaryImpl();
    return expressionUnary;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionModel createExpressionModel()
  {
    ExpressionModelImpl expressionModel = new ExpressionModelImpl();
    return expressionModel;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionAnd createExpressionAnd()
  {
    ExpressionAndImpl expressionAnd = new ExpressionAndImpl();
    return expressionAnd;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionOr createExpressionOr()
  {
    ExpressionOrImpl expressionOr = new ExpressionOrImpl();
    return expressionOr;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionEqual createExpressionEqual()
  {
    ExpressionEqualImpl expressionEqual = new ExpressionEqualImpl();
    return expressionEqual;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionNEqual createExpressionNEqual()
  {
    ExpressionNEqualImpl expressionNEqual = new ExpressionNEqualImpl();
    return expressionNEqual;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionGeq createExpressionGeq()
  {
    ExpressionGeqImpl expressionGeq = new ExpressionGeqImpl();
    return expressionGeq;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionGreater createExpressionGreater()
  {
    ExpressionGreaterImpl expressionGreater = new ExpressionGreaterImpl();
    return expressionGreater;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionLeq createExpressionLeq()
  {
    ExpressionLeqImpl expressionLeq = new ExpressionLeqImpl();
    return expressionLeq;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionLess createExpressionLess()
  {
    ExpressionLessImpl expressionLess = new ExpressionLessImpl();
    return expressionLess;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionAddition createExpressionAddition()
  {
    ExpressionAdditionImpl expressionAddition = new ExpressionAdditionImpl();
    return expressionAddition;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionSubtraction createExpressionSubtraction()
  {
    ExpressionSubtractionImpl expressionSubtraction = new ExpressionSubtractionImpl();
    return expressionSubtraction;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionMultiply createExpressionMultiply()
  {
    ExpressionMultiplyImpl expressionMultiply = new ExpressionMultiplyImpl();
    return expressionMultiply;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionDivision createExpressionDivision()
  {
    ExpressionDivisionImpl expressionDivision = new ExpressionDivisionImpl();
    return expressionDivision;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionMaximum createExpressionMaximum()
  {
    ExpressionMaximumImpl expressionMaximum = new ExpressionMaximumImpl();
    return expressionMaximum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionMinimum createExpressionMinimum()
  {
    ExpressionMinimumImpl expressionMinimum = new ExpressionMinimumImpl();
    return expressionMinimum;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionModulo createExpressionModulo()
  {
    ExpressionModuloImpl expressionModulo = new ExpressionModuloImpl();
    return expressionModulo;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionPower createExpressionPower()
  {
    ExpressionPowerImpl expressionPower = new ExpressionPowerImpl();
    return expressionPower;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionNullCoalescing createExpressionNullCoalescing()
  {
    ExpressionNullCoalescingImpl expressionNullCoalescing = new ExpressionNullCoalescingImpl();
    return expressionNullCoalescing;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionConditional createExpressionConditional()
  {
    ExpressionConditionalImpl expressionConditional = new ExpressionConditionalImpl();
    return expressionConditional;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionRecordAccess createExpressionRecordAccess()
  {
    ExpressionRecordAccessImpl expressionRecordAccess = new ExpressionRecordAccessImpl();
    return expressionRecordAccess;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionMapRW createExpressionMapRW()
  {
    ExpressionMapRWImpl expressionMapRW = new ExpressionMapRWImpl();
    return expressionMapRW;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionVector createExpressionVector()
  {
    ExpressionVectorImpl expressionVector = new ExpressionVectorImpl();
    return expressionVector;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionMap createExpressionMap()
  {
    ExpressionMapImpl expressionMap = new ExpressionMapImpl();
    return expressionMap;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ExpressionPackage getExpressionPackage()
  {
    return (ExpressionPackage)getEPackage();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Deprecated
  public static ExpressionPackage getPackage()
  {
    return ExpressionPackage.eINSTANCE;
  }

} //ExpressionFactoryImpl
