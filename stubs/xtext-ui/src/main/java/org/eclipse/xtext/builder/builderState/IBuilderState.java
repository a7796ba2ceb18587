// Stand-in for org.eclipse.xtext.builder.builderState.IBuilderState (Xtext builder bundle, not served): the index interface the builder keeps.
package org.eclipse.xtext.builder.builderState;

import org.eclipse.xtext.resource.IResourceDescriptions;

/** The builder's persisted index of all resources. */
public interface IBuilderState extends IResourceDescriptions {
}
