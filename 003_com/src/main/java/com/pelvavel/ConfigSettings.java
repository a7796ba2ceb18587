package com.pelvavel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server settings: each key holds a list of values. Saving a key with the no-key element (an
 * empty list) removes the key on the server.
 */
public class ConfigSettings extends HashMap<String, List<String>> {

	/** The usage format shown in the pay-per-use tab, mapped to its saved form */
	public static final Map<String, String> USAGE_FORMAT_TYPE_SAVED_PARAM_MAP = new HashMap<String, String>() {{
		put("Normal", "NORMAL");
		put("Extended", "EXTENDED");
	}};

	public static List<String> getNoKeyElement() {
		return new ArrayList<String>();
	}

	public static String translateSavedValueToUsageFormat(String savedValue) {
		for (Map.Entry<String, String> format : USAGE_FORMAT_TYPE_SAVED_PARAM_MAP.entrySet())
			if (format.getValue().equals(savedValue))
				return format.getKey();
		return "Normal";
	}

	public boolean isKeyPresent(String key) {
		return get(key) != null && !get(key).isEmpty();
	}

	/** @return the first value of the key */
	public String getSingleResult(String key) {
		return get(key).get(0);
	}
}
