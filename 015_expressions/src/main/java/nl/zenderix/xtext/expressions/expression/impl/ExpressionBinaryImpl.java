/*
 * Implements an ExpressionBinary node with left and right operands held as EMF containment
 * children. The setters first update the children's container links, then the fields via
 * basicSetLeft and basicSetRight, and send all collected notifications in one dispatch.
 * eInverseRemove lets a child's removal clear the field here. The feature IDs in every switch are
 * the EXPRESSION_BINARY ones.
 */
package nl.zenderix.xtext.expressions.expression.impl;

import nl.zenderix.xtext.expressions.expression.Expression;
import nl.zenderix.xtext.expressions.expression.ExpressionBinary;
import nl.zenderix.xtext.expressions.expression.ExpressionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ExpressionBinaryImpl extends ExpressionImpl implements ExpressionBinary {
	protected Expression left;
	protected Expression right;

	protected ExpressionBinaryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ExpressionPackage.Literals.EXPRESSION_BINARY;
	}

	@Override
	public Expression getLeft() {
		return left;
	}

	/**
	 * Stores the operand without changing its container. Any SET notification joins msgs, or
	 * becomes the chain if msgs is null, and must be dispatched by the caller.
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
		// Identity check: only a different object triggers container changes.
		if (newLeft != left) {
			NotificationChain mutableMsgs = null;
			if (left != null) {
				// Subtracting from EOPPOSITE_FEATURE_BASE yields the negative ID EMF uses for a
				// containment with no opposite; the old left operand thereby loses this node as
				// its container.
				mutableMsgs = ((InternalEObject)left).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ExpressionPackage.EXPRESSION_BINARY__LEFT, null, mutableMsgs);
			}
			if (newLeft != null) {
				// The new operand records this node as its container, and its notifications join
				// the same chain.
				mutableMsgs = ((InternalEObject)newLeft).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ExpressionPackage.EXPRESSION_BINARY__LEFT, null, mutableMsgs);
			}
			mutableMsgs = basicSetLeft(newLeft, mutableMsgs);
			// Example: replacing a with b dispatches a's removal, b's adoption and SET(a to b) as
			// one batch, after the field already holds b.
			if (mutableMsgs != null) mutableMsgs.dispatch();
		} else {
			// Setting the same operand still tells listeners, with a SET event whose old and new
			// values coincide.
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

	/**
	 * Handles a child leaving this node from its own side: the matching field is nulled through
	 * basicSet, with no call back to the child.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_BINARY__LEFT:
				return basicSetLeft(null, msgs);
			case ExpressionPackage.EXPRESSION_BINARY__RIGHT:
				return basicSetRight(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_BINARY__LEFT:
				return getLeft();
			case ExpressionPackage.EXPRESSION_BINARY__RIGHT:
				return getRight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_BINARY__LEFT:
				setLeft((Expression)newValue);
				return;
			case ExpressionPackage.EXPRESSION_BINARY__RIGHT:
				setRight((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_BINARY__LEFT:
				// Unset sets null through the setter, which also releases the old child; eIsSet
				// then reports false.
				setLeft((Expression)null);
				return;
			case ExpressionPackage.EXPRESSION_BINARY__RIGHT:
				setRight((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_BINARY__LEFT:
				return left != null;
			case ExpressionPackage.EXPRESSION_BINARY__RIGHT:
				return right != null;
		}
		return super.eIsSet(featureID);
	}

} //ExpressionBinaryImpl
