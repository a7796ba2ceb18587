package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * propOrder fixes Temperature before Humidity in the written XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserDefined", propOrder = { "temperature", "humidity" })
public class UserDefinedType implements java.io.Serializable
{

  @XmlElement(name = "Temperature", required = true)
  protected UserDefinedDataType temperature;
  @XmlElement(name = "Humidity", required = true)
  protected UserDefinedDataType humidity;
  // Optional attributes that stay null when absent from the XML.
  @XmlAttribute(name = "templateId")
  protected Integer              templateId;

  @XmlAttribute(name = "templateEdited")
  protected Boolean              templateEdited;

  public UserDefinedType()
  {
  }

  // Deep copy. Both data sets are rebuilt through their own copy constructors, so both must be
  // non-null in the source. The template attributes are immutable wrappers and can be shared.
  public UserDefinedType(final UserDefinedType ud)
  {
    super();
    this.temperature = new UserDefinedDataType(ud.temperature);
    this.humidity = new UserDefinedDataType(ud.humidity);
    this.templateId = ud.templateId;
    this.templateEdited = ud.templateEdited;
  }

  /**
   * Ruft den Wert der temperature-Eigenschaft ab.
   * 
   * @return possible object is {@link UserDefinedDataType }
   * 
   */
  public UserDefinedDataType getTemperature()
  {
    return this.temperature;
  }

  /**
   * Legt den Wert der temperature-Eigenschaft fest.
   * 
   * @param value allowed object is {@link UserDefinedDataType }
   * 
   */
  public void setTemperature(final UserDefinedDataType value)
  {
    this.temperature = value;
  }

  /**
   * Ruft den Wert der humidity-Eigenschaft ab.
   * 
   * @return possible object is {@link UserDefinedDataType }
   * 
   */
  public UserDefinedDataType getHumidity()
  {
    return this.humidity;
  }

  /**
   * Legt den Wert der humidity-Eigenschaft fest.
   * 
   * @param value allowed object is {@link UserDefinedDataType }
   * 
   */
  public void setHumidity(final UserDefinedDataType value)
  {
    this.humidity = value;
  }

  /**
   * Ruft den Wert der templateId-Eigenschaft ab.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getTemplateId()
  {
    return this.templateId;
  }

  /**
   * Legt den Wert der templateId-Eigenschaft fest.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setTemplateId(final Integer value)
  {
    this.templateId = value;
  }

  // Raw attribute value, where null means the attribute was absent.
  protected Boolean getTemplateEdited()
  {
    return this.templateEdited;
  }

  // Null counts as not edited, so callers get a plain boolean without checking for null.
  public boolean isTemplateEdited()
  {
    return this.templateEdited != null && this.templateEdited;
  }

  public void setTemplateEdited(final Boolean templateEdited)
  {
    this.templateEdited = templateEdited;
  }

}
