// Stand-in for org.eclipse.xtext.ui.shared.SharedStateModule (Xtext shared UI bundle, not served):
// the bindings all languages share in the workbench, here the builder's persisted index.
package org.eclipse.xtext.ui.shared;

import java.util.Collections;

import org.eclipse.xtext.builder.builderState.IBuilderState;
import org.eclipse.xtext.resource.impl.ResourceDescriptionsData;
import org.eclipse.xtext.service.AbstractGenericModule;

import com.google.inject.Singleton;

public class SharedStateModule extends AbstractGenericModule {

	public Class<? extends IBuilderState> bindIBuilderState() {
		return PersistedBuilderState.class;
	}

	/** The index as the last build left it: empty until a builder has run. */
	@Singleton
	public static class PersistedBuilderState extends ResourceDescriptionsData implements IBuilderState {
		public PersistedBuilderState() {
			super(Collections.emptyList());
		}
	}
}
