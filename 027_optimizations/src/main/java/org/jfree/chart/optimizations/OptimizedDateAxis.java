package org.jfree.chart.optimizations;

import org.jfree.chart.axis.DateAxis;

/**
 * The {@link DateAxis} that {@link DateTimeAxis} builds on; subclasses place their own ticks by
 * overriding refreshTicksHorizontal.
 */
public class OptimizedDateAxis extends DateAxis {
	private static final long serialVersionUID = 1L;

	public OptimizedDateAxis() {
		super();
	}
}
