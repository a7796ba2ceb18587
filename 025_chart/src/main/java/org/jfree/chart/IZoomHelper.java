/*
 * Package-private contract with two no-argument zoom operations, in and out.
 */
package org.jfree.chart;

interface IZoomHelper {

    public void zoomIn();
    public void zoomOut();
}
