// Stand-in for org.eclipse.xtext.ui.editor.preferences.IPreferenceStoreInitializer (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.editor.preferences;

public interface IPreferenceStoreInitializer {
}
