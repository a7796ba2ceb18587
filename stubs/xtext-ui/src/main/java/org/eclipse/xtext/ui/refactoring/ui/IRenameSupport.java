// Stand-in for org.eclipse.xtext.ui.refactoring.ui.IRenameSupport (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.refactoring.ui;

public interface IRenameSupport {

	interface Factory {
	}
}
