package com.pelnetix.booster.link;

/* The instruction to set the oscillator state */


public final class SetOscActionCommand extends FaultMessage implements com.pelnetix.booster.core.link.GetOscActionReply
{
	
	
	/**
	 * Wraps a received message; the no-argument form builds an outgoing one.
	 */
	public SetOscActionCommand(Message packet)
	{
		super(packet);
	}
	
	public SetOscActionCommand()
	{
		setFunction(Function.SET_OSC_ACTION);
	}
}
