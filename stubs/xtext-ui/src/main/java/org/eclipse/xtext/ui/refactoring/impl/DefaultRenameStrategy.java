// Stand-in for org.eclipse.xtext.ui.refactoring.impl.DefaultRenameStrategy (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.refactoring.impl;

import org.eclipse.xtext.ui.refactoring.IRenameStrategy;

public class DefaultRenameStrategy implements IRenameStrategy {
}
