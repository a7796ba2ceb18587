/*
 * Builds the cases tree: a project root and, for each case, a node with input and climate children
 * and an optional result child, each holding the dialog to show for it. Case nodes follow the
 * case's name, colour and comment through property listeners. A change of name or colour reloads
 * the affected node so views redraw.
 */
package de.syvalio.post.gui.model;

import de.syvalio.gui.translation.Translator;
import de.syvalio.post.gui.ImageLoader;
import de.syvalio.types.wufi1d.DefaultCaseType;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class CasesTreeModel extends DefaultTreeModel {
	

	private static final long serialVersionUID = 8010831821918600261L;
	// Small icon showing a horizontal line in the case colour
	public ImageIcon getIcon(Color color)
	{
		// A new ABGR image starts fully transparent, so only the line drawn below is visible.
		BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_4BYTE_ABGR);
		
		Graphics graphics = img.getGraphics();
		graphics.setColor(color);
		// The line covers rows 7 and 8 from x = 3 onward; the part past the 16-pixel edge is
		// clipped.
		graphics.fillRect(3, 7, 16, 2);
		return new ImageIcon(img);
	}
	
	
	public DefaultMutableTreeNode addCase(Container projectDialog, DefaultCaseType<?,?,?,?,?,?> caseType, Container inputDialog, Container climateDialog,Container resultDialog) {
		// The case node opens the project dialog and uses the case comment as its tooltip.
		CaseTreeNode caseTreeNode = new CaseTreeNode(Translator.translate("case"), getIcon(caseType.getColor()),projectDialog, caseType.getComment());
		caseTreeNode.setName(caseType.getName());
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(caseTreeNode);
		caseType.nameProperty().addListener((observable, oldValue, newValue) -> {
			caseTreeNode.setName(newValue);
			reload(node);
		});
		caseType.colorProperty().addListener((observable, oldValue, newValue) -> {
			caseTreeNode.setIcon(getIcon(newValue));
			reload(node);
		});
		// No reload is needed here, because the renderer reads the tooltip each time a row is
		// drawn.
		caseType.commentProperty().addListener((observable, oldValue, newValue) -> {
			caseTreeNode.setToolTipText(newValue);
		});
		
		
		((DefaultMutableTreeNode) root).add(node);
		node.add(new DefaultMutableTreeNode(new CaseTreeNode(Translator.translate("input"), ImageLoader.loadIcon("res/input16.png"),inputDialog)));
		node.add(new DefaultMutableTreeNode(new CaseTreeNode(Translator.translate("climate"), ImageLoader.loadIcon("res/climate16.png"),climateDialog)));
		if (resultDialog != null) {
			node.add(new DefaultMutableTreeNode(new CaseTreeNode(Translator.translate("result"), ImageLoader.loadIcon("res/result16.png"),resultDialog)));
		}
		// Reports a structure change from the root so views show the new case and its children.
		reload(root);
		return node;
	}
	
	public CasesTreeModel(Container projectDialog, ImageIcon icon) {
		super(new DefaultMutableTreeNode(new CaseTreeNode(Translator.translate("project"), icon, projectDialog)));
	}
	public void removeAllCases() {
		((DefaultMutableTreeNode) root).removeAllChildren();
	}

	@Override
	public void reload() {
		super.reload();
	}
	@Override
	public void reload(TreeNode node)
	{
		super.reload(node);
	}


}
