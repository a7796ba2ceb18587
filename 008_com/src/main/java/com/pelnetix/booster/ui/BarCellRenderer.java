package com.pelnetix.booster.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Draws a green bar whose width is the cell's Double value taken as a fraction of the column
 * width.
 */
public final class BarCellRenderer implements TableCellRenderer
{
	/**
	 * Class used to create a bar Icon
	 *
	 */
	final class BarIcon implements Icon
	{
		private int height;
		private int width;

		private BarIcon(int height, int width)
		{
			this.height = height;
			this.width = width;
		}

		@Override
		public final int getIconHeight()
		{
			return height;
		}

		@Override
		public final int getIconWidth()
		{
			return width;
		}

		@Override
		public final void paintIcon(Component c, Graphics g, int x, int y)
		{
			g.setColor(Color.GREEN);
			g.fillRect(x, y, width, height);
			// The outline covers one pixel more than the fill in each direction.
			g.drawRect(x, y, width, height);
		}
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		TableColumn tabCol = table.getColumnModel().getColumn(column);
		// A new label is made on each call, so nothing from a previous cell carries over.
		JLabel cell = new JLabel();

		// Non-null values must be Double; null leaves the cell empty.
		if (value != null)
		{
			/**
			 * cellFraction is the fraction of the bar that should be painted
			 */
			double cellFraction = (Double) value;

			/**
			 * Size the cell
			 */
			cell.setSize(tabCol.getWidth(), table.getRowHeight());

			/**
			 * Compute the number of width pixels that the cell should be filled
			 */
			int width = (int) (cellFraction * cell.getWidth());

			// Fractions that truncate to zero pixels get no icon, e.g. 0.004 of a 200-pixel
			// column.
			if (width > 0)
				cell.setIcon(new BarIcon(cell.getHeight(), width));
		}
		return cell;
	}
}
