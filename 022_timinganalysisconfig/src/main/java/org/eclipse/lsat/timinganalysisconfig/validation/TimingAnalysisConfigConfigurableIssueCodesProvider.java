/*
 * Registers one extra configurable issue code, for deprecated model parts, with a default severity
 * of warning, next to the inherited codes.
 */
package org.eclipse.lsat.timinganalysisconfig.validation;

import org.eclipse.xtext.preferences.PreferenceKey;
import org.eclipse.xtext.util.IAcceptor;
import org.eclipse.xtext.validation.ConfigurableIssueCodesProvider;

/**
 * Set configurable issue codes.
 */
public class TimingAnalysisConfigConfigurableIssueCodesProvider extends ConfigurableIssueCodesProvider {
    
    /**
     * Each code here is this prefix plus a suffix.
     */
    protected static final String ISSUE_CODE_PREFIX = "org.eclipse.lsat.timinganalysisconfig.";
    public static final String DEPRECATED_MODEL_PART = ISSUE_CODE_PREFIX + "deprecatedModelPart";

    @Override
    protected void initialize(IAcceptor<PreferenceKey> acceptor) {
        // Calling super first keeps the inherited codes registered along with the new one.
        super.initialize(acceptor);
        acceptor.accept(create(DEPRECATED_MODEL_PART, "warning"));
    }
}
