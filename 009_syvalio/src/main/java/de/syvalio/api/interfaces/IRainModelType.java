/*
 * Joins both rain model type views and adds flags saying whether the IBP or the Ashrae model is
 * the one in use.
 */
package de.syvalio.api.interfaces;

public interface IRainModelType extends IIBPRainModelType, IAshraeRainModelType {
    boolean isIBPModel();

    void setIsIBPModel(boolean isIBPModel);

    boolean isAshraeModel();

    void setIsAshraeModel(boolean isAshraeModel);

}
