/*
 * Customizes the wiring inherited from AbstractTypesUiModule by replacing the hyperlink detector
 * and supplying a language-specific creator for content proposals.
 */
package nl.zenderix.xtext.types.ui;

import nl.zenderix.xtext.types.ide.contentassist.TypesIdeContentProposalCreator;
import nl.zenderix.xtext.types.ui.contentassist.XPlusHyperLinkDetector;

import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtend.lib.annotations.FinalFieldsConstructor;
import org.eclipse.xtext.ide.editor.contentassist.IdeContentProposalCreator;

/**
 * Use this class to register components to be used within the Eclipse IDE.
 */
@FinalFieldsConstructor
public class TypesUiModule extends AbstractTypesUiModule {
	public TypesUiModule(final AbstractUIPlugin plugin) {
		super(plugin);
	}
	
	@Override
	public Class<? extends IHyperlinkDetector> bindIHyperlinkDetector() {
		return XPlusHyperLinkDetector.class;
	}
	
	/**
	 * This binding is absent from the base module, so any component that injects
	 * IdeContentProposalCreator, such as the IDE proposal provider, builds proposals with this
	 * class.
	 */
	public Class<? extends IdeContentProposalCreator> bindIdeContentProposalCreator() {
		return TypesIdeContentProposalCreator.class;
	}
}
