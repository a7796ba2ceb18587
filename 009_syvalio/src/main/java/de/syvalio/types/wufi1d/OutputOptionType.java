/*
 * Represents one output option as a JAXB-bound bean implementing IOutputOption: a name, an ID and
 * a shown flag, on top of the index from IndexType. Setters store the value and fire a change
 * through the support object inherited from IndexType, while the constructors and assign write
 * fields directly without events. The nested Adapter lets JAXB bind lists typed as IOutputOption
 * through this concrete class.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.api.interfaces.IOutputOption;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import java.io.Serializable;

/**
 * <p>Java class for OutputOptionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OutputOptionType">
 *   &lt;complexContent>
 *     &lt;extension base="{}IndexType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="IsShown" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutputOptionType", propOrder = {
    "name",
    "id",
    "isShown"
})
public class OutputOptionType
    extends IndexType
    implements Serializable, IOutputOption
{

    private static final long serialVersionUID = 1L;
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "IsShown", required = true)
    protected Boolean isShown;
    // propOrder, not declaration order, fixes the XML order as Name, ID, IsShown.
    @XmlElement(name = "ID", required = true)
    protected int id;

    /**
     * Creates a new output option
     */
    public OutputOptionType() {

    }

    /**
     * Creates a copy of an OutputOption
     * @param obj the {@link OutputOptionType} to copy
     */
    public OutputOptionType(OutputOptionType obj) {
        super(obj);
        this.isShown = obj.isShown;
        this.id = obj.id;
        this.name = obj.name;
    }

    // Builds the option through IOutputOption getters, so it accepts any implementation. The index
    // goes through setIndex rather than the IndexType copy constructor.
    public OutputOptionType(IOutputOption obj) {
        super();
        this.setIndex(obj.getIndex());
        this.isShown = obj.getIsShown();
        this.id = obj.getId();
        this.name = obj.getName();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String value) {
        String old = this.name;
        this.name = value;
        this.support.firePropertyChange("name", old, value);
    }

    @Override
    public Boolean getIsShown() {
        return isShown;
    }

    @Override
    public void setIsShown(Boolean value) {
        Boolean old = this.isShown;
        this.isShown = value;
        this.support.firePropertyChange("isShown", old, value);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int value) {
        int old = this.id;
        this.id = value;
        this.support.firePropertyChange("id", old, value);
    }

    @Override
    public void assign(IOutputOption object) {
        // name, isShown and id are assigned directly, so no property change events fire for them.
        this.setIndex(object.getIndex());
        this.isShown = object.getIsShown();
        this.id = object.getId();
        this.name = object.getName();
    }

    @Override
    public IOutputOption copy() {
        return new OutputOptionType(this);
    }

    public static class Adapter extends XmlAdapter<OutputOptionType, IOutputOption> {

        @Override
        public IOutputOption unmarshal(OutputOptionType object) throws Exception {
            // The bound object already implements IOutputOption, so it is returned unchanged.
            return object;
        }

        @Override
        public OutputOptionType marshal(IOutputOption object) throws Exception {
            // The cast means only OutputOptionType instances can be marshalled. Any other
            // IOutputOption implementation in the list throws ClassCastException here.
            return (OutputOptionType) object;
        }
        
    }
}
