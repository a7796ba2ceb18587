/*
 * Linked files of measured data, naming one courses file and one profiles file.
 */
package de.syvalio.api.interfaces;

public interface IMeasuredData extends LinkedFiles {

    String getCoursesFileName();

    void setCoursesFileName(String name);

    String getProfilesFileName();

    void setProfilesFileName(String name);

}
