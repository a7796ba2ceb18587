/*
 * Forces a fixed list of chart library and Swing classes to be loaded and initialised up front, in
 * a static block that runs once when PreloadClasses itself is first initialised.
 */
package de.syvalio.post.gui;

import org.slf4j.LoggerFactory;

public class PreloadClasses {

	/**
	 * Loads a number of JFreeChart and Swing classes up front, so that their
	 * loading and static initialisation do not stall the GUI when they are
	 * first needed.
	 */

	static {

		// Class.forName with one argument initialises each class as well as loading it; all calls
		// share one try, so the first class that cannot be found stops every load listed after it.
		try {
			Class
					.forName("org.jfree.chart.block.RectangleConstraint");
			Class
					.forName("org.jfree.chart.block.LengthConstraintType");
			Class
					.forName("org.jfree.chart.block.EntityBlockParams");
			Class
					.forName("org.jfree.chart.block.BlockParams");
			Class
					.forName("org.jfree.chart.block.BorderArrangement");
			Class
					.forName("org.jfree.chart.block.LabelBlock");
			Class
					.forName("org.jfree.chart.block.CenterArrangement");
			Class
					.forName("org.jfree.chart.block.EntityBlockResult");
			Class
					.forName("org.jfree.chart.block.BlockResult");
			// Initialising a class also initialises its superclasses, so an entry may already be
			// loaded by an earlier one; forName then just returns it.
			Class
					.forName("org.jfree.chart.plot.CrosshairState");
			Class
					.forName("org.jfree.text.G2TextMeasurer");
			Class
					.forName("org.jfree.text.TextUtilities");
			Class
					.forName("org.jfree.text.TextBlock");
			Class
					.forName("org.jfree.text.TextLine");
			Class
					.forName("org.jfree.text.TextFragment");
			Class
					.forName("org.jfree.text.TextBlockAnchor");
			Class
					.forName("org.jfree.util.Log");
			Class
					.forName("org.jfree.util.LogTarget");
			Class
					.forName("org.jfree.util.LogContext");
			Class
					.forName("org.jfree.util.ObjectUtilities");
			Class
					.forName("org.jfree.util.ShapeUtilities");
			Class
					.forName("org.jfree.base.modules.PackageManager");
			Class
					.forName("org.jfree.base.modules.ModuleInfo");
			Class
					.forName("org.jfree.ui.Size2D");
			Class
					.forName("org.jfree.ui.Layer");
			Class
					.forName("org.jfree.ui.StandardGradientPaintTransformer");
			Class
					.forName("org.jfree.ui.GradientPaintTransformType");
			Class
					.forName("org.jfree.chart.axis.AxisSpace");
			Class
					.forName("org.jfree.chart.axis.AxisState");
			Class
					.forName("org.jfree.chart.axis.Tick");
			Class
					.forName("org.jfree.chart.axis.ValueTick");
			Class
					.forName("org.jfree.chart.axis.NumberTick");
			Class
					.forName("org.jfree.chart.axis.TickType");
			Class
					.forName("org.jfree.chart.axis.AxisCollection");
			Class
					.forName("org.jfree.chart.LegendItemCollection");
			Class
					.forName("org.jfree.chart.LegendItem");
			Class
					.forName("org.jfree.chart.title.LegendGraphic");
			Class
					.forName("org.jfree.chart.title.LegendItemBlockContainer");
			Class
					.forName("org.jfree.chart.entity.LegendItemEntity");
			Class
					.forName("org.jfree.data.DomainOrder");
			Class
					.forName("javax.swing.text.html.BRView");

		} catch (ClassNotFoundException e) {
			// A missing class is logged with its stack trace and swallowed, so initialisation of
			// PreloadClasses still completes and the program continues without the remaining
			// preloads.
			LoggerFactory.getLogger(PreloadClasses.class).error(e.getMessage(), e);
		}

	}

}
