// Stand-in for org.eclipse.xtext.ui.refactoring.impl.DefaultRenameRefactoringProvider (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.refactoring.impl;

import org.eclipse.xtext.ui.refactoring.IRenameRefactoringProvider;

public class DefaultRenameRefactoringProvider implements IRenameRefactoringProvider {
}
