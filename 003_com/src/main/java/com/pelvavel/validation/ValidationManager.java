package com.pelvavel.validation;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Checks text fields with their validators and shows each field's messages in its label.
 */
public class ValidationManager {

	private final Map<JTextField, AbstractComponentValidator> validators = new LinkedHashMap<>();

	private final Map<JTextField, JLabel> labels = new LinkedHashMap<>();

	/**
	 * Adds a field, checked again whenever its text changes.
	 * @return the label that shows the field's messages
	 */
	public JLabel addField(final JTextField field, AbstractComponentValidator validator) {
		JLabel label = new JLabel();
		label.setForeground(Color.RED);
		validators.put(field, validator);
		labels.put(field, label);
		field.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				validate(field);
			}

			public void removeUpdate(DocumentEvent e) {
				validate(field);
			}

			public void changedUpdate(DocumentEvent e) {
				validate(field);
			}
		});
		return label;
	}

	/**
	 * Checks every field and shows the messages.
	 * @return true when no field has a message
	 */
	public boolean isValid() {
		boolean valid = true;
		for (JTextField field : validators.keySet())
			valid &= validate(field);
		return valid;
	}

	private boolean validate(JTextField field) {
		List<String> messages = validators.get(field).validate(field.getText());
		labels.get(field).setText(String.join(" ", messages));
		return messages.isEmpty();
	}
}
