package nl.zenderix.xtext.expressions.expression.impl;

import java.util.Collection;

import nl.zenderix.xtext.expressions.expression.Expression;
import nl.zenderix.xtext.expressions.expression.ExpressionFunctionCall;
import nl.zenderix.xtext.expressions.expression.ExpressionPackage;
import nl.zenderix.xtext.expressions.expression.FunctionDecl;
import nl.zenderix.xtext.expressions.expression.NamedArgument;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Function Call</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link nl.zenderix.xtext.expressions.expression.impl.ExpressionFunctionCallImpl#getFunction <em>Function</em>}</li>
 *   <li>{@link nl.zenderix.xtext.expressions.expression.impl.ExpressionFunctionCallImpl#getArgs <em>Args</em>}</li>
 *   <li>{@link nl.zenderix.xtext.expressions.expression.impl.ExpressionFunctionCallImpl#getNamedArgs <em>Named Args</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ExpressionFunctionCallImpl extends ExpressionImpl implements ExpressionFunctionCall
{
  /**
   * The cached value of the '{@link #getFunction() <em>Function</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getFunction()
   * @generated
   * @ordered
   */
  protected FunctionDecl function;

  /**
   * The cached value of the '{@link #getArgs() <em>Args</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getArgs()
   * @generated
   * @ordered
   */
  protected EList<Expression> args;

  /**
   * The cached value of the '{@link #getNamedArgs() <em>Named Args</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNamedArgs()
   * @generated
   * @ordered
   */
  protected EList<NamedArgument> namedArgs;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected ExpressionFunctionCallImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return ExpressionPackage.Literals.EXPRESSION_FUNCTION_CALL;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public FunctionDecl getFunction()
  {
    if (function != null && function.eIsProxy())
    {
      InternalEObject oldFunction = (InternalEObject)function;
      function = (FunctionDecl)eResolveProxy(oldFunction);
      if (function != oldFunction)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, ExpressionPackage.EXPRESSION_FUNCTION_CALL__FUNCTION, oldFunction, function));
      }
    }
    return function;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public FunctionDecl basicGetFunction()
  {
    return function;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setFunction(FunctionDecl newFunction)
  {
    FunctionDecl oldFunction = function;
    function = newFunction;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ExpressionPackage.EXPRESSION_FUNCTION_CALL__FUNCTION, oldFunction, function));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EList<Expression> getArgs()
  {
    if (args == null)
    {
      args = new EObjectContainmentEList<Expression>(Expression.class, this, ExpressionPackage.EXPRESSION_FUNCTION_CALL__ARGS);
    }
    return args;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public EList<NamedArgument> getNamedArgs()
  {
    if (namedArgs == null)
    {
      namedArgs = new EObjectContainmentEList<NamedArgument>(NamedArgument.class, this, ExpressionPackage.EXPRESSION_FUNCTION_CALL__NAMED_ARGS);
    }
    return namedArgs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__ARGS:
        return ((InternalEList<?>)getArgs()).basicRemove(otherEnd, msgs);
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__NAMED_ARGS:
        return ((InternalEList<?>)getNamedArgs()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__FUNCTION:
        if (resolve) return getFunction();
        return basicGetFunction();
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__ARGS:
        return getArgs();
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__NAMED_ARGS:
        return getNamedArgs();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__FUNCTION:
        setFunction((FunctionDecl)newValue);
        return;
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__ARGS:
        getArgs().clear();
        getArgs().addAll((Collection<? extends Expression>)newValue);
        return;
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__NAMED_ARGS:
        getNamedArgs().clear();
        getNamedArgs().addAll((Collection<? extends NamedArgument>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__FUNCTION:
        setFunction((FunctionDecl)null);
        return;
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__ARGS:
        getArgs().clear();
        return;
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__NAMED_ARGS:
        getNamedArgs().clear();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__FUNCTION:
        return function != null;
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__ARGS:
        return args != null && !args.isEmpty();
      case ExpressionPackage.EXPRESSION_FUNCTION_CALL__NAMED_ARGS:
        return namedArgs != null && !namedArgs.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} //ExpressionFunctionCallImpl
