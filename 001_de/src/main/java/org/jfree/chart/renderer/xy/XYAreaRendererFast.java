package org.jfree.chart.renderer.xy;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;

/**
 * A faster area renderer based on XYAreaRenderer2.
 * 
 * Each run of non-zero values in a series is built into a single path
 * that is filled when the run ends.
 */
public class XYAreaRendererFast extends XYAreaRenderer2 {
	
	/** For serialization. */
    private static final long serialVersionUID = -239256297161271969L;
	
    // Current hotspot
	private GeneralPath hotspot = null;
	private double transZero = 0;
	private double prevTransX = 0;
	private Integer firstNotNullIndex = null;
	
	/**
	 * Default constructor.
	 */
	public XYAreaRendererFast() {
		super();
	}

	/**
	 * Draw an item from dataset, extending the current area path.
	 * 
	 * @param g2  The graphic device.
	 * @param state The renderer state for the rendering processing.
	 * @param dataArea The data area.
	 * @param info Everything about rendering.
	 * @param plot The parent plot.
	 * @param domainAxis The X axis.
	 * @param rangeAxis The Y axis.
	 * @param dataset The data.
	 * @param series The series index.
	 * @param item The item index.
	 * @param crosshairState The crosshair state.
	 * @param pass The current pass.
	 */
    public void drawItem(Graphics2D g2, XYItemRendererState state,
            Rectangle2D dataArea, PlotRenderingInfo info, XYPlot plot,
            ValueAxis domainAxis, ValueAxis rangeAxis, 
            XYDataset dataset, int series, int item, CrosshairState crosshairState,
            int pass) {

        // XYPlot calls no per-series hooks, so the first and last item of each series pass do.
        if (item == state.getFirstItemIndex()) beforeDrawItems(g2, state, dataArea, info, plot,
                domainAxis, rangeAxis, dataset, series, crosshairState, pass);

        // A hidden item neither ends nor extends the current run, and it leaves prevTransX
        // untouched.
        if (!getItemVisible(series, item)) {
            if (item == state.getLastItemIndex()) afterDrawItems(g2, state, dataArea, info, plot,
                    domainAxis, rangeAxis, dataset, series, item, crosshairState, pass, null);
            return;
        }
        
        double x1 = dataset.getXValue(series, item);
        double y1 = dataset.getYValue(series, item);
        // the X coordinate is narrowed to float precision
        double transX1 = (float) domainAxis.valueToJava2D(x1, dataArea,
                plot.getDomainAxisEdge());
        
        // The first item has no predecessor, so its own X stands in. The first entity box is then
        // zero wide.
        if (java.lang.Double.isNaN(prevTransX)) prevTransX = transX1;
        
        // NaN and zero both count as a gap. An open run is closed at this empty item's X, so the
        // fill slopes down to the zero line at the first empty item, not at the last non-zero one.
        if (java.lang.Double.isNaN(y1) || y1 == 0) {
        	y1 = 0.0;
        	
        	// Handle a portion empty in the series.
        	if (firstNotNullIndex != null) {
        		// The finished run is filled now. Only the run still open when the series ends is
        		// outlined, in afterDrawItems.
        		closePath(hotspot, g2,dataset,domainAxis,rangeAxis,dataArea,plot,series,item);	        		
        		firstNotNullIndex = null;
        		hotspot = null;
        	}
        }
        else {
        	if (firstNotNullIndex == null) {
        		// A non-null index marks an open run. Every branch that fills the path also resets
        		// this to null.
        		firstNotNullIndex = item;
        		// The path starts on the zero line under this first non-zero item, so the lineTo
        		// below rises from the baseline to the value.
        		hotspot = beginPath(dataset,dataArea,plot,domainAxis,rangeAxis,series,item);
        	}
        	
        	double transY1 = rangeAxis.valueToJava2D(y1, dataArea, 
        			plot.getRangeAxisEdge());

        	// Draw a line from previous to current		
        	PlotOrientation orientation = plot.getOrientation();
        	// In horizontal orientation the range value lies along screen X, so the coordinates
        	// are swapped.
        	if (orientation == PlotOrientation.HORIZONTAL) {
        		lineTo(hotspot,transY1,transX1);
        	}
        	else { 
        		lineTo(hotspot,transX1,transY1);
        	}

        	// Add an item entity, if this info collection object is available
        	if (state.getInfo() != null) {
        		EntityCollection entities = state.getEntityCollection();
        		if (entities != null) {
        			String tip = null;
        			XYToolTipGenerator generator = getToolTipGenerator(series, item);
        			if (generator != null) {
        				tip = generator.generateToolTip(dataset, series, item);
        			}

        			String url = null;
        			if (getURLGenerator() != null) {
        				url = getURLGenerator().generateURL(dataset, series, item);
        			}
        			
            		GeneralPath gp = new GeneralPath();
            		
                	// The entity box spans from the previous visible item's X to this one. Items
                	// at screen X 100 and 140 give a box 40 wide.
                	gp.moveTo(prevTransX,transZero);
                	gp.lineTo(prevTransX,transY1);
                	gp.lineTo(transX1,transY1);
                	gp.lineTo(transX1,transZero);
                	gp.closePath();
                	// In horizontal orientation x and y are swapped, as for the fill.
                	if (orientation == PlotOrientation.HORIZONTAL) gp.transform(new AffineTransform(0, 1, 1, 0, 0, 0));
                	
        	        XYItemEntity entity = new XYItemEntity(gp,
        	                dataset, series, item, tip, url);
        	        entities.add(entity);                		
        		}
        	}

        }
        // This runs for gap items too, so a box after a gap starts at the gap item's X.
        prevTransX = transX1;
        if (item == state.getLastItemIndex()) afterDrawItems(g2, state, dataArea, info, plot,
                domainAxis, rangeAxis, dataset, series, item, crosshairState, pass, null);
    }

    
    /**
     * Resets the path state before the items of a series are drawn.
     * 
     * @param g2  The graphic device.
     * @param state The renderer state for the rendering processing.
     * @param dataArea The data area.
     * @param info Everything about rendering.
     * @param plot The parent plot.
     * @param domainAxis The X axis.
     * @param rangeAxis The Y axis.
     * @param dataset The data.
     * @param series The series index.
     * @param crosshairState The crosshair state.
     * @param pass The current pass.
     * 
     * @return Always null.
     */
    public Object beforeDrawItems(Graphics2D g2, XYItemRendererState state,
            Rectangle2D dataArea, PlotRenderingInfo info, XYPlot plot,
            ValueAxis domainAxis, ValueAxis rangeAxis, XYDataset dataset,
            int series,
            CrosshairState crosshairState, int pass) {
    	// Clears any run left open from an earlier series, so the first non-zero item starts a new
    	// path.
    	firstNotNullIndex = null;
    	prevTransX = java.lang.Double.NaN;
        return null;
    }
	
	/**
	 * Closes and draws the path still open after the last item of a series.
	 * 
	 * @param g2  The graphic device.
	 * @param state The renderer state for the rendering processing.
	 * @param dataArea The data area.
	 * @param info Everything about rendering.
	 * @param plot The parent plot.
	 * @param domainAxis The X axis.
	 * @param rangeAxis The Y axis.
	 * @param dataset The data.
	 * @param series The series index.
	 * @param lastItem The item index.
	 * @param crosshairState The crosshair state.
	 * @param pass The current pass.
	 * @param object The returned object from beforeDrawItems.
	 */
	public void afterDrawItems(Graphics2D g2, XYItemRendererState state,
			Rectangle2D dataArea, PlotRenderingInfo info, XYPlot plot,
			ValueAxis domainAxis, ValueAxis rangeAxis, XYDataset dataset,
			int series, int lastItem, CrosshairState crosshairState,
			int pass, Object object) {
		
		// Nothing is open when the series ended in a gap or had no non-zero values. Each earlier
		// run was already filled when its gap was reached.
		if (firstNotNullIndex == null) return;
		
		// Handle last item of the serie
		closePath(hotspot, g2,dataset,domainAxis,rangeAxis,dataArea,plot,series,lastItem);
		
		// Draw the outline.
		
		if (isOutline()) {
			// Only this final run gets an outline. Runs closed inside drawItem are filled only.
			g2.setStroke(this.lookupSeriesOutlineStroke(series));
			g2.setPaint(this.lookupSeriesOutlinePaint(series));
			g2.draw(hotspot);
		}	
		// Reset so the next series does not extend this path.
		firstNotNullIndex = null;
		hotspot = null;
	}
	
    /**
     * Return a new graphic path initialized for first item.
     * 
     * @param dataset The dataset.
     * @param dataArea The data area.
     * @param plot The plot.
     * @param domainAxis The X axis.
     * @param rangeAxis The Y axis.
     * @param series Series index in the dataset.
     * @param item Item index in the series. 
     * 
     */
    private GeneralPath beginPath(XYDataset dataset,
            Rectangle2D dataArea, XYPlot plot, ValueAxis domainAxis,ValueAxis rangeAxis, 
    		int series, int item) {
    	
    	// Create entry point
    	GeneralPath hotspot = new GeneralPath();

    	// Add zero point offset
    	
    	double x0 = dataset.getXValue(series, item);        
        double transX0 = domainAxis.valueToJava2D(x0, dataArea, plot.getDomainAxisEdge());
    	
        // Range value 0 in screen space is the baseline where the run starts and to which
        // closePath returns.
        transZero = rangeAxis.valueToJava2D(0, dataArea, plot.getRangeAxisEdge());
        
        if (plot.getOrientation() == PlotOrientation.HORIZONTAL) {
        	moveTo(hotspot,transZero,transX0);
        }
        else {
        	moveTo(hotspot,transX0,transZero);
        }
        return hotspot;
    }
    
    /**
     * Close a current hotspot and fill it.
     *
     * @param hotspot The path to close.
     * @param g2 The current graphic.
     * @param dataset The current dataset.
     * @param domainAxis The X axis.
     * @param rangeAxis The Y axis.
     * @param dataArea The data area.
     * @param plot The plot.
     * @param series The series to close.
     * @param lastItem The last index to consider
     */
    private void closePath(GeneralPath hotspot, Graphics2D g2, XYDataset dataset,ValueAxis domainAxis,
            ValueAxis rangeAxis, Rectangle2D dataArea, XYPlot plot, int series, int lastItem) {
    	// Handle last entry
    	double lastX = dataset.getXValue(series, lastItem);
    	double transLastX = domainAxis.valueToJava2D(lastX, dataArea, plot.getDomainAxisEdge());
    	double transZero = rangeAxis.valueToJava2D(0, dataArea, plot.getRangeAxisEdge());
  	
        // Go back down to the zero line
        if (plot.getOrientation() == PlotOrientation.HORIZONTAL) {
              lineTo(hotspot,transZero,transLastX);
        }
        
        else { // vertical
        	// Dropping to the baseline at lastItem's X before closing keeps the bottom edge of the
        	// fill on the zero line.
        	lineTo(hotspot,transLastX,transZero);
        }

        // End the construction
        hotspot.closePath();
        
        // Paint and stroke are looked up for item 0, so a whole run uses one paint whatever the
        // per-item settings.
        Paint paint = getItemPaint(series, 0);
        Stroke stroke = getItemStroke(series, 0);
        g2.setPaint(paint);
        g2.setStroke(stroke);
        g2.fill(hotspot);          
    }
    
}
