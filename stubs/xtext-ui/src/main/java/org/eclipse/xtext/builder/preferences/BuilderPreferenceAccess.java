// Stand-in for org.eclipse.xtext.builder.preferences.BuilderPreferenceAccess (Xtext builder bundle, not served): only its type is needed here.
package org.eclipse.xtext.builder.preferences;

import org.eclipse.xtext.ui.editor.preferences.IPreferenceStoreInitializer;

public class BuilderPreferenceAccess {

	public static class Initializer implements IPreferenceStoreInitializer {
	}
}
