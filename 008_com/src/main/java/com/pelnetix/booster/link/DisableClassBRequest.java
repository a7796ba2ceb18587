/*
 * Builds a 7-byte SET_CLASSB message: four header bytes, then the mode byte at offset 4, which
 * starts as CLASS_B_DISABLED, then two checksum bytes.
 */
package com.pelnetix.booster.link;

public final class DisableClassBRequest extends Message {

    private ByteField classBMode = new ByteField(this, 4);

    public DisableClassBRequest() {
        super(7);
        setFunction(Function.SET_CLASSB);
        classBMode.setByte(ClassBMode.CLASS_B_DISABLED.getValue());
    }

    public final void setClassBMode(ClassBMode classBMode) {
        this.classBMode.setByte(classBMode.getValue());
    }

}
