package org.jfree.chart.renderer.xy;

import java.io.Serializable;

/**
 * A customised variation of the {@link  XYLineAndShapeRenderer} class.
 *
 */
public class DefaultXYItemRenderer extends XYLineAndShapeRenderer
        implements Serializable {

    /** For serialization. */
    private static final long serialVersionUID = 3450423530996888074L;

    /**
     * Creates a new renderer with default attributes.
     */
    public DefaultXYItemRenderer() {
        // Adds no state or overrides, so it renders exactly as XYLineAndShapeRenderer's defaults.
        super();
    }

}
