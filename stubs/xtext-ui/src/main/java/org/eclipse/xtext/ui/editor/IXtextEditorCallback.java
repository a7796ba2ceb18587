// Stand-in for org.eclipse.xtext.ui.editor.IXtextEditorCallback (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.editor;

public interface IXtextEditorCallback {
}
