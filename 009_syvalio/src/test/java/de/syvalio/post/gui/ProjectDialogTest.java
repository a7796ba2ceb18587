/*
 * Checks that the date spinner of the project dialog keeps the calendar day in two default time
 * zones, one east and one west of UTC. For each zone, it types a date using the field's own
 * formatter, commits it and reads the dialog's date back. It then sets a date through the dialog
 * and compares the field's text. The original default zone is restored in every case.
 */
package de.syvalio.post.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.text.ParseException;
import java.time.LocalDate;
import java.util.TimeZone;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ProjectDialogTest {

	@Test
	void theTypedDateIsTheDateReadInAnyZone() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		try {
			for (String id : new String[] { "Europe/Berlin", "America/New_York" }) {
				TimeZone.setDefault(TimeZone.getTimeZone(id));
				SwingUtilities.invokeAndWait(() -> {
					ProjectDialog dialog = new ProjectDialog();
					JFormattedTextField field = null;
					// The last JSpinner among the dialog's direct components is taken as the date
					// field.
					for (Component component : dialog.getComponents()) {
						if (component instanceof JSpinner spinner) {
							field = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
						}
					}
					try {
						// Text produced by the field's own formatter matches whatever pattern and
						// zone the field uses.
						field.setText(field.getFormatter().valueToString(java.sql.Date.valueOf("2024-03-05")));
						field.commitEdit();
					} catch (ParseException e) {
						throw new AssertionError(e);
					}
					assertEquals(LocalDate.of(2024, 3, 5), dialog.getDate(), id);

					dialog.setDate(LocalDate.of(2024, 3, 7));
					assertEquals(format(field, "2024-03-07"), field.getText(), id);
				});
			}
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	private static String format(JFormattedTextField field, String date) {
		try {
			return field.getFormatter().valueToString(java.sql.Date.valueOf(date));
		} catch (ParseException e) {
			throw new AssertionError(e);
		}
	}
}
