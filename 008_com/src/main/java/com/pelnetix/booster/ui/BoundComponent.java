package com.pelnetix.booster.ui;

import javax.swing.JComponent;

public abstract class BoundComponent
{
	/**
	 * Constructor
	 * @param component Component to bind with
	 */
	public BoundComponent(JComponent component)
	{
		this.component = component;
	}
	
	/**
	 * Sets the information to the component.
	 * Implemented by inheriting classes.
	 */
	protected abstract void refresh();

	/**
	 * Returns the status of the components data.
	 * Implemented by inheriting classes.
	 */
	protected abstract boolean isValid(JComponent component);
	
	/**
	 * @return True if the binding should be suppressed
	 */
	public final boolean isSuppressed()
	{
		return suppressed;
	}
	
	public final void setSuppressed(boolean suppressed)
	{
		this.suppressed = suppressed;
	}
	
	public final String getErrorMessage()
	{
		return errorMessage;
	}
	public final void setErrorMessage(String message)
	{
		errorMessage = message;
	}
	
	protected JComponent component;
	
	/**
	 * Starts false, so listeners run until a caller suppresses them.
	 */
	private boolean suppressed;
	
	/**
	 * Kept until overwritten; nothing shown here clears it after a valid entry.
	 */
	protected String errorMessage;
}
