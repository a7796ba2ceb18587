package nl.zenderix.xtext.common.lang.ui.quickfix;

import org.eclipse.xtext.ui.editor.quickfix.DefaultQuickfixProvider;

/**
 * Custom quickfixes.
 */
public class BaseQuickfixProvider extends DefaultQuickfixProvider {

}
