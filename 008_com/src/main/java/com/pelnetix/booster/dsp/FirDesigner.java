/*
 * Computes FIR coefficients by weighted least squares against a target spectrum. The input samples
 * are zero-padded to 2048 and transformed by the recursive FFT. The first 1024 bins are then
 * scaled into a target H, with bins below the cutoff corrected by a sine-power ratio. A complex
 * exponential basis E gives the normal equations Re(E·Eᴴ)·h = Re(E·H), which RealMatrix solves.
 */
package com.pelnetix.booster.dsp;

public final class FirDesigner  {
	private int order;

	/**
	 * Constructor.
	 * @param order	the order
	 */
	public FirDesigner(int order){
		this.order=order;
	}
	
	/**
	 * Finds the function coefficients for the design.
	 * @param samples	the input samples
	 * @param factor	the factor
	 * @param cutoff	the cutoff
	 * @return			double array of FIR filter coefficients
	 */
	public final double[] designFilter(double[] samples, int factor, float cutoff) {
		// Samples beyond 2048 are left out of the transform, but the sample count still sets the
		// number of solved coefficients.
		int N = 2048;

		double[] x = new double[N];
		int len = samples.length;
		
		for (int i = 0; i < N; i++) {
			if (i < len)
				x[i] = samples[i];
			else
				x[i] = 0.0D;
		}

		Complex[] xc = new Complex[N];
		for (int i = 0; i < N; i++) {
			xc[i] = new Complex(x[i], 0.0D);
		}
		Complex[] X = fft(xc);

		Complex[] H = new Complex[N / 2];

		double PI = 3.141592653589793D;
		double dw1 = PI / (N / 2);
		double dw = PI / N;
		// b is the double machine epsilon, used as a tiny frequency offset so sin(wp) is never
		// exactly zero at bin 0. Q is the limit of the same ratio there, about factor^(2·order),
		// for example 2^10 = 1024 for factor 2 and order 5, so bin 0 is scaled by about −1.
		double b = 2.220446049250313E-16D;
		double Q = Math.pow(Math.sin(PI * b) / Math.sin(PI * b / factor), 2 * order);

		// Number of bins given the correction; cutoff 0.25 gives ceil(0.5 · 1024) = 512.
		int HH = (int) Math.ceil(2.0F * cutoff * (N / 2.0F));

		for (int i = 0; i < N / 2; i++) {
			if (i < HH) {
				double wz = b + (dw) * i;
				double wp = wz / factor;
				double P = Math.pow(Math.sin(wz) / Math.sin(wp), 2 * order);

				H[i] = X[i].scale(-Q / P);
			} else {
				H[i] = X[i].scale(-1.0D);
			}
		}

		// len + 1 basis rows, one per coefficient solved; the last solved coefficient is dropped
		// when copying out.
		Complex[][] EE = new Complex[len + 1][N / 2];

		for (int i = 0; i < N / 2; i++) {
			double w = b + (dw1) * i;
			for (int j = 0; j < len + 1; j++) {
				EE[j][i] = new Complex(-Math.cos(w * j), -Math.sin(w * j));
			}
		}
		ComplexMatrix E = new ComplexMatrix(EE);
		ComplexMatrix W1 = new ComplexMatrix(H);

		// Only the real parts are kept, turning the system into a real len + 1 square solve.
		ComplexMatrix AAc = E.multiply(E.conjugateTranspose());
		RealMatrix AA = new RealMatrix(AAc.getRealValues());

		ComplexMatrix BBc = E.multiply(W1);
		RealMatrix BB = new RealMatrix(BBc.getRealValues());

		RealMatrix hc = AA.solve(BB);

		double[] hr = hc.toArray();
		double[] h = new double[len];

		System.arraycopy(hr, 0, h, 0, len);

		return h;
	}

	/**
	 * Recursive radix-2 FFT.
	 * @param x		the Complex samples
	 * @return		FFT, in Complex array, of samples
	 */
	private static Complex[] fft(Complex[] x) {
		int N = x.length;

		// Length 1 is the base case, returned as a new single-element array.
		if (N == 1) {
			return new Complex[] { x[0] };
		}

		// Only evenness is checked at each level, so a length such as 6 fails deeper down in the
		// recursion; 2048 halves cleanly to 1.
		if (N % 2 != 0)
			throw new RuntimeException("N is not a power of 2");

		Complex[] q = new Complex[N / 2];

		for (int k = 0; k < N / 2; k++) {
			q[k] = x[(2 * k)];
		}
		Complex[] q0 = fft(q);

		// q can be refilled with the odd samples because the call above returned its own new
		// array.
		for (int k = 0; k < N / 2; k++) {
			q[k] = x[(2 * k + 1)];
		}
		Complex[] q1 = fft(q);

		Complex[] y = new Complex[N];
		for (int k = 0; k < N / 2; k++) {
			// Twiddle e^(−2πik/N); the butterfly puts q0 + w·q1 in the lower half and q0 − w·q1 in
			// the upper half.
			double kth = -2 * k * 3.141592653589793D / N;
			Complex wa = new Complex(Math.cos(kth), Math.sin(kth));
			y[k] = q0[k].add(wa.multiply(q1[k]));
			y[(k + N / 2)] = q0[k].subtract(wa.multiply(q1[k]));
		}

		return y;
	}

}
