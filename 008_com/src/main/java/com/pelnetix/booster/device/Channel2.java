/*
 * A channel module on one link of the control board, reached only through the board's register and
 * flash calls with this module's link number. initialize reads the four configuration registers
 * (type, filter count, options, version), loads the band plan from flash for types numbered above
 * 4, creates one filter per counted filter, and reads the link settings and status before it marks
 * itself initialized. The link settings are ten consecutive registers from REG_ON; the setters
 * change only the values held here and notify listeners, and nothing reaches the module until
 * writeSettings.
 */
package com.pelnetix.booster.device;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;

import com.pelnetix.booster.link.Message;
import com.pelnetix.booster.link.StatusMessage;
import com.pelnetix.measure.Gain;
import com.pelnetix.measure.Power;
import com.pelnetix.measure.PowerRatio;
import com.pelnetix.measure.ScaledValue;
import com.pelnetix.measure.TimeSpan;

/**
 * A channel module on one link of the control board: its type, its filters, its link settings and
 * its status, all read and written through the board's registers and flash.
 */
public class Channel2 extends AbstractBooster {

	// channel module registers
	static final int REG_TYPE = 0xFF0001;
	static final int REG_FILTER_COUNT = 0xFF0002;
	static final int REG_OPTIONS = 0xFF0003;
	static final int REG_VERSION = 0xFF0004;
	static final int REG_ON = 0xFF0100;
	static final int REG_INPUT_ATTENUATION = 0xFF0101;
	static final int REG_AGC_REFERENCE = 0xFF0102;
	static final int REG_MAX_GAIN = 0xFF0103;
	static final int REG_MAX_OUTPUT_POWER = 0xFF0104;
	static final int REG_STANDARD = 0xFF0105;
	static final int REG_LATENCY = 0xFF0106;
	static final int REG_HOLD_TIME = 0xFF0107;
	static final int REG_MANUAL = 0xFF0108;
	static final int REG_FFT_POINTS = 0xFF0109;
	/** flash block holding the band plan of a module with programmable bands */
	static final int FLASH_BAND_PLAN = 0x5E0000;

	// option bits
	static final int OPT_EXT_REF = 1, OPT_PA = 2, OPT_INPUT_ATTENUATION = 4, OPT_LEGACY = 8;

	/** sample clock of the module */
	private static final TimeSpan CLOCK = TimeSpan.fromMilliseconds(61.44);

	/**
	 * Set in initialize from the OPT_LEGACY option bit.
	 */
	boolean legacyMode = false;
	private int options;
	private boolean polling = true;
	private boolean autoRefresh = true;
	private boolean on;
	private boolean manual;
	private PowerRatio inputAttenuation;
	private Gain agcReferenceLevel;
	private PowerRatio maxGain;
	private ChannelStandard standard;
	private Latency latency;
	private ScaledValue holdTime;
	/**
	 * Kept when the FFT point register reads zero or less.
	 */
	private int fftPoints = 1024;

	public Channel2(ControlBoard board, int link) {
		super(board, link);
		// Empty until initialize, so loops over getFilters before then do nothing.
		this.filters = new BoosterDevice[0];
		this.filterDefinition = new LinkInfo(this);
		// detector and power calibration of the module
		this.low = 1.0E-9F;
		this.high = 1.0E-12F;
		this.min = 1.0E-9F;
		this.max = 1.0E-12F;
	}

	public final ControlBoard getBoard() {
		return (ControlBoard) getIndicator();
	}

	/**
	 * A module is present when its link answers the status request.
	 */
	public final boolean isPresent() {
		try {
			// Any exception, such as no reply, counts as absent, as does any status but
			// SUCCESSFUL.
			StatusMessage status = getBoard().getConnection().readLinkStatus(getLinkNumber());
			return status.getStatus() == Message.Status.SUCCESSFUL;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Reads the module type, its band plan, its filters and its settings.
	 */
	public final void initialize() {
		int[] config = readRegisters(REG_TYPE, 4);
		setType(config[0]);
		options = config[2];
		legacyMode = (options & OPT_LEGACY) != 0;
		// The version register holds major and minor in its two low bytes: 0x0203 gives "2.03".
		label = String.format("%1$d.%2$02d", (config[3] >> 8) & 0xFF, config[3] & 0xFF);
		if (filterType.getNumber() > 4) {
			BandPlan plan = new BandPlan();
			short[] words = getBoard().readShortRegisters(getLinkNumber(), FLASH_BAND_PLAN, BandPlan.WORDS);
			plan.load(words);
			filterType.parse(plan);
		}
		// A negative filter count is treated as zero.
		int count = Math.max(0, config[1]);
		BoosterDevice[] list = new BoosterDevice[count];
		for (int i = 0; i < count; i++) {
			list[i] = new BoosterDevice(this, i + 1);
		}
		this.filters = list;
		readLinkSettings();
		readLinkStatus();
		// Set only after every read has returned, so if one throws, the module stays not
		// initialized and isOperational stays false.
		initialized = true;
		notifyChange();
	}

	/** Reads settings and every filter again. */
	public final void refresh() {
		readLinkSettings();
		for (BoosterDevice f : getFilters()) {
			f.startDevice();
		}
		readLinkStatus();
		notifyChange();
	}

	/** Reads the link status and tells the status views. */
	public final void refreshStatus() {
		readLinkStatus();
		// A status refresh sends a ResetChangeEvent, not the StateChangeEvent that notifyChange
		// sends.
		dispatchChange(new ChangeNotifier.ResetChangeEvent(this));
	}

	/** Reads the link status; the input and output levels follow its attenuations. */
	private void readLinkStatus() {
		filterDefinition.refresh();
		PowerRatio near = filterDefinition.getLevelNear();
		PowerRatio far = filterDefinition.getLevelFar();
		// Missing levels fall back to 0 dB.
		input = near != null ? near : PowerRatio.fromDb(0);
		output = far != null ? far : PowerRatio.fromDb(0);
	}

	public final BoosterDevice[] getFilters() {
		return (BoosterDevice[]) this.filters;
	}

	public final int[] readRegisters(int address, int count) {
		return getBoard().readRegisters(getLinkNumber(), address, count);
	}

	private void writeRegister(int address, int value) {
		getBoard().writeRegister(getLinkNumber(), address, value);
	}

	// ////////////////////////////////////////////////
	// link settings
	// ////////////////////////////////////////////////

	private void readLinkSettings() {
		// Register layout from REG_ON: on flag; input attenuation, AGC reference, max gain and max
		// output power in tenths (125 gives 12.5); standard id; latency code; hold time in
		// thousandths; manual flag; FFT points.
		int[] v = readRegisters(REG_ON, 10);
		on = v[0] != 0;
		inputAttenuation = PowerRatio.fromDb(v[1] / 10.0);
		agcReferenceLevel = Gain.fromDb(v[2] / 10.0);
		maxGain = PowerRatio.fromDb(v[3] / 10.0);
		maxPowerLimit = Power.fromDbm(v[4] / 10.0);
		// An unknown standard id becomes Custom.
		standard = ChannelStandard.fromId(v[5]);
		if (standard == null)
			standard = ChannelStandard.Custom;
		// Must follow the standard, because decodeLatency falls back to that standard's filter
		// profile.
		latency = decodeLatency(v[6]);
		holdTime = ScaledValue.fromKiloUnits(v[7] / 1000.0);
		manual = v[8] != 0;
		if (v[9] > 0)
			fftPoints = v[9];
	}

	/**
	 * Writes the link settings and every filter.
	 */
	public final void writeSettings() {
		// Nine values in the order of the registers from REG_ON, rounded to tenths (12.46 dB is
		// written as 125); the array ends before the FFT point register, so that one is only read.
		int[] v = new int[] { on ? 1 : 0,
				(int) Math.round(getInputAttenuation().getDb() * 10),
				(int) Math.round(getAgcReferenceLevel().getDb() * 10),
				(int) Math.round(getMaxGain().getDb() * 10),
				(int) Math.round(getMaxOutputPower().getDbm() * 10),
				getStandard().getId(), encodeLatency(getLatency()),
				(int) Math.round(getHoldTime().getKiloUnits() * 1000), manual ? 1 : 0 };
		getBoard().writeRegisters(getLinkNumber(), REG_ON, v);
		for (BoosterDevice f : getFilters()) {
			f.submitToDevice();
			// Each filter is written and then announced to listeners with a PlainChangeEvent.
			applyState(f);
		}
		notifyChange();
	}

	/**
	 * Reads the link settings and every filter again.
	 */
	public final void readSettings() {
		readLinkSettings();
		for (BoosterDevice f : getFilters()) {
			f.startDevice();
		}
		notifyChange();
	}

	/**
	 * Puts every filter back to its default and writes it.
	 */
	public final void resetFilters() {
		distributeFilters();
		notifyChange();
	}

	/**
	 * Tries every latency from getLatencies and returns the first whose code matches; if none
	 * matches, it returns the current standard's filter profile.
	 */
	private Latency decodeLatency(int code) {
		for (Latency l : getLatencies()) {
			if (encodeLatency(l) == code)
				return l;
		}
		return standard.getFilterProfile();
	}

	/**
	 * The filter chain value goes in the upper bits and the sample interval's ordinal in the low
	 * four bits, so chain 2 and ordinal 3 give (2 << 4) | 3 = 35. The interval is matched by base
	 * units; the last match wins, and 0 is used when none matches.
	 */
	private static int encodeLatency(Latency l) {
		int interval = 0;
		for (SampleInterval s : SampleInterval.values()) {
			if (s.getDuration().getBaseUnits() == l.getSampleRate().getBaseUnits())
				interval = s.ordinal();
		}
		return (l.getFilterChain().getValue() << 4) | interval;
	}

	/**
	 * Every attenuation paired with every sample interval, in the enums' order.
	 */
	public final List<Latency> getLatencies() {
		List<Latency> list = new ArrayList<Latency>();
		for (Attenuation a : Attenuation.values()) {
			for (SampleInterval s : SampleInterval.values()) {
				list.add(new Latency(a, s.getDuration()));
			}
		}
		return list;
	}

	public final boolean isOn() {
		return on;
	}

	public final void setOn(boolean on) {
		this.on = on;
		notifyChange();
	}

	public final boolean isManual() {
		return manual;
	}

	public final PowerRatio getInputAttenuation() {
		return inputAttenuation != null ? inputAttenuation : PowerRatio.fromDb(0);
	}

	public final void setInputAttenuation(PowerRatio value) {
		this.inputAttenuation = value;
		// An attenuation set by hand switches the link to manual.
		this.manual = true;
		notifyChange();
	}

	public final PowerRatio getMinInputAttenuation() {
		return PowerRatio.fromDb(0);
	}

	/**
	 * The attenuation that keeps the sum of the filters' outputs within the maximum output power
	 * at the maximum gain.
	 */
	public final PowerRatio getCalculatedAttenuation() {
		// For example, 40 dBm of total filter power against a 37 dBm maximum gives 3 dB; any total
		// at or below the maximum gives 0 dB.
		double excess = getTotalFilterPower().getDbm() - getMaxOutputPower().getDbm();
		return PowerRatio.fromDb(Math.max(0, excess));
	}

	public final Gain getAgcReferenceLevel() {
		return agcReferenceLevel != null ? agcReferenceLevel : Gain.fromDb(0);
	}

	public final void setAgcReferenceLevel(Gain value) {
		this.agcReferenceLevel = value;
		notifyChange();
	}

	public final PowerRatio getMaxGain() {
		return maxGain != null ? maxGain : PowerRatio.fromDb(0);
	}

	public final void setMaxGain(PowerRatio value) {
		this.maxGain = value;
		notifyChange();
	}

	public final PowerRatio getMaxGainLimit() {
		return PowerRatio.fromDb(90);
	}

	public final Power getMaxOutputPower() {
		return maxPowerLimit != null ? maxPowerLimit : Power.fromDbm(0);
	}

	public final void setMaxOutputPower(Power value) {
		setMaxPowerLimit(value);
	}

	public final Power getMaxOutputPowerLimit() {
		return Power.fromDbm(37);
	}

	/** The output power limit of the link, which the filters share. */
	public final Power getPowerLimit() {
		return getMaxOutputPower();
	}

	public final Power getTotalFilterPower() {
		return getActiveOutputPower();
	}

	public final ChannelStandard getStandard() {
		return standard != null ? standard : ChannelStandard.Custom;
	}

	public final void setStandard(ChannelStandard value) {
		this.standard = value;
		// A standard that is not custom also sets the latency to its filter profile; Custom keeps
		// the current latency.
		if (!value.isCustom())
			this.latency = value.getFilterProfile();
		notifyChange();
	}

	public final Latency getLatency() {
		return latency != null ? latency : getStandard().getFilterProfile();
	}

	public final void setLatency(Latency value) {
		this.latency = value;
		notifyChange();
	}

	public final ScaledValue getHoldTime() {
		return holdTime != null ? holdTime : Timing.primary;
	}

	public final void setHoldTime(ScaledValue value) {
		this.holdTime = value;
		notifyChange();
	}

	/** The longest hold count the module counts. */
	public final int getHoldLimit() {
		return 120;
	}

	public final int getFftPoints() {
		return fftPoints;
	}

	public final boolean hasExtRef() {
		return (options & OPT_EXT_REF) != 0;
	}

	public final boolean hasPowerAmplifier() {
		return (options & OPT_PA) != 0;
	}

	public final boolean usesInputAttenuation() {
		return (options & OPT_INPUT_ATTENUATION) != 0;
	}

	/** Modules with programmable bands come in pairs; the even link of a pair is primary. */
	public final boolean isPrimary() {
		// Unpaired modules are always primary; of a pair, link 2 is primary and link 3 is not.
		return !filterType.isPaired() || (getLinkNumber() % 2) == 0;
	}

	public final LinkInfo getParent() {
		// The device on the link below this one; the result is null when the board returns none
		// there.
		Device parent = getBoard().getBoard(getLinkNumber() - 1);
		return parent != null ? parent.getLinkInfo() : null;
	}

	// ////////////////////////////////////////////////
	// calibration
	// ////////////////////////////////////////////////

	public final float getPowerOffset() {
		// The calibration getters from here on return fixed values; none is read from the module.
		return 0.0F;
	}

	public final float getLevelScale() {
		return 0.01F;
	}

	public final float getLevelOffset() {
		return -30.0F;
	}

	public final Power getBaseline() {
		return Power.fromDbm(0);
	}

	public final float getAltScale() {
		return 0.001F;
	}

	public final float getAltOffset() {
		return 0.0F;
	}

	public final float getScalarScale() {
		return 0.1F;
	}

	public final float getScalarOffset() {
		return 0.0F;
	}

	public final float getStepFrequencyScale() {
		return 0.001F;
	}

	public final float getStepFrequencyOffset() {
		return 0.0F;
	}

	public final float getAuxScale() {
		return 0.1F;
	}

	public final float getAuxOffset() {
		return 0.0F;
	}

	@Override
	public final PowerRatio getRxCorrection() {
		return PowerRatio.fromDb(0);
	}

	@Override
	public final PowerRatio getTxCorrection() {
		return PowerRatio.fromDb(0);
	}

	@Override
	public final double getPowerScale() {
		return 1.0E6;
	}

	@Override
	public final double getAmplitudeOffset() {
		return -80.0;
	}

	@Override
	public final double getAmplitudeSlope() {
		return 20.0;
	}

	// ////////////////////////////////////////////////
	// Device
	// ////////////////////////////////////////////////

	@Override
	public final void statusChanged(BoosterDevice filter) {
		// Each filter hook sends its own event type: a status change sends Reset, applyState sends
		// Plain, and scheduleUpdate sends State.
		dispatchChange(new ChangeNotifier.ResetChangeEvent(filter));
	}

	@Override
	public final void applyState(BoosterDevice filter) {
		dispatchChange(new ChangeNotifier.PlainChangeEvent(filter));
	}

	@Override
	public final void scheduleUpdate(BoosterDevice filter) {
		dispatchChange(new ChangeNotifier.StateChangeEvent(filter));
	}

	@Override
	public final boolean isPolling() {
		return polling;
	}

	@Override
	public final void setPolling(boolean polling) {
		this.polling = polling;
	}

	@Override
	public final boolean isAutoRefresh() {
		return autoRefresh;
	}

	@Override
	public final void setAutoRefresh(boolean refresh) {
		this.autoRefresh = refresh;
	}

	@Override
	public final void setMuted(boolean mute) {
		// Muting turns the link off through setOn, which also notifies listeners.
		setOn(!mute);
	}

	@Override
	public final void setVisible(boolean visible) {
		// Visibility only switches polling.
		setPolling(visible);
	}

	@Override
	public final void setActive(boolean active) {
		setFiltersEnabled(active);
	}

	@Override
	public final void setListener(BoosterDevice listener) {
		dispatchChange(new ChangeEvent(listener));
	}

	@Override
	public final boolean isOperational() {
		// Queries the link status on every call through isPresent.
		return isPresent() && initialized;
	}

	@Override
	public final boolean isReady() {
		return filterDefinition.ready;
	}

	@Override
	public final TimeSpan getSampleClock() {
		return CLOCK;
	}

	@Override
	public final RadioChannel getMode() {
		return filterType;
	}

	@Override
	public final Power getOutputPower() {
		return getActiveOutputPower();
	}

	@Override
	public final int[] readRange(int address, int count) {
		return readRegisters(address, count);
	}

	@Override
	public final void writeRange(int address, int[] data) {
		getBoard().writeRegisters(getLinkNumber(), address, data);
	}

	@Override
	public final int[] readValues(int address, int count) {
		// Values are read as packed registers but written to flash.
		return getBoard().readPackedRegisters(getLinkNumber(), address, count);
	}

	@Override
	public final void writeValues(int address, int[] data) {
		getBoard().writeFlash(getLinkNumber(), address, data);
	}

	/** Prepares the flash block at the address for programming. */
	@Override
	public final void eraseFlashBlock(int address) {
		getBoard().eraseFlashBlock(getLinkNumber(), address);
	}

	/** Has the module take over the filter held in the flash block at the address. */
	@Override
	public final void saveFilter(int address) {
		getBoard().backupFilter(getLinkNumber(), address);
	}

	/**
	 * The band plan of a module with programmable bands, as the module keeps it in flash.
	 */
	static final class BandPlan extends MemoryBlock {
		/**
		 * Size of the band plan in 16-bit words, read from FLASH_BAND_PLAN.
		 */
		static final int WORDS = 38;

		BandPlan() {
			super(FLASH_BAND_PLAN, WORDS);
		}

		void load(short[] words) {
			// Copies at most WORDS shorts into the start of a short view of the block's buffer;
			// extra words are dropped, and a shorter array leaves the rest as it was.
			buffer.asShortBuffer().put(words, 0, Math.min(words.length, WORDS));
		}
	}
}
