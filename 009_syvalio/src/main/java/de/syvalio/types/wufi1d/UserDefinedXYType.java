/*
 * Stores a required X and a required Y unit value as XML elements, and its copy constructor calls
 * clone on each of them rather than sharing the source's references.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.unit.helper.GuiUnitValue;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
public class UserDefinedXYType implements java.io.Serializable
{
	private static final long serialVersionUID = 2L;

	@XmlElement(name = "X", required = true)
	protected GuiUnitValue<?> x;

	@XmlElement(name = "Y", required = true)
	protected GuiUnitValue<?> y;

	public UserDefinedXYType()
	{
	}

	public UserDefinedXYType(final UserDefinedXYType xy)
	{
		// Both x and y must be non-null in the source, otherwise the clone call throws a
		// NullPointerException.
		this.x = xy.x.clone();
		this.y = xy.y.clone();
	}

	public GuiUnitValue<?> getX()
	{
		return this.x;
	}

	public void setX(final GuiUnitValue<?> x)
	{
		this.x = x;
	}

	public GuiUnitValue<?> getY()
	{
		return this.y;
	}

	public void setY(final GuiUnitValue<?> y)
	{
		this.y = y;
	}
}
