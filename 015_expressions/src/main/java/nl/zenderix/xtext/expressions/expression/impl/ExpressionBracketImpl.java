/*
 * Holds the single contained sub-expression of an ExpressionBracket node. setSub releases the old
 * child, adopts the new one, writes the field through basicSetSub and dispatches the collected
 * notifications once. eInverseRemove lets the child clear the field from its side. Notifications
 * and container links use ExpressionUnary's sub ID, and the two mapping methods convert between
 * that ID and this class's own.
 */
package nl.zenderix.xtext.expressions.expression.impl;

import nl.zenderix.xtext.expressions.expression.Expression;
import nl.zenderix.xtext.expressions.expression.ExpressionBracket;
import nl.zenderix.xtext.expressions.expression.ExpressionPackage;
import nl.zenderix.xtext.expressions.expression.ExpressionUnary;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ExpressionBracketImpl extends ExpressionImpl implements ExpressionBracket {
	protected Expression sub;

	protected ExpressionBracketImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ExpressionPackage.Literals.EXPRESSION_BRACKET;
	}

	@Override
	public Expression getSub() {
		return sub;
	}

	/**
	 * Changes only the field. A SET event on the ExpressionUnary sub feature is appended to msgs,
	 * or becomes the chain when msgs is null, for the caller to dispatch.
	 */
	public NotificationChain basicSetSub(Expression newSub, NotificationChain msgs) {
		NotificationChain mutableMsgs = msgs;
		Expression oldSub = sub;
		sub = newSub;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ExpressionPackage.EXPRESSION_UNARY__SUB, oldSub, newSub);
			if (mutableMsgs == null) {
				mutableMsgs = notification;
			} else {
				mutableMsgs.add(notification);
			}
		}
		return mutableMsgs;
	}

	@Override
	public void setSub(Expression newSub) {
		if (newSub != sub) {
			NotificationChain mutableMsgs = null;
			if (sub != null) {
				// The negative ID based on EOPPOSITE_FEATURE_BASE marks a containment without an
				// opposite reference, so the old child drops its container link to this node.
				mutableMsgs = ((InternalEObject)sub).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ExpressionPackage.EXPRESSION_UNARY__SUB, null, mutableMsgs);
			}
			if (newSub != null) {
				mutableMsgs = ((InternalEObject)newSub).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ExpressionPackage.EXPRESSION_UNARY__SUB, null, mutableMsgs);
			}
			// Example: setSub(c) while sub is d sends d's removal, c's adoption and SET(d to c) in
			// one dispatch, after sub already refers to c.
			mutableMsgs = basicSetSub(newSub, mutableMsgs);
			if (mutableMsgs != null) mutableMsgs.dispatch();
		} else {
			// Re-setting the current child sends a SET event with equal old and new values and
			// changes nothing else.
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, ExpressionPackage.EXPRESSION_UNARY__SUB, newSub, newSub));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Only the field is cleared, because the child initiating this call manages its own
			// container link.
			case ExpressionPackage.EXPRESSION_BRACKET__SUB:
				return basicSetSub(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_BRACKET__SUB:
				return getSub();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_BRACKET__SUB:
				setSub((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_BRACKET__SUB:
				setSub((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ExpressionPackage.EXPRESSION_BRACKET__SUB:
				return sub != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Translates this class's sub ID into ExpressionUnary's when asked about that class, and
		// returns -1 for any other ID. Other classes are deferred to the superclass.
		if (baseClass == ExpressionUnary.class) {
			switch (derivedFeatureID) {
				case ExpressionPackage.EXPRESSION_BRACKET__SUB: return ExpressionPackage.EXPRESSION_UNARY__SUB;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ExpressionUnary.class) {
			switch (baseFeatureID) {
				case ExpressionPackage.EXPRESSION_UNARY__SUB: return ExpressionPackage.EXPRESSION_BRACKET__SUB;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} //ExpressionBracketImpl
