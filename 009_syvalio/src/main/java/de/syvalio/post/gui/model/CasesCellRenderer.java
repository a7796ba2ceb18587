/*
 * Draws cases-tree rows that hold a CaseTreeNode with that node's icon and tooltip. Unselected
 * rows are painted without a background fill, and other rows get no tooltip.
 */
package de.syvalio.post.gui.model;

import java.awt.Color;
import java.awt.Component;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class CasesCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = -8094693665839475260L;
	private static final Pattern NEWLINE_PATTERN = Pattern.compile("\n",Pattern.LITERAL);
	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		// The default renderer first sets the text, selection state and default icon; the icon and
		// tooltip set below override them.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		if (value instanceof DefaultMutableTreeNode) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) value;
			if (n.getUserObject() instanceof CaseTreeNode) {
				CaseTreeNode node = (CaseTreeNode) n.getUserObject();
				setIcon(node.getIcon());
				if (node.getToolTipText() != null && !node.getToolTipText().isEmpty()) {
					// Newlines become HTML line breaks so a multi-line comment shows on several
					// lines: "a\nb" becomes "<html>a<br>b</html>".
					String htmlBody = NEWLINE_PATTERN.matcher(node.getToolTipText()).replaceAll(Matcher.quoteReplacement("<br>"));
					setToolTipText("<html>" + htmlBody + "</html>");
				}else{
					// One renderer component is reused for every row, so the tooltip is cleared
					// here to keep the previous row's tooltip from showing.
					setToolTipText(null);
				}
			}else{
				setToolTipText(null);			
			}
		}else	{
			setToolTipText(null);							
		}
		return this;
	}

	@Override
	public Color getBackgroundNonSelectionColor() {
	    // When both this and getBackground return null, unselected rows get no fill and the tree
	    // background shows through.
	    return null;
	}

	@Override
	public Color getBackgroundSelectionColor() {
		return super.getBackgroundSelectionColor();
	}
	
	@Override
	public Color getBackground() {
	    return null;  
	}
	

}
