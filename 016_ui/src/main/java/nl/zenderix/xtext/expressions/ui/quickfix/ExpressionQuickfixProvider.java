/*
 * Offers expression quick fixes by inheriting the types language's quickfix provider without
 * changes.
 */
package nl.zenderix.xtext.expressions.ui.quickfix;

import nl.zenderix.xtext.types.ui.quickfix.TypesQuickfixProvider;

public class ExpressionQuickfixProvider extends TypesQuickfixProvider {
}
