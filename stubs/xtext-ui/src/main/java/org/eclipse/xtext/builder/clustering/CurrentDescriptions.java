// Stand-in for org.eclipse.xtext.builder.clustering.CurrentDescriptions (Xtext builder bundle, not served): the index a build sees.
package org.eclipse.xtext.builder.clustering;

import org.eclipse.xtext.resource.impl.ResourceSetBasedResourceDescriptions;

public class CurrentDescriptions {

	/** During a build: the descriptions of the resources in the resource set being built. */
	public static class ResourceSetAware extends ResourceSetBasedResourceDescriptions {
	}
}
