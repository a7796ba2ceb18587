/*
 * Binds a text property to a date property both ways, formatting and parsing with the shared date
 * format; null or unparsable text maps to the initial date from DateUtil.
 */
package de.syvalio.post.gui;

import de.syvalio.post.util.DateUtil;
import de.syvalio.post.util.Formats;
import de.syvalio.time.WufiLocalDateTime;

import java.time.format.DateTimeParseException;

import javafx.beans.binding.Bindings;
import javafx.beans.property.Property;
import javafx.util.StringConverter;

public class DateBindingUtil {

	public static void bindBidirectional(Property<String> textProperty, Property<WufiLocalDateTime> dateProperty){

		StringConverter<WufiLocalDateTime> converter = new StringConverter<>() {

			@Override
			public String toString(WufiLocalDateTime date) {
				return Formats.getDateFormat().format(date);
			}

			@Override
			public WufiLocalDateTime fromString(String string) {
				if (string == null) {
					return DateUtil.getInitialWufiDate();
				}

				try {
					return WufiLocalDateTime.parse(string, Formats.getDateFormat());
				} catch (DateTimeParseException ex) {
					return DateUtil.getInitialWufiDate();
				}
			}

		};
		// make sure to parse string right away
		dateProperty.setValue(converter.fromString(textProperty.getValue()));

		// Copies the formatted date into the text when linking, which is why the text was parsed
		// first: text "abc" ends as the initial date, shown in canonical form.
		Bindings.bindBidirectional(textProperty, dateProperty, converter);
	}

}
