/*
 * BoosterDevice keeps one filter channel's settings in step with two device areas: live control
 * registers through RegisterBank and a 294-word program block in flash through ProgramBuffer. Both
 * extend DeviceBase, which turns a register index into an absolute address and holds the value
 * codecs. Each setter ignores an unchanged value, sets its group's dirty flag to false to mark
 * that group as pending, and usually schedules an update. prepareRegisters writes every pending
 * group and sets its flag back to true. startDevice reads the mode, the program block and the live
 * registers, then starts a poll thread; submitToDevice writes registers and the block and then
 * saves the filter.
 */
package com.pelnetix.booster.device;

import com.pelnetix.booster.controlPanel.RegisterCodec;
import com.pelnetix.booster.dsp.FilterDesign;
import com.pelnetix.measure.Gain;
import com.pelnetix.measure.Power;
import com.pelnetix.measure.PowerRatio;
import com.pelnetix.measure.ScaledValue;
import com.pelnetix.measure.TimeSpan;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BoosterDevice extends AbstractBoosterFilter {
	/**
	 * False means the filter configuration must be rewritten by prepareRegisters; starting false
	 * makes the first prepare write every group.
	 */
	private boolean configDirty = false;
	private boolean levelDirty = false;
	private boolean limitDirty = false;
	private boolean enableDirty = false;
	private RegisterBank registers = new RegisterBank();
	private ProgramBuffer programBuffer = new ProgramBuffer();
	/**
	 * Replaced on each startDevice call.
	 */
	private Thread pollThread = null;

	public BoosterDevice(Device booster, int index) {
		super(booster, index);
	}

	@Override
	public final Device getSystem() {
		return super.getSystem();
	}

	@Override
	public final TimeSpan getHandle() {
		return TimeSpan.fromNanoseconds(2.0);
	}

	/**
	 * run has no loop, so each thread designs coefficients at most once; a failure is only logged.
	 */
	final class PollTask implements Runnable {
		@Override
		public final void run() {
			try {
				if (isActive())
					designCoefficients();
			} catch (Exception e) {
				log.log(Level.WARNING, "coefficient design failed", e);
			}
		}
	}

	@Override
	public final float[] getSamples() {
		return (super.getSamples());
	}

	/**
	 * Order matters: pending registers first, then the flash block, then a class B pulse of 1 then
	 * 0, with register 2 held at 0 when power offset is on and restored to 2 after, and finally
	 * the save command.
	 */
	public final void submitToDevice() {
		log.info("submitToDevice Called");
		prepareRegisters();
		programBuffer.writeState();
		boolean powerOffset = (powerOffsetEnabled);
		if (powerOffset)
			registers.setMode(false);
		setClassBEnabled(true);
		setClassBEnabled(false);
		if (powerOffset)
			registers.setMode(true);
		programBuffer.sendCommand();
	}

	/**
	 * Mode 1 returns before polling starts; mode 4 skips the program block but still loads
	 * registers and polls.
	 */
	public final void startDevice() {
		readMode();

		// mode 1: nothing to read back from the device
		if (architecture == 1) {
			return;
		}
		if ((architecture != 1) && (architecture != 4)) {
			programBuffer.readState();
			// The values just read already match the device, so no group is pending.
			enableDirty = true;
			levelDirty = true;
			limitDirty = true;
			configDirty = true;
			// a filter whose design was never programmed gets the defaults of a factory reset, so
			// that a submit can write it; its centre frequency stays as read
			if (preset == Preset.UNINITIALIZED && secondaryBandwidth == null) {
				TimeSpan centre = centerFrequency;
				initCustom(0);
				setCenterFrequency(centre);
			}
		}
		loadFromRegisters();

		applyState();
		scheduleUpdate();

		// Each call starts a new thread and overwrites the previous reference.
		pollThread = new Thread(new PollTask());
		pollThread.start();
	}

	@Override
	public final void setDescription(String value) {
		super.setDescription(value);
		// The description is not marked pending; it reaches flash only on the next writeState.
		applyState();
	}

	@Override
	public final void setEnabled(boolean value) {
		log.log(Level.INFO, "setEnabled: " + value);
		// Enabling is refused unless the spec is valid; disabling is always allowed.
		if ((value) && (!isSpecValidSafely()))
			return;
		if (powerOffsetEnabled == value)
			return;
		super.setEnabled(value);
		// Unlike the other setters, this one writes the mode register, rewrites the flash block
		// and sends the save command at once.
		enableDirty = false;

		prepareRegisters();
		programBuffer.writeState();
		programBuffer.sendCommand();
		scheduleUpdate();
	}

	@Override
	public final void setCenterFrequency(TimeSpan value) {
		// Two nulls are not treated as equal here, so null to null still reaches super.
		if ((centerFrequency != null)
				&& (value != null)
				&& (centerFrequency.getNanoseconds() == value.getNanoseconds()))
			return;
		super.setCenterFrequency(value);
		configDirty = false;
		scheduleUpdate();
	}

	@Override
	public final void setOutputPower(Power value) {
		if ((outputPower == null) && (value == null))
			return;
		if ((outputPower != null)
				&& (value != null)
				&& (outputPower.getWatts() == value.getWatts()))
			return;
		super.setOutputPower(value);
		levelDirty = false;
		scheduleUpdate();
	}

	@Override
	public final void setPowerLimitActive(boolean value) {
		// No update is scheduled; the limit registers follow on the next prepareRegisters.
		if (powerLimitActive == value)
			return;
		super.setPowerLimitActive(value);
		limitDirty = false;
	}

	@Override
	public final void setPowerLimit(Power value) {
		if ((powerLimit == null) && (value == null))
			return;
		if ((powerLimit != null)
				&& (value != null)
				&& (powerLimit.getWatts() == value.getWatts()))
			return;
		super.setPowerLimit(value);
		limitDirty = false;
	}

	/**
	 * Writes the current settings to the device.
	 */
	@Override
	public final void reset() {
		submitToDevice();
	}

	public static ScaledValue defaultSpacing() {
		return ScaledValue.fromKiloUnits(10);
	}

	public final ScaledValue getAttack() {
		// Returns the ratio for the largest 24-bit code, 16777215, under the current paired scale,
		// not the stored attack value.
		return registers.maxRate();
	}

	public static ScaledValue minTiming() {
		return ScaledValue.fromBaseUnits(0.01);
	}

	public static ScaledValue maxTiming() {
		return ScaledValue.fromBaseUnits(10);
	}

	@Override
	public final void setDecimation(int value) {
		if (decimation == value)
			return;
		super.setDecimation(value);
		configDirty = false;
		scheduleUpdate();
	}

	@Override
	public final void setBandwidth(TimeSpan value) {
		if ((bandwidth == null) && (value == null))
			return;
		if ((bandwidth != null)
				&& (value != null)
				&& (bandwidth.getNanoseconds() == value.getNanoseconds()))
			return;
		super.setBandwidth(value);
		configDirty = false;
		scheduleUpdate();
	}

	@Override
	public final void setSecondaryBandwidth(TimeSpan value) {
		if ((secondaryBandwidth == null) && (value == null))
			return;
		if ((secondaryBandwidth != null)
				&& (value != null)
				&& (secondaryBandwidth.getNanoseconds() == value
						.getNanoseconds()))
			return;
		super.setSecondaryBandwidth(value);
		configDirty = false;
		scheduleUpdate();
	}

	@Override
	public final void setResponseSpec(Gain value) {
		if ((responseSpec == null) && (value == null))
			return;
		if ((responseSpec != null)
				&& (value != null)
				&& (responseSpec.getLinear() == value.getLinear()))
			return;
		super.setResponseSpec(value);
		configDirty = false;
		scheduleUpdate();
	}

	@Override
	public final void setAttenuationSpec(Gain value) {
		if ((attenuationSpec == null) && (value == null))
			return;
		if ((attenuationSpec != null)
				&& (value != null)
				&& (attenuationSpec.getLinear() == value.getLinear()))
			return;
		super.setAttenuationSpec(value);
		configDirty = false;
		scheduleUpdate();
	}

	@Override
	public final void setFrequencyOffset(ScaledValue value) {
		if ((frequencyOffset == null) && (value == null))
			return;
		if ((frequencyOffset != null)
				&& (value != null)
				&& (frequencyOffset.getBaseUnits() == value.getBaseUnits()))
			return;
		super.setFrequencyOffset(value);
		configDirty = false;
		scheduleUpdate();
	}

	@Override
	public final void setCoefficients(float[] value) {
		// Arrays are never compared, so every call marks the configuration pending.
		super.setCoefficients(value);
		configDirty = false;
		scheduleUpdate();
	}

	@Override
	public final void setClassBEnabled(boolean value) {
		// Register 8 is written at once rather than through a dirty flag.
		super.setClassBEnabled(value);
		registers.setEnabledBit(value);
		scheduleUpdate();
	}

	@Override
	public final void copySettings(Waveform waveform) {
		super.copySettings(waveform);
		configDirty = false;
		scheduleUpdate();
	}

	public final void readMode() {
		// Only the low two bits index the mode table; for example, 6 gives 6 & 3 = 2 and so
		// modes()[2]. An index past the table falls back to 1.
		int mode = registers.readRegister(1) & 3;
		architecture = (mode >= 0) && (mode < FilterDesign.FilterDesignMode.modes().length)
				? FilterDesign.FilterDesignMode.modes()[mode]
				: 1;
	}

	public final void loadFromRegisters() {
		// Only an exact 2, as written by setMode, counts as enabled; the 1 held during reset
		// sequences reads as disabled.
		boolean enabled = registers.readRegister(2) == 2;
		if (powerOffsetEnabled != enabled) {
			powerOffsetEnabled = enabled;
			scheduleUpdate();
		}
		// The single & evaluates isPowerLimitActive even when register 28 is not 1. Input power is
		// only reported when the device is not limited and is active; otherwise it becomes null.
		boolean classB = (registers.readRegister(8) & 1) == 1;
		boolean limited = registers.readRegister(28) == 1 & isPowerLimitActive();
		// Must run before either compute method, which use the cached levels.
		registers.loadGainRegisters();
		Power input;
		if (!limited && isActive())
			input = registers.computeInputPower();
		else
			input = null;
		Power output = registers.computeOutputPower();
		boolean changed = false;
		if (classBEnabled != classB) {
			classBEnabled = classB;
			changed = true;
		}
		// ready mirrors the limited state just read.
		if (ready != limited) {
			ready = limited;
			changed = true;
		}
		// Null-aware change test: with both values present, their dBm are compared; otherwise it
		// is a change only when exactly one is null.
		if ((minOutput != null) && (input != null)
				? minOutput.getDbm() != input.getDbm()
				: (minOutput != null) || (input != null)) {
			minOutput = input;
			changed = true;
		}
		if ((maxOutput != null) && (output != null)
				? maxOutput.getDbm() != output.getDbm()
				: (maxOutput != null) || (output != null)) {
			maxOutput = output;
			changed = true;
		}
		// A single status notice covers any number of changed fields.
		if (changed)
			system.statusChanged(this);
	}

	/**
	 * Polling and auto refresh are switched off while registers are written and then set back to
	 * their earlier values.
	 */
	private void prepareRegisters() {
		boolean updates = super.getSystem().isAutoRefresh();
		boolean polling = super.getSystem().isPolling();
		super.getSystem().setPolling(false);
		super.getSystem().setAutoRefresh(false);
		if (!configDirty) {
			// Mode 3 always runs the full reset sequence. Mode 2 runs the shorter power reset for
			// 8 samples or fewer, and the full sequence otherwise. Other modes write no filter
			// registers.
			switch (architecture) {
			case 3: // computed coefficients
				registers.resetSequence();
				break;
			case 2: // uniform coefficients
				if (getSampleCount() <= 8) {
					registers.resetPower();
					break;
				}
				registers.resetSequence();
				break;
			default:
				break;
			}
			configDirty = true;
		}
		if (!enableDirty) {
			registers.setMode(powerOffsetEnabled);
			enableDirty = true;
		}
		if (!levelDirty) {
			registers.setInputLimit(outputPower);
			levelDirty = true;
		}
		if (!limitDirty) {
			registers.setOverload(powerLimitActive);
			registers.setOutputLimit(powerLimit);
			limitDirty = true;
		}
		// Attack and release are written on every call whatever the flags; null values are skipped
		// inside.
		registers.setAttack(lowerEdge);
		registers.setRelease(upperEdge);
		super.getSystem().setAutoRefresh(updates);
		super.getSystem().setPolling(polling);
	}

	public final void setLevel(double value) {
		// Sets the level in dBm, then submits all settings.
		setOutputPower(Power.fromDbm(value));
		submitToDevice();
	}

	private void applyState() {
		system.applyState(this);
	}

	private void scheduleUpdate() {
		system.scheduleUpdate(this);
	}

	/**
	 * Addresses are 16744448 + (number - 1) * 512 + index.
	 */
	public final class RegisterBank extends DeviceBase {
		private int inputLevel;
		private int outputLevel;

		public RegisterBank() {
			baseOffset = 16744448;
			stride = 512;
		}

		public final void loadGainRegisters() {
			inputLevel = readRegister(24);
			outputLevel = readRegister(26);
		}

		/**
		 * Uses inputLevel only: watts = level² × low + high, then adds the far-range dB. For
		 * example, level 100 with low 1e-6 and high 0 gives 0.01 W, which is 10 dBm plus that dB.
		 * Any exception returns null.
		 */
		public final Power computeOutputPower() {
			try {
				float x = inputLevel;
				float output = x * x * getSystem().getLow()
						+ getSystem().getHigh();
				PowerRatio rx = getSystem().getLinkInfo().getRangeFar();
				if (rx == null)
					return null;
				return Power.fromDbm(Power.fromWatts(output).getDbm()
						+ rx.getDb());
			} catch (Exception e) {
			}
			return null;
		}

		public final Power computeInputPower() {
			// outputLevel is a gain in which 16384 means 1.0; for example, inputLevel 200 with
			// outputLevel 8192 gives x = 100.
			double x = inputLevel * (outputLevel / 16384.0F);
			double input = x * x * getSystem().getMin() + getSystem().getMax();
			PowerRatio rx = getSystem().getRxCorrection();
			if (rx == null)
				return null;
			PowerRatio tx = getSystem().getTxCorrection();
			if (tx == null)
				return null;
			// Subtracts rx and adds tx, the reverse of the correction in encodePower.
			return Power.fromDbm(Power.fromWatts(input).getDbm() - rx.getDb()
					+ tx.getDb());
		}

		public final void setEnabledBit(boolean value) {
			writeRegister(8, value ? 1 : 0);
		}

		public final void setOutputLimit(Power value) {
			writeRegister(14, encodeAmplitude(value));
		}

		public final void setOverload(boolean value) {
			writeRegister(30, value ? 1 : 0);
		}

		public final void setAttack(ScaledValue value) {
			if (value != null)
				writeRegister(32, encodeRatio(value));
		}

		public final void setRelease(ScaledValue value) {
			if (value != null)
				writeRegister(34, encodeTime(value));
		}

		public final void setInputLimit(Power value) {
			writeRegister(12, encodePower(value));
		}

		public final void setMode(boolean value) {
			writeRegister(2, value ? 2 : 0);
		}

		/**
		 * Register 2 is held at 1 for 100 ms before loading. Register 6 is forced through 0 (via 5
		 * if it was already 0) with register 2 pulsed 0 then 1. Fast mode sets the decimation code
		 * before register 2 follows powerOffsetEnabled; otherwise it sets it after.
		 */
		public final void resetSequence() {
			writeRegister(2, 1);
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			writeRegister(4, encodeFrequency(centerFrequency));

			// toInts keeps the first half of the samples, one word each; register 18 gets the full
			// float count minus one.
			writeRegisters(96, toInts(getSamples()));
			writeRegister(18, getSamples().length - 1);
			if (readRegister(6) == encodeLogRatio(decimation)) {
				if (readRegister(6) == 0) {
					writeRegister(6, 5);
					writeRegister(2, 0);
					writeRegister(2, 1);
				}
				writeRegister(6, 0);
			} else {
				writeRegister(6, 0);
				writeRegister(2, 0);
				writeRegister(2, 1);
			}
			// Paired mode sets the decimation code before register 2; otherwise register 2 goes
			// first.
			if (getSystem().getMode().isPaired()) {
				writeRegister(6, encodeLogRatio(decimation));
				writeRegister(2, powerOffsetEnabled ? 2 : 0);
			} else {
				writeRegister(2, powerOffsetEnabled ? 2 : 0);
				writeRegister(6, encodeLogRatio(decimation));
			}
		}

		/**
		 * Used for short uniform filters. It holds register 2 at 1 for one second, pulses register
		 * 22, and writes 48 words of the samples centred in 96 and reordered.
		 */
		public final void resetPower() {
			writeRegister(2, 1);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			writeRegister(6, 5);
			writeRegister(4, encodeFrequency(centerFrequency));
			writeRegister(22, 1);
			writeRegister(22, 0);
			writeRegisters(96, reorder48(toInts(padTo96(getSamples()))));
			writeRegister(2, 0);
			writeRegister(6, 2);
			writeRegister(6, encodeLogRatio(decimation));
			boolean powerOffset = (powerOffsetEnabled);
			writeRegister(2, powerOffset ? 2 : 0);
		}

		/**
		 * Reads a range of one word and returns its first element.
		 */
		public final int readRegister(int index) {
			int address = toAddress(index);
			int[] values = getSystem().readRange(address, 1);
			return (values[0]);
		}

		private void writeRegister(int index, int value) {
			writeRegisters(index, new int[] { value });
		}

		private void writeRegisters(int index, int[] values) {
			getSystem().writeRange(toAddress(index), values);
		}

	}

	public class DeviceBase {
		protected int baseOffset;
		protected int stride;
		private ScaledValue timeBase = ScaledValue.fromMicroUnits(10);
		private PowerRatio noiseFloor = PowerRatio.fromDb(-100);

		/**
		 * For example, base 16744448 with number 2, stride 512 and index 8 gives 16744968.
		 */
		protected final int toAddress(int index) {
			return (baseOffset + ((number - 1) * stride) + index);
		}

		protected final int encodePower(Power value) {
			if (value == null)
				return 0;
			int power;
			PowerRatio rx = getSystem().getRxCorrection();
			if (rx == null)
				return 0;
			PowerRatio tx = getSystem().getTxCorrection();
			if (tx == null)
				return 0;
			// A null input or a missing correction gives 0. The stored value is sqrt(watts) ×
			// power scale, clamped to the 24-bit maximum 16777215.
			Power v = Power.fromDbm(value.getDbm() + rx.getDb() - tx.getDb());
			if (v != null) {
				power = (int) (getSystem().getPowerScale() * Math
						.sqrt(v.getWatts()));
				if (power > 16777215) {
					power = 16777215;
					log.warning("Output Power Setting Overflow");
				}
			} else
				power = 0;
			return power;
		}

		protected final int encodeAmplitude(Power value) {
			if (value != null)
				return (int) Math.pow(10, (value.getDbm() - getSystem().getAmplitudeOffset())
						/ getSystem().getAmplitudeSlope());
			else
				return (0);
		}

		protected final TimeSpan decodeFrequency(int code) {
			TimeSpan value = null;
			// Zero or negative codes give null; otherwise the low 25 bits are decoded and snapped
			// to the nearest channel.
			if (code > 0) {
				double nanoseconds = RegisterCodec
						.decodeFrequency(code & 0x1ffffff,
								system.getBandwidth().getNanoseconds(),
								system.getSampleClock().getNanoseconds());
				value = findNearestChannel(TimeSpan.fromNanoseconds(nanoseconds));
			}
			return (value);
		}

		public final int encodeFrequency(TimeSpan value) {
			if (value != null) {
				return RegisterCodec.encodeFrequency(
						value.getNanoseconds(),
						system.getBandwidth().getNanoseconds(),
						system.getSampleClock().getNanoseconds());
			}
			return (0);
		}

		protected final ScaledValue decodeRatio(int code) {
			// A negative code, such as the -1 from an unset word, gives null; otherwise the low 24
			// bits are divided by the mode's rate scale.
			if (code < 0)
				return null;
			int scale = RegisterCodec
					.rateScale(getSystem().getMode().isPaired());
			return ScaledValue.fromBaseUnits((double) (code & 0xFFffff)
					/ scale);
		}

		protected final int encodeRatio(ScaledValue value) {
			if (value == null)
				return -1;
			int scale = RegisterCodec
					.rateScale(getSystem().getMode().isPaired());
			return (int) (value.getBaseUnits() * scale);
		}

		protected final ScaledValue maxRate() {
			getSystem();
			return decodeRatio(16777215);
		}

		protected final ScaledValue decodeTime(int code) {
			if (code < 0)
				return null;
			long mask = 262144 - 1;
			// The low 18 bits are a fraction of 2^17. This inverts encodeTime: if fraction =
			// exp(−L × tb / (2T)), then T = L / (2 × (−ln(fraction) / tb)), where L = −ln(noise
			// ratio).
			double input = -Math.log((code & mask) / (double) (1 << 17));
			double inv = input / timeBase.getBaseUnits();
			return (ScaledValue.fromBaseUnits(-Math.log(noiseFloor.getRatio())
					/ (2 * inv)));
		}

		protected final int encodeTime(ScaledValue value) {
			if (value != null) {
				double inv = -Math.log(noiseFloor.getRatio())
						/ value.getBaseUnits();
				// Longer times give fractions nearer 1, so codes approach 2^17; null gives -1,
				// which decodes back to null.
				double scale = -inv * timeBase.getBaseUnits() / 2;
				double output = Math.exp(scale);
				return (int) (output * (1 << 17));
			} else
				return (-1);
		}

		protected final int encodeLogRatio(int value) {
			int second = getSegmentLength();
			// Truncated log2 of value over segment length; for example, 8 segments gives 3.
			// readState reverses it as segment × 2^(code & 7).
			int output = (int) (Math.log((double) value / second) / Math
					.log(2.0));
			return (output);
		}

		protected static float[] toFloats(int[] values) {
			float[] result = new float[values.length << 1];
			int index = 0;
			for (int x : values) {
				// Sign-extends 18 bits; for example, 0x20000 becomes -131072, which is -1.0.
				x &= 0x3FFFF;
				if (x > 0x1FFFF)
					x |= 0xFFFC0000;
				result[index++] = x / (float) (1 << 17);
			}
			// Appends the values mirrored, so [a, b] becomes [a, b, b, a] and the length doubles.
			for (int i = index - 1; i >= 0; i--)
				result[index++] = result[i];
			return (result);
		}

		protected static int[] toInts(float[] values) {
			int[] result = new int[values.length / 2];
			// Rounds to 18-bit two's complement; for example, 0.5 becomes 65536.
			for (int i = 0; i < result.length; i++)
				result[i] = Math.round(values[i] * (1 << 17)) & 0x3FFFF;
			return (result);
		}

		protected static float[] padTo96(float[] input) {
			float[] result = new float[96];
			// Centres the input among zeros; 8 samples start at offset 44 and fill slots 44 to 51.
			int offset = (result.length - input.length) / 2;
			for (int i = 0, j = 0; i < result.length; i++)
				if ((i < offset) || (j >= input.length))
					result[i] = 0;
				else
					result[i] = input[j++];
			return (result);
		}

		protected static int[] reorder48(int[] values) {
			int[] result = new int[48];
			for (int i = 0; i < result.length; i++)
				result[i] = values[48 - ((int) (Math.floor((i + 4) / 4)) << 2)
						+ i % 4];
			return (result);
		}

		protected static int[] reorderCopy(int[] input) {
			int[] result = new int[48];
			for (int i = 0; i < result.length; i++)
				result[i] = input[48 - ((int) (Math.floor((i + 4) / 4)) << 2)
						+ i % 4];
			return (result);
		}

	}

	/**
	 * 294 words of 4 bytes at 6225920 + (number − 1) × 65536. Fields use even word indices: arrays
	 * start at 96 and the label at 64.
	 */
	final class ProgramBuffer extends DeviceBase {
		private ByteBuffer buffer = ByteBuffer.allocate(294 << 2);

		public ProgramBuffer() {
			baseOffset = 6225920;
			stride = 65536;
		}

		public final void readState() {

			// The int and float views share the same bytes, so a word holds either an int or a
			// float field.
			int[] data = getSystem().readValues(toAddress(0), 294);
			IntBuffer int_buffer = buffer.asIntBuffer();
			int_buffer.put(data);
			preset = Preset.fromOrdinal(int_buffer.get(46));
			filterMode = Profile.fromId(int_buffer.get(62));
			int controlWord = int_buffer.get(2);
			// A word of -1 marks an unprogrammed block and reads as off.
			powerOffsetEnabled = (controlWord != -1)
					&& ((controlWord & 2) == 2);
			int limitWord = int_buffer.get(30);
			powerLimitActive = (limitWord != -1) && ((limitWord & 1) != 0);
			lowerEdge = decodeRatio(int_buffer.get(32));
			upperEdge = decodeTime(int_buffer.get(34));
			centerFrequency = decodeFrequency(int_buffer.get(4));
			decimation = (int) (getSegmentLength() * Math
					.pow(2, int_buffer.get(6) & 7));
			switch (architecture) {
			case 3: // computed coefficients
				coefficients = readCoefficients(int_buffer);
				break;
			case 2: // uniform coefficients
				if (getSampleCount() <= 8) {
					int[] window = new int[48];
					readArray(window, int_buffer);
					int[] ordered = reorderCopy(window);
					coefficients = toFloats(ordered);
				} else
					coefficients = readCoefficients(int_buffer);
				break;
			default:
				coefficients = null;
				break;
			}
			FloatBuffer float_buffer = buffer.asFloatBuffer();
			// Floats at words 48 to 60 are read without checking the design-valid state that
			// guarded writing them.
			bandwidth = TimeSpan.fromNanoseconds(float_buffer.get(48));
			secondaryBandwidth = TimeSpan.fromNanoseconds(float_buffer.get(50));
			responseSpec = Gain.fromDb(float_buffer.get(52));
			attenuationSpec = Gain.fromDb(float_buffer.get(54));
			frequencyOffset = ScaledValue.fromBaseUnits(float_buffer.get(56));
			outputPower = Power.fromDbm(float_buffer.get(58));
			powerLimit = Power.fromDbm(float_buffer.get(60));
			ByteBuffer byte_array = ByteBuffer.allocate(32);
			IntBuffer int_label = byte_array.asIntBuffer();
			for (int i = 0; i < 8; i++)
				int_label.put(i, int_buffer.get(64 + (i << 1)));
			byte[] label = new byte[byte_array.capacity()];
			byte_array.get(label);
			int length = 0;
			// ByteBuffer is big-endian by default, and a 0xFF byte from a -1 filler word is -1 as
			// a Java byte, so the label ends there or at any control byte.
			while ((length < label.length) && (label[length] >= 32))
				length++;
			description = new String(label, 0, length);
		}

		public final void writeState() {
			log.log(Level.INFO, "program is called");

			IntBuffer int_buffer = buffer.asIntBuffer();
			FloatBuffer float_buffer = buffer.asFloatBuffer();
			switch (architecture) {
			case 3: // computed coefficients
				// Word 0 stores 2 for mode 3, 1 for short mode 2 filters, 2 for longer ones, and
				// -1 otherwise.
				int_buffer.put(0, architecture - 1);
				break;
			case 2: // uniform coefficients
				if (getSampleCount() <= 8)
					int_buffer.put(0, architecture - 1);
				else
					int_buffer.put(0, 2);
				break;
			default:
				int_buffer.put(0, -1);
				break;
			}
			int_buffer.put(20, 0);
			int_buffer.put(8, 0);
			int_buffer.put(10, 0);
			int_buffer.put(16, 0);
			int_buffer.put(22, 0);
			boolean power_offset = (powerOffsetEnabled);
			int_buffer.put(2, power_offset ? 2 : 0);
			// Null fields leave the buffer's earlier contents, such as values from readState, in
			// place.
			if (outputPower != null)
				int_buffer.put(12, encodePower(outputPower));
			if (powerLimit != null) {
				int_buffer.put(14, encodeAmplitude(powerLimit));
				int_buffer.put(30, powerLimitActive ? 1 : 0);
			} else
				int_buffer.put(30, 0);
			if (filterMode != null)
				int_buffer.put(62, filterMode.ordinal());
			if (lowerEdge != null)
				int_buffer.put(32, encodeRatio(lowerEdge));
			if (upperEdge != null)
				int_buffer.put(34, encodeTime(upperEdge));
			if (centerFrequency != null)
				int_buffer.put(4, encodeFrequency(centerFrequency));
			// Design fields are stored only for a valid design, because the float writes
			// dereference the bandwidths, specs and offset.
			if (isFilterDesignValid()) {

				switch (architecture) {
				case 3: // computed coefficients
					writeCoefficients(int_buffer);
					break;
				case 2: // uniform coefficients
					if (getSampleCount() <= 8) {
						float[] padded = padTo96(getSamples());
						int[] converted = toInts(padded);
						int[] array = reorder48(converted);
						writeArray(array, int_buffer);
						int_buffer.put(18, 95);
					} else
						writeCoefficients(int_buffer);
					break;
				default:
					break;
				}
				int_buffer.put(46, preset.ordinal());
				int_buffer.put(6, encodeLogRatio(decimation));
				float_buffer.put(48, (float) bandwidth.getNanoseconds());
				float_buffer.put(50,
						(float) secondaryBandwidth.getNanoseconds());
				float_buffer.put(52, (float) responseSpec.getDb());
				float_buffer.put(54, (float) attenuationSpec.getDb());
				float_buffer.put(56, (float) frequencyOffset.getBaseUnits());
			}
			// label: up to 32 bytes packed into 8 words, unused words set to -1
			int i = 0;
			if (description != null) {
				// Uses the platform default charset and cuts at 32 bytes, which may split a
				// multi-byte character.
				byte[] label = description.getBytes();
				int length = Math.min(label.length, 32);
				int words = (int) Math.ceil(length / 4.0);
				ByteBuffer byte_array = ByteBuffer.allocate(words << 2);
				byte_array.put(label, 0, length);
				byte_array.rewind();
				IntBuffer int_label = byte_array.asIntBuffer();
				int_label.get(new int[words]);
				for (i = 0; i < words; i++)
					int_buffer.put(64 + (i << 1), int_label.get(i));
			}
			for (; i < 8; i++)
				int_buffer.put(64 + (i << 1), -1);
			if (outputPower != null)
				float_buffer.put(58, (float) outputPower.getDbm());
			if (powerLimit != null)
				float_buffer.put(60, (float) powerLimit.getDbm());
			int address = toAddress(0);
			// The block is erased before the 294 words are written, because flash is rewritten
			// whole. The absolute puts leave the view's position at 0, so get reads the whole
			// block.
			getSystem().eraseFlashBlock(address);
			int[] data = new int[294];
			int_buffer.get(data);
			getSystem().writeValues(toAddress(0), data);
		}

		public final void sendCommand() {
			getSystem().saveFilter(toAddress(0));
		}

		private void writeCoefficients(IntBuffer data) {
			int[] values = toInts(getSamples());
			writeArray(values, data);
			// Stores total floats minus one; readCoefficients adds one back.
			data.put(18, getSamples().length - 1);
		}

		private static void writeArray(int[] values, IntBuffer data) {
			for (int i = 0; i < values.length; i++)
				data.put(96 + (i << 1), values[i]);
		}

		private float[] readCoefficients(IntBuffer int_buffer) {
			// Low 8 bits plus one, capped at 192. For example, 95 gives 96 floats from 48 words,
			// mirrored back to 96.
			int length = (int_buffer.get(18) & 255) + 1;
			if (length > 192)
				length = 192;
			int[] coef = new int[length / 2];
			readArray(coef, int_buffer);
			return toFloats(coef);
		}

		private static int[] readArray(int[] input, IntBuffer data) {
			int index = 0;
			for (int j = 0; j < input.length; j++)
				try {
					// index is taken before get, so a failing read leaves that slot unchanged and
					// the loop goes on.
					input[index++] = data.get(96 + (j << 1));
				} catch (Exception e) {
					log.severe(e.toString());
				}
			return (input);
		}

	}

	private static Logger log = Logger.getLogger(BoosterDevice.class.getName());

	@Override
	public final double scale(double hz) {
		float[] coefficients;
		try {
			// Any design failure gives NaN.
			coefficients = designCoefficients();
		} catch (Exception e) {
			return (Double.NaN);
		}
		double input_freq = getInput().getNanoseconds();
		double sample_rate = super.getSystem().getSampleClock().getNanoseconds() / getSampleCount();
		// The offset from the input frequency is taken in cycles per sample; beyond 0.5, the
		// Nyquist limit, the result is NaN.
		double cycles = Math.abs(hz - input_freq) / sample_rate;
		if (cycles > 0.5)
			return (Double.NaN);
		double omega = 2 * Math.PI * cycles;
		double real = 0;
		double imag = 0;
		for (int i = 0; i < coefficients.length; i++) {
			double cosX = (float) Math.cos(omega * i);
			double sinX = (float) Math.sin(omega * i);
			real += cosX * coefficients[i];
			imag += sinX * coefficients[i];
		}
		// Squared magnitude of the coefficients' DFT at omega, in dB; at zero offset, coefficients
		// that sum to 1 give 0 dB.
		double power = real * real + imag * imag;
		return (10 * Math.log10(power));
	}
}
