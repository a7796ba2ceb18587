package org.eclipse.lsat.timinganalysisconfig.ui.quickfix;

import org.eclipse.xtext.ui.editor.quickfix.DefaultQuickfixProvider;

/**
 * Custom quickfixes.
 */
public class TimingAnalysisConfigQuickfixProvider extends DefaultQuickfixProvider {

}
