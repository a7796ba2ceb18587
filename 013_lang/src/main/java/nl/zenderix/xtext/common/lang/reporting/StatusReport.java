package nl.zenderix.xtext.common.lang.reporting;

import org.eclipse.core.runtime.Status;

/**
 * A status report; the reporting side stamps it with its own plug-in id.
 */
public class StatusReport extends Status {

	public StatusReport(final Severity severity, final String message) {
		super(severity.value, StatusReport.class, message);
	}

	public void setPluginId(final String pluginId) {
		setPlugin(pluginId);
	}
}
