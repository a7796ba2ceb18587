package com.pelnetix.booster.controlPanel;

/**
 * Converts between frequencies and the register words of a channel module. A frequency is held as
 * a 25-bit tuning word: its offset from the local oscillator as a fraction of the sample clock.
 */
public final class RegisterCodec {

	/** full scale of a tuning word */
	private static final double FULL_SCALE = 1 << 25;

	private RegisterCodec() {
	}

	/**
	 * @param hz frequency in Hz
	 * @param oscillatorHz local oscillator in Hz
	 * @param clockHz sample clock in Hz
	 * @return the tuning word
	 */
	public static int encodeFrequency(double hz, double oscillatorHz, double clockHz) {
		long word = Math.round((hz - oscillatorHz) / clockHz * FULL_SCALE);
		return (int) (word & 0x1ffffff);
	}

	/**
	 * Inverse of {@link #encodeFrequency(double, double, double)}.
	 */
	public static double decodeFrequency(int word, double oscillatorHz, double clockHz) {
		return (word & 0x1ffffff) / FULL_SCALE * clockHz + oscillatorHz;
	}

	/**
	 * Counts per unit of a rate register; the fast mode counts in finer steps.
	 */
	public static int rateScale(boolean fastMode) {
		return fastMode ? 4096 : 256;
	}
}
