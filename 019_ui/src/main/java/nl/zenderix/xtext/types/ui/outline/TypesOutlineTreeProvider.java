package nl.zenderix.xtext.types.ui.outline;

import org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider;

/**
 * Customization of the default outline structure.
 */
public class TypesOutlineTreeProvider extends DefaultOutlineTreeProvider {

}
