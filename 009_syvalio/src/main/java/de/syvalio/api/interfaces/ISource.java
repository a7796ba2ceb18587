/*
 * Describes a source entry. Integer selection ids cover kind, spread, type, transient, air change
 * origin and class, source term clip and moisture load. Unit values hold its depths, fraction, air
 * change values, clip value, moisture load and heat and moisture sums. Extending LinkedFiles, it
 * can also report the files it refers to.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.interfaces.UnitValue;

public interface ISource extends LinkedFiles {
    int getKindID();
    void setKindID(int kindID);
    int getSpreadID();
    void setSpreadID(int spreadID);
    String getName();
    void setName(String name);
    String getFileName();
    void setFileName(String fileName);
    int getTransientID();
    void setTransientID(int transientID);
    int getAchOriginID();
    void setAchOriginID(int achOriginID);
    int getTypeID();
    void setTypeID(int typeID);
    /**
     * The fileInIP flag uses a plain boolean, so unlike the boxed flags elsewhere it is never
     * null.
     */
    boolean isFileInIP();
    void setFileInIP(boolean fileInIP);
    int getAirChangeClassID();
    void setAirChangeClassID(int airChangeClassID);
    int getSourceTermClipID();
    void setSourceTermClipID(int sourceTermClipID);
    int getMoistureLoadID();
    void setMoistureLoadID(int moistureLoadID);
    String getMoistureLoadDistribution();
    void setMoistureLoadDistribution(String moistureLoadDistribution);
    /**
     * A depth is given for layer 1 and for layer 2, each as a separate unit value.
     */
    UnitValue getDepthInLayer1();
    void setDepthInLayer1(UnitValue depthInLayer1);
    UnitValue getDepthInLayer2();
    void setDepthInLayer2(UnitValue depthInLayer2);
    UnitValue getFraction();
    void setFraction(UnitValue fraction);
    /**
     * The ach value, the q50 value, the air height and the additional overpressure are separate
     * unit values. They sit next to the integer achOrigin and airChangeClass ids.
     */
    UnitValue getAchValue();
    void setAchValue(UnitValue achValue);
    UnitValue getQ50Value();
    void setQ50Value(UnitValue q50Value);
    UnitValue getAirHeight();
    void setAirHeight(UnitValue airHeight);
    UnitValue getAdditionalOverpressure();
    void setAdditionalOverpressure(UnitValue additionalOverpressure);
    /**
     * This value goes with the int id from getSourceTermClipID. The moisture load value likewise
     * goes with getMoistureLoadID and the distribution string.
     */
    UnitValue getSourceTermClipValue();
    void setSourceTermClipValue(UnitValue sourceTermClipValue);
    UnitValue getMoistureLoad();
    void setMoistureLoad(UnitValue moistureLoad);
    UnitValue getHeatSourceSum();
    void setHeatSourceSum(UnitValue heatSourceSum);
    UnitValue getMoistureSourceSum();
    void setMoistureSourceSum(UnitValue moistureSourceSum);
}
