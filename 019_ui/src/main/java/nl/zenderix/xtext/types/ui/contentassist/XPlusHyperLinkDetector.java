package nl.zenderix.xtext.types.ui.contentassist;

import org.eclipse.xtext.ui.editor.hyperlinking.DefaultHyperlinkDetector;

/**
 * The hyperlink detector of the Types editors: a type name links to the type's declaration.
 */
public class XPlusHyperLinkDetector extends DefaultHyperlinkDetector {

}
