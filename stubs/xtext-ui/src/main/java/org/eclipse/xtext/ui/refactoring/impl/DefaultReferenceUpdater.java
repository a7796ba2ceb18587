// Stand-in for org.eclipse.xtext.ui.refactoring.impl.DefaultReferenceUpdater (Xtext UI bundle, not served): only its type is needed here.
package org.eclipse.xtext.ui.refactoring.impl;

import org.eclipse.xtext.ui.refactoring.IReferenceUpdater;

public class DefaultReferenceUpdater implements IReferenceUpdater {
}
