package nl.zenderix.xtext.expressions.expression.util;

import nl.zenderix.xtext.common.lang.base.Annotatable;
import nl.zenderix.xtext.common.lang.base.ModelContainer;
import nl.zenderix.xtext.common.lang.base.NamedElement;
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
import nl.zenderix.xtext.types.types.TypesModel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see nl.zenderix.xtext.expressions.expression.ExpressionPackage
 * @generated
 */
public class ExpressionSwitch<T> extends Switch<T>
{
  /**
   * The cached model package
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected static ExpressionPackage modelPackage;

  /**
   * Creates an instance of the switch.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ExpressionSwitch()
  {
    if (modelPackage == null)
    {
      modelPackage = ExpressionPackage.eINSTANCE;
    }
  }

  /**
   * Checks whether this is a switch for the given package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @parameter ePackage the package in question.
   * @return whether this is a switch for the given package.
   * @generated
   */
  @Override
  protected boolean isSwitchFor(EPackage ePackage)
  {
    if (ePackage == modelPackage)
    {
      return true;
    }
    return false;
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  protected T doSwitch(int classifierID, EObject theEObject)
  {
    switch (classifierID)
    {
      case ExpressionPackage.VARIABLE:
      {
        Variable variable = (Variable)theEObject;
        T result = caseVariable(variable);
        if (result == null) result = caseAnnotatable(variable);
        if (result == null) result = caseNamedElement(variable);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.VARIABLE_DECL:
      {
        VariableDecl variableDecl = (VariableDecl)theEObject;
        T result = caseVariableDecl(variableDecl);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.FUNCTION_DECL:
      {
        FunctionDecl functionDecl = (FunctionDecl)theEObject;
        T result = caseFunctionDecl(functionDecl);
        if (result == null) result = caseAnnotatable(functionDecl);
        if (result == null) result = caseNamedElement(functionDecl);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.FUNCTION_PARAM:
      {
        FunctionParam functionParam = (FunctionParam)theEObject;
        T result = caseFunctionParam(functionParam);
        if (result == null) result = caseAnnotatable(functionParam);
        if (result == null) result = caseNamedElement(functionParam);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION:
      {
        Expression expression = (Expression)theEObject;
        T result = caseExpression(expression);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_NOT:
      {
        ExpressionNot expressionNot = (ExpressionNot)theEObject;
        T result = caseExpressionNot(expressionNot);
        if (result == null) result = caseExpressionUnary(expressionNot);
        if (result == null) result = caseExpression(expressionNot);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_MINUS:
      {
        ExpressionMinus expressionMinus = (ExpressionMinus)theEObject;
        T result = caseExpressionMinus(expressionMinus);
        if (result == null) result = caseExpressionUnary(expressionMinus);
        if (result == null) result = caseExpression(expressionMinus);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_PLUS:
      {
        ExpressionPlus expressionPlus = (ExpressionPlus)theEObject;
        T result = caseExpressionPlus(expressionPlus);
        if (result == null) result = caseExpressionUnary(expressionPlus);
        if (result == null) result = caseExpression(expressionPlus);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL:
      {
        ExpressionFunctionCall expressionFunctionCall = (ExpressionFunctionCall)theEObject;
        T result = caseExpressionFunctionCall(expressionFunctionCall);
        if (result == null) result = caseExpression(expressionFunctionCall);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.NAMED_ARGUMENT:
      {
        NamedArgument namedArgument = (NamedArgument)theEObject;
        T result = caseNamedArgument(namedArgument);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_BRACKET:
      {
        ExpressionBracket expressionBracket = (ExpressionBracket)theEObject;
        T result = caseExpressionBracket(expressionBracket);
        if (result == null) result = caseExpressionUnary(expressionBracket);
        if (result == null) result = caseExpression(expressionBracket);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_CONSTANT_BOOL:
      {
        ExpressionConstantBool expressionConstantBool = (ExpressionConstantBool)theEObject;
        T result = caseExpressionConstantBool(expressionConstantBool);
        if (result == null) result = caseExpression(expressionConstantBool);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_CONSTANT_INT:
      {
        ExpressionConstantInt expressionConstantInt = (ExpressionConstantInt)theEObject;
        T result = caseExpressionConstantInt(expressionConstantInt);
        if (result == null) result = caseExpression(expressionConstantInt);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_CONSTANT_REAL:
      {
        ExpressionConstantReal expressionConstantReal = (ExpressionConstantReal)theEObject;
        T result = caseExpressionConstantReal(expressionConstantReal);
        if (result == null) result = caseExpression(expressionConstantReal);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_CONSTANT_STRING:
      {
        ExpressionConstantString expressionConstantString = (ExpressionConstantString)theEObject;
        T result = caseExpressionConstantString(expressionConstantString);
        if (result == null) result = caseExpression(expressionConstantString);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_ENUM_LITERAL:
      {
        ExpressionEnumLiteral expressionEnumLiteral = (ExpressionEnumLiteral)theEObject;
        T result = caseExpressionEnumLiteral(expressionEnumLiteral);
        if (result == null) result = caseExpression(expressionEnumLiteral);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_NULL_LITERAL:
      {
        ExpressionNullLiteral expressionNullLiteral = (ExpressionNullLiteral)theEObject;
        T result = caseExpressionNullLiteral(expressionNullLiteral);
        if (result == null) result = caseExpression(expressionNullLiteral);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_VARIABLE:
      {
        ExpressionVariable expressionVariable = (ExpressionVariable)theEObject;
        T result = caseExpressionVariable(expressionVariable);
        if (result == null) result = caseExpression(expressionVariable);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_RECORD:
      {
        ExpressionRecord expressionRecord = (ExpressionRecord)theEObject;
        T result = caseExpressionRecord(expressionRecord);
        if (result == null) result = caseExpression(expressionRecord);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.FIELD:
      {
        Field field = (Field)theEObject;
        T result = caseField(field);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_ANY:
      {
        ExpressionAny expressionAny = (ExpressionAny)theEObject;
        T result = caseExpressionAny(expressionAny);
        if (result == null) result = caseExpression(expressionAny);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.TYPE_ANNOTATION:
      {
        TypeAnnotation typeAnnotation = (TypeAnnotation)theEObject;
        T result = caseTypeAnnotation(typeAnnotation);
        if (result == null) result = caseExpression(typeAnnotation);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.PAIR:
      {
        Pair pair = (Pair)theEObject;
        T result = casePair(pair);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_TERNARY:
      {
        ExpressionTernary expressionTernary = (ExpressionTernary)theEObject;
        T result = caseExpressionTernary(expressionTernary);
        if (result == null) result = caseExpression(expressionTernary);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_BINARY:
      {
        ExpressionBinary expressionBinary = (ExpressionBinary)theEObject;
        T result = caseExpressionBinary(expressionBinary);
        if (result == null) result = caseExpression(expressionBinary);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_UNARY:
      {
        ExpressionUnary expressionUnary = (ExpressionUnary)theEObject;
        T result = caseExpressionUnary(expressionUnary);
        if (result == null) result = caseExpression(expressionUnary);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_MODEL:
      {
        ExpressionModel expressionModel = (ExpressionModel)theEObject;
        T result = caseExpressionModel(expressionModel);
        if (result == null) result = caseTypesModel(expressionModel);
        if (result == null) result = caseModelContainer(expressionModel);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_AND:
      {
        ExpressionAnd expressionAnd = (ExpressionAnd)theEObject;
        T result = caseExpressionAnd(expressionAnd);
        if (result == null) result = caseExpressionBinary(expressionAnd);
        if (result == null) result = caseExpression(expressionAnd);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_OR:
      {
        ExpressionOr expressionOr = (ExpressionOr)theEObject;
        T result = caseExpressionOr(expressionOr);
        if (result == null) result = caseExpressionBinary(expressionOr);
        if (result == null) result = caseExpression(expressionOr);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_EQUAL:
      {
        ExpressionEqual expressionEqual = (ExpressionEqual)theEObject;
        T result = caseExpressionEqual(expressionEqual);
        if (result == null) result = caseExpressionBinary(expressionEqual);
        if (result == null) result = caseExpression(expressionEqual);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_NEQUAL:
      {
        ExpressionNEqual expressionNEqual = (ExpressionNEqual)theEObject;
        T result = caseExpressionNEqual(expressionNEqual);
        if (result == null) result = caseExpressionBinary(expressionNEqual);
        if (result == null) result = caseExpression(expressionNEqual);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_GEQ:
      {
        ExpressionGeq expressionGeq = (ExpressionGeq)theEObject;
        T result = caseExpressionGeq(expressionGeq);
        if (result == null) result = caseExpressionBinary(expressionGeq);
        if (result == null) result = caseExpression(expressionGeq);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_GREATER:
      {
        ExpressionGreater expressionGreater = (ExpressionGreater)theEObject;
        T result = caseExpressionGreater(expressionGreater);
        if (result == null) result = caseExpressionBinary(expressionGreater);
        if (result == null) result = caseExpression(expressionGreater);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_LEQ:
      {
        ExpressionLeq expressionLeq = (ExpressionLeq)theEObject;
        T result = caseExpressionLeq(expressionLeq);
        if (result == null) result = caseExpressionBinary(expressionLeq);
        if (result == null) result = caseExpression(expressionLeq);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_LESS:
      {
        ExpressionLess expressionLess = (ExpressionLess)theEObject;
        T result = caseExpressionLess(expressionLess);
        if (result == null) result = caseExpressionBinary(expressionLess);
        if (result == null) result = caseExpression(expressionLess);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_ADDITION:
      {
        ExpressionAddition expressionAddition = (ExpressionAddition)theEObject;
        T result = caseExpressionAddition(expressionAddition);
        if (result == null) result = caseExpressionBinary(expressionAddition);
        if (result == null) result = caseExpression(expressionAddition);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_SUBTRACTION:
      {
        ExpressionSubtraction expressionSubtraction = (ExpressionSubtraction)theEObject;
        T result = caseExpressionSubtraction(expressionSubtraction);
        if (result == null) result = caseExpressionBinary(expressionSubtraction);
        if (result == null) result = caseExpression(expressionSubtraction);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_MULTIPLY:
      {
        ExpressionMultiply expressionMultiply = (ExpressionMultiply)theEObject;
        T result = caseExpressionMultiply(expressionMultiply);
        if (result == null) result = caseExpressionBinary(expressionMultiply);
        if (result == null) result = caseExpression(expressionMultiply);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_DIVISION:
      {
        ExpressionDivision expressionDivision = (ExpressionDivision)theEObject;
        T result = caseExpressionDivision(expressionDivision);
        if (result == null) result = caseExpressionBinary(expressionDivision);
        if (result == null) result = caseExpression(expressionDivision);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_MAXIMUM:
      {
        ExpressionMaximum expressionMaximum = (ExpressionMaximum)theEObject;
        T result = caseExpressionMaximum(expressionMaximum);
        if (result == null) result = caseExpressionBinary(expressionMaximum);
        if (result == null) result = caseExpression(expressionMaximum);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_MINIMUM:
      {
        ExpressionMinimum expressionMinimum = (ExpressionMinimum)theEObject;
        T result = caseExpressionMinimum(expressionMinimum);
        if (result == null) result = caseExpressionBinary(expressionMinimum);
        if (result == null) result = caseExpression(expressionMinimum);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_MODULO:
      {
        ExpressionModulo expressionModulo = (ExpressionModulo)theEObject;
        T result = caseExpressionModulo(expressionModulo);
        if (result == null) result = caseExpressionBinary(expressionModulo);
        if (result == null) result = caseExpression(expressionModulo);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_POWER:
      {
        ExpressionPower expressionPower = (ExpressionPower)theEObject;
        T result = caseExpressionPower(expressionPower);
        if (result == null) result = caseExpressionBinary(expressionPower);
        if (result == null) result = caseExpression(expressionPower);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_NULL_COALESCING:
      {
        ExpressionNullCoalescing expressionNullCoalescing = (ExpressionNullCoalescing)theEObject;
        T result = caseExpressionNullCoalescing(expressionNullCoalescing);
        if (result == null) result = caseExpressionBinary(expressionNullCoalescing);
        if (result == null) result = caseExpression(expressionNullCoalescing);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_CONDITIONAL:
      {
        ExpressionConditional expressionConditional = (ExpressionConditional)theEObject;
        T result = caseExpressionConditional(expressionConditional);
        if (result == null) result = caseExpressionTernary(expressionConditional);
        if (result == null) result = caseExpression(expressionConditional);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_RECORD_ACCESS:
      {
        ExpressionRecordAccess expressionRecordAccess = (ExpressionRecordAccess)theEObject;
        T result = caseExpressionRecordAccess(expressionRecordAccess);
        if (result == null) result = caseExpression(expressionRecordAccess);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_MAP_RW:
      {
        ExpressionMapRW expressionMapRW = (ExpressionMapRW)theEObject;
        T result = caseExpressionMapRW(expressionMapRW);
        if (result == null) result = caseExpression(expressionMapRW);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_VECTOR:
      {
        ExpressionVector expressionVector = (ExpressionVector)theEObject;
        T result = caseExpressionVector(expressionVector);
        if (result == null) result = caseExpression(expressionVector);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case ExpressionPackage.EXPRESSION_MAP:
      {
        ExpressionMap expressionMap = (ExpressionMap)theEObject;
        T result = caseExpressionMap(expressionMap);
        if (result == null) result = caseExpression(expressionMap);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      default: return defaultCase(theEObject);
    }
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Variable</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Variable</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseVariable(Variable object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Variable Decl</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Variable Decl</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseVariableDecl(VariableDecl object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Function Decl</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Function Decl</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseFunctionDecl(FunctionDecl object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Function Param</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Function Param</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseFunctionParam(FunctionParam object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Expression</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Expression</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpression(Expression object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Not</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Not</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionNot(ExpressionNot object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Minus</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Minus</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionMinus(ExpressionMinus object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Plus</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Plus</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionPlus(ExpressionPlus object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Function Call</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Function Call</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionFunctionCall(ExpressionFunctionCall object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Named Argument</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Named Argument</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNamedArgument(NamedArgument object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Bracket</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Bracket</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionBracket(ExpressionBracket object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Constant Bool</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Constant Bool</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionConstantBool(ExpressionConstantBool object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Constant Int</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Constant Int</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionConstantInt(ExpressionConstantInt object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Constant Real</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Constant Real</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionConstantReal(ExpressionConstantReal object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Constant String</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Constant String</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionConstantString(ExpressionConstantString object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Enum Literal</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Enum Literal</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionEnumLiteral(ExpressionEnumLiteral object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Null Literal</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Null Literal</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionNullLiteral(ExpressionNullLiteral object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Variable</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Variable</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionVariable(ExpressionVariable object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Record</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Record</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionRecord(ExpressionRecord object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Field</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Field</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseField(Field object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Any</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Any</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionAny(ExpressionAny object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Type Annotation</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Type Annotation</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseTypeAnnotation(TypeAnnotation object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Pair</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Pair</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePair(Pair object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Ternary</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Ternary</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionTernary(ExpressionTernary object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Binary</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Binary</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionBinary(ExpressionBinary object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Unary</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Unary</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionUnary(ExpressionUnary object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Model</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Model</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionModel(ExpressionModel object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>And</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>And</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionAnd(ExpressionAnd object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Or</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Or</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionOr(ExpressionOr object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Equal</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Equal</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionEqual(ExpressionEqual object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>NEqual</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>NEqual</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionNEqual(ExpressionNEqual object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Geq</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Geq</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionGeq(ExpressionGeq object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Greater</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Greater</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionGreater(ExpressionGreater object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Leq</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Leq</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionLeq(ExpressionLeq object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Less</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Less</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionLess(ExpressionLess object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Addition</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Addition</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionAddition(ExpressionAddition object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Subtraction</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Subtraction</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionSubtraction(ExpressionSubtraction object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Multiply</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Multiply</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionMultiply(ExpressionMultiply object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Division</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Division</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionDivision(ExpressionDivision object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Maximum</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Maximum</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionMaximum(ExpressionMaximum object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Minimum</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Minimum</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionMinimum(ExpressionMinimum object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Modulo</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Modulo</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionModulo(ExpressionModulo object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Power</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Power</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionPower(ExpressionPower object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Null Coalescing</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Null Coalescing</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionNullCoalescing(ExpressionNullCoalescing object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Conditional</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Conditional</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionConditional(ExpressionConditional object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Record Access</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Record Access</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionRecordAccess(ExpressionRecordAccess object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Map RW</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Map RW</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionMapRW(ExpressionMapRW object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Vector</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Vector</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionVector(ExpressionVector object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Map</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Map</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseExpressionMap(ExpressionMap object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Annotatable</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Annotatable</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseAnnotatable(Annotatable object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Named Element</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Named Element</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseNamedElement(NamedElement object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Model Container</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Model Container</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseModelContainer(ModelContainer object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Types Model</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Types Model</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseTypesModel(TypesModel object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch, but this is the last case anyway.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   * @generated
   */
  @Override
  public T defaultCase(EObject object)
  {
    return null;
  }

} //ExpressionSwitch
