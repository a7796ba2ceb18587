package de.syvalio.api.interfaces;

import de.syvalio.api.unit.interfaces.UnitValue;

import java.util.List;

/**
 * A component as simulated: identity, initial conditions, grid, orientation, driving rain factors,
 * layers and surface transfer.
 */
public interface IComponent {
    /*
    Name of the component (wall construction, window object)
     */
    String getName();

    void setName(String name);

    /*
    Description of the component (wall construction, window object)
     */
    String getDescription();

    void setDescription(String description);

    /*
    Intial Relative Humidity
    Datei vs Tabelle Switch
     */
    int getInitialRHID();

    /**
     * The file name and the table value for initial RH are set separately. This id picks between
     * the two sources.
     */
    void setInitialRHID(int initialRHID);

    /*
    Initial Temperature
    Datei vs Tabelle Switch
     */
    int getInitialTempID();

    /**
     * Picks between file and table for the initial temperature, in the same way as the RH id.
     */
    void setInitialTempID(int initialTempID);

    /*
    Index of the grid element file
     */
    int getGridID();

    void setGridID(int gridID);

    /*
    Relative humidity file name
     */
    String getFileInitialRH();

    void setFileInitialRH(String fileInitialRH);

    /*
    Temperature file name
     */
    String getFileInitialTemp();

    void setFileInitialTemp(String fileInitialTemp);

    /*
    Orientation (wall construction)
     */
    int getOrientationId();

    void setOrientationId(int orientationId);

    /*
    Height of the construction
     */
    int getHeightID();

    void setHeightID(int heightID);

    /*
    Automatic grid generation
     */
    Boolean getIsAutoGrid();

    void setIsAutoGrid(Boolean isAutoGrid);

    /*
    RH units
     */
    int getInitialRHUnitsID();

    /**
     * The unit choice is an int id, while getInitialRH returns a UnitValue.
     */
    void setInitialRHUnitsID(int initialRHUnitsID);

    /*
    Units of the temperature (wall construction)
     */
    int getInitialTempUnitsID();

    void setInitialTempUnitsID(int initialTempUnitsID);

    /*
    Enable ASHRAE160 standard
     */
    Boolean getIsASHRAE160();

    void setIsASHRAE160(Boolean isASHRAE160);

    /*
    Enhanced grid generator
     */
    Boolean getEnhancedGridGenerator();

    void setEnhancedGridGenerator(Boolean enhancedGridGenerator);

    /*
    Number of grid points in the construction
     */
    int getNumberOfGridElements();

    void setNumberOfGridElements(int numberOfGridElements);

    //ASHRAE Section
    /*
    ASHRAE Gebäudehöhe Index
     */
    int getIndexWallHeight();

    /**
     * ASHRAE selections are stored as indices. The factor values below are separate UnitValues and
     * are set on their own.
     */
    void setIndexWallHeight(int indexWallHeight);

    /*
    ASHRAE index of exposure categories
     */
    int getIndexExposureFactor();

    void setIndexExposureFactor(int indexExposureFactor);

    /*
    ASHRAE index of deposition category
     */
    int getIndexDepositionFactor();

    void setIndexDepositionFactor(int indexDepositionFactor);

    /*
    Initial temperature (wall construction)
     */
    UnitValue getInitialTemperature();

    void setInitialTemperature(UnitValue initialTemperature);

    /*
    Initial RH (wall construction)
     */
    UnitValue getInitialRH();

    void setInitialRH(UnitValue initialRH);

    /*
    Inclination angle (wall construction)
     */
    UnitValue getInclination();

    void setInclination(UnitValue inclination);

    /*
    Faktor für Höhe im ASCE Modell
     */
    UnitValue getR1();

    /**
     * R1 and R2 are UnitValues here, while IIBPRainModelType holds them as strings.
     */
    void setR1(UnitValue r1);

    /*
     Faktor für Exposure im ASCE Modell
     */
    UnitValue getR2();

    void setR2(UnitValue r2);

    /*
     Exposure factor (driving rain)
     */
    UnitValue getRainExposureFactor();

    void setRainExposureFactor(UnitValue rainExposureFactor);

    /*
    Deposition factor (driving rain)
     */
    UnitValue getRainDepositionFactor();

    void setRainDepositionFactor(UnitValue rainDepositionFactor);

    /*
    Factor für Konstante im ASCE Modell
     */
    UnitValue getEmpiricalRainConstant();

    void setEmpiricalRainConstant(UnitValue empiricalRainConstant);

    /**
     * Layers have no setter and are reached only through this list.
     */
    List<ILayer> getLayers();

    ISurfaceTransfer getSurfaceTransfer();

    /**
     * Surface transfer is replaced as a whole object.
     */
    void setSurfaceTransfer(ISurfaceTransfer surfaceTransfer);

}
