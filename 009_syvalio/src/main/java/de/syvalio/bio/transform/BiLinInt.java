package de.syvalio.bio.transform;

/**
 * Bilinear interpolation on z[i][j] over grid points x[i], y[j]; both axes must be ascending with
 * at least two entries.
 */
public class BiLinInt {
    protected double[] x;
    protected double[] y;
    protected double[][] z;

    public BiLinInt(double[] x, double[] y, double[][] z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double val(double xval, double yval) {
        // Inputs are clamped to the grid, so there is never any extrapolation.
        if (xval < x[0])
            xval = x[0];
        if (xval > x[x.length - 1])
            xval = x[x.length - 1];
        if (yval < y[0])
            yval = y[0];
        if (yval > y[y.length - 1])
            yval = y[y.length - 1];
        int ix = getIndex(x, xval), iy = getIndex(y, yval);
        // corners of the unit square
        double z00 = z[ix][iy], z10 = z[ix + 1][iy], z11 = z[ix + 1][iy + 1], z01 = z[ix][iy + 1];
        // map the given fractional (x,y) coordinates to unit coordinates
        double tx = (xval - x[ix]) / (x[ix + 1] - x[ix]), ty = (yval - y[iy]) / (y[iy + 1] - y[iy]);
        // calculate the fraction of the functions value attributed to each
        // corner
        double fx = 1 - tx, fy = 1 - ty;
        return fx * fy * z00 + // corner 00
                tx * fy * z10 + // corner 10
                tx * ty * z11 + // corner 11
                fx * ty * z01; // corner 01
    }

    /**
     * Returns the lower index of the cell holding val, from 0 to length-2, so index+1 is valid; a
     * value equal to v[i] for i>0 picks cell i-1.
     */
    protected int getIndex(double[] v, double val) {
        int size = v.length - 1;
        if (val > v[size])
            return size - 1;
        for (int i = size - 1; i > 0; i--) {
            if (v[i] < val)
                return i;
        }
        return 0;
    }
}
