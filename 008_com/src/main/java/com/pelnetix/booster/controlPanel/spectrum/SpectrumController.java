/*
 * Builds the spectrum tab's wiring: a SpectrumModel for the booster, a PassbandController
 * registered as the model's spectrum sink, and view, binder and mode-switch helpers added to the
 * model. The model runs only while the tab is shown: it is started on activation and stopped on
 * deactivation, and start failures are shown as error dialogs. Checkboxes on the SpectrumPanel
 * forward their state to the model or to the chart code. The update button asks the model for a
 * new spectrum over the selected channel's span.
 */
package com.pelnetix.booster.controlPanel.spectrum;

import com.pelnetix.booster.controlPanel.BoosterController;
import com.pelnetix.booster.controlPanel.ComboBoxController;
import com.pelnetix.booster.controlPanel.ControlBinder;
import com.pelnetix.booster.device.Channel2;
import com.pelnetix.booster.ui.TabActivationListener;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * This is the main class of the spectrum tab.
 */
public final class SpectrumController extends ComboBoxController
{
	private BoosterController controlPanel;
	
	SpectrumPanel spectrumPanel;
	SpectrumModel model;
	PassbandController chartController;
	
	public SpectrumController(BoosterController parent, SpectrumPanel panel)
	{
		//Link the combo box
		super(parent, panel.getLinkCombo());
		
		//Build the model and the chart controller
		this.controlPanel = parent;
		// Both controlPanel and spectrumPanel must be set before PassbandController is built,
		// because its constructor reads the charts through spectrumPanel and the booster through
		// getLink.
		this.spectrumPanel = panel;
		this.model = new SpectrumModel(this.controlPanel.getBooster());
		this.chartController = new PassbandController(this);
		
		//Register the sink
		this.model.sinks.add(this.chartController);
		
		//Register a view listener.
		this.model.viewListeners.add(new SpectrumModel.ViewListener());
		
		//Register for control binding
		this.model.binders.add(new ControlBinder());
		
		//Register the input and output switchers
		this.model.switchers.add(new ModeSwitcher(this.spectrumPanel));
		
		//Set the initial configuration items
		this.model.setHighResolution(false);
		
		//Setup tab change listener
		new TabActivationListener(this.spectrumPanel)
		{
			@Override public final void onActivate()
			{
				// Start failures are printed and shown as a dialog instead of propagating out of
				// the tab event.
				try { SpectrumController.this.model.start(); }
				catch (Exception ex) { ex.printStackTrace(); SpectrumController.this.handleError(ex); }
			}
			
			@Override public final void onDeactivate()
			{
				SpectrumController.this.model.stop();
			}
		};
		
		//Register listeners
		PanelLayoutListener l = new PanelLayoutListener(this.spectrumPanel, this.chartController);
		this.spectrumPanel.getShowPassbandBox().addActionListener(l);
		this.spectrumPanel.getSecondPanelBox().addActionListener(l);
		this.spectrumPanel.getBothDisplaysBox().addActionListener(l);
		
		//Continuous box
		this.spectrumPanel.getContinuousBox().addActionListener(new ActionListener()
		{
			@Override public final void actionPerformed(ActionEvent e)
			{
				// Passes the box's current state, not a toggle, so the model follows what is
				// displayed.
				SpectrumController.this.model.setContinuous(SpectrumController.this.spectrumPanel.getContinuousBox().isSelected());
			}
		});
		
		//High resolution box
		this.spectrumPanel.getHighResBox().addActionListener(new ActionListener()
		{
			@Override public final void actionPerformed(ActionEvent e)
			{
				SpectrumController.this.model.setHighResolution(SpectrumController.this.spectrumPanel.getHighResBox().isSelected());
			}
		});
		
		//Update spectrum
		this.spectrumPanel.getUpdateButton().addActionListener(new UpdateSpectrumListener());
		
		//Format the charts
		this.spectrumPanel.getInputChart().getChart().getLegend().setBackgroundPaint(Color.black);
		this.spectrumPanel.getInputChart().getChart().getLegend().setItemPaint(Color.white);
		this.spectrumPanel.getOutputChart().getChart().getLegend().setBackgroundPaint(Color.black);
		this.spectrumPanel.getOutputChart().getChart().getLegend().setItemPaint(Color.white);
		
		// Black plot backgrounds set off the green, yellow and white series colours and the white
		// note that PassbandController installs.
		this.spectrumPanel.getInputChart().getChart().getXYPlot().setBackgroundPaint(Color.black);
		this.spectrumPanel.getOutputChart().getChart().getXYPlot().setBackgroundPaint(Color.black);
		
		this.refreshItems();
	}
	
	//*********************************************************************************************
	//Utility methods
	//*********************************************************************************************
	
	@Override public final BoosterController getLink()
	{
		return this.controlPanel;
	}
	
	//*********************************************************************************************
	//Error methods
	//*********************************************************************************************
	
	private void showMessage(String title, Object message)
	{
		JOptionPane.showMessageDialog(this.spectrumPanel, message, title,
			javax.swing.JOptionPane.ERROR_MESSAGE);
	}
	
	@Override protected final void setConnected(boolean state) {}
	
	//*********************************************************************************************
	
	@Override protected final void handleError(Exception exception)
	{
		// A missing-filter error gets a fixed explanation; any other exception shows its toString
		// text.
		if (exception instanceof BoosterController.NoFilterException)
		{
			this.showMessage("FPGA Error", "There are no filters programmed on this Link");
		}
		else { this.showMessage("Error", exception.toString()); }
	}
	
	//*********************************************************************************************
	//                                   UI Listeners
	//*********************************************************************************************

	final class UpdateSpectrumListener implements ActionListener
	{
		private SpectrumController outer = SpectrumController.this;
		
		/**
		 * Starts a fresh passband calculation and calls the channel's link-info refresh. It then
		 * reads the FFT size, span limits and input and output levels and passes them to
		 * model.configure, which requests the new spectrum.
		 */
		@Override public final void actionPerformed(ActionEvent e)
		{
			//Alias
			Channel2 channel = this.outer.getLink().getChannel();
			
			//Update the passband
			this.outer.chartController.startPassbandCalc();
			
			channel.getLinkInfo().refresh();
			
			//Get parameters
			int fftPoints = channel.getFftPoints();
			double freqStart = channel.getMode().getSpanStartFrequency().getNanoseconds();
			double freqEnd = channel.getMode().getSpanEndFrequency().getNanoseconds();
			double inputLevel = channel.getInput().getDb();
			double outputLevel = channel.getOutput().getDb();
			
			//Next request the backend to update the spectrum
			this.outer.model.configure(fftPoints, freqStart, freqEnd, inputLevel, outputLevel);
		}
	}
}
