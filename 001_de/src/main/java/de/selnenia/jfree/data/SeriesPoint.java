/*
 * Holds one point's optional timestamp and its x and y values, each of which may be null; the
 * fields are final, and the two-argument constructor leaves the timestamp null.
 */
package de.selnenia.jfree.data;

public class SeriesPoint {
    private final Long timestamp;
    private final Double xValue;
    private final Double yValue;

    public SeriesPoint(Double xValue, Double yValue) {
        this(null, xValue, yValue);
    }

    public SeriesPoint(Long timestamp, Double xValue, Double yValue) {
        this.timestamp = timestamp;
        this.xValue = xValue;
        this.yValue = yValue;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public Double getXValue() {
        return this.xValue;
    }

    public Double getYValue() {
        return this.yValue;
    }
}
