/*
 * Right-aligns table values and prints them with five decimals in a field nine characters wide.
 */
package com.pelnetix.booster.ui;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public final class FiveDecimalCellRenderer extends DefaultTableCellRenderer
{
	private static final long serialVersionUID = 1L;

	@Override
	protected final void setValue(Object value)
	{
		setHorizontalAlignment(SwingConstants.RIGHT);

		// %f needs a floating-point or BigDecimal value: Double 3.14159265 prints as " 3.14159",
		// while an Integer throws IllegalFormatConversionException.
		setText((value == null) ? "" : String.format("%1$9.5f", value));
	}
}
