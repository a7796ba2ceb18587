/*
 * Solves val(x) = y on a bracketing interval by mixing inverse quadratic interpolation, the secant
 * step and bisection. b holds the best estimate, a the previous one, and c the point whose value
 * has the opposite sign to b's. The two-argument form solves for y = 0. Both forms throw if the
 * interval does not bracket the target or the loop ends unconverged.
 */
package de.syvalio.bio.transform;

import static java.lang.Math.abs;

// Brent's root finding method
public class Brent implements IFind {
    final static double TOL = 1E-9;
    final static double ITMAX = 100;
    static final double EPS = 3.0e-8;


    @Override
    public double find(DataTransform f, double x1, double x2) {
        return find(f, 0, x1, x2);
    }

    @Override
    public double find(DataTransform f, double y, double x1, double x2) {
        int iter;
        double a = x1, b = x2, c = x2, d = x2 - x1, e = d, min1, min2;
        double fa = f.val(a) - y, fb = f.val(b) - y, fc, p, q, r, s, tol1, xm;

        fc = fb;
        // Endpoints of the same sign cannot bracket a root; a zero at either end is still
        // accepted.
        if (fa * fb > 0) {
            throw new RuntimeException("bracketing failed");
        }
        // iter runs 1 to 99, so at most 99 new evaluations follow the two initial ones.
        for (iter = 1; iter < ITMAX; iter++) {      //Main loop.
            if (fb * fc > 0.0) {
                c = a;          //Rename a, b, c and adjust bounding interval
                fc = fa;        //d.
                e = d = b - a;
            }
            // Swapping keeps b as the point with the smaller residual.
            if (abs(fc) < abs(fb)) {
                a = b;
                b = c;
                c = a;
                fa = fb;
                fb = fc;
                fc = fa;
            }
            tol1 = 2.0 * EPS * abs(b) + 0.5 * TOL;  //Convergence check.
            xm = 0.5 * (c - b);
            if (abs(xm) <= tol1 || fb == 0.0)
                return b;
            if (abs(e) >= tol1 && abs(fa) > abs(fb)) {
                s = fb / fa;            //Attempt inverse quadratic interpolation.
                // When a and c coincide, only two points are known, so this is a secant step.
                if (abs(a - c) < tol1) {
                    p = 2.0 * xm * s;
                    q = 1.0 - s;
                } else {
                    q = fa / fc;
                    r = fb / fc;
                    p = s * (2.0 * xm * q * (q - r) - (b - a) * (r - 1.0));
                    q = (q - 1.0) * (r - 1.0) * (s - 1.0);
                }
                if (p > 0.0) q = -q;        //Check whether in bounds.
                p = abs(p);
                min1 = 3.0 * xm * q - abs(tol1 * q);
                min2 = abs(e * q);
                // The interpolated step must stay inside the bracket and shrink faster than the
                // step before last.
                if (2.0 * p < (min1 < min2 ? min1 : min2)) {
                    e = d;              //Accept interpolation.
                    d = p / q;
                } else {
                    d = xm;                                 //Interpolation failed;
                    e = d;              //use bisection.
                }
            } else {                                        //Bounds decreasing too slow,
                d = xm;                                 //use bisection.
                e = d;
            }
            a = b;                          //Move last best guess to a.
            fa = fb;
            // Steps smaller than TOL are replaced by tol1 toward c, so b always moves.
            if (abs(d) > TOL){                        //Evaluate new trial root.
                b += d;
            }else if (xm >= 0){
                b += Math.abs(tol1);
            }else{
                b -= Math.abs(tol1);

            }

            fb = f.val(b) - y;
        }
        throw new RuntimeException("maximum number of iterations exceeded");

    }


}
