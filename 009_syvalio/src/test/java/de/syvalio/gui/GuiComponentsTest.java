/*
 * Checks several small Swing and JavaFX components in isolation: the scientific number format, the
 * swappable list, the formatted cell editor, the translated list model, the titled pane and the
 * unit string property. Each Swing test runs entirely inside invokeAndWait, so the components are
 * built and used on the event thread. The titled pane test starts the JavaFX toolkit itself. The
 * tests share no state.
 */
package de.syvalio.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syvalio.gui.fx.TranslatedTitledPane;
import de.syvalio.gui.translation.Translator;
import de.syvalio.gui.translation.format.DecimalScientificFormat;
import de.syvalio.unit.Temperature;

import java.awt.event.FocusEvent;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.application.Platform;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import org.junit.jupiter.api.Test;

class GuiComponentsTest {

	@Test
	void parsingAnOverflowingExponentFailsInsteadOfThrowing() {
		ParsePosition position = new ParsePosition(0);
		// 1e999 is beyond the double range; parse must return null and leave the position at 0,
		// which is how a java.text.Format reports a failed parse.
		assertNull(new DecimalScientificFormat().parse("1e999", position));
		assertEquals(0, position.getIndex());
	}

	@Test
	void movingTheLastBlockDownLeavesTheListUnchanged() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			SwappableList<String> list = new SwappableList<>(new String[] { "a", "b", "c" });
			// Rows 1 and 2 hold "b" and "c"; moving them down by one would put row 2 past the end,
			// so the whole move must be refused and the order stays a, b, c.
			list.setSelectionInterval(1, 2);
			list.swap(index -> index + 1);
			List<String> items = new ArrayList<>();
			for (int i = 0; i < list.getModel().getSize(); i++) {
				items.add(list.getModel().getElementAt(i));
			}
			assertEquals(List.of("a", "b", "c"), items);
		});
	}

	@Test
	void cellEditorStopsOnFocusLossOnlyAfterAnEdit() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			FormattedIntegerField field = new FormattedIntegerField();
			FormattedCellEditor editor = new FormattedCellEditor(field);
			JTable table = new JTable(new Object[][] { { 1 } }, new Object[] { "a" });
			AtomicBoolean stopped = new AtomicBoolean();
			editor.addCellEditorListener(new CellEditorListener() {
				@Override
				public void editingStopped(ChangeEvent e) {
					stopped.set(true);
				}

				@Override
				public void editingCanceled(ChangeEvent e) {}
			});

			// In the first session the text is left as it was, so focus loss must not stop
			// editing; in the second the text is set to "5", and focus loss must then fire
			// editingStopped.
			editor.getTableCellEditorComponent(table, 1, false, 0, 0);
			editor.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
			assertFalse(stopped.get());

			editor.getTableCellEditorComponent(table, 1, false, 0, 0);
			field.setText("5");
			editor.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
			assertTrue(stopped.get());
		});
	}

	@Test
	void translatedRowsFollowRemovedRowsOnALocaleChange() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			TranslatedListModel model = new TranslatedListModel();
			model.addElement("date");
			model.addElement("client");
			model.addElement("project.name");
			// After "date" is removed, a locale change must retranslate exactly the two remaining
			// keys, in their new order.
			model.remove(0);
			model.localeChanged(Locale.ENGLISH, Locale.ENGLISH);
			assertEquals(List.of(Translator.translate("client"), Translator.translate("project.name")),
					Collections.list(model.elements()));
			// After clear, a locale change must leave the model empty and not bring back any
			// translated rows.
			model.clear();
			model.localeChanged(Locale.ENGLISH, Locale.ENGLISH);
			assertEquals(0, model.size());
		});
	}

	@Test
	void aSecondTranslationReplacesTheTitle() {
		// Controls need the JavaFX toolkit; nothing else in this part starts it.
		Platform.startup(() -> {});
		TranslatedTitledPane pane = new TranslatedTitledPane("date");
		// setTranslation replaces the key "date", and a plain setText afterwards must not override
		// the translated title.
		pane.setTranslation("client");
		assertEquals(Translator.translate("client"), pane.getText());
		pane.setText("other");
		assertEquals(Translator.translate("client"), pane.getText());
	}

	@Test
	void unitTextEditsLeaveTheCallersValueAlone() {
		// The property must work on its own value: setting 30 and then the text "25" changes only
		// the property, so the caller's Temperature still reads 20.
		Temperature original = new Temperature("20");
		GuiUnitStringProperty<Temperature> text = new GuiUnitStringProperty<>(original);
		text.setUnitValue(new Temperature("30"));
		text.set("25");
		assertEquals(20.0, original.getDouble(Translator.unit()), 1e-9);
		assertEquals(25.0, text.getUnitValue().getDouble(Translator.unit()), 1e-9);
	}
}
