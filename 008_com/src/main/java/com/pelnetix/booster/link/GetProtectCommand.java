package com.pelnetix.booster.link;

/**
 * The command of the class B protection.
 */
public final class GetProtectCommand extends Message
{
	/**
	 * Field that defines if class B protection is enabled.
	 */
	private ByteField protectState= new ByteField(this, 4);

	
	/**
	 * For a received reply; the protection state is read from offset 4.
	 */
	public GetProtectCommand(Message packet)
	{
		super(packet);
	
	}
	public GetProtectCommand()
	{
		setFunction(Function.GET_PROTECT);
	}
	
	/**
	 * Indicates if class B protection is enabled.
	 */
	public final boolean isProtectEnabled()
	{
		 // Any other byte, including an unset zero, reads as disabled.
		 if(protectState.getByte() == ClassBMode.CLASS_B_ENABLED.getValue())
		 {
			 return true;
		 }
		 return false;
			 
	}
	
	}
