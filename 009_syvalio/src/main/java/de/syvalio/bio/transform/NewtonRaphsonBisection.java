package de.syvalio.bio.transform;

import static java.lang.Math.abs;

import java.nio.DoubleBuffer;

// Newton-Raphson root finding safeguarded by bisection
public class NewtonRaphsonBisection implements IFind {
        /**
         * At most 100 iterations; the default accuracy is 1e-12.
         */
        static final int MAXIT = 100;

        private double XACC;
        /**
         * The buffer is reused by every call, so one instance must not run two searches at once.
         */
        private DoubleBuffer db = DoubleBuffer.allocate(3);

        public NewtonRaphsonBisection(double accuracy) {
            XACC = accuracy;
        }

        public NewtonRaphsonBisection() {
            this(1e-12);
        }

        @Override
        public double find(DataTransform s, double xmin, double xmax) {
            return find(s,0,xmin,xmax);
        }

        @Override
        public double find(DataTransform s, double y, double x1, double x2) {
            int j;
            double df, dx, dxold, f, fh, fl;
            double temp, xh, xl, rts;

            fl = s.val(x1)-y;
            fh = s.val(x2)-y;

            // An end within XACC of the target is returned before the bracket check.
            if (Math.abs(fl) < XACC )   return(x1);
            if (Math.abs(fh) < XACC )   return(x2);
            // fail if root is not bracketed
            if (fl * fh > 0.0) {
                throw new RuntimeException( "bracketing failed");
            }
            if (fl <= 0.0) {
                // Orient the search so that f(xl) < 0
                xl = x1;
                xh = x2;
            } else {
                xh = x1;
                xl = x2;
            }
            // initial guess for root
            rts = 0.5 * (x1 + x2);
            // the "stepsize before last"
            dxold = Math.abs(x2 - x1);
            // last step
            dx = dxold;
            // get funcion value and derivative at initial guess
            db.put(0, rts);
            // Relies on vald2 writing the value to slot 1 and the derivative to slot 2.
            s.vald2(db);
            f = db.get(1)-y;
            df = db.get(2);
            for (j = 0; j < MAXIT; j++) {
                // The Newton step is rejected if it would leave (xl, xh) or if it is more than
                // half the step before last.
                if ((((rts - xh) * df - f) * ((rts - xl) * df - f) >= 0)
                        || (Math.abs(2.0 * f) > Math.abs(dxold * df))) {
                    // not in bracket or not decreasing fast enough, use bisection
                    dxold = dx;
                    dx = 0.5 * (xh - xl);
                    rts = xl + dx;
                    if (Math.abs(xl - rts)<XACC) return(rts);
                } else {
                    // Newton step
                    dxold = dx;
                    dx = f / df;
                    temp = rts;
                    rts -= dx;
                    if (Math.abs(temp - rts) < XACC) return rts;
                }
                if (Math.abs(dx) < XACC) {
                    // root found
                    return rts;
                }
                // one new function evaluation per iteration
                db.put(0,rts);
                s.vald2(db);
                f= db.get(1) - y;
                df=db.get(2);
                // Keeps f(xl) < 0 <= f(xh) so the bracket keeps shrinking.
                if (f < 0.0) {
                    xl = rts;
                } else {
                    xh = rts;
                }
            }
            throw new RuntimeException( "maximum number of iterations exceeded; residual=" + abs(dx) + "\n");
             }
}
