// Stand-in for org.eclipse.xtext.builder.EclipseOutputConfigurationProvider (Xtext builder bundle, not served): the output folders of the default configuration.
package org.eclipse.xtext.builder;

import org.eclipse.xtext.generator.OutputConfigurationProvider;

public class EclipseOutputConfigurationProvider extends OutputConfigurationProvider {
}
