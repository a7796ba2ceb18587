/*
 * Finds a root of a DataTransform, or where its value equals y, by halving a bracketing interval.
 * It keeps the end where the function is not positive and stops on an exact zero, a step below
 * mPrecision, or after mIterationMax steps. mIterationCount is set to -1 on failure.
 */
package de.syvalio.bio.transform;

public class Bisection implements IFind {
    protected double mPrecision = 0.000001;
    protected int mIterationMax = 100;
    protected int mIterationCount = 0;

    public Bisection() {
    }

    @Override
    public double find(DataTransform s, double xmin, double xmax) {
        double dx, f, fmid, xmid, rtb;

        f = s.val(xmin);
        fmid = s.val(xmax);
        // Ends without a sign change give 0.0, which is indistinguishable from a real root at 0.
        if (f * fmid >= 0.0) {
            mIterationCount = -1;
            return 0.0;
        }
        // rtb starts at the negative end and dx points toward the positive end.
        if (f < 0.0) {
            dx = xmax - xmin;
            rtb = xmin;
        } else {
            dx = xmin - xmax;
            rtb = xmax;
        }
        mIterationCount = 1;
        while (mIterationCount <= mIterationMax) {
            // Width 1 needs 20 halvings, since 2^-20 is about 9.5e-7 and below 1e-6.
            fmid = s.val(xmid = rtb + (dx *= 0.5));
            if (fmid <= 0.0)
                rtb = xmid;
            if (Math.abs(dx) < mPrecision || fmid == 0.0)
                return rtb;
            mIterationCount++;
        }
        mIterationCount = -1;
        return rtb;
    }

    @Override
    public double find(DataTransform s, double y, double xmin, double xmax) {
        double dx, f, fmid, xmid, rtb;

        f = s.val(xmin) - y;
        fmid = s.val(xmax) - y;
        if (f * fmid >= 0.0) {
            mIterationCount = -1;
            return 0.0;
        }
        if (f < 0.0) {
            dx = xmax - xmin;
            rtb = xmin;
        } else {
            dx = xmin - xmax;
            rtb = xmax;
        }
        mIterationCount = 1;
        while (mIterationCount <= mIterationMax) {
            fmid = s.val(xmid = rtb + (dx *= 0.5)) - y;
            if (fmid <= 0.0)
                rtb = xmid;
            if (Math.abs(dx) < mPrecision || fmid == 0.0)
                return rtb;
            mIterationCount++;
        }
        mIterationCount = -1;
        return rtb;
    }

}
