/*
 * An addressed command tagged with the flash-unlock function, with link and address as its
 * payload.
 */
package com.pelnetix.booster.link;

public final class FlashUnlockCommand  extends AddressedCommand
{
	public FlashUnlockCommand()
	{
		setFunction(Function.CM_FLASH_UNLOCK);
	}
}
