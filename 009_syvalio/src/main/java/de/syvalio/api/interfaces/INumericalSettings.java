/*
 * Basic simulation numerics: the time step, which transports and heat effects are on or off,
 * accuracy and convergence switches, the ATSC step and stage counts, a coordinate system id and an
 * R0 dimension. SC is the implementing type, so assign and copy work with that exact type, and
 * extended settings can bind it to themselves.
 */
package de.syvalio.api.interfaces;

import de.syvalio.unit.Dimension;
import de.syvalio.unit.TimeUnit;

public interface INumericalSettings<SC extends INumericalSettings> extends Assignable<SC>, Copyable<SC> {
    /*
    Time step
     */

    int getTimestep();

    /**
     * The time step can be set from a string, an integer or a TimeUnit. getTimestep returns an
     * int, while getTimeStep returns the TimeUnit.
     */
    void setTimestep(String timestep);

    void setTimestep(int timestep);

    void setTimestep(TimeUnit timestep);

    TimeUnit getTimeStep();

    Boolean getIsHeatTransport();

    void setIsHeatTransport(Boolean isHeatTransport);

    Boolean getIsMoistureTransport();

    void setIsMoistureTransport(Boolean isMoistureTransport);

    Boolean getIsCapillaryTransportDisabled();

    void setIsCapillaryTransportDisabled(Boolean isCapillaryTransportDisabled);

    Boolean getIsHeatOfEvaporationDisabled();

    void setIsHeatOfEvaporationDisabled(Boolean isHeatOfEvaporationDisabled);

    Boolean getIsHeatOfEvaporationTempDep();

    void setIsHeatOfEvaporationTempDep(Boolean isHeatOfEvaporationTempDep);

    Boolean getIsHeatOfFusionDisabled();

    void setIsHeatOfFusionDisabled(Boolean isHeatOfFusionDisabled);

    Boolean getIsIncreasedAccuracy();

    void setIsIncreasedAccuracy(Boolean isIncreasedAccuracy);

    Boolean getIsAdaptedConvergence();

    void setIsAdaptedConvergence(Boolean isAdaptedConvergence);

    Boolean getUseATSC();

    void setUseATSC(Boolean useATSC);

    int getATSCStepCount();

    void setATSCStepCount(int atscStepCount);

    int getATSCMaxStageCount();

    void setATSCMaxStageCount(int atscMaxStageCount);

    int getCoordSysID();

    void setCoordSysID(int coordSysID);

    Boolean getIsConstantThermConductivity();

    void setIsConstantThermConductivity(Boolean isConstantThermConductivity);

    Dimension getR0();

    void setR0(Dimension r0);


    void assign(SC other);

    SC copy();
}
