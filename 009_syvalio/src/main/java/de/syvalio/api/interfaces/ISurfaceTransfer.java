/*
 * Surface transfer settings for a component. Each parameter has an int selection id and a Boolean
 * flag saying whether it is user defined, plus the value itself as a unit value or heat transfer
 * coefficient. Ext and Int members form two parallel groups for the component and Sd settings.
 * Rain, radiation, terrain and shading values have single entries.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.interfaces.UnitValue;
import de.syvalio.unit.Transfer;

public interface ISurfaceTransfer {
    /**
     * Selection ids are plain ints, so they always hold a number. Only getSelectionIDShadingFactor
     * uses a boxed Integer and so can return null.
     */
    int getSelectionIDComponentExt();
    void setSelectionIDComponentExt(int selectionID);
    int getSelectionIDSdExt();
    void setSelectionIDSdExt(int selectionID);
    int getSelectionIDRadiationShortWave();
    void setSelectionIDRadiationShortWave(int selectionID);
    int getSelectionIDRadiationLongWave();
    void setSelectionIDRadiationLongWave(int selectionID);
    int getSelectionIDRain();
    void setSelectionIDRain(int selectionID);
    int getSelectionIDComponentInt();
    void setSelectionIDComponentInt(int selectionID);
    int getSelectionIDSdInt();
    void setSelectionIDSdInt(int selectionID);
    /**
     * These flags carry the Is prefix and are boxed Booleans, so each can be null as well as true
     * or false.
     */
    Boolean getIsWindDependent();
    void setIsWindDependent(Boolean value);
    Boolean getIsUserDefinedComponentExt();
    void setIsUserDefinedComponentExt(Boolean value);
    Boolean getIsUserDefinedSdExt();
    void setIsUserDefinedSdExt(Boolean value);
    Boolean getIsUserDefinedRadiationShortWave();
    void setIsUserDefinedRadiationShortWave(Boolean value);
    Boolean getIsUserDefinedRadiationLongWave();
    void setIsUserDefinedRadiationLongWave(Boolean value);
    Boolean getIsUserDefinedRain();
    void setIsUserDefinedRain(Boolean value);
    Boolean getIsUserDefinedComponentInt();
    void setIsUserDefinedComponentInt(Boolean value);
    Boolean getIsUserDefinedSdInt();
    void setIsUserDefinedSdInt(Boolean value);
    /**
     * Absorbtion is spelled this way in every member that uses it. Callers must match that
     * spelling.
     */
    Boolean getIsNoRainAbsorbtion();
    void setIsNoRainAbsorbtion(Boolean value);
    Boolean getIsExplicitRadiationBalance();
    void setIsExplicitRadiationBalance(Boolean value);
    Boolean getHasLongWaveParts();
    void setHasLongWaveParts(Boolean value);
    /**
     * A second set with the same flag names but without the Is prefix. The interface declares both
     * sets separately and links them in no way, so whether a pair shares state is up to the
     * implementation.
     */
    Boolean getWindDependent();
    void setWindDependent(Boolean value);
    Boolean getUserDefinedComponentExt();
    void setUserDefinedComponentExt(Boolean value);
    Boolean getUserDefinedSdExt();
    void setUserDefinedSdExt(Boolean value);
    Boolean getUserDefinedRadiationShortWave();
    void setUserDefinedRadiationShortWave(Boolean value);
    Boolean getUserDefinedRadiationLongWave();
    void setUserDefinedRadiationLongWave(Boolean value);
    Boolean getUserDefinedRain();
    void setUserDefinedRain(Boolean value);
    Boolean getUserDefinedComponentInt();
    void setUserDefinedComponentInt(Boolean value);
    Boolean getUserDefinedSdInt();
    void setUserDefinedSdInt(Boolean value);
    Boolean getNoRainAbsorbtion();
    void setNoRainAbsorbtion(Boolean value);
    Boolean getExplicitRadiationBalance();
    void setExplicitRadiationBalance(Boolean value);
    /**
     * Ids for the heat transfer coefficient unit and for terrain short-wave reflection. The
     * matching user-defined flags follow for terrain reflection and for the shading factor.
     */
    int getSelectionIDUnitHTC();
    void setSelectionIDUnitHTC(int selectionID);
    int getSelectionIDRadiationTerrShortRefl();
    void setSelectionIDRadiationTerrShortRefl(int selectionID);
    Boolean getUserDefinedTerrShortRefl();
    void setUserDefinedTerrShortRefl(Boolean value);
    Boolean getUserDefinedShadingFactor();
    void setUserDefinedShadingFactor(Boolean value);
    Integer getSelectionIDShadingFactor();
    void setSelectionIDShadingFactor(Integer selectionID);
    /**
     * Heat transfer coefficients use Transfer.Heat.ResistanceCoefficient with a wildcard type
     * argument, so any parameterisation is accepted. All other values here are plain UnitValue.
     */
    Transfer.Heat.ResistanceCoefficient<?> getHeatTransferCoeffExt();
    void setHeatTransferCoeffExt(Transfer.Heat.ResistanceCoefficient<?> coefficient);
    UnitValue getSdExt();
    void setSdExt(UnitValue value);
    UnitValue getShortWaveAbsorbtivity();
    void setShortWaveAbsorbtivity(UnitValue value);
    UnitValue getLongWaveEmissivity();
    void setLongWaveEmissivity(UnitValue value);
    UnitValue getRainReductionFactor();
    void setRainReductionFactor(UnitValue value);
    Transfer.Heat.ResistanceCoefficient<?> getHeatTransferCoeffInt();
    void setHeatTransferCoeffInt(Transfer.Heat.ResistanceCoefficient<?> coefficient);
    UnitValue getSdInt();
    void setSdInt(UnitValue value);
    /**
     * Terrain short-wave reflectivity, long-wave emissivity and long-wave reflectivity are each a
     * separate unit value, as is the cloud index.
     */
    UnitValue getTerrShortWaveReflectivity();
    void setTerrShortWaveReflectivity(UnitValue value);
    UnitValue getTerrLongWaveEmissivity();
    void setTerrLongWaveEmissivity(UnitValue value);
    UnitValue getTerrLongWaveReflectivity();
    void setTerrLongWaveReflectivity(UnitValue value);
    UnitValue getCloudIndex();
    void setCloudIndex(UnitValue value);
    /**
     * The heat transfer coefficient can also be given in pieces: a long-wave part, a convective
     * part, Luv and Lee factors and a Rad value.
     */
    UnitValue getHeatTransferCoeffLongwavePart();
    void setHeatTransferCoeffLongwavePart(UnitValue value);
    UnitValue getHeatTransferCoeffConvectivePart();
    void setHeatTransferCoeffConvectivePart(UnitValue value);
    UnitValue getHeatTransferCoeffLuvFactor();
    void setHeatTransferCoeffLuvFactor(UnitValue value);
    UnitValue getHeatTransferCoeffLeeFactor();
    void setHeatTransferCoeffLeeFactor(UnitValue value);
    UnitValue getHeatTransferCoeffRad();
    void setHeatTransferCoeffRad(UnitValue value);
    /**
     * Shading factor values for short-wave absorbtivity and long-wave emissivity. They go with
     * getSelectionIDShadingFactor and getUserDefinedShadingFactor.
     */
    UnitValue getShadingFactorShortWaveAbsorbtivity();
    void setShadingFactorShortWaveAbsorbtivity(UnitValue value);
    UnitValue getShadingFactorLongWaveEmissivity();
    void setShadingFactorLongWaveEmissivity(UnitValue value);
}
