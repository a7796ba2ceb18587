package de.syvalio.api.interfaces;

import java.awt.Color;

/**
 * One simulation case, tying together its component, control parameters, climate, result summary
 * and measured data.
 */
public interface ICase {


    /**
     * Color shown in result window
     */
    Color getColor();

    void setColor(Color color);

    /**
     * Start date for the Development period
     */

    String getStartDate();

    void setStartDate(String startDate);

    /**
     * Can be used to freeze start date in result window
     */
    Boolean isStartDateEditable();

    /**
     * This is a boxed Boolean, so a null value throws when unboxed in a condition.
     */
    void setStartDateEditable(Boolean startDateEditable);


    /**
     * Name of measured data file
     */
    String getDataFile();

    void setDataFile(String dataFile);

    /**
     * true if the case is active
     */

    Boolean getIsActive();

    /**
     * Also boxed, so the same null rule applies when testing whether the case is active.
     */
    void setIsActive(Boolean isActive);

    /**
     * Name of case
     */
    String getName();

    /**
     * The name is declared here directly, because ICase does not extend HasName.
     */
    void setName(String name);

    /**
     * Comment to case
     */
    String getComment();

    void setComment(String comment);

    /**
     * Case ID
     */
    int getCaseId();

    void setCaseId(int caseId);

    IComponent getComponent();

    void setComponent(IComponent iComponent);

    IControlParams getControlParams();

    void setControlParams(IControlParams iControlParams);

    IClimate getClimate();

    void setClimate(IClimate iClimate);

    IResultSummary getResultStatistic();

    void setResultStatistic(IResultSummary iResultStatistic);

    IMeasuredData getMeasuredData();

    void setMeasuredData(IMeasuredData iMeasuredData);

}
