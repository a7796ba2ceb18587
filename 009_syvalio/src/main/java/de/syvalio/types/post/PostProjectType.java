/*
 * Root object of a WUFI-Post document. It holds a version number, the characteristics and the
 * post-processing cases, which are written in that order.
 */
package de.syvalio.types.post;

import de.syvalio.types.wufi1d.CharacteristicsType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Access type NONE maps only the annotated getters. propOrder lists their property names in the
 * required element order.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "WUFI´PostProjectType", propOrder = { "versionID", "characteristics", "cases" })
@XmlRootElement(name = "WUFI-Post")
public class PostProjectType {

	protected int versionID;
	protected CharacteristicsType characteristics;
	protected PostProjectCasesType cases;

	public PostProjectType() {
	}

	// The characteristics and cases are shared by reference rather than rebuilt. Changes made to
	// them through the copy also show up in the source.
	public PostProjectType(final PostProjectType pt) {
		this.versionID = pt.versionID;
		this.characteristics = pt.characteristics;
		this.cases = pt.cases;
	}

	@XmlElement(name = "Cases", required = true)
	public PostProjectCasesType getCases() {
		return cases;
	}

	public void setCases(final PostProjectCasesType value) {
		this.cases = value;
	}

	@XmlElement(name = "VersionID")
	public int getVersionID() {
		return versionID;
	}

	public void setVersionID(final int value) {
		this.versionID = value;
	}

	@XmlElement(name = "Characteristics", required = true)
	public CharacteristicsType getCharacteristics() {
		return characteristics;
	}

	public void setCharacteristics(final CharacteristicsType value) {
		this.characteristics = value;
	}
}
