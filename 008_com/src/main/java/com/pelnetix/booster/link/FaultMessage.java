/*
 * Reads and writes the action, retry count and delay of a 10-byte message at offsets 4, 5 and 6.
 * The last two bytes are left for the checksum that Message.encode fills in. The copy constructor
 * wraps a duplicate of another message's buffer, so the two messages share the same bytes.
 */
package com.pelnetix.booster.link;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class FaultMessage extends Message {
    
    private ByteField faultAction = new ByteField(this, 4);
    private ByteField retryCount = new ByteField(this, 5);
    private ShortField delay = new ShortField(this, 6);
    
    public FaultMessage() {
        super(10);
    }
    
    public FaultMessage(Message message) {
        super(message);
    }
    
    public final FaultAction getFaultAction() {
        // fromValue returns null for a byte that no action uses.
        return FaultAction.fromValue(faultAction.getByte());
    }
    
    public final void setFaultAction(FaultAction faultAction) {
        this.faultAction.setByte(faultAction.getValue());
    }
    
    public final byte getRetryCount() {
        return retryCount.getByte();
    }
    
    public final void setRetryCount(byte retryCount) {
        this.retryCount.setByte(retryCount);
    }
    
    public final short getDelay() {
        return delay.getShort();
    }
    
    public final void setDelay(short delay) {
        this.delay.setShort(delay);
    }
    
    public static enum FaultAction {
        
        /**
         * 0xFF is stored as the byte -1, so fromValue((byte) 0xFF) finds IGNORE through the
         * Byte-keyed map.
         */
        IGNORE(0xFF),
        ALARM(0x00),
        SHUTDOWN(0x01),
        SHUTDOWN_RETRY(0x02);
        
        /**
         * Filled once from every constant, so each lookup is a single map get.
         */
        private final static Map<Byte, FaultAction> BY_VALUE = new HashMap<Byte, FaultAction>();
        
        static {
            for (FaultAction fa : EnumSet.allOf(FaultAction.class)) {
                BY_VALUE.put(fa.value, fa);
            }
        }
        
        private byte value;
        
        FaultAction(int value) {
            this.value = (byte) value;
        }
        
        public final byte getValue() {
            return this.value;
        }
        
        public static FaultAction fromValue(byte value) {
            return BY_VALUE.get(value);
        }
        
    }

}
