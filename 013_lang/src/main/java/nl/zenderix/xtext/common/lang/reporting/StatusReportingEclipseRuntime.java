/*
 * Sends status reports and exceptions to an Eclipse plugin's log, tagged with the plugin's bundle
 * symbolic name.
 */
package nl.zenderix.xtext.common.lang.reporting;

import com.google.inject.Inject;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;

public class StatusReportingEclipseRuntime implements IStatusReporting {

	private final ILog logger;
	private final String pluginId;
	private boolean skipOkStatus = true;

	@Inject
	public StatusReportingEclipseRuntime(final Plugin plugin) {
		this.pluginId = plugin.getBundle().getSymbolicName();
		this.logger = plugin.getLog();
	}

	@Override
	public void addReport(IStatus report) {
		// skipOkStatus is true by default, so OK statuses are dropped.
		if (skipOkStatus && report.getSeverity() == IStatus.OK) {
			return;
		}

		// StatusReport instances are stamped with this plugin's id before logging.
		if (report instanceof StatusReport) {
			StatusReport r = (StatusReport) report;
			r.setPluginId(pluginId);
		}

		logger.log(report);
	}

	@Override
	public void addReport(Exception e) {
		logger.error(e.getMessage(), e);
	}

}
