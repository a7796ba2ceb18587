package de.syvalio.types.wufi1d;

import de.syvalio.api.interfaces.IExtendedNumericalSettings;
import de.syvalio.api.unit.SystemUnits;
import de.syvalio.types.HasScalars;
import de.syvalio.unit.Dimension;
import de.syvalio.unit.TimeUnit;
import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "NumericalSettingsType", propOrder = {
    "timestep",
    "isHeatTransport",
    "isMoistureTransport",
    "isCapillaryTransportDisabled",
    "isHeatOfEvaporationDisabled",
    "isHeatOfFusionDisabled",
    "isIncreasedAccuracy",
    "isAdaptedConvergence",
    "useATSC",
    "atscStepCount",
    "atscMaxStageCount",
    "coordSysID",
    "thermConductivityID",
    "isHeatOfEvaporationTempDep",
    "numThreads",
    "isLinExt",
    "urfDW",
    "urfTE",
    "urfFI0",
    "urfFI1",
    "conver",
    "maxit",
    "itstop",
    "usePivoting",
    "relDiffRes",
    "ratC2",
    "adjDT",
    "limtone",
    "asymfi",
    "symfiI",
    "symfiII",
    "maxNorm",
    "maxErr",
    "symfiIII",
    "psizero",
    "enaext",
    "scalars"
})
public class NumericalSettingsType<SC extends ScalarType> implements Serializable, HasScalars<SC>, IExtendedNumericalSettings{
    // Identifies this class's Java serialization form; streams written under a different value are
    // rejected when read.
    private static final long serialVersionUID = 2L;
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);
    @XmlElement(name = "Timestep", required = true)
    protected TimeStep timestep;
    @XmlElement(name = "IsHeatTransport", required = true)
    protected Boolean isHeatTransport;
    @XmlElement(name = "IsMoistureTransport", required = true)
    protected Boolean isMoistureTransport;
    @XmlElement(name = "IsCapillaryTransportDisabled", required = true)
    protected Boolean isCapillaryTransportDisabled;    
    @XmlElement(name = "IsHeatOfEvaporationDisabled", required = true)
    protected Boolean isHeatOfEvaporationDisabled;  
    @XmlElement(name = "IsHeatOfFusionDisabled", required = true)
    protected Boolean isHeatOfFusionDisabled;
    @XmlElement(name = "IsIncreasedAccuracy", required = true)
    protected Boolean isIncreasedAccuracy;
    @XmlElement(name = "IsAdaptedConvergence", required = true)
    protected Boolean isAdaptedConvergence;
    @XmlElement(name = "UseATSC", required = true)
    protected Boolean useATSC;
    // Primitive fields read as 0 when their element is absent. The Boolean wrappers stay null
    // instead, and the getters return that null.
    @XmlElement(name = "ATSCStepCount")
    protected int atscStepCount;
    @XmlElement(name = "ATSCMaxStageCount")
    protected int atscMaxStageCount;
    @XmlElement(name = "CoordSysID")
    protected int coordSysID;
    @XmlElement(name = "ThermConductivityID")
    protected int thermConductivityID;
    @XmlElement(name = "IsHeatOfEvaporationTempDep")
    protected Boolean isHeatOfEvaporationTempDep;
    @XmlElement(name = "NumThreads")
    protected int numThreads;
    @XmlElement(name = "IsLinExt")
    protected Boolean isLinExt;    
    @XmlElement(name = "UrfDW")
    protected double urfDW;
    @XmlElement(name = "UrfTE")
    protected double urfTE;
    @XmlElement(name = "UrfFI0")
    protected double urfFI0;
    @XmlElement(name = "UrfFI1")
    protected double urfFI1;
    @XmlElement(name = "Conver")
    protected double conver;
    @XmlElement(name = "Maxit")
    protected int maxit;
    @XmlElement(name = "Itstop")
    protected int itstop;
    @XmlElement(name = "UsePivoting")
    protected Boolean usePivoting;
    @XmlElement(name = "RelDiffRes")
    protected Boolean relDiffRes;
    @XmlElement(name = "RatC2")
    protected Boolean ratC2;
    @XmlElement(name = "AdjDT")
    protected double adjDT;
    @XmlElement(name = "limtone")
    protected Boolean limtone;
    @XmlElement(name = "asymfi")
    protected Boolean asymfi;
    @XmlElement(name = "symfiI")
    protected Boolean symfiI;
    @XmlElement(name = "symfiII")
    protected Boolean symfiII;
    @XmlElement(name = "maxNorm")
    protected Boolean maxNorm;
    @XmlElement(name = "maxErr")
    protected Boolean maxErr;
    @XmlElement(name = "symfiIII")
    protected Boolean symfiIII;
    @XmlElement(name = "psizero")
    protected Boolean psizero;
    @XmlElement(name = "enaext")
    protected Boolean enaext;
    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType<SC> scalars;

    // JAXB needs this no-argument constructor. It leaves every wrapper null and every number 0, so
    // only getTimestep has a fallback for the unset timestep.
    public NumericalSettingsType() {
        super();
    }

    // Copies every bound field from the source. A field added to this class must be added here
    // too, or copies will keep its default.
    public NumericalSettingsType(NumericalSettingsType<SC> settings) {
        super();
        // A new TimeStep is built from the source's value and unit, so a later setTimestep call on
        // either object does not change the other.
        if (settings.timestep != null) {
            this.timestep = new TimeStep();
            this.timestep.value = settings.timestep.value;
            this.timestep.unit = settings.timestep.unit;
        }
        this.isHeatTransport = settings.isHeatTransport;
        this.isMoistureTransport = settings.isMoistureTransport;
        this.isCapillaryTransportDisabled = settings.isCapillaryTransportDisabled;
        this.isHeatOfEvaporationDisabled = settings.isHeatOfEvaporationDisabled;
        this.isHeatOfFusionDisabled = settings.isHeatOfFusionDisabled;
        this.isIncreasedAccuracy = settings.isIncreasedAccuracy;
        this.isAdaptedConvergence = settings.isAdaptedConvergence;
        this.useATSC = settings.useATSC;
        this.atscStepCount = settings.atscStepCount;
        this.atscMaxStageCount = settings.atscMaxStageCount;
        this.coordSysID = settings.coordSysID;
        this.thermConductivityID = settings.thermConductivityID;
        this.isHeatOfEvaporationTempDep = settings.isHeatOfEvaporationTempDep;
        this.numThreads = settings.numThreads;
        this.isLinExt = settings.isLinExt;
        this.urfDW = settings.urfDW;
        this.urfTE = settings.urfTE;
        this.urfFI0 = settings.urfFI0;
        this.urfFI1 = settings.urfFI1;
        this.conver = settings.conver;
        this.maxit = settings.maxit;
        this.itstop = settings.itstop;
        this.usePivoting = settings.usePivoting;
        this.relDiffRes = settings.relDiffRes;
        this.ratC2 = settings.ratC2;
        this.adjDT = settings.adjDT;
        this.limtone = settings.limtone;
        this.asymfi = settings.asymfi;
        this.symfiI = settings.symfiI;
        this.symfiII = settings.symfiII;
        this.maxNorm = settings.maxNorm;
        this.maxErr = settings.maxErr;
        this.symfiIII = settings.symfiIII;
        this.psizero = settings.psizero;
        this.enaext = settings.enaext;
        // A new ScalarsType is built from the source's scalars rather than sharing the reference.
        // The new object has its own change support, so listeners of the source are not carried
        // over.
        this.scalars = new ScalarsType<>(settings.scalars);
    }

    /**
     * Gets the value of the timestep property.
     * 
     * @return
     *     the timestep in seconds, or 3600 if no timestep is set
     *     
     */
    @Override
    public int getTimestep() {
        // A missing timestep element reads as 3600 seconds here. The other timestep accessors and
        // setters dereference the field directly, so they need it to be set.
        if (this.timestep == null) {
            return 3600;
        }
        // The stored value may use a comma as the decimal separator, as setTimestep(String) stores
        // its argument unchanged. Double.parseDouble only accepts a dot, so "0,5" becomes "0.5"
        // before parsing.
        String temp = this.timestep.value;
        if(temp.contains(",")) {
            temp = temp.replace(",", ".");
        }
        // Converts from the stored unit to seconds, and the int cast drops any fractional part:
        // "0,5" in hours gives 1800, while 1.9 seconds gives 1.
        return (int) this.timestep.unit.convert(Double.parseDouble(temp), Time.SECOND);
    }

    /**
     * Sets the value of the timestep property.
     * 
     * @param value
     *     the timestep in seconds
     *     
     */
    @Override
    public void setTimestep(int value) {
        // The old value is read in seconds before the stored value is overwritten, so the event
        // compares seconds with seconds.
        int oldValue = this.getTimestep();
        // The stored unit is kept and the seconds are converted into it. For example, 1800 with an
        // hour unit is stored as "0.5", using Double.toString's dot format.
        this.timestep.value = Double.toString(Time.SECOND.convert(value, this.timestep.unit));
        support.firePropertyChange("timestep", oldValue, value);
    }
    
    /**
     * 
     * @return the timestep as a unit type
     */
    @Override
    public TimeUnit getTimeStep() {
        return new TimeUnit(this.timestep.value, this.timestep.unit);
    }
    
    /**
    *
    * @param stepString the timestep value in hours
    */
   @Override
   public void setTimestep(String stepString) {
       String tempVal = this.timestep.value;
       this.timestep.value = stepString;
       // This always replaces the stored unit with hours, whatever unit was there before.
       this.timestep.unit = Time.HOUR; // the unit is always set to hours
       // Fired under "timeStepString", not "timestep". A listener registered only for "timestep"
       // is not told of this change.
       support.firePropertyChange("timeStepString", tempVal, stepString);
   }
    
    /**
     * modifies the unit of the time step
     * @param unit
     */
    @Override
    public void setTimestep(TimeUnit unit) {
        // The old TimeUnit is built before the unit and value change. The event is fired under
        // "timeStepUnit", a third name, separate from "timestep" and "timeStepString".
        TimeUnit old = this.getTimeStep();
        this.timestep.unit = unit.getTimeUnit();
        this.timestep.value = unit.getValue(SystemUnits.SI, null);
        this.support.firePropertyChange("timeStepUnit", old, unit);
    }

    /**
     * Gets the value of the isHeatTransport property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getIsHeatTransport() {
        return isHeatTransport;
    }

    /**
     * Sets the value of the isHeatTransport property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    @Override
    public void setIsHeatTransport(Boolean value) {
        Boolean oldValue = isHeatTransport;
        this.isHeatTransport = value;
        support.firePropertyChange("isHeatTransport", oldValue, value);
    }

    /**
     * Gets the value of the isMoistureTransport property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getIsMoistureTransport() {
        return isMoistureTransport;
    }

    /**
     * Sets the value of the isMoistureTransport property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    @Override
    public void setIsMoistureTransport(Boolean value) {
        Boolean oldValue = isMoistureTransport;
        this.isMoistureTransport = value;
        support.firePropertyChange("isMoistureTransport", oldValue, value);
    }

    /**
     * Gets the value of the isCapillaryTransportDisabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getIsCapillaryTransportDisabled() {
        return isCapillaryTransportDisabled;
    }

    /**
     * Sets the value of the isCapillaryTransportDisabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    @Override
    public void setIsCapillaryTransportDisabled(Boolean value) {
        Boolean oldValue = isCapillaryTransportDisabled;
        this.isCapillaryTransportDisabled = value;
        support.firePropertyChange("isCapillaryTransportDisabled", oldValue, value);
    }
    
    /**
     * Gets the value of the isHeatOfEvaporationDisabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
     @Override
     public Boolean getIsHeatOfEvaporationDisabled() {
         return isHeatOfEvaporationDisabled;
     }

     /**
      * Sets the value of the isHeatOfEvaporationDisabled property.
      * 
      * @param value
      *     allowed object is
      *     {@link Boolean }
      *     
      */
     @Override
     public void setIsHeatOfEvaporationDisabled(Boolean value) {
        Boolean oldValue = isHeatOfEvaporationDisabled;
        this.isHeatOfEvaporationDisabled = value;
        support.firePropertyChange("isHeatOfEvaporationDisabled", oldValue, value);
     }
     
     /**
      * Gets the value of the isHeatOfEvaporationTempDep property.
      * 
      * @return
      *     possible object is
      *     {@link Boolean }
      *     
      */
      @Override
      public Boolean getIsHeatOfEvaporationTempDep() {
          return isHeatOfEvaporationTempDep;
      }

      /**
       * Sets the value of the isHeatOfEvaporationTempDep property.
       * 
       * @param value
       *     allowed object is
       *     {@link Boolean }
       *     
       */
      @Override
      public void setIsHeatOfEvaporationTempDep(Boolean value) {
         Boolean oldValue = isHeatOfEvaporationTempDep;
         this.isHeatOfEvaporationTempDep = value;
         support.firePropertyChange("isHeatOfEvaporationTempDep", oldValue, value);
      }
     
    /**
     * Gets the value of the isHeatOfFusionDisabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
     @Override
     public Boolean getIsHeatOfFusionDisabled() {
         return isHeatOfFusionDisabled;
     }

    /**
     * Sets the value of the isHeatOfFusionDisabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    @Override
    public void setIsHeatOfFusionDisabled(Boolean value) {
        Boolean oldValue = isHeatOfFusionDisabled;
        this.isHeatOfFusionDisabled = value;
        support.firePropertyChange("isHeatOfFusionDisabled", oldValue, value);
    }
    
    /**
     * Gets the value of the isIncreasedAccuracy property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getIsIncreasedAccuracy() {
        return isIncreasedAccuracy;
    }

    /**
     * Sets the value of the isIncreasedAccuracy property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    @Override
    public void setIsIncreasedAccuracy(Boolean value) {
        Boolean oldValue = isIncreasedAccuracy;
        this.isIncreasedAccuracy = value;
        support.firePropertyChange("isIncreasedAccuracy", oldValue, value);
    }

    /**
     * Gets the value of the isAdaptedConvergence property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getIsAdaptedConvergence() {
        return isAdaptedConvergence;
    }

    /**
     * Sets the value of the isAdaptedConvergence property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    @Override
    public void setIsAdaptedConvergence(Boolean value) {
        Boolean oldValue = isAdaptedConvergence;
        this.isAdaptedConvergence = value;
        support.firePropertyChange("isAdaptedConvergence", oldValue, value);
    }

    /**
     * Gets the value of the useATSC property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getUseATSC() {
        return useATSC;
    }

    /**
     * Sets the value of the useATSC property.
     * 
     * @param newUseATSC
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    @Override
    public void setUseATSC(Boolean newUseATSC) {
        Boolean oldValue = useATSC;
        this.useATSC = newUseATSC;
        support.firePropertyChange("useATSC", oldValue, newUseATSC);
    }

    @Override
    public int getATSCStepCount() {
        return atscStepCount;
    }

    // This setter and several below it (coordSysID, isLinExt, the urf, conver, maxit and itstop
    // values, and the solver flags) fire no property change event. Listeners are not told when
    // these fields change.
    @Override
    public void setATSCStepCount(int atscStepCount) {
        this.atscStepCount = atscStepCount;
    }

    @Override
    public int getATSCMaxStageCount() {
        return this.atscMaxStageCount;
    }

    @Override
    public void setATSCMaxStageCount(int maxStageCount) {
        this.atscMaxStageCount = maxStageCount;
    }
    
    @Override
    public int getCoordSysID() {
        return coordSysID;
    }

    @Override
    public void setCoordSysID(int value) {
        this.coordSysID = value;
    }
    
    @Override
    public Boolean getIsConstantThermConductivity() {
        // Only an ID of exactly 1 reads as constant; 0, 2 or any other value reads as false.
        return (thermConductivityID == 1) ? true : false;
    }

    @Override
    public void setIsConstantThermConductivity(Boolean value) {
        // Maps true to 1 and false to 0, so an ID other than 0 or 1 does not survive a get/set
        // round trip. A null argument throws on unboxing.
        this.setThermConductivityID(value ? 1 : 0);
    }

    @Override
    public Dimension getR0() {
        // R0 is kept as scalar 12, and setR0 writes the same id, so the two must change together.
        // A unit of exactly "m" is taken as SI; any other unit string is taken as IP.
        ScalarType scalar = this.getScalarById(12);
        return new Dimension(scalar.getData(), scalar.getUnit().equals("m") ? SystemUnits.SI : SystemUnits.IP);
    }

    @Override
    public void setR0(Dimension value) {
        this.getScalarById(12).setGuiUnitValue(value);
    }
    
    /**
     * Gets the value of the thermConductivityID property.
     */
     public int getThermConductivityID() {
         return thermConductivityID;
     }

    /**
     * Sets the value of the thermConductivityID property.
     */
    public void setThermConductivityID(int newThermConductivityID) {
        int oldValue = thermConductivityID;
        this.thermConductivityID = newThermConductivityID;
        support.firePropertyChange("thermConductivityID", oldValue, newThermConductivityID);
    }
    
    @Override
    public int getNumThreads() {
        return numThreads;
    }

    /**
     * Sets the number of threads to use.
     */
    @Override
    public void setNumThreads(int newNumThreads) {
        int oldValue = this.numThreads;
        this.numThreads = newNumThreads;
        support.firePropertyChange("numThreads", oldValue, newNumThreads);
    }
    
    @Override
    public Boolean getIsLinExt() {
        return this.isLinExt;
    }

    @Override
    public void setIsLinExt(Boolean value) {
        this.isLinExt = value;
    }
    
    @Override
    public double getUrfDW() {
        return urfDW;
    }

    @Override
    public void setUrfDW(double newUrfDW) {
        this.urfDW = newUrfDW;
    }
    
    // Alias for urfDW; both names read and write the same field.
    @Override
    public double getSmoothingFactor() {
        return this.getUrfDW();
    }

    @Override
    public void setSmoothingFactor(double newSmoothingFactor) {
        this.setUrfDW(newSmoothingFactor);
    }

    /**
     * Gets the value of the urfTE property.
     * 
     */
    @Override
    public double getUrfTE() {
        return urfTE;
    }

    /**
     * Sets the value of the urfTE property.
     * 
     */
    @Override
    public void setUrfTE(double newUrfTE) {
        this.urfTE = newUrfTE;
    }

    /**
     * Gets the value of the urfFI0 property.
     * 
     */
    @Override
    public double getUrfFI0() {
        return urfFI0;
    }

    /**
     * Sets the value of the urfFI0 property.
     * 
     */
    @Override
    public void setUrfFI0(double newUrfFI0) {
        this.urfFI0 = newUrfFI0;
    }

    /**
     * Gets the value of the urfFI1 property.
     * 
     */
    @Override
    public double getUrfFI1() {
        return urfFI1;
    }

    /**
     * Sets the value of the urfFI1 property.
     * 
     */
    @Override
    public void setUrfFI1(double newUrfFI1) {
        this.urfFI1 = newUrfFI1;
    }

    /**
     * Gets the value of the conver property.
     * 
     */
    @Override
    public double getConver() {
        return conver;
    }

    /**
     * Sets the value of the conver property.
     * 
     */
    @Override
    public void setConver(double newConver) {
        this.conver = newConver;
    }

    /**
     * Gets the value of the maxit property.
     * 
     */
    @Override
    public int getMaxit() {
        return maxit;
    }

    /**
     * Sets the value of the maxit property.
     * 
     */
    @Override
    public void setMaxit(int newMaxit) {
        this.maxit = newMaxit;
    }

    /**
     * Gets the value of the itstop property.
     * 
     */
    @Override
    public int getItstop() {
        return itstop;
    }

    /**
     * Sets the value of the itstop property.
     * 
     */
    @Override
    public void setItstop(int itstop) {
        this.itstop = itstop;
    }

    /**
     * Gets the value of the usePivoting property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getUsePivoting() {
        return usePivoting;
    }

    /**
     * Sets the value of the usePivoting property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public void setUsePivoting(Boolean newUsePivoting) {
        this.usePivoting = newUsePivoting;
    }

    /**
     * Gets the value of the relDiffRes property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getRelDiffRes() {
        return relDiffRes;
    }

    /**
     * Sets the value of the relDiffRes property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public void setRelDiffRes(Boolean newRelDiffRes) {
        this.relDiffRes = newRelDiffRes;
    }

    /**
     * Gets the value of the ratC2 property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getRatC2() {
        return ratC2;
    }

    /**
     * Sets the value of the ratC2 property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public void setRatC2(Boolean newRatC2) {
        this.ratC2 = newRatC2;
    }

    /**
     * Gets the value of the adjDT property.
     * 
     */
    @Override
    public double getAdjDT() {
        return adjDT;
    }

    /**
     * Sets the value of the adjDT property.
     * 
     */
    @Override
    public void setAdjDT(double newAdjDT) {
        this.adjDT = newAdjDT;
    }

    /**
     * Gets the value of the limtone property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getLimtone() {
        return limtone;
    }

    /**
     * Sets the value of the limtone property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public void setLimtone(Boolean newLimtone) {
        this.limtone = newLimtone;
    }

    /**
     * Gets the value of the asymfi property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getAsymfi() {
        return asymfi;
    }

    /**
     * Sets the value of the asymfi property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public void setAsymfi(Boolean newAsymfi) {
        this.asymfi = newAsymfi;
    }
    
    @Override
    public int getAsymmetricIndex() {
        // Index 0 means asymfi is true and 1 means false or unset.
        return Boolean.TRUE.equals(asymfi) ? 0 : 1;
    }

    @Override
    public void setAsymmetricIndex(int index) {
        // Any index other than 0 sets asymfi to false, so an index of 2 reads back as 1.
        this.setAsymfi(index == 0);
    }

    /**
     * Gets the value of the symfiI property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getSymfiI() {
        return symfiI;
    }

    /**
     * Sets the value of the symfiI property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public void setSymfiI(Boolean newSymfiI) {
        this.symfiI = newSymfiI;
    }

    /**
     * Gets the value of the symfiII property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getSymfiII() {
        return symfiII;
    }

    /**
     * Sets the value of the symfiII property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public void setSymfiII(Boolean newSymfiII) {
        this.symfiII = newSymfiII;
    }

    /**
     * Gets the value of the maxNorm property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getMaxNorm() {
        return maxNorm;
    }

    /**
     * Sets the value of the maxNorm property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public void setMaxNorm(Boolean newMaxNorm) {
        this.maxNorm = newMaxNorm;
    }

    /**
     * Gets the value of the maxErr property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getMaxErr() {
        return maxErr;
    }

    /**
     * Sets the value of the maxErr property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public void setMaxErr(Boolean newMaxErr) {
        this.maxErr = newMaxErr;
    }

    /**
     * Gets the value of the symfiIII property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getSymfiIII() {
        return symfiIII;
    }

    /**
     * Sets the value of the symfiIII property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public void setSymfiIII(Boolean newSymfiIII) {
        this.symfiIII = newSymfiIII;
    }

    /**
     * Gets the value of the psizero property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public Boolean getPsizero() {
        return psizero;
    }

    /**
     * Sets the value of the psizero property.
     * 
     *     {@link Boolean }
     *     
     */
    @Override
    public void setPsizero(Boolean newPsizero) {
        this.psizero = newPsizero;
    }
    
    @Override
    public Boolean getEnaext() {
        return this.enaext;
    }

    @Override
    public void setEnaext(Boolean value) {
        this.enaext = value;
    }

    /**
     * Gets the value of the scalars property.
     * 
     * @return
     *     possible object is
     *     {@link ScalarsType }
     *     
     */
    @Override
    public ScalarsType<SC> getScalars() {
        return scalars;
    }

    /**
     * Sets the value of the scalars property.
     * 
     * @param value
     *     allowed object is
     *     {@link ScalarsType }
     *     
     */
    public void setScalars(ScalarsType<SC> value) {
        Object oldValue = this.scalars;
        this.scalars = value;
        // PropertyChangeSupport compares old and new with equals and skips the event when they are
        // equal and non-null. Replacing the scalars with an equal object fires nothing.
        support.firePropertyChange("scalars", oldValue, value);
    }
    
    /**
    *
    * @param listener a property change listener notified when any property changes
    */
   public void addPropertyChangeListener(PropertyChangeListener listener) {
       this.support.addPropertyChangeListener(listener);
   }
   
   /**
    *
    * @param listener a property change listener notified when the named property changes
    */
   public void addPropertyChangeListener(String type, PropertyChangeListener listener) {
       // The name must match the literal string used in the fire calls, for example "timestep",
       // "timeStepString" or "timeStepUnit".
       this.support.addPropertyChangeListener(type, listener);
   }
   
   /**
    *
    * @param listener the property change listener to remove from the named property
    */
   public void removePropertyChangeListener(String type, PropertyChangeListener listener) {
       this.support.removePropertyChangeListener(type, listener);
   }
   
   /**
    *
    * @param listener the property change listener to remove
    */
   public void removePropertyChangeListener(PropertyChangeListener listener) {
       this.support.removePropertyChangeListener(listener);
   }

   // Every value goes through its setter, so properties with events fire one event each, in this
   // order. Setters that fire nothing stay silent.
   @Override
   public void assign(IExtendedNumericalSettings settings) {
       // The timestep is taken as a TimeUnit, so both the source's unit and its value are carried
       // over, not just a seconds count. This instance's timestep must already be set.
       this.setTimestep(settings.getTimeStep());
       this.setIsHeatTransport(settings.getIsHeatTransport());
       this.setIsMoistureTransport(settings.getIsMoistureTransport());
       this.setIsCapillaryTransportDisabled(settings.getIsCapillaryTransportDisabled());
       this.setIsHeatOfEvaporationDisabled(settings.getIsHeatOfEvaporationDisabled());
       this.setIsHeatOfFusionDisabled(settings.getIsHeatOfFusionDisabled());
       this.setIsIncreasedAccuracy(settings.getIsIncreasedAccuracy());
       this.setIsAdaptedConvergence(settings.getIsAdaptedConvergence());
       this.setUseATSC(settings.getUseATSC());
       this.setATSCStepCount(settings.getATSCStepCount());
       this.setATSCMaxStageCount(settings.getATSCMaxStageCount());
       this.setCoordSysID(settings.getCoordSysID());
       // Only 0 or 1 can arrive here, because the source's thermal conductivity ID is seen only
       // through its boolean view. A null from the source throws on unboxing.
       this.setThermConductivityID(settings.getIsConstantThermConductivity() ? 1 : 0);
       this.setIsHeatOfEvaporationTempDep(settings.getIsHeatOfEvaporationTempDep());
       this.setNumThreads(settings.getNumThreads());
       this.setIsLinExt(settings.getIsLinExt());
       this.setUrfDW(settings.getUrfDW());
       this.setUrfTE(settings.getUrfTE());
       this.setUrfFI0(settings.getUrfFI0());
       this.setUrfFI1(settings.getUrfFI1());
       this.setConver(settings.getConver());
       this.setMaxit(settings.getMaxit());
       this.setItstop(settings.getItstop());
       this.setUsePivoting(settings.getUsePivoting());
       this.setRelDiffRes(settings.getRelDiffRes());
       this.setRatC2(settings.getRatC2());
       this.setAdjDT(settings.getAdjDT());
       this.setLimtone(settings.getLimtone());
       this.setAsymfi(settings.getAsymfi());
       this.setSymfiI(settings.getSymfiI());
       this.setSymfiII(settings.getSymfiII());
       this.setMaxNorm(settings.getMaxNorm());
       this.setMaxErr(settings.getMaxErr());
       this.setSymfiIII(settings.getSymfiIII());
       this.setPsizero(settings.getPsizero());  
       this.setEnaext(settings.getEnaext());
       // Runs last and writes through scalar 12, so this instance's scalars must already hold that
       // id.
       this.setR0(settings.getR0());
   }

    @Override
    public IExtendedNumericalSettings copy() {
        // The copy constructor sets up the timestep and scalars, then values are applied through
        // the interface getters, via assign.
        IExtendedNumericalSettings settings = new NumericalSettingsType<>(this);
        settings.assign(this);
        return settings;
    }

    private int getAtscStepCount() {
        return atscStepCount;
    }

    private int getAtscMaxStageCount() {
        return atscMaxStageCount;
    }
}
