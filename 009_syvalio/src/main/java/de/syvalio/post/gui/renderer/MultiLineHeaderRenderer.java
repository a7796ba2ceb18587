/*
 * Renders a table header cell as centred HTML with one line per '\n', using the header's border
 * and background from UIManager.
 */
package de.syvalio.post.gui.renderer;

import java.awt.Component;
import java.io.Serial;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A column header whose text may run over several lines (split at '\n').
 */
public class MultiLineHeaderRenderer extends DefaultTableCellRenderer {

	@Serial
	private static final long serialVersionUID = 1L;

	public MultiLineHeaderRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// Selection and focus are passed as false so a header never shows them.
		super.getTableCellRendererComponent(table, value, false, false, row, column);
		String text = value == null ? "" : value.toString();
		// & is escaped first so that the &lt; added next is not escaped a second time; Temp\n[°C]
		// becomes Temp<br>[°C] inside the HTML.
		setText("<html><center>" + text.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>") + "</center></html>");
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		setBackground(UIManager.getColor("TableHeader.background"));
		return this;
	}
}
