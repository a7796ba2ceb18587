package de.syvalio.bio.transform;

import java.nio.DoubleBuffer;

import org.jfree.data.function.Function2D;

/**
 * Base for scalar functions defined by a coefficient array c. getValue lets JFreeChart plot them,
 * and inv_val uses finder, Bisection by default, to solve val(x) = mould_index over
 * ±Integer.MAX_VALUE.
 */
public abstract class DataTransform<T> implements Function2D {
    IFind finder = new Bisection();
    protected T[] c;
    public DataTransform(T[] c) {
        this.c = c;
    }
    public void setCoefficients(T... c) {
        this.c = c;
    }
    abstract public double val(double t);
    @Override
    public double getValue(double t) {
        return val(t);
    }

    public double inv_val(double mould_index) {
        return finder.find(this, mould_index, -Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    abstract public double vald(double t);
    /**
     * Reads t from slot 0 and writes the value to slot 1 and the derivative to slot 2.
     */
    public void vald2(DoubleBuffer db) {
        double t=db.get(0);
        db.put(1,val(t));
        db.put(2,vald(t));
    }

}
