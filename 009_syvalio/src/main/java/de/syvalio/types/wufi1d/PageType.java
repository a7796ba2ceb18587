package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.Optional;

/**
 * <p>Java class for PageType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PageType">
 *   &lt;complexContent>
 *     &lt;extension base="{}IndexType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="GraphCount" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="IsPortrait" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="IncludeInSummary" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="Graphs" type="{}GraphsType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PageType", propOrder = {
    "name",
    "graphCount",
    "isPortrait",
    "includeInSummary",
    "graphs"
})
public class PageType
    extends IndexType
{

    // The index and the support used by the setters come from IndexType.
    private static final long serialVersionUID = 1L;
    @XmlElement(name = "Name", required = true)
    protected String name;
    // Primitive int: a missing GraphCount element leaves 0. Nothing here keeps the value in step
    // with the contents of graphs.
    @XmlElement(name = "GraphCount")
    protected int graphCount;
    @XmlElement(name = "IsPortrait", required = true)
    protected Boolean isPortrait;
    @XmlElement(name = "IncludeInSummary", required = true)
    protected Boolean includeInSummary;
    @XmlElement(name = "Graphs", required = true)
    protected GraphsType graphs;

    public PageType() {

    }

    /**
     * Creates a copy of a PageType
     * @param obj the {@link PageType} to copy
     */
    public PageType(PageType obj) {
        // The IndexType part is copied by its own copy constructor.
        super(obj);
        this.name = obj.name;
        this.graphCount = obj.graphCount;
        this.isPortrait = obj.isPortrait;
        this.includeInSummary = obj.includeInSummary;
        // graphs may be null; a copy is made only when a value is present, so a page without
        // graphs copies to a page without graphs.
        this.graphs = Optional
                .ofNullable(obj.graphs)
                .map(GraphsType::new)
                .orElse(null);
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        String old = this.name;
        this.name = value;
        // No event fires when the old and new names are equal and non-null.
        this.support.firePropertyChange("name", old, value);
    }

    /**
     * Gets the value of the includeInSummary property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getIncludeInSummary() {
        return includeInSummary;
    }

    /**
     * Sets the value of the includeInSummary property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIncludeInSummary(Boolean value) {
        Boolean old = this.includeInSummary;
        this.includeInSummary = value;
        this.support.firePropertyChange("includeInSummary", old, value);
    }

    /**
     * Gets the value of the graphCount property.
     * 
     */
    public int getGraphCount() {
        return graphCount;
    }

    /**
     * Sets the value of the graphCount property.
     * 
     */
    public void setGraphCount(int value) {
        this.graphCount = value;
    }

    /**
     * Gets the value of the isPortrait property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getIsPortrait() {
        return isPortrait;
    }

    /**
     * Sets the value of the isPortrait property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsPortrait(Boolean value) {
        Boolean old = this.isPortrait;
        this.isPortrait = value;
        this.support.firePropertyChange("isPortrait", old, value);
    }

    /**
     * Gets the value of the graphs property.
     * 
     * @return
     *     possible object is
     *     {@link GraphsType }
     *     
     */
    public GraphsType getGraphs() {
        return graphs;
    }

    /**
     * Sets the value of the graphs property.
     * 
     * @param value
     *     allowed object is
     *     {@link GraphsType }
     *     
     */
    public void setGraphs(GraphsType value) {
        GraphsType old = this.graphs;
        this.graphs = value;
        // The event carries the old and new GraphsType references. Changes made inside the same
        // GraphsType object do not fire here.
        this.support.firePropertyChange("graphs", old, value);
    }

    
}
