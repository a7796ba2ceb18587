package de.syvalio.api.interfaces;

import java.time.Instant;
import java.util.List;

/**
 * These output switches are primitive booleans, so unlike the boxed flags elsewhere they cannot be
 * null.
 */
public interface IControlParams {
    /*
    true, if courses output is required
     */
    boolean getDoOutputCourses();

    /**
     * The parameter name is short, but it sets the courses output flag.
     */
    void setDoOutputCourses(boolean cO);

    /*
    true, if profiles output is required
     */
    boolean getDoOutputProfiles();

    void setDoOutputProfiles(boolean pO);

    /*
    true, if FILM output is required
     */
    boolean getDoOutputFilm();

    void setDoOutputFilm(boolean fO);

    /*
    Numerical parameters of the simulation
     */
    INumericalSettings getINumericalSettings();

    /*
    Points in time for profiles output
     */
    List<Instant> getTimeProfilesList();

}
