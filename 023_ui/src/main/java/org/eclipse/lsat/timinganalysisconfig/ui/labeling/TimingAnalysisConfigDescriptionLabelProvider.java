package org.eclipse.lsat.timinganalysisconfig.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

/**
 * Provides labels for a IEObjectDescriptions and IResourceDescriptions.
 * 
 * @see org.eclipse.xtext.ui.label.IDescriptionLabelProvider
 */
public class TimingAnalysisConfigDescriptionLabelProvider extends DefaultDescriptionLabelProvider {

}
