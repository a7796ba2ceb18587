/*
 * Abstract base for one filter channel of a Device. It holds the filter's settings (center
 * frequency, bandwidths, output power and limit, decimation, coefficients, preset, profile edges)
 * and checks them against the device's current mode. getState builds a Report in a fixed order:
 * bandwidth present, Class A limit, passband fitting inside one of the mode's spans, the filter
 * design (only if nothing failed so far), then output power; isReady is true only when that report
 * comes back empty. designCoefficients picks a FilterDesign from architecture and decimation, runs
 * it, and caches the result under a lock until setCachedCoefficients replaces it.
 */
package com.pelnetix.booster.device;

import com.pelnetix.booster.dsp.FilterDesign;
import com.pelnetix.booster.core.dsp.FilterDesignDirect;
import com.pelnetix.booster.dsp.FilterSearch;
import com.pelnetix.measure.Gain;
import com.pelnetix.measure.Power;
import com.pelnetix.measure.PowerRatio;
import com.pelnetix.measure.ScaledValue;
import com.pelnetix.measure.TimeSpan;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractBoosterFilter implements Channel, Waveform {

	protected int number;
	protected Device system;
	protected int architecture;

	private PowerRatio offsetRatio;

	/**
	 * Modes 1 to 4 give 4; modes 5 and 6 and any other mode number give 16.
	 */
	public final int getSegmentLength() {
		switch (system.getMode().getNumber()) {
		case 1:
		case 2:
		case 3:
		case 4:
			return 4;
		case 5:
		case 6:
			return 16;
		default:
			return 16;
		}
	}

	/**
	 * Architecture is worked out once here from the mode at construction time, so a later mode
	 * change on the device does not change it.
	 */
	public AbstractBoosterFilter(Device system, int index) {
		super();
		this.number = index;
		this.system = system;
		// Uplink or downlink filters below index 3 use architecture 2
		architecture = 3;
		RadioChannel mode;
		if ((mode = system.getMode()).isUplink() || mode.isDownlink()) {
			if (index < 3) {
				architecture = 2;
			}
		}
		// Fixed 60 dB offset used only by getHeadroom.
		offsetRatio = new PowerRatio();
		offsetRatio.setDb(60);
	}

	@Override
	public String toString() {
		return String.format("%1$d : %2$s", number, getLabel());
	}

	public Device getSystem() {
		return system;
	}

	@Override
	public final int getIndex() {
		return number;
	}

	public final int getArchitecture() {
		return architecture;
	}

	protected String description;

	@Override
	public final String getLabel() {
		// Null is turned into an empty string on first read, so getLabel never returns null; an
		// unnamed filter at index 3 prints as "3 : ".
		if (description == null) {
			description = "";
		}
		return description;
	}

	public void setDescription(String value) {
		description = value;
	}

	protected Preset preset;

	public final Preset getPreset() {
		return preset;
	}

	public final void setPreset(Preset value) {
		preset = value;
	}

	protected boolean powerOffsetEnabled;

	@Override
	public final boolean isActive() {
		// The same flag makes getAvailablePower subtract this filter's own output power.
		return powerOffsetEnabled;
	}

	@Override
	public void setEnabled(boolean value) {
		powerOffsetEnabled = value;
	}

	protected boolean classBEnabled;

	@Override
	public final TimeSpan getInput() {
		return centerFrequency;
	}

	protected TimeSpan centerFrequency;

	protected Power outputPower;

	public void setCenterFrequency(TimeSpan value) {
		centerFrequency = value;
	}

	@Override
	public final Power getOutput() {
		return outputPower;
	}

	public void setOutputPower(Power value) {
		outputPower = value;
	}

	protected boolean powerLimitActive;

	public final boolean isPowerLimitActive() {
		// Both a limit value and the active flag are needed; initCustom sets both.
		if (powerLimit != null && powerLimitActive) {
			return true;
		}
		return false;
	}

	public void setPowerLimitActive(boolean value) {
		powerLimitActive = value;
	}

	protected Power powerLimit;

	public final Power getPowerLimit() {
		return powerLimit;
	}

	public void setPowerLimit(Power value) {
		powerLimit = value;
	}

	protected Profile filterMode;

	public final Profile getFilterMode() {
		return filterMode;
	}

	public final void setFilterMode(Profile value) {
		filterMode = value;
		// For a non-custom profile the edges are overwritten with the profile's rates, while a
		// custom one keeps the current edges. A null value throws NullPointerException after
		// filterMode has already been assigned.
		if (!value.isCustom()) {

			lowerEdge = value.getPrimaryRate();
			upperEdge = value.getSecondaryRate();
		}
	}

	protected ScaledValue lowerEdge;

	public final ScaledValue getLowerEdge() {
		return lowerEdge;
	}

	public final void setLowerEdge(ScaledValue value) {
		lowerEdge = value;
	}

	protected ScaledValue upperEdge;

	public final ScaledValue getUpperEdge() {
		return upperEdge;
	}

	public final void setUpperEdge(ScaledValue value) {
		upperEdge = value;
	}

	protected int decimation;

	@Override
	public final int getSampleCount() {
		return decimation;
	}

	public void setDecimation(int value) {
		decimation = value;
	}

	protected TimeSpan bandwidth;

	@Override
	public final TimeSpan getOutputPort() {
		return bandwidth;
	}

	public void setBandwidth(TimeSpan value) {
		bandwidth = value;
	}

	protected TimeSpan secondaryBandwidth;

	@Override
	public final TimeSpan getSecondary() {
		return secondaryBandwidth;
	}

	public void setSecondaryBandwidth(TimeSpan value) {
		secondaryBandwidth = value;
	}

	protected Gain responseSpec;

	@Override
	public final Gain getPrimaryRange() {
		return responseSpec;
	}

	public void setResponseSpec(Gain value) {
		responseSpec = value;
	}

	protected Gain attenuationSpec;

	@Override
	public final Gain getSecondaryRange() {
		return attenuationSpec;
	}

	public void setAttenuationSpec(Gain value) {
		attenuationSpec = value;
	}

	protected ScaledValue frequencyOffset;

	@Override
	public final ScaledValue getTrigger() {
		return frequencyOffset;
	}

	public void setFrequencyOffset(ScaledValue value) {
		frequencyOffset = value;
	}

	protected float[] coefficients;

	private int getCoefficientCount() {
		// Goes through getSamples, which is not final, so an overriding subclass controls the
		// count.
		if (getSamples() == null) {
			return 0;
		}
		return getSamples().length;
	}

	@Override
	public float[] getSamples() {
		return coefficients;
	}

	public void setCoefficients(float[] value) {
		coefficients = value;
	}

	@Override
	public final boolean isLocked() {
		return classBEnabled;
	}

	public void setClassBEnabled(boolean value) {
		classBEnabled = value;
	}

	protected Power minOutput;

	@Override
	public final Power getRangeLow() {
		return minOutput;
	}

	@Override
	public final Power getRangeHigh() {
		return maxOutput;
	}

	protected Power maxOutput;

	protected boolean ready;

	@Override
	public final boolean isInverted() {
		return ready;
	}

	/**
	 * isReady already catches exceptions, so this gives the same result as isReady.
	 */
	public final boolean isSpecValidSafely() {
		try {
			return isReady();
		} catch (Exception ex) {
			return false;
		}
	}

	@Override
	public final boolean isReady() {
		try {
			return getState().empty;
		} catch (Exception ex) {
			return false;
		}
	}

	@Override
	public final Report getState() {
		Report result = new Report();
		// With no bandwidth the report holds only this message; every other check is skipped.
		if (getOutputPort() == null) {
			result.append("Occupied bandwidth not specified.");
			return result;
		}
		// The Class B switch is read from the device indicator, not from this filter's
		// classBEnabled field.
		if (getOutputPort().getMicroseconds() > 75.0
				&& !getSystem().getIndicator().isClassBEnabled()) {
			result.append("Filter passband exceeds the Class A limit of "
					+ "75kHz.\nIf this is what is intended please "
					+ "select the\n'Enable Class B Operation' "
					+ "checkbox on the Systems\ntab.");
		}
		result.merge(validateFrequencyPlan()); // check if the filter fits in
												// the channel
		if (result.empty) { // if the filter fits in the channel, check the
			result.merge(validateFilterDesign()); // coefficients
		}
		result.merge(validateOutputPower()); // make sure we aren't asking for
												// too much power
		return result;
	}

	/**
	 * Same frequency and power checks as getState, without the bandwidth, Class A and design
	 * checks.
	 */
	public final Report validateFrequencyAndPower() {
		Report result = new Report();
		result.merge(validateFrequencyPlan());
		result.merge(validateOutputPower());
		return result;
	}

	private Report validateFrequencyPlan() {
		Report result = new Report();
		if (centerFrequency == null) {
			result.append("Center frequency not specified.");
			return result;
		}
		// The window starts as just the center point and is widened by half the bandwidth on each
		// side. For example, a center of 1,000,000 ns with a 25,000 ns bandwidth gives low 987,500
		// and high 1,012,500.
		TimeSpan low = new TimeSpan(centerFrequency);
		TimeSpan high = new TimeSpan(centerFrequency);
		if (getOutputPort() != null) {
			Double halfBandwidth = bandwidth.getNanoseconds() / 2.0;
			low = TimeSpan.fromNanoseconds(low.getNanoseconds()
					- halfBandwidth);
			high = TimeSpan.fromNanoseconds(high.getNanoseconds()
					+ halfBandwidth);
		}
		assert (low != null);
		assert (high != null);
		boolean fits = false;
		for (int i = 0; i < getSystem().getMode().getSpanCount(); i++) {
			TimeSpan fMin = getSystem().getMode().getSpanStart(i);
			TimeSpan fMax = getSystem().getMode().getSpanEnd(i);

			// One null span edge ends the check at once with only this message.
			if (fMin == null || fMax == null) {
				result.append("Channel Module is not programmed correctly.  One of the frequency bands is not programmed correctly");
				return result;
			}

			TimeSpan handle = getHandle();
			// getHandle acts as a tolerance on both sides. With span 990,000 to 1,010,000 and a
			// handle of 5,000, low 987,500 is 2,500 below the start and high 1,012,500 is 2,500
			// above the end, so the window fits. The loop stops at the first span that fits; with
			// zero spans fits stays false.
			fits = ((low.getNanoseconds() - fMin.getNanoseconds()) < -handle
					.getNanoseconds()) == false;

			fMax = getSystem().getMode().getSpanEnd(i);
			handle = getHandle();
			boolean tooHigh = (high.getNanoseconds() - fMax.getNanoseconds()) > handle
					.getNanoseconds();
			if (tooHigh) fits = false;
			if (fits) {
				break;
			}
		}
		if (!fits) {
			result.append("The filter passband does not fit into any valid window");
		}
		return result;
	}

	private Report validateOutputPower() {
		Report result = new Report();
		try {
			// The comparison is made in watts. An exception from getAvailablePower becomes a
			// report message instead of propagating.
			if (getOutput() == null) {
				result.append("Output power level not specified.");
				return result;
			}
			if (getOutput().getWatts() > getAvailablePower().getWatts()) {
				result.append(String.format(
						"Output level setting exceeds available power of %1$5.1f dBm.",
						getAvailablePower().getDbm()));
			}
		} catch (Exception ex) {
			result.append(String.format("Exception: %s", ex.getMessage()));
		}
		return result;
	}

	public final boolean isFilterDesignValid() {
		return validateFilterDesign().empty;
	}

	private Report validateFilterDesign() {
		Report result = new Report();
		FilterDesign design = null;
		// Architecture 2 with decimation up to 8 inclusive uses FilterSearch, otherwise
		// FilterDesignDirect; any architecture other than 2 or 3 leaves design null.
		switch (architecture) {
		case 3:
			design = new FilterDesignDirect(getSystem().getMode());
			break;
		case 2:
			if (decimation <= 8) {
				// FilterSearch is only used up to a decimation of 8
				design = new FilterSearch(getSystem().getMode());
			} else {
				design = new FilterDesignDirect(getSystem().getMode());
			}
			break;
		}

		if (design == null) {
			result.append("BoosterFilter architecture is not specified.");
		} else {
			// Check if decimation is within the supported interval
			if (decimation < design.getMinDecimation()
					|| decimation > design.getMaxDecimation()) {
				String error_msg = "Decimation rate is not supported.";
				result.append(error_msg);
			}
			// Check orders
			if ((getCoefficientCount() <= 0)
					|| (getCoefficientCount() > design.getMaxOrder())) {
				result.append("BoosterFilter order is not valid.");
			}
			// Check Coefficients
			if (getSamples() == null) {
				result.append("BoosterFilter coefficients are not specified.");
				return result;
			}
			if (getSamples().length <= 0) {
				result.append("BoosterFilter coefficients are not specified.");
			}
			// Check OccupiedBandwidth
			if (getOutputPort() == null) {
				result.append("Occupied bandwidth is not specified.");
			}

		}

		return result;
	}

	/**
	 * Takes the device's active output power, subtracts this filter's output when the power offset
	 * is enabled, and returns the max limit minus what remains. Example: limit 10 W, active 6 W,
	 * own 2 W enabled gives 10 - 4 = 6 W.
	 */
	public final Power getAvailablePower() throws Exception {
		Power limit = outputPower;
		double boosterPower = getSystem().getActiveOutputPower().getWatts();
		if (limit != null && powerOffsetEnabled) {
			boosterPower -= limit.getWatts();
		}
		// difference is taken in watts before converting
		double result = getSystem().getMaxPowerLimit().getWatts() - boosterPower;
		return Power.fromWatts(result);
	}

	public final Power getHeadroom() throws Exception {
		Power result = new Power();
		// Works in dBm, for example a 40 dBm limit gives 40 - 60 = -20 dBm.
		result.setDbm(getSystem().getMaxPowerLimit().getDbm() - offsetRatio.getDb());
		return result;
	}

	public enum Bandwidth {
		_0000625("6.25kHz (Narrowband)", TimeSpan.fromMicroseconds(6.25), true), _0001250(
				"12.5kHz (Narrowband)", TimeSpan.fromMicroseconds(12.5), true), _0002500(
				"25kHz (Narrowband)", TimeSpan.fromMicroseconds(25), true), _0001500(
				"15kHz (Narrowband)", TimeSpan.fromMicroseconds(15), true), _0020000(
				"200kHz (GSM)", TimeSpan.fromMicroseconds(200), true), _0125000(
				"1.25MHz (CDMA)", TimeSpan.fromMilliseconds(1.25), false), _0140000(
				"1.4MHz (LTE)", TimeSpan.fromMilliseconds(1.4), false), _0300000(
				"3MHz (LTE)", TimeSpan.fromMilliseconds(3), false), _0500000(
				"5MHz (LTE/WCDMA)", TimeSpan.fromMilliseconds(5), false), _1000000(
				"10MHz (LTE)", TimeSpan.fromMilliseconds(10), false), _1500000(
				"15MHz (LTE)", TimeSpan.fromMilliseconds(15), false), _2000000(
				"20MHz (LTE)", TimeSpan.fromMilliseconds(20), false);
		private String label;
		private TimeSpan frequency;
		private boolean available;
		private boolean narrowband;

		private Bandwidth(String label, TimeSpan frequency, boolean narrowband) {
			this.label = label;
			this.frequency = frequency;
			// Every constant is created available; nothing shown changes it.
			this.available = true;
			this.narrowband = narrowband;
		}

		public final String getLabel() {
			return label;
		}

		@Override
		public final String toString() {
			return label;
		}

		public final TimeSpan getFrequency() {
			return frequency;
		}

		public final boolean isAvailable() {
			return available;
		}

		public final boolean isNarrowband() {
			return narrowband;
		}

		/**
		 * Needs an exact nanosecond match against a constant's frequency and returns the first
		 * match in declaration order. Null or no match throws ProtocolException.
		 */
		public static Bandwidth fromFrequency(TimeSpan frequency)
				throws ProtocolException {
			if (frequency == null) {
				throw new ProtocolException();
			}
			for (Bandwidth item : EnumSet.allOf(Bandwidth.class)) {
				if (item.frequency.getNanoseconds() == frequency
						.getNanoseconds()) {
					return item;
				}
			}
			throw new ProtocolException();
		}
	}

	public enum Preset {

		UNINITIALIZED("", 0, false, false), CUSTOM("Custom", 0, true, true), PREDEF___12_5(
				"12.5 kHz", 12.5, true, true), PREDEF___25("25 kHz", 25,
				true, true), PREDEF___12_5_LowDelay("12.5 kHz Low Delay", 12.5,
				true, true), PREDEF___100k("100 kHz", 100, true, true), PREDEF_3000(
				"3 MHz", 3000, true, false), PREDEF_9000("9 MHz", 9000, true,
				false), FROMXML("From XML File", 0, true, true);

		/**
		 * Filled in the static block, after all constants exist, with one entry per label; every
		 * label is distinct, so no entry is overwritten.
		 */
		private static final Map<String, Preset> lookup = new HashMap<String, Preset>();
		static {
			for (Preset item : EnumSet.allOf(Preset.class)) {
				lookup.put(item.label, item);
			}
		}

		private String label;
		private boolean userSelectable;
		private boolean calibrated;
		private double bandwidthKhz;

		private Preset(String label, double bandwidthKhz,
				boolean userSelectable, boolean calibrated) {
			this.label = label;
			this.userSelectable = userSelectable;
			this.calibrated = calibrated;
			this.bandwidthKhz = bandwidthKhz;
		}

		public final double getBandwidthKhz() {
			return bandwidthKhz;
		}

		public final String getLabel() {
			return label;
		}

		@Override
		public final String toString() {
			return label;
		}

		public final boolean isUserSelectable() {
			return userSelectable;
		}

		public final boolean isCalibrated() {
			return calibrated;
		}

		/**
		 * Indices outside 0 to 8 fall back to UNINITIALIZED, so 2 gives PREDEF___12_5 while -1 and
		 * 9 give UNINITIALIZED.
		 */
		public static Preset fromOrdinal(int value) {
			boolean a = (value >= 0);
			boolean b = (value < values().length);
			boolean c = a & b;
			if (c) {
				return values()[value];
			}
			return UNINITIALIZED;
		}
	}

	/**
	 * Returns the input unchanged if any span contains it; otherwise it returns the nearest span
	 * start above it or span end below it. With spans 100 to 200 and 300 to 400 and an input of
	 * 250, the end 200 is found first at distance 50, and the start 300, also at 50, does not
	 * replace it because the test is strict.
	 */
	protected final TimeSpan findNearestChannel(TimeSpan frequency) {

		if (frequency == null) {
			return null;
		}
		// closest is never reassigned, so every comparison is against the input frequency.
		TimeSpan closest = new TimeSpan(frequency);
		// Starting distance; any edge whose distance is below it can replace it.
		double distance = 9.99999999999E11;
		double value = 0;
		for (int bandIndex = 0; bandIndex < system.getMode().getSpanCount(); bandIndex++) {

			if (system.getMode().getSpan(bandIndex).contains(frequency))
				return frequency;

			if (closest.isShorterThan(system.getMode().getSpanStart(bandIndex))) {

				double delta = system.getMode().getSpanStart(bandIndex)
						.getNanoseconds() - frequency.getNanoseconds();

				if (delta < distance) {
					distance = delta;
					value = system.getMode().getSpanStart(bandIndex)
							.getNanoseconds();
				}
			}

			if (closest.isLongerThan(system.getMode().getSpanEnd(bandIndex))) {

				double delta = frequency.getNanoseconds()
						- system.getMode().getSpanEnd(bandIndex)
								.getNanoseconds();
				if (delta < distance) {
					distance = delta;
					value = system.getMode().getSpanEnd(bandIndex).getNanoseconds();
				}
			}
		}
		// With no spans, value stays 0. The cast drops any fractional nanoseconds.
		return new TimeSpan((long) value);
	}

	/**
	 * Copies the waveform settings only. cachedCoefficients is left alone, so designCoefficients
	 * keeps returning a previously cached array.
	 */
	public void copySettings(Waveform source) {
		decimation = source.getSampleCount();
		bandwidth = source.getOutputPort();
		secondaryBandwidth = source.getSecondary();
		responseSpec = source.getPrimaryRange();
		attenuationSpec = source.getSecondaryRange();
		frequencyOffset = source.getTrigger();
		coefficients = source.getSamples();
	}

	/**
	 * cf is turned into the center frequency through TimeSpan.fromMilliseconds. The Paired or
	 * Unpaired template is chosen from the mode before the individual setters run.
	 */
	public void initCustom(double cf) {
		preset = Preset.PREDEF___12_5;

		if (getSystem().getMode().isPaired()) {
			copySettings(Modulation.PAIRED);
		} else {
			copySettings(Modulation.UNPAIRED);
		}

		setEnabled(false);
		setClassBEnabled(false);
		setPowerLimit(Power.fromDbm(-80));
		setPowerLimitActive(true);
		setOutputPower(Power.fromDbm(-10));
		setCenterFrequency(TimeSpan.fromMilliseconds(cf));
		setFilterMode(Profile.Custom);
		// setFilterMode copies edges only for non-custom profiles, so they are assigned directly
		// here.
		lowerEdge = Profile.Custom.getPrimaryRate();
		upperEdge = Profile.Custom.getSecondaryRate();
		setDescription("");
	}

	private float[] cachedCoefficients = null;
	private Object lock = new Object();

	/**
	 * The cache is checked and filled while holding the lock, so concurrent callers run the design
	 * only once. If the design throws or is invalid, the cache stays null and the next call tries
	 * again.
	 */
	public final float[] designCoefficients() throws Exception {
		synchronized (lock) {
			if (cachedCoefficients == null) {
				float[] result;
				FilterDesign design = null;
				// For architecture 2 this uses FilterSearch up to a decimation of 8 and
				// FilterDesignDirect above it, as validateFilterDesign does.
				switch (architecture) {
				case 3:
					design = new FilterDesignDirect(getSystem().getMode());
					break;
				case 2:
					if (decimation <= 8) {
						design = new FilterSearch(getSystem().getMode());
					} else {
						design = new FilterDesignDirect(getSystem().getMode());
					}
					break;
				}

				if (design == null) {
					throw new Exception(
							"Could not create filter designer for this filter");
				}

				// must be 1/2 occupied BW
				design.getPassbandEdge().setValue(getOutputPort().getMicroseconds() / 2.0);
				design.setSecondaryBandwidth(getSecondary());
				design.setResponseSpec(getPrimaryRange());
				// The attenuation gain is negated before it is handed to the designer as a level.
				design.getStopbandAttenuation().setLevel(-getSecondaryRange().getDb());
				design.prepare();
				design.design();
				if (!design.isValid()) {
					throw new Exception("Invalid BoosterFilter Settings.");
				}
				result = design.getCoefficients();
				cachedCoefficients = result;
			}
		}
		return cachedCoefficients;
	}

	/**
	 * Setting null forces a fresh design on the next designCoefficients call.
	 */
	public final void setCachedCoefficients(float[] value) {
		synchronized (lock) {
			cachedCoefficients = value;
		}
	}

	static {
		TimeSpan.fromMilliseconds(120);
	}

}
