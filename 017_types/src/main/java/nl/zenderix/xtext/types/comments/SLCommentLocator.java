package nl.zenderix.xtext.types.comments;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.TerminalRule;
import org.eclipse.xtext.nodemodel.ICompositeNode;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;
import org.eclipse.xtext.xbase.lib.Conversions;

/**
 * Finds the single-line comment that trails a model element on the same source line, for example
 * the " count" in "int x; // count".
 */
public class SLCommentLocator {

    /**
     * Returns "" when obj is null, has no node, or has no trailing single-line comment on its last
     * line. The comment text keeps any space that followed the marker.
     */
    public static String getSLComment(final EObject obj) {
        if (obj == null) {
            return "";
        }
        // Get the node associated with the requested element
        ICompositeNode node = NodeModelUtils.getNode(obj);
        if (node == null) {
            return "";
        }

        // Get the end line number of the object
        int endLine = node.getEndLine();

        // Get the next node after the object
        INode k = getNextLeafNode(node);

        // Walk over all nodes on this line. If the node is a
        // SL_COMMENT terminal, we have found the comment
        while (k != null) {
            // Stop at the first node that starts on a later line, so a comment on the next line is
            // never picked up.
            if (!(endLine == k.getStartLine())) {
                break;
            }
            // Get the grammar element associated with the node
            EObject gr = k.getGrammarElement();
            if (gr instanceof TerminalRule) {
                // If the node represents a TerminalRule, get the rule name
                boolean isSLComment = ((TerminalRule) gr).getName().equals("SL_COMMENT");
                if (isSLComment) {
                    // If the name is equal to SL_COMMENT, trim the text and
                    // drop the two leading comment marker characters.
                    return k.getText().trim().substring(2);
                }
            }
            k = getNextLeafNode(k);
        }
        return "";
    }

    /**
     * Get the first leaf node below the next sibling of {@code n}
     * 
     * @param n
     *            The node for which we want to get the next sibling
     * @return The first leaf node
     */
    private static INode getNextLeafNode(final INode n) {
        // Get the next sibling of n
        INode next = n.getNextSibling();

        // If the next sibling is a composite node, return the first leaf node
        // below
        if (next != null && next instanceof ICompositeNode) {
            // Descend into a composite sibling so the walk continues with that sibling's first
            // leaf rather than skipping over it.
            INode[] leaves = (INode[]) Conversions.unwrapArray(((ICompositeNode) next).getLeafNodes(), INode.class);
            next = leaves.length > 0 ? leaves[0] : getNextLeafNode(next);
        }

        return next;
    }

}
