// Stand-in for org.eclipse.xtext.ui.refactoring.ui.DefaultRenameSupport (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.refactoring.ui;

public class DefaultRenameSupport implements IRenameSupport {

	public static class Factory implements IRenameSupport.Factory {
	}
}
