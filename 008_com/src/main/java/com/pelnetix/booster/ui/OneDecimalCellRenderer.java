/*
 * Right-aligns table values and prints them with one decimal in a field six characters wide.
 */
package com.pelnetix.booster.ui;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public final class OneDecimalCellRenderer extends DefaultTableCellRenderer
{
	private static final long serialVersionUID = 1L;

	@Override
	protected final void setValue(Object value)
	{
		setHorizontalAlignment(SwingConstants.RIGHT);

		// %f needs a floating-point or BigDecimal value. For example, Double 12.34 prints as "
		// 12.3".
		setText((value == null) ? "" : String.format("%1$6.1f", value));
	}
}
