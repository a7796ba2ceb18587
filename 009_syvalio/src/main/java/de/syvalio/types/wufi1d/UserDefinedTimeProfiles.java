/*
 * Extends the X/Y unit-value pair with an optional integer index, written as an XML attribute
 * named index.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
public class UserDefinedTimeProfiles extends UserDefinedXYType implements java.io.Serializable
{
	private static final long serialVersionUID = 2L;

	@XmlAttribute(name = "index")
	protected Integer index;

	public UserDefinedTimeProfiles()
	{
	}

	public UserDefinedTimeProfiles(final UserDefinedTimeProfiles copy)
	{
		// The parent copy constructor clones x and y; the Integer index can be shared because
		// Integer is immutable, and a null index stays null.
		super(copy);
		this.index = copy.index;
	}

	public Integer getIndex()
	{
		return this.index;
	}

	public void setIndex(final Integer index)
	{
		this.index = index;
	}
}
