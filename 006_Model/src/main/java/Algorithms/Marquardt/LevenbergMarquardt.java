package Algorithms.Marquardt;

/**
 * Engine for Levenberg-Marquardt optimization.
 * @see GaussSolver
 */
class LevenbergMarquardt {

    private MarquardtPanel model;
    private boolean[] gps; // parameter free flags
    private double[] A; // normal equation matrix
    private double[] B; // copy of A made for gauss method
    private double[] p_inc; // parameter increments, computed by gauss method

    // MRQMIN locals
    private double[] p; // current parameter values
    private double[] p_try; // saved parameter values, restored on failure
    private double chisq; // chi-square for current values of param

    private double alamda;
    private int itst; // stop reason, 0 while iterating
    private int nParam; //  = number of params + 1


    public LevenbergMarquardt() {
    }


    public void init(MarquardtPanel parent) {

        model = parent;
        nParam = 1 + model.getGroupCount(); // number of parameters plus 1 for A[0][0]

        final int size = nParam * nParam;
        A = new double[size];
        B = new double[size];
        gps = new boolean[nParam]; // 1 element is not use, 0
        p = new double[nParam];
        p_try = new double[nParam];
        p_inc = new double[nParam];
    }


    // --------------------------------------------------------------------------------

    public void optimize() {

        // With no parameter groups nothing can be fitted, and this is reported as parameter
        // convergence.
        if (nParam == 1) { // no parameters
            itst = MarquardtPanel.STOP_PARS;
            return;
        }
        int iter;
        iter = 0;
        // Fills p with one value per group from currentParams, clamped to bounds.
        model.clampToBounds(p);

        chisq = model.getChiSquare();
        itst = 0;
        alamda = model.initialLambda;
        // Progress reasons: 0 at start, 1 after each iteration, 2 at the end.
        model.notifyProgress(0, iter);

        // Ends on a stop code in itst, on the iteration limit (itst stays 0) or on a stop request.
        while (itst == 0 && iter < model.maxIterations) {

            iterate();
            iter++;
            model.notifyProgress(1, iter);

            if (model.cancelled) break;
        }
        model.notifyProgress(2, iter);
        model.iterations = iter;
    }



    /*---------------------------------------------------------------*/


    private void iterate() {

        // One step: retries with growing lambda until the aim is no larger than chisq, a limit is
        // hit or a stop is requested.
        int parStop = 0;
        int aimStop = 0;

        double da_test = 0., max_da = 0.;
        double aim_try;

        aim_try = chisq;

        // compute the normal equation matrix and the free parameter flags
        int ia = model.computeResiduals(A, gps);

        // Pre-divided because the loop multiplies first, so the first pass tries the current
        // lambda. With lambda 1 and factor 10 the passes try 1, 10, 100, ...
        alamda = alamda / model.lambdaFactor;
        // save current parameters
        for (int i = 0; i < nParam; i++) p_try[i] = p[i];

        do {

            alamda = alamda * model.lambdaFactor;

            if (alamda > model.maxLambda) {
                itst = MarquardtPanel.STOP_MAX_LAMBDA; //  Lamda limit reached
                break;
            }

            // restore saved parameters
            for (int i = 0; i < nParam; i++) p[i] = p_try[i];


            // Finding inc
            for (int ih = 0; ih < B.length; ih++) {
                B[ih] = A[ih];
            }

            // B uses row stride ia, not nParam. Entry 0 is the A[0][0] corner, which the solver
            // drops.
            addDamping(B, ia, alamda);

            // p_inc receives ia - 1 values, one per free group in order.
            final int inf = GaussSolver.solveScaled(B, p_inc, ia - 1, 0.);

            // A singular system stops the run with itst -1, the same value as STOP_PARS.
            if (inf != 0)  {
                // Inform =0 implies to proceed

                itst = -1;
                break;
            }


            // p_inc is packed over the free groups only, so i2 advances only where gps is set.
            int i2 = 0; // p_inc index
            // Update parameters
            for (int iam = 0; iam < nParam - 1; iam++) {
                //point to parameter with p1 p2 p3
                if (gps[iam]) p[iam] += p_inc[i2++];
            }

            // Groups that break a bound fall back to their current model value. The others are
            // written into currentParams before the aim is evaluated.
            model.revertOutOfBounds(p);

            // Try new parameters
            aim_try = model.getAim();

            max_da = 0.;
            i2 = 0;

            for (int i = 0; i < nParam - 1; i++) {
                if (gps[i]) {
                    if (p[i] != 0.) {
                        // Largest relative change over the free groups. Groups at 0 are skipped
                        // but still use up their p_inc slot.
                        if ((da_test = Math.abs(p_inc[i2] / p[i])) > max_da) {
                            max_da = da_test;
                        }
                    }
                    i2++;
                }
            }

            if (max_da < model.parsTolerance) {
                //  Parameter change has reached the convergence threshold
                parStop = MarquardtPanel.STOP_PARS;
            }

            if (aim_try < model.minAim || aim_try > model.maxAim) {

                if (aim_try < model.minAim) {
                    itst = MarquardtPanel.STOP_MIN_AIM;
                }
                if (aim_try > model.maxAim) {
                    itst = MarquardtPanel.STOP_MAX_AIM; //  AIM limit reached
                }
                break;
            }
        } while (!model.cancelled && aim_try > chisq);
        // itst is set only by the failure and limit exits of the loop above.
        if (itst == 0 && !(model.cancelled && aim_try > chisq)) { // no other stopping reason, step not rejected
            if (aim_try == 0.) {
                aimStop = MarquardtPanel.STOP_AIM;
            } else {
                // Relative aim change. An aim of exactly 0 counts as converged, which also avoids
                // dividing by zero.
                if (Math.abs((aim_try - chisq) / aim_try) < model.aimTolerance) {
                    aimStop = MarquardtPanel.STOP_AIM;
                }
            }
            // Convergence needs both tests to pass in the same step.
            if (parStop == MarquardtPanel.STOP_PARS  &&  aimStop == MarquardtPanel.STOP_AIM) {
                itst = MarquardtPanel.STOP_AIM; // Parameter and aim changes are below thresholds
            }
        } else {
            // On any stop, the values saved before this step are restored.
            for (int i = 0; i < nParam; i++) p[i] = p_try[i];
        }

        // Pushes p back into currentParams so the model matches the kept values before chisq is
        // recomputed.
        model.revertOutOfBounds(p);
        chisq = model.getChiSquare();
        // Undoes the last increase. A pass accepted at 10 with factor 10 leaves 1, and the next
        // step tries 1 first.
        alamda = alamda / model.lambdaFactor;
    }


    /**
     * Multiplying by (1 + lambda) keeps the damping relative to each diagonal entry; mrqKi is both
     * size and row stride.
     */
    private void addDamping(double[] a, int mrqKi, double lambda) {
        for (int i = 0; i < mrqKi; i++) {
            a[i * mrqKi + i] *= (1.0 + lambda);
        }
    }
}
