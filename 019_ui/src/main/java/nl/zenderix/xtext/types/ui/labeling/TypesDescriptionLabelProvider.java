package nl.zenderix.xtext.types.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

/**
 * Provides labels for a IEObjectDescriptions and IResourceDescriptions.
 */
public class TypesDescriptionLabelProvider extends DefaultDescriptionLabelProvider {

}
