package mathfunctions.util;

import expressions.AbstractElement;
import expressions.Expression;

import mathfunctions.AbsExpression;
import mathfunctions.CeilExpression;
import mathfunctions.ExpExpression;
import mathfunctions.FloorExpression;
import mathfunctions.LogExpression;
import mathfunctions.MathFunction;
import mathfunctions.MathFunctionOneInput;
import mathfunctions.MathFunctionTwoInputs;
import mathfunctions.MathFunctionsPackage;
import mathfunctions.MaxExpression;
import mathfunctions.MinExpression;
import mathfunctions.RoundExpression;
import mathfunctions.SqrtExpression;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see mathfunctions.MathFunctionsPackage
 * @generated
 */
public class MathFunctionsAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static MathFunctionsPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MathFunctionsAdapterFactory() {
		if (modelPackage == null) {
			// Here is a call to the singleton
			modelPackage = MathFunctionsPackage.eINSTANCE;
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
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		}
		else {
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
	protected MathFunctionsSwitch<Adapter> modelSwitch =
		new MathFunctionsSwitch<Adapter>() {
			@Override
			public Adapter caseMathFunction(MathFunction object) {
				return createMathFunctionAdapter();
			}
			@Override
			public Adapter caseMathFunctionOneInput(MathFunctionOneInput object) {
				return createMathFunctionOneInputAdapter();
			}
			@Override
			public Adapter caseMathFunctionTwoInputs(MathFunctionTwoInputs object) {
				return createMathFunctionTwoInputsAdapter();
			}
			@Override
			public Adapter caseAbsExpression(AbsExpression object) {
				return createAbsExpressionAdapter();
			}
			@Override
			public Adapter caseExpExpression(ExpExpression object) {
				return createExpExpressionAdapter();
			}
			@Override
			public Adapter caseLogExpression(LogExpression object) {
				return createLogExpressionAdapter();
			}
			@Override
			public Adapter caseMinExpression(MinExpression object) {
				return createMinExpressionAdapter();
			}
			@Override
			public Adapter caseMaxExpression(MaxExpression object) {
				return createMaxExpressionAdapter();
			}
			@Override
			public Adapter caseCeilExpression(CeilExpression object) {
				return createCeilExpressionAdapter();
			}
			@Override
			public Adapter caseFloorExpression(FloorExpression object) {
				return createFloorExpressionAdapter();
			}
			@Override
			public Adapter caseRoundExpression(RoundExpression object) {
				return createRoundExpressionAdapter();
			}
			@Override
			public Adapter caseSqrtExpression(SqrtExpression object) {
				return createSqrtExpressionAdapter();
			}
			@Override
			public Adapter caseAbstractElement(AbstractElement object) {
				return createAbstractElementAdapter();
			}
			@Override
			public Adapter caseExpression(Expression object) {
				return createExpressionAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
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
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link mathfunctions.MathFunction <em>Math Function</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see mathfunctions.MathFunction
	 * @generated
	 */
	public Adapter createMathFunctionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link mathfunctions.MathFunctionOneInput <em>Math Function One Input</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see mathfunctions.MathFunctionOneInput
	 * @generated
	 */
	public Adapter createMathFunctionOneInputAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link mathfunctions.MathFunctionTwoInputs <em>Math Function Two Inputs</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see mathfunctions.MathFunctionTwoInputs
	 * @generated
	 */
	public Adapter createMathFunctionTwoInputsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link mathfunctions.AbsExpression <em>Abs Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see mathfunctions.AbsExpression
	 * @generated
	 */
	public Adapter createAbsExpressionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link mathfunctions.ExpExpression <em>Exp Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see mathfunctions.ExpExpression
	 * @generated
	 */
	public Adapter createExpExpressionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link mathfunctions.LogExpression <em>Log Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see mathfunctions.LogExpression
	 * @generated
	 */
	public Adapter createLogExpressionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link mathfunctions.MinExpression <em>Min Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see mathfunctions.MinExpression
	 * @generated
	 */
	public Adapter createMinExpressionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link mathfunctions.MaxExpression <em>Max Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see mathfunctions.MaxExpression
	 * @generated
	 */
	public Adapter createMaxExpressionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link mathfunctions.CeilExpression <em>Ceil Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see mathfunctions.CeilExpression
	 * @generated
	 */
	public Adapter createCeilExpressionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link mathfunctions.FloorExpression <em>Floor Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see mathfunctions.FloorExpression
	 * @generated
	 */
	public Adapter createFloorExpressionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link mathfunctions.RoundExpression <em>Round Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see mathfunctions.RoundExpression
	 * @generated
	 */
	public Adapter createRoundExpressionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link mathfunctions.SqrtExpression <em>Sqrt Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see mathfunctions.SqrtExpression
	 * @generated
	 */
	public Adapter createSqrtExpressionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link expressions.AbstractElement <em>Abstract Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see expressions.AbstractElement
	 * @generated
	 */
	public Adapter createAbstractElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link expressions.Expression <em>Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see expressions.Expression
	 * @generated
	 */
	public Adapter createExpressionAdapter() {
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
	public Adapter createEObjectAdapter() {
		return null;
	}

}
