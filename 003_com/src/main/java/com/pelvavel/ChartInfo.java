/*
 * Immutable holder of the four titles that createChart reads; rightYAxisName must be non-null, and
 * an empty value means no right axis is added.
 */
package com.pelvavel;

public class ChartInfo {
    
    public final String chartName;
    
    public final String xAxisName;
    
    public final String leftYAxisName;
    
    public final String rightYAxisName;

    public ChartInfo(String chartName, String xAxisName, String leftYAxisName, String rightYAxisName) {
        this.chartName = chartName;
        this.xAxisName = xAxisName;
        this.leftYAxisName = leftYAxisName;
        this.rightYAxisName = rightYAxisName;
    }
    
}
