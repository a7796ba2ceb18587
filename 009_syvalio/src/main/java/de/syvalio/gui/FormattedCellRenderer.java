/*
 * Renders numeric table cells right-aligned and colours them by the input verifier of the wrapped
 * formatted field, so a table shows the same validity as its editor. Each call first lets the
 * default renderer fill in the cell, then verifies, picks colours and finally replaces the text
 * with the field's own formatting.
 */
package de.syvalio.gui;

import de.syvalio.gui.format.InvalidFormat;
import de.syvalio.gui.util.FormatUtil;
import de.syvalio.gui.validator.AbstractValidator;

import java.awt.Color;
import java.awt.Component;
import java.text.ParseException;

import javax.swing.InputVerifier;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.jetbrains.annotations.NotNull;

/**
 * This cell renderer uses the validator of the {@link FormattedField} wrapper in order to be able to visually indicate a valid/invalid value.
 * 
 *
 */
public class FormattedCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = -5116384123863448213L;

	private final FormattedField<?, ?> formattedField;

	public FormattedCellRenderer(@NotNull FormattedField<?, ?> formattedField) {
		this.setHorizontalAlignment(SwingConstants.RIGHT);
		this.formattedField = formattedField;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The default renderer sets the text from value.toString() here, so the verification below
		// sees that raw text rather than the formatted one applied later.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		InputVerifier verifier = formattedField.getInputVerifier();
		boolean valid = verifier.verify(this);
		// Verifying a renderer must never show an error popup, so the popup is switched off after
		// every check.
		if (verifier instanceof AbstractValidator) ((AbstractValidator) verifier).enablePopup(false);
		if (valid) if (isSelected) {
			this.setForeground(table.getSelectionForeground());
			this.setBackground(table.getSelectionBackground());
		} else {
			this.setForeground(table.getForeground());
			this.setBackground(table.getBackground());
		}
		else {
			// Only the background changes for invalid cells; the foreground keeps whatever the
			// default renderer set.
			this.setBackground(Color.PINK);
		}

		String text = "";
		// Non-numeric values, including null, keep the text set by the default renderer.
		if (value instanceof Number) {
			try {
				if (formattedField instanceof InvalidField && InvalidFormat.isInvalid(value)) {
					text = "---";
				} else if (formattedField instanceof FormattedDecimalField && ((FormattedDecimalField) formattedField).getNumberFormat() != null) {
					// A decimal field's number format takes priority; the field's formatter is
					// used only when no such format is set.
					text = ((FormattedDecimalField) formattedField).getNumberFormat().format(value); // need to use the number format first, the formatter only used as fallback
				} else {
					text = formattedField.getFormatter().valueToString(value);
				}
				setText(text);
			} catch (ParseException e) {
				// If the formatter cannot convert the value, a value recognised as invalid still
				// shows as "---" and anything else uses the FormatUtil.longitude() format.
				if (InvalidFormat.isInvalid(value)) {
					setText("---");
				} else {
					setText(FormatUtil.longitude().format(value)); // Fallback for values the formatter cannot convert
				}
			}
		}
		return this;
	}
}
