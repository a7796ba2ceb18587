package nl.zenderix.xtext.types.ui.quickfix;

import org.eclipse.xtext.ui.editor.quickfix.DefaultQuickfixProvider;

/**
 * Custom quickfixes.
 */
public class TypesQuickfixProvider extends DefaultQuickfixProvider {

}
