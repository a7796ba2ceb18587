package de.syvalio.gui;

import de.syvalio.gui.validator.AbstractValidator;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;

/**
 * This {@link DefaultCellEditor} subclass only exists to keep track of the edit state of it's underlying {@link FormattedField}.
 * 
 *
 * @note This class can only stop the cell editing, not preemptively prevent it from being stopped.
 */
public class FormattedCellEditor extends DefaultCellEditor implements KeyListener, FocusListener {

	/**
	 * Ties table editing to the field's AbstractValidator: it records the text, toggles the editor
	 * state and controls popups.
	 */
	private static final long serialVersionUID = 2909209305076524376L;

	private final FormattedField formattedField;
	// The field's text when editing of the current cell started.
	private String editStartText;

	public FormattedCellEditor(FormattedField formattedField) {
		super(formattedField);
		this.formattedField = formattedField;
		formattedField.addKeyListener(this);
		formattedField.addFocusListener(this);
		// Text that does not parse when focus leaves is reverted, not kept.
		formattedField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
	}

	@Override
	public boolean stopCellEditing() {
		// Assumes the field's verifier is an AbstractValidator; any other verifier throws
		// ClassCastException.
		AbstractValidator verifier = (AbstractValidator) formattedField.getInputVerifier();
		// Only text that verifies becomes the new original text. Popups are switched off whether
		// or not it verifies.
		if (verifier.verify(formattedField)) {
			verifier.setEditorEnabled(false);
			verifier.setOriginalText(formattedField.getText());
		}
		verifier.enablePopup(false); // Prevent further validation errors from popping up
		return super.stopCellEditing();
	}

	@Override
	public void cancelCellEditing() {
		// The editor state is cleared only after the superclass has cancelled.
		super.cancelCellEditing();
		AbstractValidator verifier = (AbstractValidator) formattedField.getInputVerifier();
		verifier.setEditorEnabled(false);
	}

	@Override
	public boolean isCellEditable(EventObject event) {
		// When editing starts, the current text is recorded as the original and popups are
		// re-enabled.
		boolean editable = super.isCellEditable(event);
		if (editable) {
			AbstractValidator verifier = (AbstractValidator) formattedField.getInputVerifier();
			verifier.setOriginalText(formattedField.getText());
			verifier.setEditorEnabled(true);
			verifier.enablePopup(true);
		}
		return editable;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		Component component = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		editStartText = formattedField.getText();
		return component;
	}

	@Override
	public void keyTyped(KeyEvent e) {}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			cancelCellEditing();
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_ACCEPT) {
			stopCellEditing();
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {}

	@Override
	public void focusGained(FocusEvent e) {}

	@Override
	public void focusLost(FocusEvent e) {
		// Starts true so that text which fails to parse still stops editing. The delegate value is
		// updated only after a successful parse.
		boolean changed = true;
		try {
			Object value = formattedField.getFormatterFactory().getFormatter(formattedField).stringToValue(formattedField.getText());
			changed = !formattedField.getText().equals(editStartText);
			delegate.setValue(value);
		} catch (ParseException ex) {}
		if (changed) {
			stopCellEditing(); // stop editing of the cell when focus is removed and the value has been modified
		}
	}
}
