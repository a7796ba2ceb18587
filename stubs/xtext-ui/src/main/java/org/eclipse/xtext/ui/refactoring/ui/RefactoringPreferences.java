// Stand-in for org.eclipse.xtext.ui.refactoring.ui.RefactoringPreferences (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.refactoring.ui;

import org.eclipse.xtext.ui.editor.preferences.IPreferenceStoreInitializer;

public class RefactoringPreferences {

	public static class Initializer implements IPreferenceStoreInitializer {
	}
}
