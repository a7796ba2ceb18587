/*
 * Settings for the IBP rain model: R1 and R2 kept as strings, and a building-height selection
 * index.
 */
package de.syvalio.api.interfaces;

public interface IIBPRainModelType {
    String getR1();

    String getR2();

    int getBuildingHeightSelectionId();

    void setR1(String r1);

    void setR2(String r2);

    void setBuildingHeightSelectionId(int buildingHeightSelectionId);
}
