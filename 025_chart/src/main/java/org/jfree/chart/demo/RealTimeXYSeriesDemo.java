/*
 * Swing frame that plots three series of random values and appends one sample every 20 ms. A Swing
 * timer created in main calls refresh, which only samples the dataset, and then repaints the
 * frame; no axis is adjusted here. Resizing the chart panel puts the dataset in restore mode so
 * that every buffered point is drawn. The Start and Stop buttons use the timer assigned in main.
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

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.ApplicationFrame;
import org.jfree.ui.RefineryUtilities;

public class RealTimeXYSeriesDemo extends ApplicationFrame {
       
    private RealTimeXYDataset dataset;
    private Timer timer;

    
    public RealTimeXYSeriesDemo(String title) {
        super(title);

        this.dataset = createDataset();
        JFreeChart chart = createChart(dataset);
        // Unbuffered, so each repaint draws the samples taken since the last one.
        ChartPanel chartPanel = new ChartPanel(chart, false);        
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
        
        chartPanel.addComponentListener(new ComponentListener() {

			@Override
			public void componentResized(ComponentEvent e) {
				 // Without restore mode the dataset reports only the newest two samples, so a
				 // resized panel would show just one segment.
				 dataset.restore();
			}

			@Override
			public void componentMoved(ComponentEvent e) {
				
			}

			@Override
			public void componentShown(ComponentEvent e) {
				
			}

			@Override
			public void componentHidden(ComponentEvent e) {
				
			}
        	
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
    	// Adds one sample per series at the next ring-buffer slot; once 100 samples exist, the
    	// oldest one is overwritten.
    	dataset.updateValue();
    	
    }  
      
    /**
     * Legend and tooltips are on and URLs are off; the axis labels are X and Y.
     */
    private static JFreeChart createChart(XYDataset dataset) {

        // create a chart...
        return ChartFactory.createXYLineChart(
            "XY Series Demo", 
            "X", 
            "Y", 
            dataset, 
            PlotOrientation.VERTICAL,
            true, 
            true, 
            false
        );

    }
    
   /**
     * Creates a sample dataset (the data is random noise).
     */
    private static RealTimeXYDataset createDataset() {

        RealTimeXYDataset series = new RealTimeXYDataset(new IDataSource() {

			@Override
			public double getParamValue(String paramname) {
				// Every name, including "X", gets a fresh random value, so x values also fall in
				// [0, 1) instead of increasing.
				return Math.random();
			}});
        
        // This is set before setXParam and addSeriesParam, because they size their arrays from it.
        series.setBufferSize(100);
        series.setXParam("X", "TBD");
        series.addSeriesParam("Y1", "Y1");
        series.addSeriesParam("Y2", "Y2");
        series.addSeriesParam("Y3", "Y3");

        return series;
    }
    public static void main(String[] args) {

        final RealTimeXYSeriesDemo demo = new RealTimeXYSeriesDemo("Realtime XY Series Demo");
        demo.pack();
        RefineryUtilities.centerFrameOnScreen(demo);
        demo.setVisible(true);

        Action action = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
		    	demo.refresh();
                // Repainting the frame redraws the unbuffered chart panel with the segment just
                // sampled.
                demo.repaint();
            }
        };
        // The timer fires on the Swing event thread, so refresh never overlaps the resize
        // listener.
        demo.timer = new Timer(20, action);
        demo.timer.start();

    }
}
