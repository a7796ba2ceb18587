/*
 * An ExpressionAny node with no features of its own; it only reports its model class for EMF
 * reflection.
 */
package nl.zenderix.xtext.expressions.expression.impl;

import nl.zenderix.xtext.expressions.expression.ExpressionAny;
import nl.zenderix.xtext.expressions.expression.ExpressionPackage;

import org.eclipse.emf.ecore.EClass;

public class ExpressionAnyImpl extends ExpressionImpl implements ExpressionAny {
	protected ExpressionAnyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ExpressionPackage.Literals.EXPRESSION_ANY;
	}
} //ExpressionAnyImpl
