/*
 * Stand-in for de.syvalio.core.Core1d, the native 1-D heat and moisture solver (a JNI library that
 * no registry serves). Only the calls de.syvalio.bio.wufi1d.BioCore makes. It computes an
 * isothermal vapour-diffusion moisture balance of the grid: per node the moisture storage function
 * (function 0x1, relative humidity -> water content) and the vapour diffusion resistance factor
 * (function 0x6, relative humidity -> mu), surface transfer through the given surface conditions,
 * solved implicitly (backward Euler, Newton iterations on the storage function) per time step.
 * Temperatures are taken as given; liquid transport, heat and sources are accepted but not modelled.
 * Return codes follow the ones BioCore prints: 0 success, -1 no such instance, -2 no such material,
 * -3 no such function, -6 index error, -7 incomplete, -20 diverged.
 */
package de.syvalio.core;

import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Core1d {

    private static final int OK = 0;
    private static final int NO_INSTANCE = -1;
    private static final int NO_MATERIAL = -2;
    private static final int NO_FUNCTION = -3;
    private static final int INDEX_ERROR = -6;
    private static final int INCOMPLETE = -7;
    private static final int DIVERGED = -20;

    private static final int FUNC_STORAGE = 0x1;
    private static final int FUNC_MU = 0x6;
    private static final double RV = 461.5;

    private static final Map<Integer, Context> CONTEXTS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static volatile int numThreads = 1;

    private Core1d() {
    }

    private static final class Material {
        double rho;
        double por;
        double cap;
        boolean noFi;
        final Map<Integer, double[][]> functions = new HashMap<>();
    }

    private static final class Context {
        double[] x;
        int[] ks;
        double press = 93300;
        final double[] alfa = new double[2];
        final double[] sd = new double[2];
        final double[] surfTe = {20, 20};
        final double[] surfFi = {0.5, 0.5};
        final Map<Integer, Material> materials = new HashMap<>();
    }

    public static void setNumThreads(int n) {
        numThreads = Math.max(1, n);
    }

    public static int wufiCreateContext() {
        int id = NEXT_ID.getAndIncrement();
        CONTEXTS.put(id, new Context());
        return id;
    }

    public static int wufiDeleteContext(int id) {
        return CONTEXTS.remove(id) == null ? NO_INSTANCE : OK;
    }

    /** n elements, so n + 1 coordinates from x[xOffset] and one material number per coordinate. */
    public static int wufiSetGrid(int id, int n, double[] x, int xOffset, double r0, int[] ks, int ksOffset) {
        Context c = CONTEXTS.get(id);
        if (c == null) {
            return NO_INSTANCE;
        }
        if (n < 1 || x.length < xOffset + n + 1 || ks.length < ksOffset + n + 1) {
            return INDEX_ERROR;
        }
        c.x = java.util.Arrays.copyOfRange(x, xOffset, xOffset + n + 1);
        c.ks = java.util.Arrays.copyOfRange(ks, ksOffset, ksOffset + n + 1);
        return OK;
    }

    public static int wufiSetParameter(int id, int calcTe, int calcFi, int calcDw, int hiac, int conv, int hiConv,
                                       int heatOfEvap, int heatOfFusion, int useAtsc, int atscSteps, int atscStage) {
        return CONTEXTS.containsKey(id) ? OK : NO_INSTANCE;
    }

    public static int wufiSetSurfaceCondition(int id, double press,
                                              double alfaW, double sdW, double rabsW, double remisW, double rainW,
                                              double alfaRadW, int useT4W,
                                              double alfaE, double sdE, double rabsE, double remisE, double rainE,
                                              double alfaRadE, int useT4E) {
        Context c = CONTEXTS.get(id);
        if (c == null) {
            return NO_INSTANCE;
        }
        c.press = press;
        c.alfa[0] = alfaW;
        c.sd[0] = sdW;
        c.alfa[1] = alfaE;
        c.sd[1] = sdE;
        return OK;
    }

    public static int wufiSetMaterial(int id, int mnr, double rho, double por, double cap, int noFi) {
        Context c = CONTEXTS.get(id);
        if (c == null) {
            return NO_INSTANCE;
        }
        Material m = c.materials.computeIfAbsent(mnr, k -> new Material());
        m.rho = rho;
        m.por = por;
        m.cap = cap;
        m.noFi = noFi != 0;
        return OK;
    }

    /** A table of length points; an offset of -1 passes an empty table. */
    public static int wufiSetMaterialFunction(int id, int mnr, int function, int mode, int length,
                                              double[] xs, int xOffset, double[] ys, int yOffset) {
        Context c = CONTEXTS.get(id);
        if (c == null) {
            return NO_INSTANCE;
        }
        Material m = c.materials.get(mnr);
        if (m == null) {
            return NO_MATERIAL;
        }
        if (function < 0x1 || function > 0x7) {
            return NO_FUNCTION;
        }
        if (length <= 0 || xOffset < 0) {
            m.functions.remove(function);
            return OK;
        }
        if (xs.length < xOffset + length || ys.length < yOffset + length) {
            return INDEX_ERROR;
        }
        m.functions.put(function, new double[][] {
                java.util.Arrays.copyOfRange(xs, xOffset, xOffset + length),
                java.util.Arrays.copyOfRange(ys, yOffset, yOffset + length)});
        return OK;
    }

    public static int wufiSetSource(int id, int i, int model, int type, int bid, double xpos, double width,
                                    DoubleBuffer value) {
        return CONTEXTS.containsKey(id) ? OK : NO_INSTANCE;
    }

    public static int wufiTransBound(int id, double alfaW, double sdW, double tetaW, double fiW, double radsW,
                                     double radlW, double rainW, double alfaE, double sdE, double tetaE, double fiE,
                                     double radsE, double radlE, double rainE, double press) {
        Context c = CONTEXTS.get(id);
        if (c == null) {
            return NO_INSTANCE;
        }
        c.alfa[0] = alfaW;
        c.sd[0] = sdW;
        c.surfTe[0] = tetaW;
        c.surfFi[0] = fiW;
        c.alfa[1] = alfaE;
        c.sd[1] = sdE;
        c.surfTe[1] = tetaE;
        c.surfFi[1] = fiE;
        if (press > 0) {
            c.press = press;
        }
        return OK;
    }

    /** Water content and its slope for relative humidity vlf of material mnr into water[0] and func[0]. */
    public static int wufiSoriso(int id, int mnr, double vlf, DoubleBuffer water, DoubleBuffer func) {
        Context c = CONTEXTS.get(id);
        if (c == null) {
            return NO_INSTANCE;
        }
        Material m = c.materials.get(mnr);
        if (m == null) {
            return NO_MATERIAL;
        }
        water.put(0, storage(m, vlf, 20));
        func.put(0, capacity(m, vlf, 20));
        return OK;
    }

    /**
     * One implicit time step of length dt (s) over nx nodes: fi is read as the old state and
     * written with the new one, w gets the water contents, it the iterations, resfi the last
     * change of relative humidity, flag 1 when the callback asked to stop.
     */
    public static int wufiStep(int id, double dt, int nx, DoubleBuffer te, DoubleBuffer fi, DoubleBuffer w,
                               IntBuffer it, DoubleBuffer resfi, DoubleBuffer reste, IntBuffer flag,
                               Core1dCallBack callBack) {
        Context c = CONTEXTS.get(id);
        if (c == null) {
            return NO_INSTANCE;
        }
        if (c.x == null) {
            return INCOMPLETE;
        }
        if (nx != c.x.length || te.capacity() < nx || fi.capacity() < nx || w.capacity() < nx) {
            return INDEX_ERROR;
        }
        Material[] mat = new Material[nx];
        for (int i = 0; i < nx; i++) {
            mat[i] = c.materials.get(c.ks[i]);
            if (mat[i] == null) {
                return NO_MATERIAL;
            }
        }
        double[] vol = new double[nx];
        for (int i = 0; i < nx; i++) {
            double left = i > 0 ? (c.x[i] - c.x[i - 1]) / 2 : 0;
            double right = i < nx - 1 ? (c.x[i + 1] - c.x[i]) / 2 : 0;
            vol[i] = left + right;
        }
        double[] psat = new double[nx];
        double[] old = new double[nx];
        double[] wOld = new double[nx];
        double[] phi = new double[nx];
        for (int i = 0; i < nx; i++) {
            psat[i] = psat(te.get(i));
            old[i] = clamp(fi.get(i));
            wOld[i] = storage(mat[i], old[i], te.get(i));
            phi[i] = old[i];
        }
        // boundary resistances (m2 s Pa / kg); 0 means the surface node takes the climate value
        double[] rb = new double[2];
        double[] pSurf = new double[2];
        for (int s = 0; s < 2; s++) {
            int node = s == 0 ? 0 : nx - 1;
            double beta = 7e-9 * c.alfa[s];
            rb[s] = (beta > 0 ? 1 / beta : Double.POSITIVE_INFINITY) + c.sd[s] / delta(te.get(node), c.press);
            pSurf[s] = clamp(c.surfFi[s]) * psat(c.surfTe[s]);
        }

        double[] a = new double[nx];
        double[] b = new double[nx];
        double[] d = new double[nx];
        double[] r = new double[nx];
        int[] stop = new int[1];
        double change = 0;
        int iter = 0;
        for (; iter < 50; iter++) {
            if (callBack != null) {
                callBack.doOnProgress(iter, stop);
                if (stop[0] != 0) {
                    flag.put(0, 1);
                    it.put(0, iter);
                    return OK;
                }
            }
            java.util.Arrays.fill(a, 0);
            java.util.Arrays.fill(d, 0);
            for (int i = 0; i < nx; i++) {
                // storage linearised at the current iterate: w(phi) ~ w(phi_k) + C (phi - phi_k)
                double cap = capacity(mat[i], phi[i], te.get(i)) * vol[i] / dt;
                b[i] = cap;
                r[i] = cap * phi[i] - (storage(mat[i], phi[i], te.get(i)) - wOld[i]) * vol[i] / dt;
            }
            for (int i = 0; i < nx - 1; i++) {
                double dx = c.x[i + 1] - c.x[i];
                double res = dx / 2 * mu(mat[i], phi[i]) / delta(te.get(i), c.press)
                        + dx / 2 * mu(mat[i + 1], phi[i + 1]) / delta(te.get(i + 1), c.press);
                double g = 1 / res;
                // vapour flux g (p[i+1] - p[i]) with p = phi psat
                b[i] += g * psat[i];
                d[i] -= g * psat[i + 1];
                b[i + 1] += g * psat[i + 1];
                a[i + 1] -= g * psat[i];
            }
            for (int s = 0; s < 2; s++) {
                int node = s == 0 ? 0 : nx - 1;
                if (rb[s] <= 1e-20) {
                    a[node] = 0;
                    d[node] = 0;
                    b[node] = 1;
                    r[node] = clamp(c.surfFi[s]);
                } else if (Double.isFinite(rb[s])) {
                    b[node] += psat[node] / rb[s];
                    r[node] += pSurf[s] / rb[s];
                }
            }
            double[] next = solveTridiagonal(a, b, d, r);
            change = 0;
            for (int i = 0; i < nx; i++) {
                double v = clamp(next[i]);
                if (!Double.isFinite(v)) {
                    return DIVERGED;
                }
                change = Math.max(change, Math.abs(v - phi[i]));
                phi[i] = v;
            }
            if (change < 1e-7) {
                iter++;
                break;
            }
        }
        for (int i = 0; i < nx; i++) {
            fi.put(i, phi[i]);
            w.put(i, storage(mat[i], phi[i], te.get(i)));
        }
        it.put(0, iter);
        resfi.put(0, change);
        reste.put(0, 0);
        flag.put(0, 0);
        return change < 1e-3 ? OK : DIVERGED;
    }

    private static double[] solveTridiagonal(double[] a, double[] b, double[] c, double[] r) {
        int n = b.length;
        double[] cp = new double[n];
        double[] x = new double[n];
        double den = b[0];
        cp[0] = c[0] / den;
        x[0] = r[0] / den;
        for (int i = 1; i < n; i++) {
            den = b[i] - a[i] * cp[i - 1];
            cp[i] = c[i] / den;
            x[i] = (r[i] - a[i] * x[i - 1]) / den;
        }
        for (int i = n - 2; i >= 0; i--) {
            x[i] -= cp[i] * x[i + 1];
        }
        return x;
    }

    private static double clamp(double phi) {
        return Math.max(0, Math.min(1, phi));
    }

    /** saturation vapour pressure (Pa) over water or ice */
    private static double psat(double t) {
        return t >= 0 ? 611 * Math.exp(17.08 * t / (234.18 + t)) : 611 * Math.exp(22.44 * t / (272.44 + t));
    }

    /** vapour diffusion coefficient of still air (kg / m s Pa) */
    private static double delta(double t, double press) {
        return 2.0e-7 * Math.pow(t + 273.15, 0.81) / press;
    }

    private static double mu(Material m, double phi) {
        double[][] f = m.functions.get(FUNC_MU);
        return f == null ? 1 : Math.max(1, interpolate(f, phi));
    }

    /** water content (kg/m3); without a storage function only the vapour in the pores */
    private static double storage(Material m, double phi, double t) {
        double[][] f = m.functions.get(FUNC_STORAGE);
        double vapour = m.por * phi * psat(t) / (RV * (t + 273.15));
        return f == null ? vapour : interpolate(f, phi) + vapour;
    }

    private static double capacity(Material m, double phi, double t) {
        double h = 1e-4;
        double lo = Math.max(0, phi - h);
        double hi = Math.min(1, phi + h);
        return (storage(m, hi, t) - storage(m, lo, t)) / (hi - lo);
    }

    /** linear in the table, constant beyond its ends */
    private static double interpolate(double[][] f, double v) {
        double[] xs = f[0];
        double[] ys = f[1];
        if (v <= xs[0]) {
            return ys[0];
        }
        for (int i = 1; i < xs.length; i++) {
            if (v <= xs[i]) {
                return ys[i - 1] + (ys[i] - ys[i - 1]) * (v - xs[i - 1]) / (xs[i] - xs[i - 1]);
            }
        }
        return ys[xs.length - 1];
    }
}
