package de.selnenia.jfree.chart.axis;

import org.jfree.chart.axis.NumberAxis;

/**
 * A {@link NumberAxis} that remembers an original range, which is restored
 * when the zoom of the plot is reset.
 *
 */
public class UnzoomableNumberAxis extends NumberAxis {

    /**
     * required by {@link Serializable}
     */
    private static final long serialVersionUID = -263342175773259357L;
    /**
     * Null means no original bound is set; a reset then leaves this axis auto-ranged unless both
     * bounds are set.
     */
    private Double originalLowerBound = null;
    private Double originalUpperBound = null;

    /**
     * see {@link NumberAxis}
     */
    public UnzoomableNumberAxis() {
        super();
    }

    /**
     * see {@link NumberAxis}
     *
     * @see NumberAxis
     */
    public UnzoomableNumberAxis(String label) {
        super(label);
    }

    /**
     * @param originalLowerBound the non-zoomable minimum value for this axis
     */
    public void setOriginalLowerBound(Double originalLowerBound) {
        this.originalLowerBound = originalLowerBound;
        // A null only clears the remembered value; the axis keeps its current lower bound.
        if (originalLowerBound != null) {
            super.setLowerBound(originalLowerBound);
        }
    }

    /**
     * @param originalUpperBound the non-zoomable maximum value for this axis
     */
    public void setOriginalUpperBound(Double originalUpperBound) {
        this.originalUpperBound = originalUpperBound;
        // A null only clears the remembered value; the axis keeps its current upper bound.
        if (originalUpperBound != null) {
            super.setUpperBound(originalUpperBound);
        }
    }

    /**
     * @return the non-zoomable minimum value for this axis
     */
    public Double getOriginalLowerBound() {
        return originalLowerBound;
    }

    /**
     * @return the non-zoomable maximum value for this axis
     */
    public Double getOriginalUpperBound() {
        return originalUpperBound;
    }

}
