/*
 * Application preferences: confirmation prompts before closing, deleting, exiting and processing,
 * flags for saving output, the unit system and language ids, export format strings, display
 * switches and a list of output options. An options object can copy itself and take over another
 * one's values through assign.
 */
package de.syvalio.api.interfaces;

import java.util.List;

public interface IOptions extends Assignable<IOptions>, Copyable<IOptions> {


     //checkbox Hinweis vor Schließen der PRojektdatei
     Boolean getAskForClose();

     void setAskForClose(Boolean askForClose);

     //checkbox Hinweis vor Löschen von Inhalten
     Boolean getAskForDelete();

     void setAskForDelete(Boolean askForDelete);

     //checkbox Hinweis vor Beenden der Anwendung
     Boolean getAskForExit();

     void setAskForExit(Boolean askForExit);

     /**
      * The isX accessors and the plain accessors for course/profile and film saving are two
      * separate pairs of methods. The interface does not tie them to one value, so the implementer
      * decides whether they share state.
      */
     Boolean getIsCourseAndProfileSaved();

     void setIsCourseAndProfileSaved(Boolean isCourseAndProfileSaved);

     Boolean getIsFilmSaved();

     void setIsFilmSaved(Boolean isFilmSaved);

     int getUnitsID();

     void setUnitsID(int unitsID);

     Boolean getAskForProcessing();

     void setAskForProcessing(Boolean askForProcessing);

     Boolean getCourseAndProfileSaved();

     void setCourseAndProfileSaved(Boolean courseAndProfileSaved);

     Boolean getFilmSaved();

     void setFilmSaved(Boolean filmSaved);

     Boolean getHideThermalOnly();

     void setHideThermalOnly(Boolean hideThermalOnly);

     Boolean getShowHygrothermalfunctions();

     void setShowHygrothermalfunctions(Boolean showHygrothermalfunctions);

     Boolean getIncludeHeader();

     void setIncludeHeader(Boolean includeHeader);

     /**
      * The date, value and column-separator formats are plain strings, and the interface leaves
      * their expected syntax to implementers.
      */
     String getDateFormat();

     void setDateFormat(String dateFormat);

     String getValueFormat();

     void setValueFormat(String valueFormat);

     String getColumnSeparator();

     void setColumnSeparator(String columnSeparator);

     int getHeattransferID();

     void setHeattransferID(int heattransferID);

     int getLanID();

     void setLanID(int lanID);

     Boolean getShowExtendedNumericalSettings();

     void setShowExtendedNumericalSettings(Boolean showExtendedNumericalSettings);

     List<IOutputOption> getIOutputOptions();



     void assign(IOptions other);

     IOptions copy();
}
