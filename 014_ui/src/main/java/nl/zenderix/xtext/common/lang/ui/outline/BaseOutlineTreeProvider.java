package nl.zenderix.xtext.common.lang.ui.outline;

import org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider;

/**
 * Customization of the default outline structure.
 * 
 */
public class BaseOutlineTreeProvider extends DefaultOutlineTreeProvider {

}
