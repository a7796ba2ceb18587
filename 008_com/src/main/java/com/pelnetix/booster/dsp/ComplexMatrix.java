/*
 * Minimal complex matrix used to build least-squares normal equations. Instances are created from
 * a 2-D array or from a 1024-entry column vector. Products and conjugate transposes return new
 * matrices built on a zero-filled base. getRealValues hands the real parts to RealMatrix for
 * solving.
 */
package com.pelnetix.booster.dsp;

public final class ComplexMatrix {
	private final int rows;
	private final int cols;
	private final Complex[][] data;

	/**
	 * Zero-filled, so the product loop can accumulate into each entry and the transpose can
	 * overwrite it.
	 */
	private ComplexMatrix(int m, int n) {
		this.rows = m;
		this.cols = n;
		this.data = new Complex[m][n];
		for (int i = 0; i < m; i++)
			for (int j = 0; j < n; j++)
				this.data[i][j] = new Complex(0.0D, 0.0D);
	}

	/**
	 * The column count comes from row 0, so an empty outer array throws. Element references are
	 * copied, which is enough because Complex is immutable.
	 */
	public ComplexMatrix(Complex[][] data) {
		this.rows = data.length;
		this.cols = data[0].length;
		this.data = new Complex[rows][cols];

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				this.data[i][j] = data[i][j];
			}
		}
	}

	/**
	 * Always builds a 1024 × 1 column, so the argument needs at least 1024 entries; FirDesigner
	 * passes its N / 2 = 1024 target bins.
	 */
	public ComplexMatrix(Complex[] data) {
		this.rows = 1024;
		this.cols = 1;
		this.data = new Complex[rows][cols];

		for (int i = 0; i < rows; i++)
			this.data[i][0] = data[i];
	}

	public final ComplexMatrix conjugateTranspose() {
		ComplexMatrix C = new ComplexMatrix(this.cols, this.rows);
		for (int i = 0; i < this.rows; i++)
			for (int j = 0; j < this.cols; j++)
				C.data[j][i] = this.data[i][j].conjugate();
		return C;
	}
	
	public final double[][] getRealValues() {
		double[][] dv = new double[rows][cols];
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				dv[i][j] = this.data[i][j].getRe();
		return dv;
	}

	public final ComplexMatrix multiply(ComplexMatrix matrix) {
		// Despite the names, rm is the left operand, so the result is this × matrix.
		ComplexMatrix rm = this;
		ComplexMatrix lm = matrix;
		if (rm.cols != lm.rows) {
			throw new RuntimeException("Illegal matrix dimensions.");
		}
		ComplexMatrix AA = new ComplexMatrix(rm.rows, lm.cols);
		for (int i = 0; i < AA.rows; i++)
			for (int j = 0; j < AA.cols; j++)
				for (int k = 0; k < rm.cols; k++)
					AA.data[i][j] = (rm.data[i][k].multiply(lm.data[k][j])
							.add(AA.data[i][j]));
		return AA;
	}

}
