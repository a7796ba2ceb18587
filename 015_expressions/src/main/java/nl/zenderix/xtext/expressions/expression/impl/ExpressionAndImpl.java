/*
 * Holds the two operand expressions of an ExpressionAnd node, left and right, as EMF containment
 * children of this object. setLeft and setRight keep both directions consistent: they release the
 * old child, adopt the new one, store the field through basicSetLeft or basicSetRight, and fire
 * every queued notification in a single dispatch. Reflective access by feature ID goes through
 * eGet, eSet, eUnset and eIsSet. The base and derived ID methods convert between this class's IDs
 * and those of ExpressionBinary.
 */
package nl.zenderix.xtext.expressions.expression.impl;

import nl.zenderix.xtext.expressions.expression.Expression;
import nl.zenderix.xtext.expressions.expression.ExpressionAnd;
import nl.zenderix.xtext.expressions.expression.ExpressionBinary;
import nl.zenderix.xtext.expressions.expression.ExpressionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ExpressionAndImpl extends ExpressionImpl implements ExpressionAnd {
	protected Expression left;
	protected Expression right;

	protected ExpressionAndImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ExpressionPackage.Literals.EXPRESSION_AND;
	}

	@Override
	public Expression getLeft() {
		return left;
	}

	/**
	 * Only the field changes here, not the child's container. When listeners are attached, the SET
	 * event is queued on msgs, or stands alone as the chain if msgs is null, and it is not sent
	 * until someone dispatches the result.
	 */
	public NotificationChain basicSetLeft(Expression newLeft, NotificationChain msgs) {
		NotificationChain mutableMsgs = msgs;
		Expression oldLeft = left;
		left = newLeft;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ExpressionPackage.EXPRESSION_BINARY__LEFT, oldLeft, newLeft);
			if (mutableMsgs == null) {
				mutableMsgs = notification;
			} else {
				mutableMsgs.add(notification);
			}
		}
		return mutableMsgs;
	}

	@Override
	public void setLeft(Expression newLeft) {
		// Compared by identity, so passing the current operand avoids any detach and reattach.
		if (newLeft != left) {
			NotificationChain mutableMsgs = null;
			if (left != null) {
				// The negative ID built from EOPPOSITE_FEATURE_BASE tells the old child it is
				// leaving a containment that has no opposite reference, so its container is
				// cleared.
				mutableMsgs = ((InternalEObject)left).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ExpressionPackage.EXPRESSION_BINARY__LEFT, null, mutableMsgs);
			}
			if (newLeft != null) {
				mutableMsgs = ((InternalEObject)newLeft).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ExpressionPackage.EXPRESSION_BINARY__LEFT, null, mutableMsgs);
			}
			// The field is updated last, after both child-side calls, and the chain is dispatched
			// once. So setLeft(null) on a node holding a sends a's detach and SET(a to null)
			// together.
			mutableMsgs = basicSetLeft(newLeft, mutableMsgs);
			if (mutableMsgs != null) mutableMsgs.dispatch();
		} else {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, ExpressionPackage.EXPRESSION_BINARY__LEFT, newLeft, newLeft));
		}
	}

	@Override
	public Expression getRight() {
		return right;
	}

	public NotificationChain basicSetRight(Expression newRight, NotificationChain msgs) {
		NotificationChain mutableMsgs = msgs;
		Expression oldRight = right;
		right = newRight;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ExpressionPackage.EXPRESSION_BINARY__RIGHT, oldRight, newRight);
			if (mutableMsgs == null) {
				mutableMsgs = notification;
			} else {
				mutableMsgs.add(notification);
			}
		}
		return mutableMsgs;
	}

	@Override
	public void setRight(Expression newRight) {
		// The right operand follows the same sequence as setLeft, with EXPRESSION_BINARY__RIGHT as
		// the feature ID.
		if (newRight != right) {
			NotificationChain mutableMsgs = null;
			if (right != null) {
				mutableMsgs = ((InternalEObject)right).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ExpressionPackage.EXPRESSION_BINARY__RIGHT, null, mutableMsgs);
			}
			if (newRight != null) {
				mutableMsgs = ((InternalEObject)newRight).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ExpressionPackage.EXPRESSION_BINARY__RIGHT, null, mutableMsgs);
			}
			mutableMsgs = basicSetRight(newRight, mutableMsgs);
			if (mutableMsgs != null) mutableMsgs.dispatch();
		} else {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, ExpressionPackage.EXPRESSION_BINARY__RIGHT, newRight, newRight));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// The child side calls this when an operand is removed from the node; clearing via
		// basicSet avoids a second inverse call back into that child.
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_AND__LEFT:
				return basicSetLeft(null, msgs);
			case ExpressionPackage.EXPRESSION_AND__RIGHT:
				return basicSetRight(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_AND__LEFT:
				return getLeft();
			case ExpressionPackage.EXPRESSION_AND__RIGHT:
				return getRight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_AND__LEFT:
				setLeft((Expression)newValue);
				return;
			case ExpressionPackage.EXPRESSION_AND__RIGHT:
				setRight((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_AND__LEFT:
				// Unset is a null assignment through the setter, so the old operand is also
				// released.
				setLeft((Expression)null);
				return;
			case ExpressionPackage.EXPRESSION_AND__RIGHT:
				setRight((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_AND__LEFT:
				return left != null;
			case ExpressionPackage.EXPRESSION_AND__RIGHT:
				return right != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Gives the ExpressionBinary IDs for this class's two operands, and -1 for any other ID,
		// when asked about that class. All other classes are handled by the superclass.
		if (baseClass == ExpressionBinary.class) {
			switch (derivedFeatureID) {
				case ExpressionPackage.EXPRESSION_AND__LEFT: return ExpressionPackage.EXPRESSION_BINARY__LEFT;
				case ExpressionPackage.EXPRESSION_AND__RIGHT: return ExpressionPackage.EXPRESSION_BINARY__RIGHT;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ExpressionBinary.class) {
			switch (baseFeatureID) {
				case ExpressionPackage.EXPRESSION_BINARY__LEFT: return ExpressionPackage.EXPRESSION_AND__LEFT;
				case ExpressionPackage.EXPRESSION_BINARY__RIGHT: return ExpressionPackage.EXPRESSION_AND__RIGHT;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
} //ExpressionAndImpl
