// Stand-in for org.eclipse.xtext.ui.refactoring.impl.DefaultDependentElementsCalculator (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.refactoring.impl;

import org.eclipse.xtext.ui.refactoring.IDependentElementsCalculator;

public class DefaultDependentElementsCalculator implements IDependentElementsCalculator {
}
