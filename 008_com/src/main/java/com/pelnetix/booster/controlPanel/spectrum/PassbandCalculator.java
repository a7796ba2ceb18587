package com.pelnetix.booster.controlPanel.spectrum;

import com.pelnetix.booster.device.Channel;
import com.pelnetix.booster.device.Device;

import org.jfree.data.xy.XYSeries;

/**
 * Samples the summed response of the link's active channels across its span, then hands the series
 * to the callback.
 */
public final class PassbandCalculator implements Runnable
{
	private Device device;
	private int sampleCount;
	private PassbandCallback callback;
	
	public PassbandCalculator(Device device, PassbandCallback callback)
	{
		this.device = device;
		this.sampleCount = 4096;
		this.callback = callback;
	}
	
	@Override public final void run()
	{
		XYSeries passbandSeries = new XYSeries("Passband");
		
		//Calculate the passband
		double freqStart = this.device.getMode().getSpanStartFrequency().getNanoseconds();
		double freqEnd = this.device.getMode().getSpanEndFrequency().getNanoseconds();
		// 4096 steps from freqStart, so the last sample sits one step below freqEnd. Example: a 20
		// MHz span gives steps of 4882.8125 Hz.
		double freqStepSize = (freqEnd - freqStart) / ((double)this.sampleCount);
		
		for (int i = 0; i < this.sampleCount; i++)
		{
			//Next sample frequency
			double freqNext = freqStart + i * freqStepSize;
			double nextSample = Double.NaN;
			
			//Test for exception zones
			if (freqNext >= 470.74375e6 && freqNext <= 470.75625e6) { nextSample = Double.NaN; }
			if (freqNext >= 470.99375e6 && freqNext <= 471.00625e6) { nextSample = Double.NaN; }
			
			//The passband method uses all channels
			//If any active channel has a value that isn't NaN at this frequency,
			//then this is part of the link's passband
			for (Channel sampleChannel : this.device.getChannels())
			{
				//Skip inactive channels
				if (!sampleChannel.isActive()) { continue; }
				
				//Calculate the scaled output
				double scaledOutput = sampleChannel.scale(freqStart + i * freqStepSize);
				if (Double.isNaN(scaledOutput)) { continue; }
				
				//Adjust for the channel level
				double channelLevel = sampleChannel.getOutput().getDbm();
				double finalSample = scaledOutput + channelLevel;
				
				//Add it to the mux
				if (Double.isNaN(nextSample))
				{
					nextSample = finalSample;
				}
				else
				{
					// Overlapping channels are added as powers, not as dB. Two channels at -10 dB
					// give about -6.99 dB.
					nextSample = Math.pow(10.0, nextSample / 10.0);
					double nextSampleP = Math.pow(10.0, finalSample / 10.0);
					nextSample = 10.0 * Math.log10(nextSample + nextSampleP);
				}
			}
			
			//Fill in NaN values with -100 dB
			if (Double.isNaN(nextSample)) { nextSample = -100.0; }
			
			//Add it to the passband series
			passbandSeries.add((freqNext) / (1e6), nextSample);
		}
		
		//Trigger the callback
		if (this.callback != null) { this.callback.onPassbandReady(this.device, passbandSeries); }
	}
	
	public static class PassbandCallback
	{
		private PassbandController controller;
		
		public void onPassbandReady(Device device, XYSeries passbandSeries)
		{
			// Results for a link that is no longer selected are discarded.
			if (device.getLinkNumber() == this.controller.linkIndex)
			{
				this.controller.passbandSeries = passbandSeries;
				this.controller.refreshCharts();
			}
		}
		
		PassbandCallback(PassbandController controller) { this.controller = controller; }
	}
}
