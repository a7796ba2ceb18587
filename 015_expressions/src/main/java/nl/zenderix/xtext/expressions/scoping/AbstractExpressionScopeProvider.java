/*
 * Empty base for the expression scope provider, inheriting all type scoping.
 */
package nl.zenderix.xtext.expressions.scoping;

import nl.zenderix.xtext.types.scoping.TypesScopeProvider;

@SuppressWarnings("all")
public abstract class AbstractExpressionScopeProvider extends TypesScopeProvider {
}
