// Stand-in for org.eclipse.xtext.ui.shared.Access (Xtext shared UI bundle, not served): hands out
// state that the running workbench holds for all languages.
package org.eclipse.xtext.ui.shared;

import org.eclipse.xtext.resource.containers.IAllContainersState;

import com.google.inject.Provider;

public class Access {

	/**
	 * The Java projects state follows JDT's class paths of the workspace projects; outside a running
	 * workbench there is none, so the provider refuses (a host binds its own state instead).
	 */
	public static Provider<IAllContainersState> getJavaProjectsState() {
		return () -> {
			throw new IllegalStateException("no Java projects state without a running workbench");
		};
	}
}
