/*
 * Wall orientation settings: an inclination angle as a double, an orientation angle as an int, and
 * a flag for the simple selection mode.
 */
package de.syvalio.api.interfaces;

public interface IOrientationInclinationType {

    double getAngleOfInclination();

    void setAngleOfInclination(double angleOfInclination);

    int getAngleOfOrientation();

    void setAngleOfOrientation(int angleOfOrientation);

    boolean isSimpleOrientationSelectionMode();

    void setSimpleOrientationSelectionMode(boolean simpleOrientationSelectionMode);
}
