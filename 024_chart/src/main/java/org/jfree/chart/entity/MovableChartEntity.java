/*
 * Defines entities that can be moved from a start point to a target point and that report their
 * area as a shape.
 */
package org.jfree.chart.entity;

import java.awt.Shape;
import java.awt.geom.Point2D;

public interface MovableChartEntity {
    /**
     * By default this accepts the target unchanged, and implementations may return a different
     * point.
     */
    default Point2D tryMove(Point2D start, Point2D targetPoint){
        return targetPoint;
    }

    void move(Point2D start, Point2D targetPoint);

    Shape getArea();
}
