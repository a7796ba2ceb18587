package de.syvalio.bio.transform;

/**
 * Root finder for a transform within a bracket.
 */
public interface IFind {

    /**
     * @return x in [xmin, xmax] with s.val(x) = 0
     */
    double find(DataTransform s, double xmin, double xmax);

    /**
     * @return x in [xmin, xmax] with s.val(x) = y
     */
    double find(DataTransform s, double y, double xmin, double xmax);
}
