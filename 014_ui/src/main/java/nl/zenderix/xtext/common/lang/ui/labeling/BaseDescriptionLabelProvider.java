package nl.zenderix.xtext.common.lang.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

/**
 * Provides labels for a IEObjectDescriptions and IResourceDescriptions.
 */
public class BaseDescriptionLabelProvider extends DefaultDescriptionLabelProvider {

}
