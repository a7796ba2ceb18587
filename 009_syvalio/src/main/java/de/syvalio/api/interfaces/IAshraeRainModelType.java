/*
 * Holds the ASHRAE rain model choices: selection indices for height, exposure and deposition, plus
 * the FE and FD values kept as strings.
 */
package de.syvalio.api.interfaces;

public interface IAshraeRainModelType {
    int getHeightSelectionId();

    void setHeightSelectionId(int heightSelectionId);

    int getExposureSelectionId();

    void setExposureSelectionId(int exposureSelectionId);

    int getDepositionSelectionId();

    void setDepositionSelectionId(int depositionSelectionId);

    String getFE();

    void setFE(String fe);

    String getFD();

    void setFD(String fd);
}
