package org.jfree.chart.entity;

import java.awt.Shape;

import org.jfree.chart.annotations.XYAnnotation;

/**
 * An annotation's chart entity that knows its annotation. An annotation creates it in its
 * {@code addEntity} method, in place of a plain {@link XYAnnotationEntity}.
 */
public class XYAnnotationEntity2 extends XYAnnotationEntity {

    private static final long serialVersionUID = 1L;

    private final transient XYAnnotation annotation;

    public XYAnnotationEntity2(XYAnnotation annotation, Shape hotspot, int rendererIndex,
            String toolTipText, String urlText) {
        super(hotspot, rendererIndex, toolTipText, urlText);
        this.annotation = annotation;
    }

    public XYAnnotation getXYAnnotation() {
        return annotation;
    }

}
