/*
 * Holds the two operand expressions of an ExpressionAddition node, left and right, as EMF
 * containment children and reports changes to listeners. Each public setter detaches the old
 * operand, attaches the new one, writes the field through its basicSet method and dispatches the
 * collected notifications once at the end. The reflective eGet, eSet, eUnset and eIsSet route this
 * class's feature IDs to those accessors. The two ID-mapping methods translate between these IDs
 * and the ExpressionBinary ones.
 */
package nl.zenderix.xtext.expressions.expression.impl;

import nl.zenderix.xtext.expressions.expression.Expression;
import nl.zenderix.xtext.expressions.expression.ExpressionAddition;
import nl.zenderix.xtext.expressions.expression.ExpressionBinary;
import nl.zenderix.xtext.expressions.expression.ExpressionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ExpressionAdditionImpl extends ExpressionImpl implements ExpressionAddition {
	protected Expression left;
	protected Expression right;

	protected ExpressionAdditionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ExpressionPackage.Literals.EXPRESSION_ADDITION;
	}

	@Override
	public Expression getLeft() {
		return left;
	}

	/**
	 * Writes the field without touching the operand's container link, so setLeft and
	 * eInverseRemove can share it. If a listener needs it, a SET notification from old to new is
	 * appended to msgs, or becomes the chain when msgs is null, and the caller must dispatch what
	 * is returned.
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
		if (newLeft != left) {
			NotificationChain mutableMsgs = null;
			if (left != null) {
				// EOPPOSITE_FEATURE_BASE minus the feature ID is EMF's negative-ID convention for
				// a containment without an opposite reference; this call clears the old operand's
				// container link.
				mutableMsgs = ((InternalEObject)left).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ExpressionPackage.EXPRESSION_BINARY__LEFT, null, mutableMsgs);
			}
			if (newLeft != null) {
				// The new operand takes this node as its container, adding its notifications to
				// the same chain.
				mutableMsgs = ((InternalEObject)newLeft).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ExpressionPackage.EXPRESSION_BINARY__LEFT, null, mutableMsgs);
			}
			// Example: with left = a, setLeft(b) collects a's detach, b's attach and SET(a to b)
			// and dispatches them together, so listeners see the finished state.
			mutableMsgs = basicSetLeft(newLeft, mutableMsgs);
			if (mutableMsgs != null) mutableMsgs.dispatch();
		} else {
			// Same object again: nothing structural changes, but listeners still get a SET event
			// whose old and new values are identical.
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
		// Reached when a contained operand is detached by other means; only the matching field is
		// nulled through basicSet, so nothing calls back into the child.
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_ADDITION__LEFT:
				return basicSetLeft(null, msgs);
			case ExpressionPackage.EXPRESSION_ADDITION__RIGHT:
				return basicSetRight(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_ADDITION__LEFT:
				return getLeft();
			case ExpressionPackage.EXPRESSION_ADDITION__RIGHT:
				return getRight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_ADDITION__LEFT:
				setLeft((Expression)newValue);
				return;
			case ExpressionPackage.EXPRESSION_ADDITION__RIGHT:
				setRight((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_ADDITION__LEFT:
				setLeft((Expression)null);
				return;
			case ExpressionPackage.EXPRESSION_ADDITION__RIGHT:
				setRight((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_ADDITION__LEFT:
				// Null counts as unset, which matches eUnset, since eUnset sets null.
				return left != null;
			case ExpressionPackage.EXPRESSION_ADDITION__RIGHT:
				return right != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps this class's left and right IDs to the ExpressionBinary ones. Any other ID asked
		// for that class gives -1, meaning no counterpart, and other classes go to the superclass.
		if (baseClass == ExpressionBinary.class) {
			switch (derivedFeatureID) {
				case ExpressionPackage.EXPRESSION_ADDITION__LEFT: return ExpressionPackage.EXPRESSION_BINARY__LEFT;
				case ExpressionPackage.EXPRESSION_ADDITION__RIGHT: return ExpressionPackage.EXPRESSION_BINARY__RIGHT;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ExpressionBinary.class) {
			switch (baseFeatureID) {
				case ExpressionPackage.EXPRESSION_BINARY__LEFT: return ExpressionPackage.EXPRESSION_ADDITION__LEFT;
				case ExpressionPackage.EXPRESSION_BINARY__RIGHT: return ExpressionPackage.EXPRESSION_ADDITION__RIGHT;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
} //ExpressionAdditionImpl
