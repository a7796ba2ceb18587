/*
 * An index entry that also holds an integer position, kept inside a PositionType object and bound
 * to XML as the required Position element.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "ColumnType", propOrder = {"positionInternal"})
public class ColumnType extends IndexType implements Serializable {
	private static final long serialVersionUID = 1L;
	private PositionType position;

	// Creates a PositionType up front, so setPosition works before any XML is read.
	public ColumnType() {
		position = new PositionType();
	}

	// Gives the copy its own PositionType built from the source's, rather than sharing the
	// source's object.
	public ColumnType(ColumnType columnType) {
		super(columnType);
		position = new PositionType(columnType.position);
	}

	public int getPosition() {
		return this.position.getPosition();
	}

	public void setPosition(int position) {
		this.position.setPosition(position);
	}

	@XmlElement(name = "Position", required = true)
	protected PositionType getPositionInternal() {
		return this.position;
	}

	// JAXB replaces the whole object here, so later getPosition and setPosition calls act on the
	// unmarshalled instance. Both dereference it, so it expects a non-null value.
	protected void setPositionInternal(PositionType position) {
		this.position = position;
	}
}
