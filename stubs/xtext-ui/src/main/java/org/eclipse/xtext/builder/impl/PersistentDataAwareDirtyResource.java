// Stand-in for org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource (Xtext builder bundle, not served): only its type is needed here.
package org.eclipse.xtext.builder.impl;

import org.eclipse.xtext.ui.editor.DocumentBasedDirtyResource;

public class PersistentDataAwareDirtyResource extends DocumentBasedDirtyResource {
}
