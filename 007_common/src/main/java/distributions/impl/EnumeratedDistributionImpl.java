package distributions.impl;

import distributions.CalculationMode;
import distributions.DistributionsAdapter;
import distributions.DistributionsPackage;
import distributions.EnumeratedDistribution;
import distributions.math.EnumeratedModeDistribution;
import distributions.math.ModeDistribution;

import expressions.Expression;
import expressions.impl.ExpressionImpl;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.stream.Collectors;

import org.apache.commons.math3.random.RandomGenerator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Enumerated Distribution</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link distributions.impl.EnumeratedDistributionImpl#getDefault <em>Default</em>}</li>
 *   <li>{@link distributions.impl.EnumeratedDistributionImpl#getDefaultExp <em>Default Exp</em>}</li>
 *   <li>{@link distributions.impl.EnumeratedDistributionImpl#getModeDistributionInstance <em>Mode Distribution Instance</em>}</li>
 *   <li>{@link distributions.impl.EnumeratedDistributionImpl#getValues <em>Values</em>}</li>
 *   <li>{@link distributions.impl.EnumeratedDistributionImpl#getValuesExp <em>Values Exp</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EnumeratedDistributionImpl extends ExpressionImpl implements EnumeratedDistribution {
	/**
	 * The default value of the '{@link #getDefault() <em>Default</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefault()
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal DEFAULT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultExp() <em>Default Exp</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultExp()
	 * @generated
	 * @ordered
	 */
	protected Expression defaultExp;

	/**
	 * The default value of the '{@link #getModeDistributionInstance() <em>Mode Distribution Instance</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModeDistributionInstance()
	 * @generated
	 * @ordered
	 */
	protected static final ModeDistribution MODE_DISTRIBUTION_INSTANCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModeDistributionInstance() <em>Mode Distribution Instance</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModeDistributionInstance()
	 * @generated
	 * @ordered
	 */
	protected ModeDistribution modeDistributionInstance = MODE_DISTRIBUTION_INSTANCE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValuesExp() <em>Values Exp</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValuesExp()
	 * @generated
	 * @ordered
	 */
	protected EList<Expression> valuesExp;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EnumeratedDistributionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributionsPackage.Literals.ENUMERATED_DISTRIBUTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BigDecimal getDefault() {
		return (defaultExp == null) ? null : defaultExp.evaluate();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Expression getDefaultExp() {
		return defaultExp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDefaultExp(Expression newDefaultExp, NotificationChain msgs) {
		Expression oldDefaultExp = defaultExp;
		defaultExp = newDefaultExp;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldDefaultExp, newDefaultExp);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDefaultExp(Expression newDefaultExp) {
		if (newDefaultExp != defaultExp) {
			NotificationChain msgs = null;
			if (defaultExp != null)
				msgs = ((InternalEObject)defaultExp).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newDefaultExp != null)
				msgs = ((InternalEObject)newDefaultExp).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetDefaultExp(newDefaultExp, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newDefaultExp, newDefaultExp));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ModeDistribution getModeDistributionInstance() {
		return modeDistributionInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setModeDistributionInstance(ModeDistribution newModeDistributionInstance) {
		ModeDistribution oldModeDistributionInstance = modeDistributionInstance;
		modeDistributionInstance = newModeDistributionInstance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldModeDistributionInstance, modeDistributionInstance));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<BigDecimal> getValues() {
		return (valuesExp == null) ? null : new BasicEList<>(valuesExp.stream().map(e -> e.evaluate()).collect(Collectors.toList()));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Expression> getValuesExp() {
		if (valuesExp == null) {
			valuesExp = new EObjectContainmentEList<Expression>(Expression.class, this, 5);
		}
		return valuesExp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public ModeDistribution createModeDistribution(final RandomGenerator generator) {
		return new EnumeratedModeDistribution(generator, getValues().stream().mapToDouble(bd -> bd.doubleValue()).toArray(),
				getDefault() == null ? null : getDefault().doubleValue());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public BigDecimal evaluate() {
		final DistributionsAdapter adapter = DistributionsAdapter.getAdapter(this);
		final CalculationMode mode = adapter.getCalculationMode();
		if (mode == CalculationMode.DISTRIBUTED) {
			if (adapter.getRandomGenerator() == null) {
				throw new IllegalArgumentException("To use CalculationMode.DISTRIBUTED"
						+ " you'll have to set a RandomGenerator on Distributions");
			}
			return BigDecimal.valueOf(getModeDistribution().nextSample());
		} else {
			return BigDecimal.valueOf(getModeDistribution().getDefault());
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public ModeDistribution getModeDistribution() {
		if (modeDistributionInstance == null) {
			final DistributionsAdapter adapter = DistributionsAdapter.getAdapter(this);
			if (adapter.getCalculationMode() == CalculationMode.DISTRIBUTED && adapter.getRandomGenerator() == null) {
				throw new IllegalArgumentException("To use CalculationMode.DISTRIBUTED"
						+ " you'll have to set a RandomGenerator on " + DistributionsAdapter.class.getSimpleName());
			}
			setModeDistributionInstance(createModeDistribution(adapter.getRandomGenerator()));
		}
		return modeDistributionInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetDefaultExp(null, msgs);
			case 5:
				return ((InternalEList<?>)getValuesExp()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getDefault();
			case 2:
				return getDefaultExp();
			case 3:
				return getModeDistributionInstance();
			case 4:
				return getValues();
			case 5:
				return getValuesExp();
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
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setDefaultExp((Expression)newValue);
				return;
			case 3:
				setModeDistributionInstance((ModeDistribution)newValue);
				return;
			case 5:
				getValuesExp().clear();
				getValuesExp().addAll((Collection<? extends Expression>)newValue);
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
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setDefaultExp((Expression)null);
				return;
			case 3:
				setModeDistributionInstance(MODE_DISTRIBUTION_INSTANCE_EDEFAULT);
				return;
			case 5:
				getValuesExp().clear();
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
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return DEFAULT_EDEFAULT == null ? getDefault() != null : !DEFAULT_EDEFAULT.equals(getDefault());
			case 2:
				return defaultExp != null;
			case 3:
				return MODE_DISTRIBUTION_INSTANCE_EDEFAULT == null ? modeDistributionInstance != null : !MODE_DISTRIBUTION_INSTANCE_EDEFAULT.equals(modeDistributionInstance);
			case 4:
				return getValues() != null && !getValues().isEmpty();
			case 5:
				return valuesExp != null && !valuesExp.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 1:
				return evaluate();
			case 3:
				return getModeDistribution();
			case 4:
				return createModeDistribution((RandomGenerator)arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (modeDistributionInstance: ");
		result.append(modeDistributionInstance);
		result.append(')');
		return result.toString();
	}

} //EnumeratedDistributionImpl
