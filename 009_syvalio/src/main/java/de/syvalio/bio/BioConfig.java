/*
 * Holds the bio settings that outlive a session: the default initial relative humidity, the
 * substrate class and the signal model. They are stored as text in the inherited property set p
 * and saved through storeConfig. The static block creates the single instance, and getInstance
 * returns it. The setters update p, save it, and then notify the BioConfigListener objects held in
 * a local concurrent queue.
 */
package de.syvalio.bio;

import de.syvalio.bio.gui.BioSignalModel;
import de.syvalio.bio.gui.SporeDialog;
import de.syvalio.post.Config;
import de.syvalio.post.data.SignalModel;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BioConfig extends Config {

	private final Collection<BioConfigListener> configListeners = new ConcurrentLinkedQueue<>();


	private static final double RH = 0.5;
	private static final double L1 = 50d;
	private static final double L2 = 200d;

	private static final Logger logger = LoggerFactory.getLogger(BioConfig.class);



	static {
		// Assigns the inherited shared instance field, which getInstance later casts back to
		// BioConfig.
		instance = new BioConfig();
	}

	private BioConfig() {
	}

	public static BioConfig getInstance() {
		return (BioConfig) instance;
	}

	@Override
	protected String getConfigSubDir() {
		return "WUFI" + File.separator + "WUFIBio";
	}

	@Override
	protected String getConfigRoot() {
		return "wufibio";
	}

	@Override
	protected String getConfigFileName() {
		return "wufibio.xml";
	}



	@Override
	public String getProjectFileExtension() {
		return ".wbio";
	}

	@Override
	public String getProjectFileXMLExtension() {
		return ".bio.xml";
	}

	@Override
	public String getProjectLogFileName() {
		return "bio.log";
	}

	/**
	 * Listeners are notified only after storeConfig succeeds. If storeConfig throws an
	 * IOException, the new value stays in p, but no event is fired.
	 */
	public void setInitialRH(Number rh) {
		p.setProperty("InitialRH", USFormat.format(rh));
		try {
			storeConfig();
			fireInitialRHChanged(rh);
		}
		catch (IOException ex) {
			logger.atWarn().log("unable to store InitialRH", ex);
		}
	}

	private void fireInitialRHChanged(Number rh) {
		for (BioConfigListener configListener : configListeners) {
			configListener.defaultInitialRHChanged(rh);
		}
	}

	/**
	 * The stored text is parsed with USFormat. A value outside 0..1, or text that cannot be
	 * parsed, yields RH. For example, "0.8" gives 0.8 and "1.5" gives 0.5.
	 */
	public double getInitialRHValue() {
		String osRHVal = LocalFormat.format(RH);
		String rhVal = p.getProperty("InitialRH", osRHVal);
		double value;
		try {
			Number num = USFormat.parse(rhVal);
			if ((num.doubleValue() < 0) || num.doubleValue() > 1) {
				value = RH;
			}
			else {
				value = num.doubleValue();
			}
		}
		catch (ParseException e) {
			value = RH;
		}
		return value;
	}

	public String getInitialRH() {
		String osRHVal = LocalFormat.format(RH);
		String rhVal = p.getProperty("InitialRH", osRHVal);
		try {
			Number num = USFormat.parse(rhVal);
			// Only the upper bound is checked here, and the result is reformatted with LocalFormat
			// for display.
			if (num.doubleValue() > 1) {
				return osRHVal;
			}
			else {
				return LocalFormat.format(num);
			}
		}
		catch (ParseException e) {
			return osRHVal;
		}
	}

	public void setSubstrateClass(SporeDialog.SubstrateClass substrateClass) {
		p.setProperty("SubstrateClass", String.valueOf(substrateClass.id()));
		try {
			storeConfig();
			fireSubstrateClassChanged(substrateClass);
		}
		catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public double getL1Val() {
		return L1;
	}

	@Override
	public double getL2Val() {
		return L2;
	}


	private void fireSubstrateClassChanged(SporeDialog.SubstrateClass substrateClass) {
		for (BioConfigListener configListener : configListeners) {
			configListener.defaultSubstrateClassChanged(substrateClass);
		}
	}

	public SporeDialog.SubstrateClass getSubstrateClass() {
		String substrateClass = p.getProperty("SubstrateClass", "1");
		// A missing property defaults to id 1. A non-numeric stored value makes Integer.parseInt
		// throw NumberFormatException.
		return SporeDialog.SubstrateClass.parse(Integer.parseInt(substrateClass));
	}

	@Override
	public String getLockFileName() {
		return "WUFIBio";
	}

	/**
	 * The listener is registered both with the superclass and with the local queue, so it receives
	 * the base events as well as the humidity and substrate events. The queue accepts duplicates,
	 * so a listener added twice is called twice per event.
	 */
	public void addConfigListener(BioConfigListener listener) {
		super.addConfigListener(listener);
		configListeners.add(listener);
	}

	public void removeConfigListener(BioConfigListener listener) {
		super.removeConfigListener(listener);
		configListeners.remove(listener);
	}

	public SignalModel getSignalModel() {
		return BioSignalModel.ofIdString(p.getProperty("SignalModel"));
	}

	/**
	 * Unlike the other setters, this one fires no listener event.
	 */
	public void setSignalModel(SignalModel signalModel) {
		p.setProperty("SignalModel", Integer.toString(signalModel.id()));
		try {
			storeConfig();
		}
		catch (IOException ex) {
			logger.error(ex.getMessage(), ex);
		}
	}

	/**
	 * Each setter saves separately, so a reset writes the configuration three times and fires the
	 * substrate and humidity events.
	 */
	@Override
	public void resetToDefaults() {
		setSignalModel(SignalModel.INTERIOR);
		setSubstrateClass(SporeDialog.SubstrateClass.CLASS_1);
		setInitialRH(RH);
	}
}
