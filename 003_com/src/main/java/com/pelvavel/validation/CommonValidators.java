package com.pelvavel.validation;

import java.util.ArrayList;
import java.util.List;

import com.jgoodies.common.base.Strings;
import com.pelvavel.ApplicationResourcesBundle;

/**
 * Validators used by several fields.
 */
public class CommonValidators {

	private CommonValidators() {
	}

	/** @return a validator refusing an empty or blank file name */
	public static AbstractComponentValidator getEmptyFilenameValidator() {
		return new AbstractComponentValidator() {
			@Override
			public List<String> validate(String fieldValue) {
				List<String> messages = new ArrayList<>();
				if (Strings.isBlank(fieldValue))
					messages.add(ApplicationResourcesBundle.getText("validation.filename.empty"));
				return messages;
			}
		};
	}
}
