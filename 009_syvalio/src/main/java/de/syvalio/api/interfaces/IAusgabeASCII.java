/*
 * Describes ASCII output: the courses and profiles file names, a separator index, and a list of
 * column indices for each of the two files.
 */
package de.syvalio.api.interfaces;

import java.util.List;

public interface IAusgabeASCII {
    String getCoursesFileName();

    void setCoursesFileName(String coursesFileName);

    String getProfilesFileName();

    void setProfilesFileName(String profilesFileName);

    int getSeparatorID();

    void setSeparatorID(int separatorID);

    List<Integer> getCoursesColumns();

    List<Integer> getProfilesColumns();
}
