package de.syvalio.api.interfaces;

import java.util.List;

/**
 * Climate settings of a case. Choices are int ids, and flags are boxed Booleans that can be null.
 */
public interface IClimate {

    /*
    Climate type
     */
    int getClimateTypeID();

    void setClimateTypeID(int climateTypeID);

    /*
    Use linked climate file
     */
    Boolean getUseClimateFileLink();

    void setUseClimateFileLink(Boolean useClimate);

    /*
    Climate select type
     */
    int getClimateSelectTypeID();

    void setClimateSelectTypeID(int climateSelectTypeID);

    /*
    Climate file select id
     */
    int getClimateFileID();

    void setClimateFileID(int climateFileID);

    /*
    Climate file name
     */
    String getClimateFileName();

    void setClimateFileName(String climateFileName);

    /*
    Climate select Konstruktionshalbjahr
     */
    int getKLIClimateSideID();

    /**
     * A plain int id. No range is enforced by this contract.
     */
    void setKLIClimateSideID(int kliClimateSideID);

    /*
    Use west wether load (simple)
     */
    Boolean getWETUseWestRadiation();

    void setWETUseWestRadiation(Boolean wetUseWest);

    /*
    Use driving rain load
     */
    Boolean getWETUseDrivingRain();

    void setWETUseDrivingRain(Boolean wetUseRain);

    /*
    Moisture load (interior)
     */
    int getWTAMoistureLoadID();

    void setWTAMoistureLoadID(int wtaMoistureLoadID);

    /*
    Constant temperatur interior
     */
    Boolean getWTAIsTempConstant();

    void setWTAIsTempConstant(Boolean wtaIsTempConstant);

    /*
    Max. temperatur interior date
     */
    String getWTATempMaxDate();

    /**
     * The date is kept as a string, not a date type, so its format is up to the caller.
     */
    void setWTATempMaxDate(String wtaTempMaxDate);

    /*
    Constant RH interior
     */
    Boolean getWTAIsRHConstant();

    void setWTAIsRHConstant(Boolean wtaIsRHConstant);

    /*
    Max. RH interior date
     */
    String getWTARHMaxDate();

    /**
     * Kept as a string, like the maximum temperature date.
     */
    void setWTARHMaxDate(String wtaRHMaxDate);

    /*
    Moisture load according to EN 13788
     */
    int getEN13788MoistureLoadID();

    void setEN13788MoistureLoadID(int en13788MoistureLoadID);

    /*
    Moisture load according to prEN 15026/15026-3
     */
    int getEN15026MoistureLoadID();

    /**
     * This id is separate from the EN 13788 selection, so each standard keeps its own choice.
     */
    void setEN15026MoistureLoadID(int en15026MoistureLoadID);

    /*
    Climate load for oberflächentemperatur per interpolation
     */
    int getWETTempID();

    void setWETTempID(int wetTempID);

    /*
    Take care of lowering of RH and adding some cloud cover to night sky emission
     */
    Boolean getWETIsRHAdjusted();

    void setWETIsRHAdjusted(Boolean wetIsRHAdjusted);

    /*
    ASHRAE 160 AC system
     */
    int getASH160ACSystemID();

    void setASH160ACSystemID(int ash160ACSystemID);

    /*
    ASHRAE 160 number of bedrooms
     */
    int getASH160BedroomCount();

    /**
     * A plain int. This contract sets no lower or upper bound.
     */
    void setASH160BedroomCount(int ash160BedroomCount);

    /*
    ASHRAE 160 jetted tub present
     */
    Boolean getASH160HasJettedTub();

    void setASH160HasJettedTub(Boolean ash160HasJettedTub);

    /*
    ASHRAE 160 user-defined moisture generation rate
     */
    Boolean getASH160IsUserDefMoisRate();

    void setASH160IsUserDefMoisRate(Boolean ash160IsUserDefMoisRate);

    /*
    Baugruppen
     */
    int getASH160ConstructionID();

    void setASH160ConstructionID(int ash160ConstructionID);

    /*
    Strahlungsabstrahlung in der Nacht
     */
    Boolean getNightTimeRadiationCooling();

    void setNightTimeRadiationCooling(Boolean nightTimeRadiationCooling);

    /*
    Moisture loads (interior)
     */
    List<IXY> getMoistureLoad();

    /**
     * Interior moisture load values for EN 15026, held apart from getMoistureLoad. Neither list
     * has a setter.
     */
    List<IXY> getEn15026MoistureLoad();

    /*
    Scalars
     */
    List<IScalar> getScalars();

}
