package de.syvalio.bio.transform;

/**
 * Piecewise linear map over rows (fi, growth), with fi increasing. Below the first point the line
 * runs through the origin, past the last point the value is held, and negative results become 0.
 */
public class Fi2Growth extends DataTransform<double[]> {
    public Fi2Growth(double[][] fi2growthc) {
        super (fi2growthc);
    }

    public double val(double fi) {
        int i;
        double res;
        if (fi > c[c.length - 1][0])
            res = c[c.length - 1][1];
        else if (fi <= c[0][0]) {
            res = c[0][1] / c[0][0] * fi;
        } else {
            i = 0;
            while (fi > c[++i][0])
                ;

            res = (c[i][1] - c[i - 1][1]) / (c[i][0] - c[i - 1][0]) * (fi - c[i - 1][0]) + c[i - 1][1];
        }
        if (res < 0)
            return 0;
        return res;
    }

    /**
     * Central difference with step 1e-8.
     */
    public double vald(double fi) {
        double dx = 0.00000001;
        return (val(fi + dx) - val(fi - dx)) / (2 * dx);

    }

}
