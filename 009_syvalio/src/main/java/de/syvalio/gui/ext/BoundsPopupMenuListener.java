/*
 * Widens a combo box popup each time it is about to open, and can also lift it above the combo
 * box. popupMenuWillBecomeVisible finds the popup and hands it to resize on a later event. resize
 * sets the scroll pane width, packs the popup and moves it. Both flags are fixed at construction.
 */
package de.syvalio.gui.ext;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Sizes the popup of a combo box as it opens: wide enough for its longest entry, optionally
 * shown above the combo box.
 */
public class BoundsPopupMenuListener implements PopupMenuListener {

	private final boolean popupWider;
	private final boolean popupAbove;

	public BoundsPopupMenuListener(boolean popupWider, boolean popupAbove) {
		this.popupWider = popupWider;
		this.popupAbove = popupAbove;
	}

	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		JComboBox<?> comboBox = (JComboBox<?>) e.getSource();
		if (comboBox.getItemCount() == 0) {
			return;
		}
		// Under the Basic look and feel the first accessible child is the popup; any other child
		// is left alone.
		Object child = comboBox.getAccessibleContext().getAccessibleChild(0);
		if (child instanceof BasicComboPopup popup) {
			SwingUtilities.invokeLater(() -> resize(comboBox, popup));
		}
	}

	private void resize(JComboBox<?> comboBox, BasicComboPopup popup) {
		JList<?> list = popup.getList();
		JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, list);
		if (scrollPane == null) {
			return;
		}
		Dimension size = scrollPane.getPreferredSize();
		int width = comboBox.getSize().width;
		if (popupWider) {
			// Example: a list 200 wide with 12 entries over 8 visible rows, a scroll bar of 17 and
			// insets of 1 on each side gives 219; a combo box 250 wide keeps 250.
			width = Math.max(width, list.getPreferredSize().width
					+ (comboBox.getItemCount() > comboBox.getMaximumRowCount()
					? scrollPane.getVerticalScrollBar().getPreferredSize().width : 0)
					+ scrollPane.getInsets().left + scrollPane.getInsets().right);
		}
		scrollPane.setPreferredSize(new Dimension(width, size.height));
		scrollPane.setMaximumSize(new Dimension(width, size.height));
		popup.pack();
		// getLocationOnScreen throws unless the combo box is showing.
		if (popupAbove && comboBox.isShowing()) {
			popup.setLocation(comboBox.getLocationOnScreen().x,
					comboBox.getLocationOnScreen().y - popup.getPreferredSize().height);
		}
	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		// nothing to restore
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent e) {
		// nothing to restore
	}
}
