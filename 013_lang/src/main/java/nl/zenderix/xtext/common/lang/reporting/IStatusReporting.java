package nl.zenderix.xtext.common.lang.reporting;

import org.eclipse.core.runtime.IStatus;

/**
 * Receives status reports and exceptions.
 */
public interface IStatusReporting {
	/**
	 * Adds the given status as a report.
	 */
	public void addReport(IStatus status);

	/**
	 * Reports an exception instead of a status.
	 */
	public void addReport(Exception e);

}
