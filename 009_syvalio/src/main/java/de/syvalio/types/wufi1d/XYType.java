package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * <p>
 * Java-Klasse für XYType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="XYType">
 * &lt;simpleContent>
 * &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>float">
 * &lt;attribute name="Index" type="{http://www.w3.org/2001/XMLSchema}int" />
 * &lt;attribute name="X" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;attribute name="Y" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/extension>
 * &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XYType", propOrder = { "value" })
public class XYType implements java.io.Serializable
{
  private static final long                              serialVersionUID = 1L;

  // Excluded from XML binding. Each instance creates its own support, so copies and unmarshalled
  // objects start with no listeners. The false flag makes events fire on the calling thread, not
  // the Swing event thread.
  @XmlTransient
  private final SwingPropertyChangeSupport               support          = new SwingPropertyChangeSupport(this, false);

  // Element text content, held as a String even though the schema describes a float.
  @XmlValue
  protected String                                       value;

  @XmlAttribute(name = "Index")
  protected Integer                                      index;
  @XmlAttribute(name = "X")
  protected String                                       x;
  @XmlAttribute(name = "Y")
  protected String                                       y;

  public XYType()
  {
  }

  // Assigns fields directly, so no change events fire and listeners are not carried over.
  public XYType(final XYType copy)
  {
    this.index = copy.index;
    this.x = copy.x;
    this.y = copy.y;
    this.value = copy.value;
  }

  // The value is left null until setValue is called.
  public XYType(final Integer index, final String x, final String y)
  {
    this.index = index;
    this.x = x;
    this.y = y;
  }

  /**
   * Ruft den Wert der value-Eigenschaft ab.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getValue()
  {
    return this.value;
  }

  /**
   * Legt den Wert der value-Eigenschaft fest.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setValue(final String value)
  {
    // The old value is captured before assignment so listeners receive both values. No event fires
    // when old and new are equal and non-null.
    final String oldValue = this.value;
    this.value = value;
    this.support.firePropertyChange("value", oldValue, this.value);
  }

  /**
   * Ruft den Wert der x-Eigenschaft ab.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getX()
  {
    return this.x;
  }

  /**
   * Legt den Wert der x-Eigenschaft fest.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setX(final String value)
  {
    // Same pattern as setValue, reported under the property name "x".
    final String oldValue = this.x;
    this.x = value;
    this.support.firePropertyChange("x", oldValue, this.x);
  }

  /**
   * Ruft den Wert der y-Eigenschaft ab.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getY()
  {
    return this.y;
  }

  /**
   * Legt den Wert der y-Eigenschaft fest.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setY(final String value)
  {
    final String oldValue = this.y;
    this.y = value;
    this.support.firePropertyChange("y", oldValue, this.y);
  }

  // Listeners are called synchronously on whichever thread calls a setter.
  public void addPropertyChangeListener(final PropertyChangeListener listener)
  {
    this.support.addPropertyChangeListener(listener);
  }

  // Receives only events for the named property, which is "value", "x" or "y" here.
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener)
  {
    this.support.addPropertyChangeListener(propertyName, listener);
  }

  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener)
  {
    this.support.removePropertyChangeListener(propertyName, listener);
  }

  public void removePropertyChangeListener(final PropertyChangeListener listener)
  {
    this.support.removePropertyChangeListener(listener);
  }
}
