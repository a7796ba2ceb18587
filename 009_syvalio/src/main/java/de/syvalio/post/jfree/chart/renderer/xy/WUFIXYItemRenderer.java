/*
 * Draws each XY item as a line segment from an earlier point plus an optional shape, image and
 * label, and overlays circle markers on items matching a highlight position. In segment mode,
 * segments moving at most 2 pixels on both axes are skipped, and the next point connects back to
 * the last anchor; the look-back distance persists across calls in previousDrawnItem. Because that
 * field lives on the renderer, it relies on each series being drawn from item 0 upward, where it
 * is reset. Fading and markers apply only to ResultsXYDataset, using its step sizes and deltas.
 */
package de.syvalio.post.jfree.chart.renderer.xy;

import de.syvalio.post.gui.model.ResultsXYDataset;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.Objects;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.chart.ui.RectangleEdge;
import org.jfree.chart.util.UnitType;
import org.jfree.data.xy.XYDataset;
import org.jfree.util.ShapeUtilities;

public class WUFIXYItemRenderer extends StandardXYItemRenderer {

    /** For serialization. */
    private static final long serialVersionUID = 3145099316295033734L;

    /**
     * Items back to where the last drawn segment ended; 1 is the preceding item, and 0 makes the
     * next segment be drawn whatever its length.
     */
    private int previousDrawnItem = 0;

    /**
     * Negative values turn fading and markers off; otherwise compared with item times step size.
     */
    private int highlight = -1;

    @Override
    public void drawItem(final Graphics2D g2,
	    final XYItemRendererState state,
	    final Rectangle2D dataArea,
	    final PlotRenderingInfo info,
	    final XYPlot plot,
	    final ValueAxis domainAxis,
	    final ValueAxis rangeAxis,
	    final XYDataset dataset,
	    final int series,
	    final int item,
	    final CrosshairState crosshairState,
	    final int pass) {

	if (!this.getItemVisible(series, item)) {
	    return;
	}

	boolean itemVisible = false;
	Shape entityArea = null;
	EntityCollection entities = null;

	if (info != null) {
	    entities = info.getOwner().getEntityCollection();
	}

	final PlotOrientation orientation = plot.getOrientation();

	final Paint paint = this.getItemPaint(series, item);
	final Stroke seriesStroke = this.getItemStroke(series, item);

	g2.setPaint(paint);
	g2.setStroke(seriesStroke);

	// get the data point...
	final double x1 = dataset.getXValue(series, item);
	final double y1 = dataset.getYValue(series, item);
	if (Double.isNaN(x1) || Double.isNaN(y1)) {
	    return;
	}

	final RectangleEdge xAxisLocation = plot.getDomainAxisEdge();
	final RectangleEdge yAxisLocation = plot.getRangeAxisEdge();

	final double transX1 = domainAxis.valueToJava2D(x1, dataArea,
		xAxisLocation);
	final double transY1 = rangeAxis.valueToJava2D(y1, dataArea,
		yAxisLocation);

	if (this.getPlotLines()) {
	    // Item 0 clears the path and resets the look-back, so no state leaks from the previous
	    // series.
	    if (item == 0) {
		if (this.getDrawSeriesLineAsPath()) {
		    final State state2 = (State) state;
		    state2.seriesPath.reset();
		    state2.setLastPointGood(false);
		}
		this.previousDrawnItem = 1;
	    }

	    // Path mode strokes the whole series once at its last item with the series stroke and
	    // paint; the look-back thinning below does not apply.
	    if (this.getDrawSeriesLineAsPath()) {
		final State s = (State) state;
		// update path to reflect latest point
		if (!Double.isNaN(transX1) && !Double.isNaN(transY1)) {
		    float x = (float) transX1;
		    float y = (float) transY1;
		    if (Objects.equals(orientation, PlotOrientation.HORIZONTAL)) {
			x = (float) transY1;
			y = (float) transX1;
		    }
		    if (s.isLastPointGood()) {
			s.seriesPath.lineTo(x, y);
		    } else {
			s.seriesPath.moveTo(x, y);
		    }
		    s.setLastPointGood(true);
		} else {
		    s.setLastPointGood(false);
		}
		if (item == dataset.getItemCount(series) - 1) {
		    g2.setStroke(this.getSeriesStroke(series));
		    g2.setPaint(this.getSeriesPaint(series));
		    g2.draw(s.seriesPath);
		}
	    } else if (item != 0) {
		// get the previous data point...
		final int itemBefore = item - this.previousDrawnItem;
		// The look-back drops to 0, so the next item compares with itself and is drawn, which
		// resets it to 1.
		if (itemBefore < 0) {
		    this.previousDrawnItem = 0;
		} else {
		    final double x0 = dataset.getXValue(series, itemBefore);
		    final double y0 = dataset.getYValue(series, itemBefore);
		    if (!Double.isNaN(x0) && !Double.isNaN(y0)) {
		    boolean drawLine = true;
		    if (this.getPlotDiscontinuous()) {
			// only draw a line if the gap between the current point
			// and
			// the previous point is less than the threshold

			final int itemCount = dataset.getItemCount(series);
			// minX and maxX come from the first and last items. Example: x from 0 to 100 over 50
			// items with threshold 2 allows gaps up to 100 / 50 * 2 = 4.
			final double minX = dataset.getXValue(series, 0);
			final double maxX = dataset.getXValue(series, itemCount - 1);

			// set the gap threshold to the maximum x value minus the
			// minimum x value, divided by the number of data values,
			// multiplied by the plot interval factor
			if (this.getGapThresholdType() == UnitType.ABSOLUTE) {
			    drawLine = Math.abs(x1 - x0) <= this.getGapThreshold();
			} else {
			    drawLine = Math.abs(x1 - x0) <= (maxX - minX)
				    / itemCount * this.getGapThreshold();
			}
		    }
		    if (!drawLine) {
			// After a gap the next item links to this one rather than across the gap.
			this.previousDrawnItem = 1;
		    }
		    if (drawLine) {
			final double transX0 = domainAxis.valueToJava2D(x0,
				dataArea, xAxisLocation);
			final double transY0 = rangeAxis.valueToJava2D(y0,
				dataArea, yAxisLocation);

			if (Double.isNaN(transX0) || Double.isNaN(transY0)
				|| Double.isNaN(transX1) || Double.isNaN(transY1)) {
			    return;
			}

			// The condition holds when both pixel differences are at most 2; growing the look-back
			// makes the next item measure from the same anchor.
			if (!(transX1 - transX0 > 2) && !(transX1 - transX0 < -2)
				&& !(transY1 - transY0 > 2)
				&& !(transY1 - transY0 < -2)
				&& 0 != this.previousDrawnItem) {
			    this.previousDrawnItem++;
			} else {
			    this.previousDrawnItem = 1;
			    // only draw if we have good values
			    if (Objects.equals(orientation, PlotOrientation.HORIZONTAL)) {
				state.workingLine.setLine(transY0, transX0,
					transY1, transX1);
			    } else if (Objects.equals(orientation, PlotOrientation.VERTICAL)) {
				state.workingLine.setLine(transX0, transY0,
					transX1, transY1);
			    }

			    // Fading needs a positive start delta, or item count times step size minus the
			    // start delta below 8761, and also the absolute step size times delta above 24.
			    // The colour keeps its RGB with alpha 60 of 255 and stays set for the rest of this
			    // call, shape and marker included.
			    if ((this.highlight > -1)
				    && (dataset instanceof ResultsXYDataset)) {
				final ResultsXYDataset resultsDataset = (ResultsXYDataset) dataset;

				if ((resultsDataset.getStartDelta(series) > 0)
					|| (((resultsDataset.getItemCount(series) * resultsDataset.getStepSize(series)) - resultsDataset
						.getStartDelta(series)) < 365
						* 24 + 1.0)) {
				    final double difference = Math.abs(resultsDataset
					    .getStepSize(series)
					    * resultsDataset.getDelta(series));
				    if (difference > 24) {
					final Color c = g2.getColor();
					g2.setColor(new Color(c.getRed(), c
						.getGreen(), c.getBlue(), 60));
				    }
				}
			    }

			    if (state.workingLine.intersects(dataArea)) {
				g2.draw(state.workingLine);
			    }

			}
		    }
		    }
		}
	    }
	}

	if (this.getBaseShapesVisible()) {

	    Shape shape = this.getItemShape(series, item);
	    if (Objects.equals(orientation, PlotOrientation.HORIZONTAL)) {
		shape = ShapeUtilities.createTranslatedShape(shape, transY1,
			transX1);
	    } else if (Objects.equals(orientation, PlotOrientation.VERTICAL)) {
		shape = ShapeUtilities.createTranslatedShape(shape, transX1,
			transY1);
	    }
	    // itemVisible, which gates the entity, becomes true only here, so with base shapes hidden
	    // no entity is added even when an image is drawn.
	    if (shape.intersects(dataArea)) {
		itemVisible = true;
		if (this.getItemShapeFilled(series, item)) {
		    g2.fill(shape);
		} else {
		    g2.draw(shape);
		}
	    }
	    entityArea = shape;

	}

	if (this.getPlotImages()) {
	    final Image image = this.getImage(plot, series, item, transX1,
		    transY1);
	    if (image != null) {
		final Point hotspot = this.getImageHotspot(plot, series, item,
			transX1, transY1, image);
		g2.drawImage(image, (int) (transX1 - hotspot.getX()),
			(int) (transY1 - hotspot.getY()), null);
		// A drawn image's bounds replace the shape as the entity area.
		entityArea = new Rectangle2D.Double(transX1 - hotspot.getX(),
			transY1 - hotspot.getY(), image.getWidth(null),
			image.getHeight(null));
	    }
	}

	if (this.isItemLabelVisible(series, item)) {
	    double xx = transX1;
	    double yy = transY1;
	    if (Objects.equals(orientation, PlotOrientation.HORIZONTAL)) {
		xx = transY1;
		yy = transX1;
	    }
	    final boolean negative = y1 < 0.0;
	    this.drawItemLabel(g2, orientation, dataset, series, item, xx, yy,
		    negative);
	}

	this.updateCrosshairValues(crosshairState, x1, y1, item, transX1,
		transY1, orientation);

	// add an entity if this info is not null
	if ((entities != null) && itemVisible) {
	    this.addEntity(entities, entityArea, dataset, series, item, transX1,
		    transY1);
	}

	// Markers are centred on the data point: series 0 gets an 8 by 8 circle where item times step
	// size equals highlight, other series a 4 by 4 circle matched after shifting by their delta
	// and offset.
	if ((this.highlight > -1) && (dataset instanceof ResultsXYDataset)) {
	    Shape shape = null;

	    final ResultsXYDataset resultsDataset = (ResultsXYDataset) dataset;
	    final double stepSize = resultsDataset.getStepSize(series);
	    if (series != 0) {

		final int delta = resultsDataset.getDelta(series);
		// Example: step 1 and delta 3 give offset -1 + 0 = -1; with highlight 10 the marker lands
		// where item + 3 equals 9, at item 6.
		final double offset = -stepSize + Math.abs(delta % stepSize);

		if ((delta >= 0)
			&& (this.doubleEquals((item * stepSize) + delta,
				(this.highlight + offset)))) {
		    shape = new Ellipse2D.Float(-2, -2, 4, 4);

		} else if (resultsDataset.getStartDelta(series) <= 0) {
		    // Also reached when delta is non-negative but unmatched; marks only if the last item
		    // sits at highlight plus offset, on that item or one offset earlier.
		    final double difference = ((resultsDataset.getItemCount(series) - 1) * stepSize)
			    - (this.highlight + offset);

		    if (this.doubleEquals(difference, 0)
			    && (this.doubleEquals((this.highlight + offset),
				    (item * stepSize)) || this.doubleEquals(
				    (this.highlight + (2 * offset)),
				    (item * stepSize)))) {
			shape = new Ellipse2D.Float(-2, -2, 4, 4);
		    }
		}
	    } else if (this.doubleEquals((item * stepSize), this.highlight)) {
		shape = new Ellipse2D.Float(-4, -4, 8, 8);
	    }

	    if (shape != null) {
		if (Objects.equals(orientation, PlotOrientation.HORIZONTAL)) {
		    shape = ShapeUtilities.createTranslatedShape(shape,
			    transY1, transX1);
		} else if (Objects.equals(orientation, PlotOrientation.VERTICAL)) {
		    shape = ShapeUtilities.createTranslatedShape(shape,
			    transX1, transY1);
		}
		if (shape.intersects(dataArea)) {
		    if (this.getItemShapeFilled(series, item)) {
			g2.fill(shape);
		    } else {
			g2.draw(shape);
		    }
		}

	    }

	}

    }

    public void setHighlight(final int highlight) {
	this.highlight = highlight;
    }

    private boolean doubleEquals(final double d1, final double d2) {
	// Values closer than 1e-7 count as equal, absorbing rounding in products such as item times
	// step size.
	return Math.abs(d1 - d2) < 0.0000001;
    }

}
