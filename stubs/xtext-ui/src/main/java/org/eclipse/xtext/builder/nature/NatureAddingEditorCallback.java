// Stand-in for org.eclipse.xtext.builder.nature.NatureAddingEditorCallback (Xtext builder bundle, not served): only its type is needed here.
package org.eclipse.xtext.builder.nature;

import org.eclipse.xtext.ui.editor.IXtextEditorCallback;

public class NatureAddingEditorCallback implements IXtextEditorCallback {
}
