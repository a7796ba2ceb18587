/*
 * An event carrying its source plus one untyped value, which listeners must cast themselves.
 */
package com.pelnetix.booster.controlPanel;

import java.util.EventObject;

public final class StatusEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private Object value;
	
	public StatusEvent(Object source, Object value) {
		super(source);
		this.value = value;
	}

	public final Object getValue() {
		return value;
	}
}
