package de.syvalio.bio.transform;

import static java.lang.Math.sinh;

/**
 * Capped hyperbolic-cosine curve with coefficients c[0] to c[2]; vald differentiates the uncapped
 * expression.
 */
public class Te2Fi extends DataTransform<Double> {
    public Te2Fi(Double[] te2fic) {
        super(te2fic);
    }

    public double val(double te) {
        double res = (Math.cosh(c[0] * (c[1] - te)) + c[2]) / 100;
        if (res > 1) res = 1;
        return res;
    }

    public double vald(double te) {
        return - 0.01 * sinh(c[0] * (c[1] - te)) * c[0];
    }

}
