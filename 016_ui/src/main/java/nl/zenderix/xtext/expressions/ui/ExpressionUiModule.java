/*
 * The concrete UI module keeps all inherited bindings and only adds a proposal creator taken from
 * the types ide package.
 */
package nl.zenderix.xtext.expressions.ui;

import nl.zenderix.xtext.types.ide.contentassist.TypesIdeContentProposalCreator;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtend.lib.annotations.FinalFieldsConstructor;
import org.eclipse.xtext.ide.editor.contentassist.IdeContentProposalCreator;

@FinalFieldsConstructor
public class ExpressionUiModule extends AbstractExpressionUiModule {
	public Class<? extends IdeContentProposalCreator> bindIdeContentProposalCreator() {
		return TypesIdeContentProposalCreator.class;
	}

	/**
	 * The explicit constructor forwards the plugin to the abstract module, as its constructor
	 * requires.
	 */
	public ExpressionUiModule(final AbstractUIPlugin plugin) {
		super(plugin);
	}
}
