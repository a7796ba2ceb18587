/*
 * Dense real matrix whose main job is solving A·x = b for a single right-hand-side column. solve
 * copies both operands, reduces A to upper triangular form by Gaussian elimination with partial
 * pivoting, and applies the same row operations to b. It then recovers x by back substitution and
 * returns it as a new column matrix.
 */
package com.pelnetix.booster.dsp;

public final class RealMatrix {
	private final int rows;
	private final int cols;
	private final double[][] data;

	/**
	 * Zero column vector of m rows that holds the solution.
	 */
	private RealMatrix(int m) {
		this.rows = m;
		this.cols = 1;
		this.data = new double[rows][1];
	}

	public RealMatrix(double[][] data) {
		this.rows = data.length;
		this.cols = data[0].length;
		this.data = new double[rows][cols];

		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				this.data[i][j] = data[i][j];
	}

	/**
	 * Deep copy, so elimination in solve leaves the caller's matrices unchanged.
	 */
	private RealMatrix(RealMatrix A) {
		this(A.data);
	}

	public final double[] toArray() {
		double[] x = new double[rows];
		for (int i = 0; i < rows; i++)
			x[i] = data[i][0];
		return x;
	}

	/**
	 * Swaps row array references, not their contents.
	 */
	private void swapRows(int row1, int row2) {
		double[] temp = this.data[row1];
		this.data[row1] = this.data[row2];
		this.data[row2] = temp;
	}

	public final RealMatrix solve(RealMatrix rhs) {
		// A must be square and the right-hand side a single column with as many rows.
		if ((this.rows != cols) || (rhs.rows != this.cols) || (rhs.cols != 1)) {
			throw new RuntimeException("Illegal matrix dimensions.");
		}

		RealMatrix A = new RealMatrix(this);
		RealMatrix b = new RealMatrix(rhs);

		for (int i = 0; i < cols; i++) {
			int index = i;

			// Pick the row with the largest pivot
			for (int j = i + 1; j < cols; j++)
				if (Math.abs(A.data[j][i]) > Math.abs(A.data[index][i]))
					index = j;
			
			// For A = [[1,2],[3,4]] and b = [5,6], row 1 is picked, giving [[3,4],[1,2]] and b =
			// [6,5]. Elimination then makes b₂ = 5 − 6/3 = 3 and A₂₂ = 2 − 4/3 = 2/3, and back
			// substitution gives x = [−4, 4.5].
			A.swapRows(i, index);
			b.swapRows(i, index);

			// Matrix is singular; no hope...
			if (A.data[i][i] == 0.0) {
				throw new RuntimeException("Matrix is singular.");
			}

			// Eliminate below the pivot in the right-hand side
			for (int j = i + 1; j < cols; j++) {
				// b must be updated before the loop below sets A[j][i] to zero, because the
				// multiplier reads that entry.
				b.data[j][0] -= b.data[i][0] * A.data[j][i] / A.data[i][i];
			}

			// Eliminate below the pivot in the matrix
			for (int j = i + 1; j < cols; j++) {
				double m = A.data[j][i] / A.data[i][i];
				for (int k = i + 1; k < cols; k++) {
					A.data[j][k] -= A.data[i][k] * m;
				}
				// Set to exact zero instead of computing it, so rounding leaves no residue below
				// the diagonal.
				A.data[j][i] = 0.0;
			}
		}

		// Compute the column vector zc by back substitution
		RealMatrix zc = new RealMatrix(cols);
		// Works upward from the last row, because each unknown needs only the ones below it, which
		// are already filled.
		for (int i = cols - 1; i >= 0; i--) {
			double s = 0.0;
			for (int j = i + 1; j < cols; j++) {
				s += A.data[i][j] * zc.data[j][0];
			}
			zc.data[i][0] = ((b.data[i][0] - s) / A.data[i][i]);
		}

		return zc;
	}
}
