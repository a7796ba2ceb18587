/*
 * Supplies expression description labels using Xtext's default description label behavior
 * unchanged.
 */
package nl.zenderix.xtext.expressions.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

public class ExpressionDescriptionLabelProvider extends DefaultDescriptionLabelProvider {
}
