/*
 * Swing frame that plots three series of random values against a sample counter and scrolls the x
 * axis as samples arrive. A Swing timer created in main calls refresh every 20 ms. refresh takes a
 * sample, and when the newest x leaves the axis range it moves the axis to a fixed-width window,
 * puts the dataset in restore mode and asks the panel to redraw. The Start and Stop buttons use
 * that same timer, so they depend on main having assigned it.
 */
package org.jfree.chart.demo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.Timer;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.ChartChangeEvent;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.ApplicationFrame;

public class RealTimeXYScrollSeriesDemo extends ApplicationFrame {
	private RealTimeXYDataset dataset;
	private Timer timer;
	private JFreeChart chart;
	ChartPanel chartPanel;
	/**
	 * This is the next x value. The data source returns it, and refresh increments it after each
	 * sample, so sample k has x = k.
	 */
	private int counter = 0;
	   
    public RealTimeXYScrollSeriesDemo(String title) {
        super(title);

        this.dataset = createDataset();
        this.chart = createRTChart(dataset);
        // Unbuffered, so each repaint draws the samples taken since the last one.
        chartPanel = new ChartPanel(chart, false);        
        chartPanel.setPreferredSize(new Dimension(500, 270));
        
        JPanel panel = new JPanel();

        JButton startButton = new JButton("Start");
        panel.add(startButton);
        JButton stopButton = new JButton("Stop");
        panel.add(stopButton);
        
        JPanel panel2 = new JPanel();
        panel2.setLayout(new BorderLayout());
        panel2.add(panel, BorderLayout.SOUTH);
        panel2.add(chartPanel, BorderLayout.CENTER);
        setContentPane(panel2);
        
        setContentPane(panel2);
        chartPanel.addComponentListener(new ComponentListener() {

			@Override
			public void componentResized(ComponentEvent e) {
				 // Restore mode makes the dataset report every buffered point instead of only the
				 // newest pair, so the resized panel redraws the whole line.
				 dataset.restore();
			}

			@Override
			public void componentMoved(ComponentEvent e) {}

			@Override
			public void componentShown(ComponentEvent e) {}

			@Override
			public void componentHidden(ComponentEvent e) {}
        	
        });
        startButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
		    	timer.start();
		    }}
        );
        stopButton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
		    	timer.stop();			
			}});
    }
    public void refresh() {
    	dataset.updateValue();
    	counter++;
        XYPlot plot = (XYPlot) chart.getPlot();
        ValueAxis xaxis = plot.getDomainAxis();
        Range range = xaxis.getRange();
        
        double lower = dataset.getDomainLowerBound(false);
        double upper = dataset.getDomainUpperBound(false);
    	// Lower is NaN until the first sample exists. Scrolling also stops once the axis is no
    	// longer auto-ranging.
    	if (Double.isNaN(lower) || !xaxis.isAutoRange()) {
    		return;
    	}
        // Scroll only when the newest x lies outside the axis range. For example, with range
        // 0–100, width 100 and margin 0.1, x = 101 gives upper 101 + 10 = 111 and lower 11.
        if (!range.contains(upper)) {
    		double fixedAutoRange = xaxis.getFixedAutoRange();
    		if (fixedAutoRange > 0.0) {
    			double margin = xaxis.getUpperMargin();
    			if (margin > 0.001) {
    				upper += margin * fixedAutoRange;
    			}
    			lower = upper - fixedAutoRange;
    		}
    		// These flags keep auto range on, which the check above needs on the next tick, and
    		// they suppress the change event, so chartChanged below triggers the redraw.
    		xaxis.setRange(new Range(lower, upper), false, false);
        	// After a scroll, the whole buffer is drawn in the new window rather than just the
        	// last segment.
        	dataset.restore();
			chartPanel.chartChanged(new ChartChangeEvent(chart));
   		}
    }  
      
   /**
     * Creates a sample dataset (the data is random noise).
     */
    private  RealTimeXYDataset createDataset() {

        // The "X" parameter returns the counter; any other name gets a fresh random value in [0,
        // 1).
        RealTimeXYDataset series = new RealTimeXYDataset(new IDataSource() {
			@Override
			public double getParamValue(String paramname) {
				if (paramname.equals("X")) {
					return counter;
				}
				return Math.random();
			}
        });
        // This must come before setXParam and addSeriesParam, because they size their arrays from
        // it; only the latest 100 samples are kept.
        series.setBufferSize(100);
        series.setXParam("X", "TBD");
        series.addSeriesParam("Y1", "Y1");
        series.addSeriesParam("Y2", "Y2");
        series.addSeriesParam("Y3", "Y3");

        return series;
    }
    private  JFreeChart createRTChart(XYDataset dataset) {

        // The axis starts at 0–100 with a fixed 100-unit auto range, and refresh reads that width
        // and the upper margin to place each scrolled window.
        ValueAxis xaxis = new NumberAxis();
        xaxis.setRange(0, 100);
        xaxis.setAutoRange(true);
        xaxis.setFixedAutoRange(100);
        xaxis.setLowerMargin(0.1);
        xaxis.setUpperMargin(0.1);
        XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
        NumberAxis rangeAxis = new NumberAxis();
        XYPlot plot = new XYPlot(dataset, xaxis, rangeAxis, renderer);
        JFreeChart chart = new JFreeChart(null, null, plot, false);
        
        final TextTitle ttitle = new TextTitle("Scroll Plot Demo");
        chart.setTitle(ttitle);
        chart.setAntiAlias(true);
        return chart;

    }
    
    public static void main(String[] args) {

        final RealTimeXYScrollSeriesDemo demo = new RealTimeXYScrollSeriesDemo("Realtime XY Series Demo");
        demo.pack();
        demo.setVisible(true);

        Action action = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
		    	demo.refresh();
                demo.chartPanel.repaint();
            }
        };
        // Swing timers fire on the event thread, so refresh, the repaint and the resize listener
        // never run concurrently.
        demo.timer = new Timer(20, action);
        demo.timer.start();

    }
}
