/*
 * Builds a 7-byte LINK_STATUS request whose one payload byte, at offset 4, holds the link state.
 */
package com.pelnetix.booster.link;

public final class LinkStatusRequest extends Message {
    
    private ByteField linkState = new ByteField(this, 4);
    
    public LinkStatusRequest() {
        super(7);
        this.setFunction(Function.LINK_STATUS);
    }
    
    /**
     * Only the low 8 bits of the int are kept.
     */
    public final void setLinkState(int linkState) {
        this.linkState.setByte((byte) linkState);
    }

}
