package com.pelnetix.booster.dsp;

import com.pelnetix.booster.device.RadioChannel;
import com.pelnetix.measure.Gain;
import com.pelnetix.measure.TimeSpan;

/**
 * Designs the FIR filter of one booster filter: a Kaiser-windowed low-pass running at the module's
 * filter rate divided by a decimation factor. Frequencies are in kHz. The search picks the factor
 * and the length from the passband edge, the stopband edge and the stopband attenuation; a
 * subclass with a {@link FirDesigner} also compensates the droop of the decimator.
 */
public abstract class FilterDesign {

	/** filter input rate of a channel module (its 61.44 MHz sample clock over 4), kHz */
	public static final double SAMPLE_RATE_KHZ = 15360.0;

	/** A number the design reads or sets. */
	public static final class Parameter {
		private double value;

		Parameter(double value) {
			this.value = value;
		}

		public final double getValue() {
			return value;
		}

		public final void setValue(double value) {
			this.value = value;
		}

		/** The value as a fraction of the rate it is normalised to. */
		public final double getNormalized() {
			return value;
		}

		/** Sets a level in dB. */
		public final void setLevel(double db) {
			this.value = db;
		}
	}

	/** Filter architectures by the mode bits of a module register. */
	public static final class FilterDesignMode {
		private static final int[] MODES = { 1, 2, 3, 4 };

		private FilterDesignMode() {
		}

		public static int[] modes() {
			return MODES.clone();
		}
	}

	protected FirDesigner designer = null;
	protected final RadioChannel channel;
	private final Parameter sampleRate = new Parameter(SAMPLE_RATE_KHZ);
	private final Parameter passbandEdge = new Parameter(6.25);
	private final Parameter stopbandEdge = new Parameter(12.5);
	private final Parameter stopbandAttenuation = new Parameter(60.0);
	private final Parameter cutoff = new Parameter(0.0);
	private double ripple = 1.0;
	private int factor = 1;
	private int length = 32;
	private boolean accepted = false;
	private float[] coefficients = null;

	protected FilterDesign(RadioChannel channel) {
		this.channel = channel;
	}

	public int getMinDecimation() {
		return 4;
	}

	public int getMaxDecimation() {
		return 2048;
	}

	public int getMaxOrder() {
		return 192;
	}

	public int getMaxFactor() {
		return 64;
	}

	public final Parameter getSampleRate() {
		return sampleRate;
	}

	public final Parameter getPassbandEdge() {
		return passbandEdge;
	}

	public final Parameter getStopbandAttenuation() {
		return stopbandAttenuation;
	}

	public final Parameter getCutoff() {
		return cutoff;
	}

	/** The passband edge. */
	public final Parameter getStart() {
		return passbandEdge;
	}

	/** The stopband edge. */
	public final Parameter getStop() {
		return stopbandEdge;
	}

	/** The passband edge rounded to whole kHz. */
	public final int getBandwidth() {
		return (int) Math.round(passbandEdge.getValue());
	}

	/**
	 * The adjacent channel sits at this offset from the centre; the stopband starts at the
	 * adjacent channel's near edge.
	 */
	public final void setSecondaryBandwidth(TimeSpan offset) {
		double edge = passbandEdge.getValue();
		double stop = offset != null ? offset.getMicroseconds() - edge : 2 * edge;
		stopbandEdge.setValue(Math.max(stop, edge * 1.1));
	}

	/** Passband ripple allowed, dB. */
	public final void setResponseSpec(Gain gain) {
		if (gain != null)
			ripple = Math.abs(gain.getDb());
	}

	/** Weight of the Kaiser length estimate: attenuation - 7.95 dB. */
	public final double getRfRate() {
		return Math.max(stopbandAttenuation.getValue() - 7.95, 1.0);
	}

	/** Margin on the length estimate. */
	public final double getUtilization() {
		return 1.1;
	}

	public final int getFactor() {
		return factor;
	}

	public final void setFactor(int factor) {
		this.factor = factor;
	}

	public final int getLength() {
		return length;
	}

	public final void setLength(int length) {
		this.length = length;
	}

	public final float[] getCoefficients() {
		return coefficients;
	}

	/** The factor that fits a transition (as a fraction of the rate) into the given length. */
	protected static double computeFactor(double transition, double weight, int length) {
		return weight / (2.285 * 2 * Math.PI * transition * length);
	}

	/** The length that a transition (as a fraction of the rate) needs at the given factor. */
	protected static double computeLength(double transition, double weight, int factor) {
		return weight / (2.285 * 2 * Math.PI * transition * factor) + 1;
	}

	/** The next power of two, at least 1. */
	protected static int roundFactor(int factor) {
		int m = 1;
		while (m < factor)
			m <<= 1;
		return m;
	}

	/** The next even length, at least 4. */
	protected static int roundLength(int length) {
		return Math.max(4, length + (length & 1));
	}

	/**
	 * Picks the largest factor the stopband edge allows, then the length for it.
	 */
	public boolean search() {
		double rate = sampleRate.getValue();
		double transition = (stopbandEdge.getValue() - passbandEdge.getValue()) / rate;
		int m = 1;
		while (m < getMaxFactor() && rate / (m * 2) > 2 * stopbandEdge.getValue())
			m <<= 1;
		int n = roundLength((int) computeLength(transition, getRfRate() * getUtilization(), m));
		setFactor(m);
		setLength(Math.min(n, getMaxOrder()));
		cutoff.setValue((passbandEdge.getValue() + stopbandEdge.getValue()) / 2 * m / rate);
		accepted = n <= getMaxOrder();
		return accepted;
	}

	/** Adjusts factor and length after a search that was not valid. */
	protected void refine() {
	}

	public final boolean isAccepted() {
		return accepted;
	}

	/**
	 * Limits hold, and once designed, the response at the passband edge is within the ripple.
	 */
	public boolean isValid() {
		if (length < 4 || length > getMaxOrder() || factor < 1 || factor > getMaxFactor())
			return false;
		if (cutoff.getValue() <= 0 || cutoff.getValue() >= 0.5)
			return false;
		return coefficients == null || meetsPassband();
	}

	/** True when the response from DC to the passband edge stays within the ripple. */
	public final boolean meetsPassband() {
		double rate = sampleRate.getValue() / factor;
		double edge = passbandEdge.getValue();
		for (int i = 0; i <= 10; i++) {
			double db = responseDb(edge * i / 10.0 / rate);
			if (Math.abs(db) > ripple)
				return false;
		}
		return true;
	}

	/** Response in dB at a frequency given as a fraction of the filter's rate. */
	public final double responseDb(double f) {
		double re = 0, im = 0;
		for (int i = 0; i < coefficients.length; i++) {
			re += coefficients[i] * Math.cos(2 * Math.PI * f * i);
			im -= coefficients[i] * Math.sin(2 * Math.PI * f * i);
		}
		return 10 * Math.log10(re * re + im * im);
	}

	public final void prepare() {
		coefficients = null;
		if (!search() || !isValid())
			refine();
	}

	/**
	 * Kaiser-windowed sinc of the chosen length at the chosen cutoff, with unity gain at DC.
	 */
	public final void design() {
		double a = stopbandAttenuation.getValue();
		double beta = a > 50 ? 0.1102 * (a - 8.7) : a >= 21 ? 0.5842 * Math.pow(a - 21, 0.4) + 0.07886 * (a - 21) : 0;
		double fc = cutoff.getValue();
		double[] h = new double[length];
		double mid = (length - 1) / 2.0;
		double sum = 0;
		for (int i = 0; i < length; i++) {
			double t = i - mid;
			double sinc = t == 0 ? 2 * fc : Math.sin(2 * Math.PI * fc * t) / (Math.PI * t);
			double r = 2.0 * i / (length - 1) - 1;
			h[i] = sinc * bessel0(beta * Math.sqrt(1 - r * r)) / bessel0(beta);
			sum += h[i];
		}
		if (designer != null && factor > 1)
			h = compensate(h);
		coefficients = new float[length];
		for (int i = 0; i < length; i++)
			coefficients[i] = (float) (h[i] / sum);
	}

	/**
	 * Lets the designer compensate the decimator's droop; its result is kept only when it is
	 * finite.
	 */
	private double[] compensate(double[] h) {
		try {
			double[] c = designer.designFilter(h, factor, (float) cutoff.getValue());
			double sum = 0;
			for (double x : c) {
				if (Double.isNaN(x) || Double.isInfinite(x))
					return h;
				sum += x;
			}
			if (sum == 0)
				return h;
			double scale = 0;
			for (double x : h)
				scale += x;
			for (int i = 0; i < c.length; i++)
				c[i] = c[i] / sum * scale;
			return c;
		} catch (RuntimeException ex) {
			return h;
		}
	}

	private static double bessel0(double x) {
		double sum = 1, term = 1;
		for (int k = 1; k < 50; k++) {
			term *= (x / (2 * k)) * (x / (2 * k));
			sum += term;
		}
		return sum;
	}
}
