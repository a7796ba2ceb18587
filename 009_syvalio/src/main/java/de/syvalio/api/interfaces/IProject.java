/*
 * Top-level project data: the unit system in use, version numbers, the program version string,
 * characteristics, options and the list of cases. Characteristics and cases have getters only.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.SystemUnits;

import java.util.List;

public interface IProject {
    SystemUnits getSystemUnitID();
    void setSystemUnitID(SystemUnits systemUnitID);
    int getVersionID();
    void setVersionID(int versionID);
    int getFileVersionID();
    void setFileVersionID(int fileVersionID);
    String getProgVersion();
    void setProgVersion(String progVersion);
    ICharacteristics getCharacteristics();
    IOptions getOptions();
    void setOptions(IOptions options);
    List<ICase> getCasesList();
}
