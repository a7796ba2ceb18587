package de.syvalio.bio.transform;

import static java.lang.Math.abs;

/**
 * Plain Newton iteration for val(x) = y, starting at the interval midpoint and using vald. It
 * throws when an iterate leaves [x1, x2] or after 20000 steps. It returns once a step is smaller
 * than XACC, which defaults to 1e-6.
 */
public class NewtonRaphson implements IFind {
    static final int JMAX = 20000;
    private double XACC;

    public NewtonRaphson(double accuracy) {
        XACC = accuracy;
    }
    public NewtonRaphson() {
        this(1e-6);
    }

    @Override
    public double find(DataTransform s, double xmin, double xmax) {
        return find(s,0,xmin,xmax);
    }

    @Override
    public double find(DataTransform s, double y, double x1, double x2) {
        int j;
        double dx = 0;
        double x = 0.5 * (x1 + x2);

        for (j = 0; j < JMAX; j++) {
            dx = (s.val(x) - y) / s.vald(x);
            double xnew = x - dx;

            x = xnew;
            if ((x1 - x) * (x - x2) < 0)
                throw new RuntimeException("bracketing failed");
            if (abs(dx) < XACC)
                return x;
        }
        throw new RuntimeException("maximum number of iterations exceeded; residual=" + abs(dx) + "\n");
    }
}
