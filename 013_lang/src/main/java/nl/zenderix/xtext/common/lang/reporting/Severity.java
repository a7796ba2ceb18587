package nl.zenderix.xtext.common.lang.reporting;

public enum Severity {
	/**
	 * Each value is a single bit, matching the IStatus severity constants.
	 */
	OK(0x00), INFO(0x01), WARNING(0x02), ERROR(0x04), CANCEL(0x08);
	public final int value;

	private Severity(int severity) {
		this.value = severity;
	}

	/**
	 * Returns the Severity corresponding to given severity value, or OK if not found.
	 */
	public static Severity fromValue(int value) {
		for (Severity severity : Severity.values()) {
			if (severity.value == value) {
				return severity;
			}
		}
		// Unknown or combined values, such as 0x06, map to OK.
		return OK;
	}

	public boolean isError() {
		// CANCEL counts as an error as well as ERROR.
		if ((value & (ERROR.value | CANCEL.value)) != 0) {
			return true;
		}
		return false;
	}
}
