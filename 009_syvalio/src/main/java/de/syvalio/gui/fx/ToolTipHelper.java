package de.syvalio.gui.fx;

import java.util.Collection;
import java.util.List;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableStringValue;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Label;
import javafx.scene.control.Skin;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.Tooltip;

/**
 * Attaches translated tooltips to the header labels of table columns.
 */
public final class ToolTipHelper {

	/**
	 * Adds a tooltip to the header of one column
	 *
	 * @param tableView   the table view
	 * @param column      the column
	 * @param translation a translation for the tooltip
	 */
	public static <T> void addColumns(TableView<T> tableView, TableColumn<T, ?> column, ObservableStringValue translation) {
		addColumns(tableView,
			List.of(new ColumnTranslations(column, translation))
		);
	}

	/**
	 * Adds a tooltip to the header of two columns
	 *
	 * @param tableView    the table view
	 * @param column1      the first column
	 * @param translation1 a translation for the tooltip of the first column
	 * @param column2      the second column
	 * @param translation2 a translation for the tooltip of the second column
	 */
	public static <T> void addColumns(TableView<T> tableView,
	                                  TableColumn<T, ?> column1, ObservableStringValue translation1,
	                                  TableColumn<T, ?> column2, ObservableStringValue translation2) {
		addColumns(tableView,
			List.of(
				new ColumnTranslations(column1, translation1),
				new ColumnTranslations(column2, translation2)
			)
		);
	}

	/**
	 * Adds a tooltip to the header of three columns
	 *
	 * @param tableView    the table view
	 * @param column1      the first column
	 * @param translation1 a translation for the tooltip of the first column
	 * @param column2      the second column
	 * @param translation2 a translation for the tooltip of the second column
	 * @param column3      the third column
	 * @param translation3 a translation for the tooltip of the third column
	 */
	public static <T> void addColumns(TableView<T> tableView,
	                                  TableColumn<T, ?> column1, ObservableStringValue translation1,
	                                  TableColumn<T, ?> column2, ObservableStringValue translation2,
	                                  TableColumn<T, ?> column3, ObservableStringValue translation3) {
		addColumns(tableView,
			List.of(
				new ColumnTranslations(column1, translation1),
				new ColumnTranslations(column2, translation2),
				new ColumnTranslations(column3, translation3)
			)
		);
	}

	/**
	 * Adds a tooltip to the header of four columns
	 *
	 * @param tableView    the table view
	 * @param column1      the first column
	 * @param translation1 a translation for the tooltip of the first column
	 * @param column2      the second column
	 * @param translation2 a translation for the tooltip of the second column
	 * @param column3      the third column
	 * @param translation3 a translation for the tooltip of the third column
	 * @param column4      the fourth column
	 * @param translation4 a translation for the tooltip of the fourth column
	 */
	public static <T> void addColumns(TableView<T> tableView,
	                                  TableColumn<T, ?> column1, ObservableStringValue translation1,
	                                  TableColumn<T, ?> column2, ObservableStringValue translation2,
	                                  TableColumn<T, ?> column3, ObservableStringValue translation3,
	                                  TableColumn<T, ?> column4, ObservableStringValue translation4) {
		addColumns(tableView,
			List.of(
				new ColumnTranslations(column1, translation1),
				new ColumnTranslations(column2, translation2),
				new ColumnTranslations(column3, translation3),
				new ColumnTranslations(column4, translation4)
			)
		);
	}

	/**
	 * Adds a tooltip to the header of five columns
	 *
	 * @param tableView    the table view
	 * @param column1      the first column
	 * @param translation1 a translation for the tooltip of the first column
	 * @param column2      the second column
	 * @param translation2 a translation for the tooltip of the second column
	 * @param column3      the third column
	 * @param translation3 a translation for the tooltip of the third column
	 * @param column4      the fourth column
	 * @param translation4 a translation for the tooltip of the fourth column
	 * @param column5      the fifth column
	 * @param translation5 a translation for the tooltip of the fifth column
	 */
	public static <T> void addColumns(TableView<T> tableView,
	                                  TableColumn<T, ?> column1, ObservableStringValue translation1,
	                                  TableColumn<T, ?> column2, ObservableStringValue translation2,
	                                  TableColumn<T, ?> column3, ObservableStringValue translation3,
	                                  TableColumn<T, ?> column4, ObservableStringValue translation4,
	                                  TableColumn<T, ?> column5, ObservableStringValue translation5) {
		addColumns(tableView,
			List.of(
				new ColumnTranslations(column1, translation1),
				new ColumnTranslations(column2, translation2),
				new ColumnTranslations(column3, translation3),
				new ColumnTranslations(column4, translation4),
				new ColumnTranslations(column5, translation5)
			)
		);
	}

	/**
	 * Adds tooltips to the headers of all given columns
	 *
	 * @param tableView          the table view
	 * @param columnTranslations the columns with the corresponding translations
	 */
	public static <T> void addColumns(TableView<T> tableView, Collection<ColumnTranslations> columnTranslations) {
		// The header nodes exist only once the table has a skin, so the tooltips are attached on
		// the first non-null skin instead of right away.
		ChangeListener<Skin<?>> skinChangeListener = new ChangeListener<>() {
			@Override
			@SuppressWarnings("unchecked")
			public void changed(ObservableValue<? extends Skin<?>> observableValue, Skin<?> oldSkin, Skin<?> newSkin) {
				if (newSkin != null) {
					// The lookups are deferred to a later run on the FX thread, after this skin
					// change has been handled, so the header nodes built for the new skin can be
					// found.
					Platform.runLater(() -> {
						for (var translations : columnTranslations) {
							// Each column needs an id that matches its header node's CSS id. If no
							// node matches, the first lookup returns null and the chained lookup
							// throws a NullPointerException. The cast fails if the first ".label"
							// match is not a Label.
							Label label = (Label) tableView.lookup("#" + translations.column.getId()).lookup(".label");
							Tooltip tooltip = new Tooltip();
							// The tooltip text is bound, so it follows later changes of the
							// translation, and it cannot be set directly.
							tooltip.textProperty().bind(translations.translation);
							label.setTooltip(tooltip);
						}
					});

					// This listener runs once. It removes itself after the first non-null skin, so
					// a later skin replacement does not add the tooltips again.
					observableValue.removeListener(this);
				}
			}
		};

		// A ChangeListener does not fire when it is added, so if the table already has a skin, no
		// tooltips are ever added. Call this before the table is shown.
		tableView.skinProperty().addListener(skinChangeListener);
	}

	/**
	 * Represents a column with a translation for the tooltip of that column
	 *
	 * @param column      the column
	 * @param translation a translation for the tooltip of the column
	 */
	public record ColumnTranslations(TableColumn<?, ?> column, ObservableStringValue translation) {

	}

}
