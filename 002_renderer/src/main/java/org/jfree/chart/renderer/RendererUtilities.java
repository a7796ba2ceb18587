/*
 * An empty class in the JFreeChart renderer package with only a no-argument constructor.
 */
package org.jfree.chart.renderer;

public class RendererUtilities {

	public RendererUtilities() {
	}

}
