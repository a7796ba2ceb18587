/*
 * Supplies a numeric value for a named parameter each time it is asked.
 */
package org.jfree.chart.demo;

public interface IDataSource {
	public double getParamValue(String paramname);
}
