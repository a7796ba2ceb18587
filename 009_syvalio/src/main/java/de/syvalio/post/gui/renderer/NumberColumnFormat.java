/*
 * Gives a number column a renderer and an editor that share one number format for the locale, with
 * at most four fraction digits and no grouping. The renderer formats numbers and shows any other
 * value as text. The editor parses the typed text back with the same format.
 */
package de.syvalio.post.gui.renderer;

import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer and editor of number columns in the number format of the current locale.
 */
public class NumberColumnFormat {

	private final NumberFormat format = NumberFormat.getNumberInstance();

	private final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() {
		private static final long serialVersionUID = 1L;

		@Override
		protected void setValue(Object value) {
			setText(value instanceof Number number ? format.format(number) : value == null ? "" : value.toString());
		}
	};

	private final DefaultCellEditor editor;

	public NumberColumnFormat() {
		// With these settings 1234.56789 shows as 1234.5679, with the locale's decimal separator.
		format.setMaximumFractionDigits(4);
		format.setGroupingUsed(false);
		renderer.setHorizontalAlignment(SwingConstants.RIGHT);
		JTextField field = new JTextField();
		field.setHorizontalAlignment(SwingConstants.RIGHT);
		editor = new DefaultCellEditor(field) {
			private static final long serialVersionUID = 1L;

			@Override
			public Object getCellEditorValue() {
				String text = ((JTextField) getComponent()).getText().trim();
				try {
					ParsePosition position = new ParsePosition(0);
					Number number = format.parse(text, position);
					// Text is accepted only when all of it parses: "12abc" stops at index 2 and
					// empty text gives null, so both come back as the plain String.
					if (number == null || position.getIndex() != text.length()) {
						throw new java.text.ParseException(text, position.getIndex());
					}
					return number.doubleValue();
				} catch (java.text.ParseException e) {
					return text;
				}
			}
		};
	}

	public TableCellRenderer getRenderer() {
		return renderer;
	}

	public TableCellEditor getEditor() {
		return editor;
	}
}
