/*
 * Decodes two flags and two 6-bit fields from a 16-bit status word.
 */
package com.pelnetix.booster.device;

public final class StatusWord {

    short bits;
    
    public StatusWord(short bits) {
        this.bits = bits;
    }
    
    /**
     * Flag 0 tests bit 1 and flag 1 tests bit 0; any other number returns false.
     */
    public final boolean isFlagSet(int flag) {
    	switch(flag) {
    	
    	case 0: return (bits & 0x02) == 0x02 ? true : false;
    	
    	case 1: return (bits & 0x01) == 0x01 ? true : false;
    	
    	default: return false;
    	}
    }
    
    /**
     * For 0x0A05, field 0 is 0x0A and field 1 is 0x01.
     */
    public final int getBitField(int bitfield) {
    	switch(bitfield) {
    	
    	case 0: return (bits >> 8) & 0x3F;
    	
    	case 1: return (bits >> 2) & 0x3F;
    	
    	default: return 0;
    	}
    }

}
