/*
 * Builds the editor outline tree for expression files through Xtext's default outline
 * construction.
 */
package nl.zenderix.xtext.expressions.ui.outline;

import org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider;

public class ExpressionOutlineTreeProvider extends DefaultOutlineTreeProvider {
}
