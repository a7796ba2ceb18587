/*
 * Singleton transform with a closed-form curve below 4.8 and a line from 4.8 on. The value is held
 * at 0 for negative input. The constructor tabulates (value, argument) pairs sorted by value.
 * inv_val searches that table for a narrow bracket and then solves with Brent.
 */
package de.syvalio.bio.transform;

import static java.lang.Math.pow;

import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Growth2MI extends DataTransform<Object> {
        static final double LINA = -179.9977587567161;
    static final double LINB = 126.60003665575749;
    /**
     * Each entry stores the function value in x and the argument in y, so sorting orders by value.
     */
    List<XYDouble> tabxy = new ArrayList();
    private static Growth2MI instance;

    public static Growth2MI getInstance(){
        if (instance==null)
            instance = new Growth2MI(null);

        return(instance);

    }
    private Growth2MI(Object[] growth2MIc) {
        super(growth2MIc);
        finder = new Brent();
        // Steps start at 0.01 and double each time x passes the next multiple of 0.5: 0.02 after
        // 0.5, 0.04 after 1.0, and so on up to 4.8.
        double x=0;
        double delta=0.01;
        double counter=0.5;
        while (x<= 4.8) {
            tabxy.add(new XYDouble(val(x), x));
            x+=delta;
            if (x>counter){
                counter+=0.5;
                delta+=delta;
            }
        }
        tabxy.add(new XYDouble(val(x), x));

        Collections.sort(tabxy);


    }
    private double lin(double x){
        return LINA + LINB * x;

    }
    private double invlin(double y){
        return (y - LINA) / LINB;

    }

    private double bet(double x) {
        return 3750 * (x * (1 / (1 - x))) * (1 - 9.3 * pow(x, 8.3) + 8.3 * x * pow(x, 8.3))
                / (1 + 29 * x - 30 * x * pow(x, 8.3));

    }

    private double betd(double x) {
        double r1 = 1 - x;
        double r1i = 1 / r1;
        double r2 = pow(x, 7.3);
        double r3 = 1 - 9.3 * x * r2 + 8.3 * x * x * r2;
        double r4 = 1 + 29 * x - 30 * x * x * r2;
        double r4i = 1 / r4;
        return 3750 * (r1i * r3 * r4i
                + x / (r1 * r1) * r3 * r4i
                + (x * r1i) * (-77.19 * r2 + 77.19 * x * r2) * r4i
                - (x * r1i) * r3 / (r4 * r4) * (29 - 279 * x * r2));
    }

    @Override
    public double val(double mf) {
        if (mf >= 4.8)
            return lin(mf);
        else {
            return bet(((mf<0)?0:mf)/6);
        }
    }

    @Override
    public double vald(double mf) {
        if (mf >= 4.8)
            return LINB;
        else {
            // Divided by 6 because the curve is evaluated at mf/6.
            return betd(mf/6) / 6;
        }
    }

    /**
     * Computes value and derivative from shared intermediates in one pass, like val and vald.
     */
    @Override
    public void vald2(DoubleBuffer db) {
        double mf=db.get(0);
        if (mf >= 4.8) {
            db.put(1, lin(mf));
            db.put(2, LINB);
            return;
        }
        double x=mf/6;
        double r1 = 1 - x;
        double r1i = 1 / r1;
        double r2 = pow(x, 7.3);
        double r3 = 1 - 9.3 * x * r2 + 8.3 * x * x * r2;
        double r4 = 1 + 29 * x - 30 * x * x * r2;
        double res = 3750 * (x * r1i) * r3 / r4;
        db.put(1, (mf < 0) ? bet(0) : res);
        db.put(2,3750 * (r1i * r3 / r4 +
                (x / (r1 * r1) * r3 / r4 +
                        (x * r1i) * (-77.19 * r2 + 77.19 * x * r2) / r4 -
                        (x * r1i) * r3
                                / (r4 * r4) * (29 - 279 * x * r2))) / 6);
    }

    @Override
    public double inv_val(double mfs) {
        double x;
        int ix0,ix1;
        // From this threshold on, the linear inverse is used, capped at 6.
        if (mfs >=427.68) {
            x = invlin(mfs);
            return (x > 6) ? 6 : x;
        }
        // The insertion point from a miss becomes ix1 and the entry before it ix0. At index 0 the
        // post-increment gives ix0 = 0 and ix1 = 1.
        ix1 = Collections.binarySearch(tabxy, new XYDouble(mfs, 0));
        if (ix1<0){
            ix1=-(ix1+1);
        }
        ix0 = (ix1>0)?ix1-1:ix1++;
        // fine tuning for searching interval
        if (ix1 >= tabxy.size()) {
            ix0--;
            ix1--;
        }

        // The bracket is widened by 0.001 on each side, and a bracketing failure falls back to the
        // full range 0 to 4.8.
        try {
            double x0 = tabxy.get(ix0).y;
            if (x0> 0)
                x0-=0.001;
            x = finder.find(this, mfs, x0, tabxy.get(ix1).y+0.001);
        }
        catch (RuntimeException rte)
        {
            x=finder.find(this, mfs, 0, 4.8);
        }
        return (x<0)?0:x;
    }

    public static class XYDouble implements Comparable<XYDouble>{
        double x;
        double y;
        public XYDouble(double x,double y){
            this.x=x;
            this.y=y;
        }

        /**
         * Orders and matches only on the function value x.
         */
        @Override
        public int compareTo(@NotNull XYDouble p) {
            if (p.x==x)
                return(0);
            return((x<p.x)?-1:1);
        }
    }
}
