/*
 * Addressed command whose function is fixed to CM_FLASH_ERASE on construction.
 */
package com.pelnetix.booster.link;

public final class FlashEraseCommand extends AddressedCommand {

	public FlashEraseCommand() {
		setFunction( Message.Function.CM_FLASH_ERASE );
	}

}
