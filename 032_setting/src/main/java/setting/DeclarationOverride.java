package setting;

import expressions.Declaration;
import expressions.Expression;

import org.eclipse.emf.ecore.EObject;

/**
 * Replaces the expression of a declaration with another expression.
 */
public interface DeclarationOverride extends EObject {
	/**
	 * Overrides whose declaration is null or an unresolved proxy are skipped.
	 */
	Declaration getDeclaration();

	void setDeclaration(Declaration value);

	Expression getExpression();

	void setExpression(Expression value);
}
