/*
 * Summary results of one calculation. It holds the abort time, counts of convergence and rain
 * failures, the computing time and date stamp, a blocked flag, water content summaries for each
 * layer, and flux, balance, water content and source totals as unit values. The start, end, min
 * and max water content totals match what each IResultSummaryOfLayer entry holds for its own
 * layer.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.interfaces.UnitValue;

import java.time.Instant;
import java.util.List;

public interface IResultSummary {
    Instant getAbortDate();
    void setAbortDate(Instant abortDate);
    int getConvFailureCount();
    void setConvFailureCount(int convFailureCount);
    int getRainFailureCount();
    void setRainFailureCount(int rainFailureCount);
    Instant getComputingTime();
    void setComputingTime(Instant computingTime);
    /**
     * The flag is a boxed Boolean, so it can be null as well as true or false.
     */
    Boolean getIsCalcBlocked();
    void setIsCalcBlocked(Boolean isCalcBlocked);
    Instant getComputingDateStamp();
    void setComputingDateStamp(Instant computingDateStamp);
    /**
     * No setter is declared, so the per-layer list is reached only through this getter.
     */
    List<IResultSummaryOfLayer> getResultsPerLayer();
    /**
     * The left and right moisture fluxes are each given as a Cap part and a Diff part. The
     * combined left and right values have their own accessors further down.
     */
    UnitValue getMoisFluxLeftCap();
    void setMoisFluxLeftCap(UnitValue moisFluxLeftCap);
    UnitValue getMoisFluxLeftDiff();
    void setMoisFluxLeftDiff(UnitValue moisFluxLeftDiff);
    UnitValue getMoisFluxRightCap();
    void setMoisFluxRightCap(UnitValue moisFluxRightCap);
    UnitValue getMoisFluxRightDiff();
    void setMoisFluxRightDiff(UnitValue moisFluxRightDiff);
    /**
     * Balance1 comes right after the moisture flux values and Balance2 right after the heat flux
     * values. Each is its own unit value.
     */
    UnitValue getBalance1();
    void setBalance1(UnitValue balance1);
    UnitValue getHeatFluxLeft();
    void setHeatFluxLeft(UnitValue heatFluxLeft);
    UnitValue getHeatFluxRight();
    void setHeatFluxRight(UnitValue heatFluxRight);
    UnitValue getBalance2();
    void setBalance2(UnitValue balance2);
    /**
     * Whole-component water content at start and end, with its minimum and maximum.
     */
    UnitValue getTotalWCStart();
    void setTotalWCStart(UnitValue totalWCStart);
    UnitValue getTotalWCEnd();
    void setTotalWCEnd(UnitValue totalWCEnd);
    UnitValue getTotalWCMin();
    void setTotalWCMin(UnitValue totalWCMin);
    UnitValue getTotalWCMax();
    void setTotalWCMax(UnitValue totalWCMax);
    UnitValue getMoisFluxLeft();
    void setMoisFluxLeft(UnitValue moisFluxLeft);
    UnitValue getMoisFluxRight();
    void setMoisFluxRight(UnitValue moisFluxRight);
    UnitValue getTotalHeatSource();
    void setTotalHeatSource(UnitValue totalHeatSource);
    UnitValue getTotalMoisSource();
    void setTotalMoisSource(UnitValue totalMoisSource);
    /**
     * The clipped moisture source is kept apart from the total moisture source.
     */
    UnitValue getTotalClippedMoisSource();
    void setTotalClippedMoisSource(UnitValue totalClippedMoisSource);
}
