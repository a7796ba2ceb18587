/*
 * Immutable complex number whose arithmetic methods each return a new instance, leaving both
 * operands unchanged; only the real part can be read back.
 */
package com.pelnetix.booster.dsp;

public final class Complex {
	private final double re;
	private final double im;

	public Complex(double real, double imag) {
		this.re = real;
		this.im = imag;
	}

	public final Complex add(Complex s) {
		double r = this.re + s.re;
		double i = this.im + s.im;
		return new Complex(r, i);
	}
	public final Complex subtract(Complex s) {
		double r = this.re - s.re;
		double i = this.im - s.im;
		return new Complex(r, i);
	}

	/**
	 * (a + bi)(c + di) = (ac − bd) + (ad + bc)i.
	 */
	public final Complex multiply(Complex s) {
		double r = this.re * s.re - this.im * s.im;
		double i = this.re * s.im + this.im * s.re;
		return new Complex(r, i);
	}

	public final Complex scale(double k) {
		return new Complex(k * this.re, k * this.im);
	}
	public final Complex conjugate() {
		return new Complex(this.re, -this.im);
	}
	public final double getRe() {
		return this.re;
	}

}
