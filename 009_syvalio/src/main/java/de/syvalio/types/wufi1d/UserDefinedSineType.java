/*
 * Holds the three required XML elements of a sine-shaped setting (an amplitude, the month-day of
 * its maximum and a mean value), bound by JAXB through its fields, with a copy constructor for
 * duplicating it.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.types.adapters.MonthDayAdapter;
import de.syvalio.unit.helper.GuiUnitValue;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serializable;
import java.time.MonthDay;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
public class UserDefinedSineType implements java.io.Serializable
{

	@XmlElement(name = "Amplitude", required = true)
	protected GuiUnitValue<?> amplitude;

	@XmlElement(name = "DayOfMax", required = true)
	@XmlJavaTypeAdapter(MonthDayAdapter.class)
	protected MonthDay dayOfMax;

	@XmlElement(name = "MeanValue", required = true)
	protected GuiUnitValue<?> mean;

	public UserDefinedSineType()
	{
	}

	public UserDefinedSineType(final UserDefinedSineType copy)
	{
		// The source's amplitude and mean must be non-null because clone is called on both;
		// dayOfMax is shared by reference since MonthDay is immutable.
		this.amplitude = copy.amplitude.clone();
		this.dayOfMax = copy.dayOfMax;
		this.mean = copy.mean.clone();
	}

	public GuiUnitValue<?> getAmplitude()
	{
		return this.amplitude;
	}

	public void setAmplitude(final GuiUnitValue<?> amplitude)
	{
		this.amplitude = amplitude;
	}

	public MonthDay getDayOfMax()
	{
		return this.dayOfMax;
	}

	public void setDayOfMax(final MonthDay dayOfMax)
	{
		this.dayOfMax = dayOfMax;
	}

	public GuiUnitValue<?> getMean()
	{
		return this.mean;
	}

	public void setMean(final GuiUnitValue<?> mean)
	{
		this.mean = mean;
	}
}
