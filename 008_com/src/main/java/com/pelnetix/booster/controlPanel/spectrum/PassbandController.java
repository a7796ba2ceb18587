/*
 * Turns raw spectrum traces and a computed passband into chart data for the spectrum tab's two
 * plots. The sink methods fill inputSeries and outputSeries in dB against MHz, and a background
 * PassbandCalculator hands over passbandSeries through its callback. refreshCharts picks which
 * series go to which plot from the secondPanel, showPassband and bothDisplays flags, then redraws
 * grey markers over the gaps between the selected link's spans. A link change from the channel
 * observer restarts the passband calculation and redraws.
 */
package com.pelnetix.booster.controlPanel.spectrum;

import com.pelnetix.booster.device.ControlBoard;
import com.pelnetix.booster.device.Device;
import com.pelnetix.booster.device.RadioChannel;

import java.awt.Color;
import java.awt.Paint;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.event.PlotChangeListener;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.Layer;
import org.jfree.ui.TextAnchor;

/**
 * The PassbandController is responsible for coordinating the UI with the model
 * when a link changes.
 */
@SuppressWarnings("deprecation")
public final class PassbandController implements SpectrumModel.SpectrumSink
{
	private XYSeries inputSeries = new XYSeries("Input");
	private XYSeries outputSeries = new XYSeries("Output");
	protected XYSeries passbandSeries = new XYSeries("Passband");
	
	private ChartWrapper inputChart;
	private ChartWrapper outputChart;
	
	boolean secondPanel = false;
	boolean showPassband = true;
	boolean bothDisplays = false;
	/**
	 * Set by PanelLayoutListener around a bulk change so setSecondPanel leaves the redraw to it.
	 */
	boolean updating = false;
	
	/**
	 * Serialises refreshCharts, which is reached from the UI thread and from passband calculation
	 * threads.
	 */
	private final Object lock = new Object();
	
	private ControlBoard device;
	/**
	 * Starts at 9, not 0, so the setLinkIndex(0) call in the constructor passes the equality check
	 * and starts the first passband calculation.
	 */
	int linkIndex = 9;
	
	public PassbandController(SpectrumController spectrumController)
	{
		//Build charts
		this.inputChart = new ChartWrapper(spectrumController.spectrumPanel.getInputChart().getChart().getXYPlot());
		this.outputChart = new ChartWrapper(spectrumController.spectrumPanel.getOutputChart().getChart().getXYPlot());
		
		//Init controller
		this.device = spectrumController.getLink().getBooster();
		spectrumController.getLink().addChannelObserver(new Observer()
		{
			@Override public final void update(Observable o, Object arg)
			{
				Device d = (Device)arg;
				PassbandController.this.setLinkIndex(d.getLinkNumber());
			}
		});
		
		//Set the link index
		this.setLinkIndex(0);
	}
	
	public final void refreshCharts()
	{
		synchronized (this.lock)
		{
			try
			{
				//Setup
				ArrayList<XYSeries> inputSeries = new ArrayList<>();
				ArrayList<XYSeries> outputSeries = new ArrayList<>();
				
				//Determine datasets
				inputSeries.add(this.inputSeries);
				// Single panel: input, output and the optional passband share the upper plot.
				// Second panel: output moves to the lower plot, and the passband stays on the
				// upper one and is added to the lower one as well when bothDisplays is set.
				if (!this.secondPanel)
				{
					inputSeries.add(this.outputSeries);
					if (this.showPassband) { inputSeries.add(this.passbandSeries); }
				}
				else
				{
					outputSeries.add(this.outputSeries);
					if (this.showPassband)
					{
						inputSeries.add(this.passbandSeries);
						if (this.bothDisplays) { outputSeries.add(this.passbandSeries); }
					}
				}
				
				//Update the panels
				this.inputChart.setSeries(inputSeries);
				this.outputChart.setSeries(outputSeries);
				
				//Build passbands
				Marker[] bands = buildBands(this.device.getBoards()[this.linkIndex]);
				
				//Redraw and add the passband markers
				this.inputChart.redraw();
				this.outputChart.redraw();
				for (Marker b : bands)
				{
					b.setAlpha(0.5f);
					this.inputChart.addPassband(b);
					this.outputChart.addPassband(b);
				}
				
				//Update the text display
				this.inputChart.updateNote();
				this.outputChart.updateNote();
				
			} catch (Exception exc) { exc.printStackTrace(); }
		}
		
	}
	
	/**
	 * Returns spanCount + 1 grey blocks covering everything outside the link's spans: from 0 to
	 * the first span start, each gap between consecutive spans, and from the last span end to
	 * twice that value. Spans [10, 20] and [30, 40] give [0, 10], [20, 30] and [40, 80]. Span 0 is
	 * always read, so the mode needs at least one span.
	 */
	private static Marker[] buildBands(Device link)
	{
		//Build the marker
		RadioChannel mode = link.getMode();
		Marker[] bands = new Marker[mode.getSpanCount() + 1];
		
		//Add the first block
		double newBlock = mode.getSpan(0).getStart().getMilliseconds();
		bands[0] = new IntervalMarker(0.0, newBlock, Color.gray);
		
		//Add the blocks between spans
		for (int i = 1; i < mode.getSpanCount(); i++)
		{
			double blockStart = mode.getSpan(i - 1).getEnd().getMilliseconds();
			double blockEnd = mode.getSpan(i).getStart().getMilliseconds();
			
			bands[i] = new IntervalMarker(blockStart, blockEnd, java.awt.Color.gray);
		}
		
		//Add last block
		double blockStart = mode.getSpan(mode.getSpanCount() - 1).getEnd().getMilliseconds();
		double blockEnd = 2 * blockStart;
		bands[bands.length - 1] = new IntervalMarker(blockStart, blockEnd, java.awt.Color.gray);
		
		return bands;
	}
	
	public final void setSecondPanel(boolean arg)
	{
		if (arg == this.secondPanel) { return; }
		
		this.secondPanel = arg;
		
		//Update the charts if we're not in a bulk update.
		if (!this.updating) { this.refreshCharts(); }
	}
	
	/**
	 * The charts are redrawn at once with the passband just cleared by startPassbandCalc; the
	 * callback redraws again when the result arrives, if this link is still selected.
	 */
	private void setLinkIndex(int i)
	{
		if (i == this.linkIndex) { return; }
		
		this.linkIndex = i;
		
		startPassbandCalc();
		
		this.refreshCharts();
	}
	
	//*********************************************************************************************
	//SpectrumSink
	//*********************************************************************************************
	
	@Override public final void onInputSpectrum(double freq, double stepSize, long[] spectrum, int overflow, double levelIncrement)
	{
		// Each bin becomes dB: a zero bin is raised to 1 so log10 stays finite (this writes into
		// the caller's array), then it is scaled by 4^overflow, referred to 2^32 and shifted by
		// levelIncrement and a fixed offset. A bin of 2^32 with overflow 0 and levelIncrement 0
		// gives -77.6968 dB, and overflow 1 adds about 6.02 dB. Frequency 470e6 with step 1e4
		// gives x values 470.00, 470.01 and so on.
		this.inputSeries.clear();
		
		double minFreq = freq / 1e6;
		double freqStepSize = stepSize / 1e6;
		
		for (int i = 0; i < spectrum.length; i++)
		{
			if (spectrum[i] == 0) { spectrum[i] = 1; }
			long value = (long)(spectrum[i]* Math.pow(2, 2 * overflow));
			double newPower = 10.0 * Math.log10((double)value / Math.pow(2, 32));
			newPower = newPower + levelIncrement - 77.6968;
			this.inputSeries.add(minFreq + i * freqStepSize, newPower);
		}
	}
	
	@Override public final void onOutputSpectrum(double freq, double stepSize, long[] spectrum, int overflow, double levelIncrement)
	{
		this.outputSeries.clear();
		
		double minFreq = freq / 1e6;
		double freqStepSize = stepSize / 1e6;
		
		// Looked up once per trace, so every bin uses the link that was selected when the trace
		// started.
		Device link = this.device.getBoards()[this.linkIndex];
		boolean busy = (link != null) && (link.isBusy());
		for (int i = 0; i < spectrum.length; i++)
		{
			if (spectrum[i] == 0) { spectrum[i] = 1; }
			long value = (long)(spectrum[i] * Math.pow(2, 2 * overflow));
			double newPower = 10.0 * Math.log10((double)value / Math.pow(2, 32));
			// Output uses a -51.0 offset, plus 18.2 dB while the link is busy; a bin of 2^30 at
			// overflow 0 gives -57.02 dB, or -38.82 dB when busy.
			newPower = newPower + levelIncrement + -51.0;
			if (busy)
			{
				newPower += 18.2;
			}
			this.outputSeries.add(minFreq + i * freqStepSize, newPower);
		}
	}
	
	/**
	 * Each call starts a new thread, so calculations can overlap; the callback only publishes a
	 * result whose device link number equals the current linkIndex.
	 */
	public final void startPassbandCalc()
	{
		this.passbandSeries.clear();
		PassbandCalculator pc = new PassbandCalculator(this.device.getBoards()[this.linkIndex], new PassbandCalculator.PassbandCallback(this));
		Thread t = new Thread(pc, "PassbandCalulation");
		t.start();
	}
	
	//*********************************************************************************************
	//UI Updater
	//*********************************************************************************************
	
	final class ChartWrapper
	{
		private PassbandRenderer renderer;
		private ChartListener listener;
		
		private XYPlot chart;
		
		private XYTextAnnotation note;
		
		/**
		 * Takes over one plot: an empty XYSeriesCollection that setSeries refills, the grey-area
		 * note that updateNote moves, a change listener and the colouring renderer.
		 */
		public ChartWrapper(XYPlot chart)
		{
			this.owner = PassbandController.this;
			
			this.renderer = new PassbandRenderer();
			this.listener = new ChartListener();
			
			this.chart = chart;
			
			this.chart.setDataset(new XYSeriesCollection());
			
			//Add the note
			this.note = new XYTextAnnotation("The grey area is outside this link's passband", 0.0, 0.0);
			this.note.setPaint(java.awt.Color.WHITE);
			this.note.setTextAnchor(TextAnchor.BOTTOM_RIGHT);
			this.chart.addAnnotation(this.note);
			
			//Add the chart listener
			this.chart.addChangeListener(this.listener);
			
			//Add the renderer
			this.chart.setRenderer(0, this.renderer);
		}
		
		public final void setSeries(List<XYSeries> series)
		{
			XYSeriesCollection dataset = (XYSeriesCollection)this.chart.getDataset();
			dataset.removeAllSeries();
			for (XYSeries s : series) { dataset.addSeries(s); }
		}
		
		public final void redraw()
		{
			this.chart.clearDomainMarkers();
		}
		
		public final void addPassband(Marker band)
		{
			// Background layer, so the blocks are drawn behind the traces.
			this.chart.addDomainMarker(0, band, Layer.BACKGROUND);
		}
		
		/**
		 * The listener is detached while the note moves, because moving an annotation fires a plot
		 * change that would call updateNote again. The note goes to the start of the second
		 * background marker, which in buildBands order is the block after the first span, but only
		 * when that point is right of the axis's lower bound. Its height is 3% of the range above
		 * the bottom, or 6% with the second panel: -97 or -94 for a range of -100 to 0.
		 */
		public final void updateNote()
		{
			//Disable self from listening
			this.chart.removeChangeListener(this.listener);
			
			//Get the markers
			Collection markers = this.chart.getDomainMarkers(0, Layer.BACKGROUND);
			if (markers == null) { return; }
			
			//If it overlaps, move it down
			if (markers.size() > 1)
			{
				IntervalMarker firstMarker = (IntervalMarker)markers.toArray()[1];
				if (firstMarker.getStartValue() > this.chart.getDomainAxis().getLowerBound())
				{
					//A mark underneath
					double start = this.chart.getRangeAxis().getLowerBound();
					double end = this.chart.getRangeAxis().getUpperBound();
					double mark = start + 0.03 * (end - start);
					if (this.owner.secondPanel)
					{
						mark = start + 0.06 * (end - start);
					}
					
					//Get the the x position of the passband
					double x = firstMarker.getStartValue();
					
					//Get the annotations
					List<?> notes = (List<?>)this.chart.getAnnotations();
					if (notes.size() > 0)
					{
						//Get the first annotation
						XYTextAnnotation g = (XYTextAnnotation)notes.get(0);
						
						//Move the annotation
						g.setX(x);
						g.setY(mark);
					}
				}
			}
			
			//Re-enable changes
			this.chart.addChangeListener(this.listener);
		}
		
		/**
		 * Re-runs updateNote after each plot change, such as an axis range change, so the note
		 * follows the visible area.
		 */
		final class ChartListener implements PlotChangeListener
		{
			private ChartWrapper wrapper = ChartWrapper.this;
			
			@Override public final void plotChanged(PlotChangeEvent e)
			{
				this.wrapper.updateNote();
			}
		}
		
		private PassbandController owner;
		
		/**
		 * Draws lines without point shapes and colours series by key, so a series keeps its colour
		 * in whichever plot or position it lands.
		 */
		final class PassbandRenderer extends XYLineAndShapeRenderer
		{
			private ChartWrapper wrapper = ChartWrapper.this;
			
			public PassbandRenderer()
			{
				super();
				this.setBaseShapesVisible(false);
			}
			
			@Override public final Paint lookupSeriesPaint(int series)
			{
				XYSeriesCollection selectedSeries = (XYSeriesCollection)this.wrapper.chart.getDataset();
				// Indices beyond the dataset and unknown keys fall back to the default series
				// paint.
				if (series < selectedSeries.getSeries().size())
				{
					//Detect which series
					String seriesName = (String)selectedSeries.getSeries(series).getKey();
					if (seriesName.contentEquals("Input")) { return java.awt.Color.GREEN; }
					else if (seriesName.contentEquals("Output")) { return java.awt.Color.YELLOW; }
					else if (seriesName.contentEquals("Passband")) { return java.awt.Color.white; }
				}
				
				return super.lookupSeriesPaint(series);
			}
		}
	}
}
