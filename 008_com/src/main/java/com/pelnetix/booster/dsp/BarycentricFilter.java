/*
 * Designs a linear-phase FIR response by weighted interpolation over a sampled frequency grid.
 * buildGrid samples two bands into grid, filling the desired value D and weight W at each point.
 * computeWeights takes the chosen extremal grid indices and fills the node cosines t, the
 * barycentric weights A and the adjusted targets g. evaluate reads those three arrays to
 * interpolate the response at any frequency, so it must run after computeWeights with the same k.
 * cosineTransform turns a sampled response into order taps, so order must be set first.
 */
package com.pelnetix.booster.dsp;

public final class BarycentricFilter {
	double pi = 3.141592653589793D;
	private double twoPi = 2.0D * this.pi;
	int order;

	static boolean buildGrid(int densityFactor, int NumBands, int gridSize, double[] edge, double[] fx, double[] wtx, int r, double[] grid, double[] D, double[] W, int chirp) throws Exception {
		if (densityFactor != 0) {
			// Grid spacing is 0.5 / (16 * densityFactor); for example densityFactor 1 gives 1/32 =
			// 0.03125. A densityFactor of 0 skips all filling and still returns true.
			double delf = (0.5D / ((densityFactor << 4)));	
			try {
				int j = 0;
				// the grid always spans two bands
				for (int band = 0; band < 2; band++) {
					grid[j] = edge[(2 * band)];

					double lowf = edge[(2 * band)];
					double highf = edge[(2 * band + 1)];
					// Number of points in this band; for a band from 0.0 to 0.1 with spacing 1/32
					// this rounds 3.2 to 3, which the next branch raises to 11 points spaced 0.01
					// apart.
					int k = (int) Math.round((highf - lowf) / delf);
					double step;
					
					if (k < 11) {
						k = 11;												// k can't be this small!
						step = (highf - lowf) / (11 - 1);
					} else {
						step = delf;
					}
					
					// Only k itself is compared with the array lengths, so an index past the end
					// from the running j raises ArrayIndexOutOfBoundsException. That exception,
					// and this one, are caught below and replaced by the generic grid message.
					if ((k > D.length) || (k > grid.length)) {
						throw new Exception("BoosterFilter algorithm Error 1 - Too large k.\n\n" + 
								"\nPlease try again with different parameters.\n\n");
					}

					for (int i = 0; i < k; i++) {
						D[j] = fx[band];
						W[j] = wtx[band];

						grid[j] = lowf;
						lowf += step;
						j++;
					}

					// Pins the last point of the band to the exact upper edge, so rounding in the
					// repeated step additions cannot leave the edge short.
					if (j > 0) {
						grid[(j - 1)] = highf;
					}
				}
			} catch (Exception e) {
				throw new Exception("BoosterFilter algorithm Dese Grid Exception." + 
						"\n\n\nPlease try again with different parameters.\n\n");
			}
		}
		return true;
	}

	final void computeWeights(int k, int[] ext, double[] x, double[] D, double[] W, double[] A, double[] t, double[] g)
			throws Exception {
		// Needs k + 1 entries in ext and t; if either is too short the method returns without
		// touching A or g.
		if ((k < ext.length) && (k < t.length)) {
			for (int j = 0; j <= k; j++) {
				t[j] = Math.cos(this.twoPi * x[ext[j]]);
			}
			
			boolean error = false;
			double delt = 1.0E-05D;
			// The k + 1 product factors are taken in interleaved strides, so k = 20 gives itrs = 2
			// and visits j = 0, 2, 4, … and then 1, 3, 5, …; the set of factors is the same and
			// only their order changes.
			int itrs = (k - 1) / 15 + 1;

			for (int i = 0; i <= k; i++) {
				double TT = 1.0D;
				double t1 = t[i];
				for (int l = 0; l < itrs; l++) {
					for (int j = l; j <= k; j += itrs) {
						if (j != i) {
							TT *= 2.0D * (t1 - t[j]);
						}
					}
				}
				// A product under 1e-5 is clamped and flagged, and the loop still finishes. The
				// throw below then leaves A filled but g not yet computed.
				if (Math.abs(TT) < delt) {
					error = true;
					TT = delt;
				}
				A[i] = (1.0D / TT);
			}
			if (error) {
				throw new Exception("BoosterFilter algorithm Error 2 - small denominator." + 
						"\n Resulting filter may be not be correct.\n\n");
			}

			// lambda = sum(A·D) / alternating sum(A/W) is the signed deviation shared by all
			// nodes; points with zero weight add nothing to v.
			double u = 0.0D;
			double v = 0.0D;
			double sign = 1.0D;
			for (int i = 0; i <= k; i++) {
				u += A[i] * D[ext[i]];
				if (W[ext[i]] != 0.0D) {
					v += sign * A[i] / W[ext[i]];
				}
				sign = -sign;
			}
			double lambda = u / v;
			sign = 1.0D;
			for (int i = 0; i <= k; i++) {
				if (W[ext[i]] != 0.0D) {
					// Each target is the desired value shifted by the alternating deviation; g
					// entries at zero-weight points keep whatever they held before.
					g[i] = (D[ext[i]] - sign * lambda / W[ext[i]]);
				}
				sign = -sign;
			}
		}
	}

	final double evaluate(double f, int k, double[] A, double[] t, double[] g) {
		double M = 1.0E-07D;
		double c = 0.0D;
		double d = 0.0D;
		// Interpolates in the cosine variable, matching the t nodes that computeWeights built from
		// cos(2π·x).
		double X = Math.cos(this.twoPi * f);
		if ((k < t.length) && (k < g.length) && (k < A.length)) {
			for (int i = 0; i <= k; i++) {
				double XX = X - t[i];
				// When X lies within 1e-7 of a node the node's value is returned directly,
				// avoiding division by a near-zero difference.
				if (Math.abs(XX) < M) {
					d = g[i];
					c = 1.0D;
					break;
				}
				if (XX != 0.0D) {
					XX = A[i] / XX;
				}
				c += XX;
				d += XX * g[i];
			}
		} else {
			// Arrays too short for k make the response read as 0.
			return 0.0D;
		}
		return d / c;
	}

	final double[] cosineTransform(double[] a, int N) {
		int M = this.order;
		// NB is the centre tap, and end is the highest cosine term used. M = 5 gives NB = 2 and
		// end = 2; M = 6 gives NB = 2.5 and end = 2.
		double NB = (M - 1.0D) / 2.0D;
		double[] h = new double[M];
		double end = M % 2 != 0 ? NB : M / 2 - 1;

		for (int n = 0; n < M; n++) {
			double X = this.twoPi * (n - NB) / M;
			double AA = a[0];
			for (int k = 1; k <= end; k++) {
				AA += 2.0D * a[k] * Math.cos(X * k);
			}
			if (M != 0) {
				h[n] = (AA / M);
			}
		}
		return h;
	}
}
