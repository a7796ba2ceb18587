/*
 * Provides a panel with a BorderLayout spaced by 2 pixels by default, plus a list model whose
 * entries are Translatable items shown as their translated text.
 */
package de.syvalio.post.gui;

import de.syvalio.gui.translation.Translatable;

import java.awt.BorderLayout;
import java.awt.LayoutManager;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;

public class InputDialog extends JPanel {

	public InputDialog() {
		this(new BorderLayout(2, 2));
	}

	public InputDialog(LayoutManager layout) {
		super(layout);
	}

	public static class TranslatedListModel extends DefaultListModel<String> {

		private static final long serialVersionUID = -5757131988338913099L;

		/**
		 * Size and entries are read straight from this list, so the model reflects the list as it
		 * stands at each read.
		 */
		private final List<Translatable> items;

		public TranslatedListModel(List<Translatable> items) {
			this.items = items;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see javax.swing.ListModel#getSize()
		 */
		@Override
		public int getSize() {
			return items.size();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see javax.swing.ListModel#getElementAt(int)
		 */
		@Override
		public String getElementAt(int index) {
			// Translates on every call rather than caching the text.
			return items.get(index).translate();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Vector#get(int)
		 */
		@Override
		public String get(int index) {
			return getElementAt(index);
		}

	}

}
