/*
 * Binds a list of indexed X/Y profile entries to XML under a required Values element, reusing the
 * list handling of its generic parent.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.List;

@XmlType
public class UserDefinedTimeProfileType extends DefaultProfileType<UserDefinedTimeProfiles> implements java.io.Serializable
{
	private static final long serialVersionUID = 2L;

	public UserDefinedTimeProfileType()
	{
	}

	public UserDefinedTimeProfileType(final UserDefinedTimeProfileType copy)
	{
		// Hands the parent the source together with a constructor reference for the entry type.
		super(copy, UserDefinedTimeProfiles::new);
	}

	@Override
	@XmlElement(name = "Values", required = true)
	public List<UserDefinedTimeProfiles> getValues()
	{
		return this.values;
	}
}
