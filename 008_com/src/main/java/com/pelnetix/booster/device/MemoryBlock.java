/*
 * Holds a block of memory that starts at an address, backed by a byte buffer sized in 16-bit
 * words. Each accessor takes an offset counted in 16-bit words and converts it to the unit of the
 * value it reads or writes.
 */
package com.pelnetix.booster.device;

import java.nio.ByteBuffer;

public abstract class MemoryBlock {

    protected int address;
    protected ByteBuffer buffer;
    
    public MemoryBlock(int address, int length) {
        this.address = address;
        // length is counted in 16-bit words
        buffer = ByteBuffer.allocate(length * 2);
    }

    /**
     * Word offset 4 becomes float index 2, at byte 8; the assertion runs only when assertions are
     * enabled and rejects odd offsets.
     */
    public final float getFloat(int offset) {
        assert ((offset & 1) == 0 ) : "Offset must be on a 32 bit boundary";
        return buffer.asFloatBuffer().get(offset / 2);
    }

    public final void setFloat(int offset, float value) {
        assert ((offset & 1) == 0 ) : "Offset must be on a 32 bit boundary";
        buffer.asFloatBuffer().put(offset / 2, value);
    }

    public final int getInt(int offset) {
        assert ((offset & 1) == 0 ) : "Offset must be on a 32 bit boundary";
        return buffer.asIntBuffer().get(offset / 2);
    }

    public final void setInt(int offset, int value) {
        assert ((offset & 1) == 0 ) : "Offset must be on a 32 bit boundary";
        buffer.asIntBuffer().put(offset / 2, value);
    }

    public final short getShort(int offset) {
        return buffer.asShortBuffer().get(offset);
    }
    
    public final long getLong(int offset) {
        assert ((offset & 3) == 0 ) : "Offset must be on a 64 bit boundary";
        // Doubling the word offset gives the absolute byte index, so offset 4 reads bytes 8 to 15.
        return buffer.getLong(2 * offset);
    }
    
}
