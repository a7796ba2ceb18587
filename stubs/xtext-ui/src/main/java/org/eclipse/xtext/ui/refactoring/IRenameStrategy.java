// Stand-in for org.eclipse.xtext.ui.refactoring.IRenameStrategy (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.refactoring;

public interface IRenameStrategy {
}
